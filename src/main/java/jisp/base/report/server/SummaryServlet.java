/*
 * Turns the parameters of a summary-report request into a SummaryServletInfo and hands it to one
 * of several abstract view handlers that a subclass supplies. doAction reads and normalizes the
 * parameters, works out a date range and fills s_info. It then calls setAttributes, which copies
 * selected values back onto the request, and showSummary, which picks the handler. The date range
 * is resolved in order of priority: fromdate/todate (dd/MM/yyyy), then a month value (yyyyMM),
 * then a single day, with each later one replacing the earlier. showSummary works in one of two
 * modes: a non-null summaryoption selects at most one summary view, and otherwise every detail
 * handler whose trigger parameter is present runs.
 */
package jisp.base.report.server;

import eleclipse.util.db.QueryMaker;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Holds no fields of its own, so all per-request state travels in the SummaryServletInfo built by
 * doAction. Subclasses supply every show* handler.
 */
public abstract class SummaryServlet extends JISPServlet
{

    public SummaryServlet()
    {
        super();
    }

    /*
    * Method to take the user parameters.
    *
    * @param the local application context.
    * @param the Http request.
    */
    public void doAction(IReportContext lc, HttpServletRequest request)
      				throws ServletException, IOException
    {

      // Drives the mode in showSummary: a recognised value picks one summary view, an unknown one
      // does nothing, and null switches to detail mode.
      String summaryoption = request.getParameter("summaryoption");

      String details =  request.getParameter("details");
      String cdstatus =  request.getParameter("cdstatus");

      String CSRID    	  = request.getParameter("csrid");
      String cddetail  = request.getParameter("cddetail");
      String dealertype     =  request.getParameter("dealertype");
      String tofile	= request.getParameter("file");

      String pth = null;

      pth = lc.getAbsoluteServletPath("CDBatchSummaryServlet",request);

      Date fdate = null;
      Date tdate = null;

      String strFromdate = request.getParameter("fromdate");
      String strTodate = request.getParameter("todate");
      // Each string gets its own ParsePosition because parse advances the index it is given.
      // Reusing one would start the second parse past the end of the to-date text. A string that
      // does not parse gives null rather than an exception.
      SimpleDateFormat dateFormat = new SimpleDateFormat ("dd/MM/yyyy");
      ParsePosition pos = new ParsePosition(0);
      ParsePosition pos1 = new ParsePosition(0);

      //If both date fields are given then.
      if((strFromdate!=null)&&(strTodate!=null))
      {
         // Both dates stay null unless both parameters are sent. SimpleDateFormat is lenient by
         // default, so a day such as 32 rolls into the next month instead of failing.
         fdate = dateFormat.parse(strFromdate, pos);
         tdate = dateFormat.parse(strTodate, pos1);
      }

	    // Get the Query Maker to use.

        QueryMaker queryMaker = lc.getBillingReader().getQueryMaker();

      // The csr, dealer, rate group and location name filters are each trimmed and lowercased
      // before they go into s_info. A missing parameter stays null.
      String strCSR = request.getParameter("csrname");
      if(strCSR!=null)
      {
          strCSR = strCSR.trim();
          strCSR = strCSR.toLowerCase();
      }

      String strDealer = request.getParameter("dealername");
      if(strDealer!=null)
      {
        strDealer = strDealer.trim();
        strDealer = strDealer.toLowerCase();
      }

      String strRategroup = request.getParameter("rategroupname");
      if(strRategroup!=null)
      {
        strRategroup = strRategroup.trim();
        strRategroup = strRategroup.toLowerCase();
      }

      String strLocation = request.getParameter("locationname");
      if(strLocation!=null)
      {
        strLocation = strLocation.trim();
        strLocation = strLocation.toLowerCase();
      }

      String strUsername = request.getParameter("username");
      if(strUsername!=null)
        strUsername.trim();

      // Reads the same "csrid" parameter as CSRID above, so setCSRID and setHiddenCSR receive the
      // same value.
      String hiddenCSR = request.getParameter("csrid");
      String hiddenDealer = request.getParameter("dealerid");
      String hiddenRateGroup = request.getParameter("rategroupid");
      String hiddenLocation = request.getParameter("locationid");
      // For month and day, the literal text "null" counts as absent, as does a missing parameter.
      // The week value is only passed through and never turned into a date range here.
      String hiddenMonth = request.getParameter("month");
      String hiddenWeek = request.getParameter("week");
      String hiddenDay = request.getParameter("day");
      String rategroupDisp = request.getParameter("rategroupdisp");
      String locationDisp = request.getParameter("locationdisp");
      String dealerDisp = request.getParameter("dealerdisp");
      String csrDisp = request.getParameter("csrdisp");

      // These multi-valued parameters are null when absent. In detail mode, their presence alone
      // decides which detail handlers run.
      String[] vDealerList = request.getParameterValues("dealerlist");

      String[] vRateGroupsList = request.getParameterValues("rategrouplist");

      String[] vLocationStringList = request.getParameterValues("locationlist");

      String[] longUserList = request.getParameterValues("custlist");

      // Uses the default time zone and locale. Only the month branch below reads it.
      Date monthfrom = null;
      Date monthto = null;
      String monthstr = null;
      String yearstr = null;
      Calendar cal = new GregorianCalendar();

      // The month parameter is given as yyyyMM.
      if((hiddenMonth!=null)&&(!(hiddenMonth.equals("null"))))
      {
        // The first four characters are the year and the rest is the month, so a month part of 07
        // becomes month index 6 after the subtraction below. Input shorter than four characters or
        // with non-digits throws an unchecked exception from substring or parseInt.
        yearstr = hiddenMonth.substring(0, 4);
        monthstr = hiddenMonth.substring(4, hiddenMonth.length());
        int monthint2 = Integer.parseInt(monthstr);
        // Calendar months are zero-based, hence monthint2-1. The day is pinned to 1 so monthfrom
        // is the first of the month.
        cal.set(Integer.parseInt(yearstr), monthint2-1, 1);
        cal.set( GregorianCalendar.HOUR_OF_DAY,0);
        cal.set( GregorianCalendar.MINUTE,0);
        cal.set( GregorianCalendar.SECOND,0);
        cal.set( GregorianCalendar.MILLISECOND,0);

        // monthfrom is midnight at the start of day 1, because every time field was zeroed just
        // above.
        monthfrom = cal.getTime();

        // The range ends on the month's last day; add rolls the year over for month 12.
        cal.add(cal.MONTH, 1);
        cal.add(cal.DATE, -1);

        // MILLISECOND is not reset here, but it is still 0 from the earlier set, since add does
        // not change it. So monthto is exactly midnight at the start of the month's last day. For
        // month 12, adding a month reaches month 1 of the next year and subtracting a day gives
        // day 31 of month 12.
        cal.set( GregorianCalendar.HOUR_OF_DAY,0);
        cal.set( GregorianCalendar.MINUTE,0);
        cal.set( GregorianCalendar.SECOND,0);
        monthto = cal.getTime();
      }

      // A valid month replaces any fromdate/todate range parsed earlier.
      if((monthfrom!=null)&&(monthto!=null))
      {
          fdate = monthfrom;
          tdate = monthto;
      }

      // Runs last, so a day value replaces both an explicit range and a month range.
      if((hiddenDay!=null)&&(!(hiddenDay.equals("null"))))
      {
        SimpleDateFormat sdf = new SimpleDateFormat ("dd/MM/yyyy");
        ParsePosition pp = new ParsePosition(0);
        // Uses the same dd/MM/yyyy format. The range is that day; the detail queries add the day's
        // end themselves.
        fdate = sdf.parse(hiddenDay.trim(), pp);

        // Passing through the calendar gives tdate the same instant as fdate. If the day text does
        // not parse, fdate is null and setTime throws a NullPointerException.
        GregorianCalendar gc = new GregorianCalendar();

        gc.setTime(fdate);
        tdate = gc.getTime();
      }

      // Carries every collected value to the handlers, so a handler reads its filters from s_info
      // rather than from the request.
      SummaryServletInfo s_info = new SummaryServletInfo();

      s_info.setCustoption(summaryoption);
      s_info.setDetails(details);
      s_info.setCDStatus(cdstatus);
      s_info.setCSRID(CSRID);
      s_info.setCDDetail(cddetail);
      s_info.setDealerType(dealertype);
      s_info.setToFile(tofile);
      s_info.setPath(pth);

      // Either Date may be null when no range was supplied. The raw strings are stored as well, so
      // the original text can be echoed back through setAttributes.
      s_info.setFromDate(fdate);
      s_info.setToDate(tdate);
      s_info.setStrFromDate(strFromdate);
      s_info.setStrToDate(strTodate);

      s_info.setQueryMaker(queryMaker);
      s_info.setCSRName(strCSR);
      s_info.setDealerName(strDealer);
      s_info.setRateGroupName(strRategroup);
      s_info.setLocationName(strLocation);

      s_info.setHiddenCSR(hiddenCSR);
      s_info.setHiddenDealer(hiddenDealer);
      s_info.setHiddenRateGroup(hiddenRateGroup);
      s_info.setHiddenLocation(hiddenLocation);
      s_info.setHiddenMonth(hiddenMonth);
      s_info.setHiddenWeek(hiddenWeek);
      s_info.setHiddenDay(hiddenDay);
      s_info.setRategroupDisp(rategroupDisp);
      s_info.setLocationDisp(locationDisp);
      s_info.setDealerDisp(dealerDisp);
      s_info.setCSRDisp(csrDisp);
      s_info.setArrayCSR(vDealerList);
      s_info.setArrayRateGroup(vRateGroupsList);
      s_info.setArrayLocation(vLocationStringList);
      s_info.setArrayUsername(longUserList);

      //****Setting HTTPServletRequest Attributes.****
      setAttributes(request, s_info);

      // Must follow setAttributes. The user, month, week, day and batch views rely on that call,
      // because showSummary does not repeat it for them.
      showSummary(summaryoption, details, request, lc, cdstatus, s_info);

    }

