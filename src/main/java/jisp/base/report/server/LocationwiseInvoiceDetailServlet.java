package jisp.base.report.server;

import eleclipse.util.db.IDBContext;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class LocationwiseInvoiceDetailServlet extends JISPServlet {
    public void doAction(IReportContext context, HttpServletRequest request)
            throws ServletException, IOException {
        IDBContext dbContext = context;
        // Without this parameter no attributes are set and no forward happens, leaving the
        // response empty.
        String strLocationID = request.getParameter("locationid"); //get the location id
      
        dbContext.getBillingReader(); // get the reader implementation

        Date sDate = null;
        Date eDate = null;
        //get the start date and end date only when the user has selected other than all option 
        if (!((String) context.getValue("dateType")).equalsIgnoreCase("All")) {
            sDate = (Date) context.getValue("startDate");
            eDate = (Date) context.getValue("endDate");
           
        }
       
        if (strLocationID != null) { // null check for location id
            JISPReportsInvoiceHelper invHelper = new JISPReportsInvoiceHelper(context);
            Vector vecInvDetails = new Vector();
            
            //get collectionLocationWise from JISPReportsInvoiceHelper
            vecInvDetails = invHelper.getCollectionLocationWise(strLocationID, sDate, eDate);
            /**
             * Here  we get the invoice summary from JISPReportsInvoiceHelper and set it in the attribute invoiceDetailsVector 
             */
            request.setAttribute("invoiceDetailsVector", vecInvDetails); //set the attribute
            request.setAttribute("invoiceTypeWiseTotalCollection", invHelper.getCollectionInvoiceTypeWiseLocationWise(strLocationID, sDate, eDate));
            //set the flushv to true
            request.setAttribute("flushV", new Boolean(true));
            super.doForward(request, context, "../jsp/InvoiceDetailsView.jsp");//forward the request and context to InvoiceDetailsView.jsp
        } //if close
    }
}
