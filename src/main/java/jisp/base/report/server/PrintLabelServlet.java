/*
 * Serves label printing requests. A GET is handled as a POST, and the report context is taken from
 * an existing session. The service's provider is resolved, and the "option" parameter picks one
 * routine of the provider's label functions object, which writes the page to the response. Options
 * 0 and 5–7 each call their own routine. Options 1–4 share the serial ID/password routine and
 * differ only in two boolean flags and in the numbered suffix of the parameters they read.
 */
package jisp.base.report.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PrintLabelServlet extends HttpServlet {
	/**
	 * GET requests share the POST logic, so parameters may also come from the query string.
	 */
	public void doGet( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException { doPost( request, response ); }
	
	public void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
		ILabelFunctions objLabels = null ;
		String strFlag = null ;

	    /* parsing parameter from servlet protocol */
		strFlag = request.getParameter("option") ;
		// Passing false means no new session is created, so a first visit has no session and falls
		// through to the login forward.
		HttpSession session = request.getSession(false) ;
		IReportContext objReportContext = session == null ? null : (IReportContext)session.getAttribute("reportContext") ;
		// without a login (none yet, or expired) the login page is shown
		if ( objReportContext == null ) {
			request.getRequestDispatcher( "/jsp/Login.jsp" ).forward( request, response ) ;
			return ;
		}
		StaffInfo objStaffInfo = (StaffInfo)session.getAttribute("staffinfo") ;
		String strServiceID = null ;

		// An explicit serviceID parameter overrides the service name stored in the context; e.g.
		// serviceID=X uses X even if the context holds another name.
		String strServiceID1 = request.getParameter( "serviceID" ) ;
		if( strServiceID1 != null ) {
			strServiceID = strServiceID1 ;
		} else {
			strServiceID = ( String )objReportContext.getValue( "serviceName" ) ;
		}

		IReportProvider objLabelProvider = ( IReportProvider )objReportContext.getWebProviderByID( strServiceID ) ;		

		// With no option or no matching provider the method returns without writing anything, so
		// the client gets an empty response.
		if ( strFlag == null || objLabelProvider == null )
			return ;

		objLabels = objLabelProvider.getLabelFunctions( objStaffInfo ) ;

		// Options are matched case-insensitively against single digits; any other value matches no
		// branch and leaves the response empty.
		if( strFlag.equalsIgnoreCase("0") ) {	
			// Address lines default to empty strings when absent, but the company line text1 is
			// only trimmed and may still reach DisplayLabels as null.
			String strComp = null, strAddr1 = null, strAddr2 = null, strAddr3 = null, strColor = null ;

			strComp = request.getParameter("text1") ;
			if ( strComp != null )
				strComp = strComp.trim() ;
			strAddr1 = request.getParameter("text2") ;
			if ( strAddr1 != null )
				strAddr1 = strAddr1.trim() ;
			strAddr2 = request.getParameter("text3") ;
			if ( strAddr2 != null )
				strAddr2 = strAddr2.trim() ;		
			strAddr3 = request.getParameter("text4") ;		
			if ( strAddr3 != null )
				strAddr3 = strAddr3.trim() ;

			strAddr1 = ( strAddr1 ) == null ? "" : strAddr1 ;
			strAddr2 = ( strAddr2 ) == null ? "" : strAddr2 ;
			strAddr3 = ( strAddr3 ) == null ? "" : strAddr3 ;

			// The color defaults to black; a supplied value is trimmed at the call below.
			strColor = request.getParameter("colors") ;
			if ( strColor == null )
				strColor = "black" ;

			objLabels.DisplayLabels( response, strComp, strAddr1, strAddr2, strAddr3, strColor.trim() ) ;
		}
		else if( strFlag.equalsIgnoreCase("1") ) {
			String strFirstPage = null, strType = null, strBatchID = null ;

			// Page defaults to 1 and type to S when absent; the batch ID is trimmed but stays null
			// if not given.
			strFirstPage = request.getParameter("page") ;
			if ( strFirstPage == null )
				strFirstPage = "1" ;

			strType = request.getParameter("cdtype1") ;
			if ( strType == null )
				strType = "S" ;

			strBatchID = request.getParameter("batchid1") ;
			if ( strBatchID != null )
				strBatchID = strBatchID.trim() ;

			// Option 1 passes the flags true,false; options 2, 3 and 4 pass false,false, true,true
			// and false,true. The context is read again from the same session attribute checked
			// above, and the option string itself is passed on.
			objLabels.DisplaySerialIDPassword( response, strBatchID, strFirstPage, true, false, strType, ( IReportContext)session.getAttribute("reportContext"), strServiceID, strFlag ) ;
		}
		else if( strFlag.equalsIgnoreCase("2") ) {
			String strFirstPage = null, strType = null, strBatchID = null ;

			strFirstPage = request.getParameter("page") ;
			if ( strFirstPage == null )
				strFirstPage = "1" ;

			// Each option reads its own suffixed fields, e.g. option 2 reads cdtype2 and batchid2,
			// so the parameters of the four options never overlap.
			strType = request.getParameter("cdtype2") ;
			if ( strType == null )
				strType = "S" ;

			strBatchID = request.getParameter("batchid2") ;
			if ( strBatchID != null )
				strBatchID = strBatchID.trim() ;

			objLabels.DisplaySerialIDPassword( response, strBatchID, strFirstPage, false, false, strType, ( IReportContext)session.getAttribute("reportContext"), strServiceID, strFlag ) ;
		}
		else if( strFlag.equalsIgnoreCase("3") ) {
			String strFirstPage = null, strType = null, strBatchID = null ;

			strFirstPage = request.getParameter("page") ;
			if ( strFirstPage == null )
				strFirstPage = "1" ;

			strType = request.getParameter("cdtype3") ;
			if ( strType == null )
				strType = "S" ;

			strBatchID = request.getParameter("batchid3") ;
			if ( strBatchID != null )
				strBatchID = strBatchID.trim() ;

			objLabels.DisplaySerialIDPassword( response, strBatchID, strFirstPage, true, true, strType, ( IReportContext)session.getAttribute("reportContext"), strServiceID, strFlag ) ;
		}
		else if( strFlag.equalsIgnoreCase("4") ) {
			String strFirstPage = null, strType = null, strBatchID = null ;

			strFirstPage = request.getParameter("page") ;
			if ( strFirstPage == null )
				strFirstPage = "1" ;

			strType = request.getParameter("cdtype4") ;
			if ( strType == null )
				strType = "S" ;

			strBatchID = request.getParameter("batchid4") ;
			if ( strBatchID != null )
				strBatchID = strBatchID.trim() ;

			objLabels.DisplaySerialIDPassword( response, strBatchID, strFirstPage, false, true, strType, ( IReportContext)session.getAttribute("reportContext"), strServiceID, strFlag ) ;
		}
		else if( strFlag.equalsIgnoreCase("5") ) {
			String strLabelPrefix = null, strRangeFrom = null, strRangeTo = null, strDigits = null, strFirstPage = null ;

			// Prefix, range bounds and digit count are trimmed but passed on as raw strings, null
			// when absent.
			strLabelPrefix = request.getParameter("prefix") ;
			if ( strLabelPrefix != null )
				strLabelPrefix = strLabelPrefix.trim() ;

			strRangeFrom = request.getParameter("rfrom") ;
			if ( strRangeFrom != null )
				strRangeFrom = strRangeFrom.trim() ;

			strRangeTo = request.getParameter("rto") ;
			if ( strRangeTo != null )
				strRangeTo = strRangeTo.trim() ;

			strDigits = request.getParameter("digits") ;
			if ( strDigits != null )
				strDigits = strDigits.trim() ;

			strFirstPage = request.getParameter("page") ;
			if ( strFirstPage == null )
				strFirstPage = "1" ;
			objLabels.DisplaySpecialStickers( response, strLabelPrefix, strRangeFrom, strRangeTo, strDigits, strFirstPage ) ;
		}
		else if( strFlag.equalsIgnoreCase("6") ) {
			String strAreaID = null ;

			// The area ID is passed untrimmed and may be null.
			strAreaID = request.getParameter("area") ;		
			objLabels.DisplayAreaLabels( response, strAreaID ) ;
		}
		else if( strFlag.equalsIgnoreCase("7") ) {
			String strFirstPage = null, strBatchID = null ;

			strFirstPage = request.getParameter("page") ;
			if ( strFirstPage == null )
				strFirstPage = "1" ;

			// Option 7 reads batchid5, not batchid7, and its page again defaults to 1.
			strBatchID= request.getParameter("batchid5") ;
			if ( strBatchID != null )
				strBatchID = strBatchID.trim() ;

			objLabels.DisplaySerialIDIPAddress( response, strBatchID, strFirstPage ) ;
		}
	}
}