    /**
     * Each attribute takes the name of the request parameter it came from. The raw fromdate/todate
     * text is copied, not the parsed Dates, and the name filters and list arrays are not copied.
     * Calling it twice only overwrites the same values.
     */
    public void setAttributes(HttpServletRequest request, SummaryServletInfo s_info)
    {
      request.setAttribute("rategroupid", s_info.getHiddenRateGroup());
      request.setAttribute("locationid", s_info.getHiddenLocation());
      request.setAttribute("csrid", s_info.getHiddenCSR());
      request.setAttribute("dealerid", s_info.getHiddenDealer());
      request.setAttribute("month", s_info.getHiddenMonth());
      request.setAttribute("week", s_info.getHiddenWeek());
      request.setAttribute("day", s_info.getHiddenDay());
      request.setAttribute("fromdate", s_info.getStrFromDate());
      request.setAttribute("todate", s_info.getStrToDate());
      request.setAttribute("rategroupdisp", s_info.getRategroupDisp());
      request.setAttribute("locationdisp", s_info.getLocationDisp());
      request.setAttribute("dealerdisp", s_info.getDealerDisp());
      request.setAttribute("csrdisp", s_info.getCSRDisp());
    }


    /**
     *
     * This method will display the detail of the batch.
     *
     * @param lc Local Application Context.
     * @param request Http Servlet Request.
     * @param s_info  the object containing the request parameters.
     */
    protected abstract void showDetailDealerwise(IReportContext lc,
                  				HttpServletRequest request, SummaryServletInfo s_info)
                  				throws ServletException, IOException;

