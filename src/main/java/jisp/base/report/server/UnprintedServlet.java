/*
 * Serves a paged list of invoices and the choice of a range of them to print. Every request enters
 * service, which picks a handler from the numeric operation parameter. The list-building handlers
 * store the full invoice Vector in the session, and the paging and printing handlers read it back
 * from there, so a list must be built before getData or printInvoice has anything to show. Each
 * page holds PAGE_SIZE rows, and the chosen invoice IDs are joined into one semicolon-separated
 * string for the print page.
 */
package jisp.base.report.server;

import eleclipse.util.logininfo.LoggedInStaffInfo;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UnprintedServlet extends HttpServlet implements UnprintedConstants {
    
    public UnprintedServlet() {
    }
    
    // Returns at most one page of the given invoices starting at startIndex
    public Vector createVectorOfHundred( Vector unprintedInvoices, int startIndex ){
    	Vector vctTemp=new Vector( PAGE_SIZE );
    	int i=startIndex;
		// Stops at whichever comes first, the end of the page or the end of the list: with 250
		// invoices and startIndex 200 it copies rows 200 to 249, which is 50 rows, and a
		// startIndex at or past the end yields an empty Vector.
		while( i<startIndex + PAGE_SIZE && i < unprintedInvoices.size() ){
			vctTemp.add( unprintedInvoices. elementAt(i) );
			i++;
		}

    	return vctTemp;
    }
    
    
    public void defaultProcess(HttpServletRequest request, HttpServletResponse response)throws javax.servlet.ServletException,java.io.IOException{
    	
		// Builds the list with the service argument as the text "null", printed false and no
		// filter or location, and replaces any list already held in the session.
		request.getSession().setAttribute( UNPRINTED_INVOICES , new InvoicePrintHelper(getReportContext()).getInvoiceList("null",false,null,null) );

		forwardToJSP(request,response);
    }
    
    /**
     * Always shows the first page: start 0, previous -1 and next equal to the row count, so 250
     * invoices give next 100 and total 250.
     */
    private void forwardToJSP(HttpServletRequest request, HttpServletResponse response)throws javax.servlet.ServletException,java.io.IOException{
		Vector unprintedInvoices=getUnprintedInvoices( request );
		Vector vctTemp=createVectorOfHundred( unprintedInvoices , 0 );
		request.setAttribute( INVOICE_VECTOR , vctTemp );
		request.setAttribute( INVOICE_COUNT , new Integer( vctTemp.size() ) );
		request.setAttribute( START_INDEX , new Integer( 0 ) );
		request.setAttribute( TOTAL_INVOICE , new Integer( unprintedInvoices.size() ) );
		request.setAttribute( PREV_INDEX , new Integer( -1 ) );
		request.setAttribute( NEXT_INDEX , new Integer( vctTemp.size() ) );
		this.getServletContext().getRequestDispatcher( UNPRINTED_JSP ).forward( request , response );
    	
    }
    
    /**
     * A missing or non-numeric index falls back to 0; any other value is used as given and is not
     * rounded to a page boundary.
     */
    public void getData(HttpServletRequest request, HttpServletResponse response)throws javax.servlet.ServletException,java.io.IOException{
		int index=0;
		String strIndex=request.getParameter( INDEX );
		if( strIndex != null ){
			try{
				index = Integer.parseInt(strIndex);
			}catch( NumberFormatException e ){
				index = 0;
			}
		}
		
		Vector unprintedInvoices=getUnprintedInvoices( request );
		Vector vctTemp=createVectorOfHundred( unprintedInvoices , index );
		request.setAttribute( INVOICE_VECTOR , vctTemp );
		request.setAttribute( INVOICE_COUNT , new Integer( vctTemp.size() ) );
		request.setAttribute( START_INDEX , new Integer( index ) );
		request.setAttribute( TOTAL_INVOICE , new Integer( unprintedInvoices.size() ) );
		// Previous and next are simply the index minus and plus PAGE_SIZE, with no clamping: index
		// 0 gives previous -100, and index 200 out of 250 gives next 300, past the total that is
		// passed alongside.
		request.setAttribute( PREV_INDEX , new Integer( index - PAGE_SIZE ) );
		request.setAttribute( NEXT_INDEX , new Integer( index + PAGE_SIZE ) );
		this.getServletContext().getRequestDispatcher( UNPRINTED_JSP ).forward( request , response );
    }
    
    // The invoice list of this user's session; empty until one is made
    private Vector getUnprintedInvoices( HttpServletRequest request ){
		Vector unprintedInvoices=(Vector)request.getSession().getAttribute( UNPRINTED_INVOICES );
		return unprintedInvoices == null ? new Vector() : unprintedInvoices;
    }
    
    // Position of the invoice in the list, or -1 when it is not listed
    private int getIndex( Vector unprintedInvoices, String invoiceID ){
		if( invoiceID == null || invoiceID.length()==0 )
			System.out.println( "Invalid invoice ID passed" );
		int index = -1;
		
		// Scans the whole list without stopping early, so when an ID occurs more than once the
		// last match wins.
		for( int i = 0; i < unprintedInvoices.size(); i++ ){
			// Each list row is itself a Vector whose element 0 holds the invoice ID.
			if( invoiceID.equals( ( (Vector)unprintedInvoices.get(i) ).get(0) ))
				index = i;
		}

		if( index == -1 ){
			System.out.println( "Error in input" );
			return -1;
		}
		else
			return index;
    }
    
    /**
     * Any non-null printed parameter, even the text "null", counts as printed here, unlike
     * getInvoiceList.
     */
    public void getInvoiceCountLocationWise(HttpServletRequest request, HttpServletResponse response)throws javax.servlet.ServletException,java.io.IOException{
    	
    	String strServiceID=request.getParameter( "serviceType" );
    	String strPrinted=request.getParameter( "printed" );
		String strOption=request.getParameter( "locOption" );

		boolean isPrinted=false;
		if( strPrinted != null ){
			isPrinted=true;
		}
		
    	Vector invoiceCountLocationWise=new InvoicePrintHelper(getReportContext()).
    	getActualInvoiceCountLocationWise(strServiceID,isPrinted,
    			((LoggedInStaffInfo)((IReportContext)request.getSession(false).getAttribute("reportContext")).
    					getValue("staffLoginInfo")).
    					getDownFilterQueryString( "tblinvoice.locationid" )
    			,strOption);

		request.setAttribute("InvoiceCountLocationwise",invoiceCountLocationWise);
		request.setAttribute("serviceID",strServiceID);
		// The raw parameters are passed back so the JSP can repeat the same query.
		request.setAttribute("printed",strPrinted);
		request.setAttribute("locOption",strOption);
		request.getRequestDispatcher("/jsp/PrintInvoiceCountLocationwise.jsp").forward(request,response);
    }    

	
   
    public void getInvoiceList(HttpServletRequest request, HttpServletResponse response)throws javax.servlet.ServletException,java.io.IOException{
    	String strServiceID=request.getParameter( "serviceType" );
    	String strPrinted=request.getParameter( "printed" );
		String strLocationID=request.getParameter( "locationid" );

		boolean isPrinted=false;
		if( strPrinted != null ){
			// Printed only when the parameter is present and is not the text "null" in any case.
			if(strPrinted.equalsIgnoreCase("null")==false)
			isPrinted=true;
		}
		
    	// Replaces the session list, filtered by the login info's filter string and the chosen
    	// location, before page one is shown.
    	request.getSession().setAttribute( UNPRINTED_INVOICES , new InvoicePrintHelper(getReportContext()).
    	getInvoiceList(strServiceID,isPrinted,
    			((LoggedInStaffInfo)((IReportContext)request.getSession(false).getAttribute("reportContext")).
    					getValue("staffLoginInfo")).
    					getDownFilterQueryString(), strLocationID) );
        forwardToJSP(request,response);

    }
    /**
     * Uses the application-wide context under WebContext, which is separate from the per-session
     * reportContext that supplies the login info.
     */
    private IReportContext getReportContext(){
        return (IReportContext)this.getServletContext().getAttribute("WebContext");
        
    }

    public void printInvoice(HttpServletRequest request, HttpServletResponse response)throws javax.servlet.ServletException,java.io.IOException{
		int startIndex=0;
		int endIndex=0;

		String strType=request.getParameter( "range" );
		String strStartID=request.getParameter( "startID" );
		String strEndID=request.getParameter( "stopID" );
		Vector unprintedInvoices=getUnprintedInvoices( request );

		// With range=id, startID and stopID are invoice IDs, turned into 1-based positions as
		// getIndex plus 1; with any other range value they are taken as 1-based positions
		// directly, and missing or unparsable values stay at 0.
		if( strType.equals( "id" ) ){
			startIndex=getIndex(unprintedInvoices,strStartID) + 1;
			endIndex=getIndex(unprintedInvoices,strEndID) + 1;
		}
		else{
			try{
				if( strStartID != null )
					startIndex=Integer.parseInt( strStartID );
			}catch( NumberFormatException e ){
				e.printStackTrace();
			}
			
			try{
				if( strEndID != null )
					endIndex=Integer.parseInt( strEndID );
			}catch( NumberFormatException e ){
				e.printStackTrace();
			}
		}
		
		// Only prints a message; execution continues, and the loop below then selects nothing.
		if( startIndex > endIndex )
			System.out.println( "Error in input" );
		
		StringBuffer strInvIDs=new StringBuffer();
		
		// an id that is not listed makes its end of the range 0, which leaves the range empty
		for( int i = startIndex-1; i >= 0 && i < endIndex && i < unprintedInvoices.size(); i++ ){
			strInvIDs.append( ( (Vector)unprintedInvoices.get(i) ).get(0) ).append( ";" );
		}
		
		request.setAttribute( INVOICE_LIST , strInvIDs.toString() );
		this.getServletContext().getRequestDispatcher( PRINT_INVOICE_JSP ).forward( request , response );
		
    }
    
    
    /**
     * Overrides the HTTP-level service, so requests of every method reach this switch instead of
     * going through doGet or doPost.
     */
    public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,java.io.IOException {
		int operation=0;
		String strOperation=request.getParameter( OPERATION );
		
		if( strOperation != null ){
			try{
				operation = Integer.parseInt(strOperation);
			}catch( NumberFormatException e ){
				operation = 0;
			}
		}
		
		// Operation 1 pages, 2 prints, 3 builds a filtered list and 4 counts invoices by location;
		// a missing, non-numeric or any other value rebuilds the default list.
		switch( operation ){
			case 1:
				getData( request , response );
				break;
			case 2:
				printInvoice(request , response );
				break;
			case 3:
				getInvoiceList(request , response );
				break;
			case 4:
				getInvoiceCountLocationWise( request , response);
				break;
			default:
				defaultProcess( request , response );
				break;
		}
	}

    
    
}