    /**
     *
     * This method will display the detail of the batch.
     *
     * @param lc Local Application Context.
     * @param request Http Servlet Request.
     * @param s_info  the object containing the request parameters.
     */
    protected abstract void showDetailLocationwise(IReportContext lc,
                  				HttpServletRequest request, SummaryServletInfo s_info)
                  				throws ServletException, IOException;

    /**
     *
     * This method will display the detail of the batch.
     *
     * @param lc Local Application Context.
     * @param request Http Servlet Request.
     * @param s_info  the object containing the request parameters.
     */
    protected abstract void showDetailRateGroupwise(IReportContext lc,
                  				HttpServletRequest request, SummaryServletInfo s_info)
                  				throws ServletException, IOException;

    /**
     *
     * This method will display the detail of the batch.
     *
     * @param lc Local Application Context.
     * @param request Http Servlet Request.
     * @param s_info  the object containing the request parameters.
     */
    protected abstract void showDetailStatuswise(IReportContext lc,
                  				HttpServletRequest request, SummaryServletInfo s_info)
                  				throws ServletException, IOException;

    /**
     *
     * This method will display the detail of the batch.
     *
     * @param lc Local Application Context.
     * @param request Http Servlet Request.
     * @param s_info  the object containing the request parameters.
     */
    protected abstract void showDetailUsernamewise(IReportContext lc,
                  				HttpServletRequest request, SummaryServletInfo s_info)
                  				throws ServletException, IOException;

  	/**
  	 *
  	 * This method will display the summary or detail view
  	 * selected by the request.
  	 *
  	 * @param summaryoption The option user has selected i.e mode of summary.
  	 * @param detail The option user has selected i.e detail or summary
  	 * @param request Servlet request
  	 * @param lc The local application context.
  	 * @param cdstatus The status of the CD batch.
      * @param s_info  the object containing the request parameters.
  	 */
    public void showSummary(String summaryoption, String detail,
                        HttpServletRequest request, IReportContext lc, String cdstatus,
                        SummaryServletInfo s_info)
                        throws ServletException, IOException
    {
          // Read again from the request, not from s_info, so they hold the same arrays doAction
          // stored there.
          String[] vDealerList = request.getParameterValues("dealerlist");

          String[] vRateGroupsList = request.getParameterValues("rategrouplist");

          String[] vLocationStringList = request.getParameterValues("locationlist");

          String[] longUserList = request.getParameterValues("custlist");

        String tofile = request.getParameter("file");

        // Matching is exact and case-sensitive. A value outside the nine listed options falls
        // through every branch, and nothing is shown.
        if(summaryoption!=null)
        {
          if (summaryoption.equals("rategroup"))
          {
              // setAttributes runs again before the rategroup, location, dealer and csr views. The
              // others rely on the earlier call in doAction.
              setAttributes(request, s_info);
              showSummaryRategroupwise(detail, lc, request, s_info);

          }
          else if (summaryoption.equals("location"))
          {
            setAttributes(request, s_info);
            showSummaryLocationwise(detail, lc, request, s_info);

          }
          else if (summaryoption.equals("dealer"))
          {
            setAttributes(request, s_info);
            showSummaryDealerwise(detail, lc, request, s_info);
          }
          else if (summaryoption.equals("csr"))
          {
            setAttributes(request, s_info);
            showSummaryCSRwise(detail, lc, request, s_info);
          }
          else if (summaryoption.equals("user"))
          {
            showSummaryUserwise(detail, lc, request, s_info);
          }
          else if(summaryoption.equals("month"))
          {
            showSummaryMonthwise(detail, lc, request, s_info);

          }
          else if(summaryoption.equals("week"))
          {
            showSummaryWeekwise(detail, lc, request, s_info);

          }
          else if(summaryoption.equals("day"))
          {
            showSummaryDaywise(detail, lc, request, s_info);
          }
          else if(summaryoption.equals("batch"))
          {
            // Unlike the other summary handlers, the batch view gets no s_info, so it can only
            // read parameters and attributes from the request.
            showSummaryDetail(detail, lc, request);
          }
        }
        else
        {
            // The checks are independent, so one request can run several detail handlers in this
            // fixed order: dealer, rate group, location, username, status, then the file output.
            if(vDealerList != null)
            {
              showDetailDealerwise(lc, request, s_info);
            }

            if(vRateGroupsList != null)
            {
              showDetailRateGroupwise(lc, request, s_info);
            }

            if(vLocationStringList != null)
            {
              showDetailLocationwise(lc, request, s_info);
            }

            if(longUserList != null)
            {
              showDetailUsernamewise(lc, request, s_info);
            }

            // cdstatus is the parameter value passed in by doAction, not an array. Any non-null
            // value, even an empty one, triggers the status detail.
            if(cdstatus != null)
            {
              showDetailStatuswise(lc, request, s_info);
            }

            // The file output runs after every detail handler, and only in detail mode. Its
            // handler gets no s_info, so it depends on the attributes set just before.
            if(tofile != null)
            {
                setAttributes(request, s_info);
                showSummaryJSPFile(lc, request);
            }
        }
      }

    /**
     * Each summary handler except the batch one receives the detail parameter unchanged and the
     * shared s_info. Interpreting detail is left to the subclass.
     */
    protected abstract void showSummaryCSRwise(String detail, IReportContext lc,
                                   HttpServletRequest request, SummaryServletInfo s_info)
                                   throws ServletException, IOException;

    protected abstract void showSummaryDaywise(String detail, IReportContext lc,
                                           HttpServletRequest request, SummaryServletInfo s_info)
                                           throws ServletException, IOException;

    protected abstract void showSummaryDealerwise(String detail, IReportContext lc,
				HttpServletRequest request, SummaryServletInfo s_info)
				throws ServletException, IOException;

    protected abstract void showSummaryDetail(String detail, IReportContext lc,
				HttpServletRequest request) throws ServletException, IOException;

    /**
     * Called only from the detail-mode branch when the "file" parameter is present.
     */
    protected abstract void showSummaryJSPFile(IReportContext lc, HttpServletRequest request)
   							throws ServletException, IOException;

    protected abstract void showSummaryLocationwise(String detail, IReportContext lc,
				HttpServletRequest request, SummaryServletInfo s_info)
				throws ServletException, IOException;

    protected abstract void showSummaryMonthwise(String detail, IReportContext lc,
                                     HttpServletRequest request, SummaryServletInfo s_info)

                                     throws ServletException, IOException;
    protected abstract void showSummaryRategroupwise(String detail, IReportContext lc,
				HttpServletRequest request, SummaryServletInfo s_info)
				throws ServletException, IOException;

    protected abstract void showSummaryUserwise(String detail, IReportContext lc,
				HttpServletRequest request, SummaryServletInfo s_info)
				throws ServletException, IOException;

    protected abstract void showSummaryWeekwise(String detail, IReportContext lc,
                                    HttpServletRequest request, SummaryServletInfo s_info)
                                    throws ServletException, IOException;

}
