/*
 * Renders account-number, PIN and serial-ID labels as HTML into the servlet response, one page of
 * up to TOTALSIZE rows at a time. DisplayAcctPin picks the home link from the context's service
 * provider, answers a null or empty collection with a message, computes the first and last index
 * of the requested page, and passes that slice to PrintAcctPin, which lays out four labels per
 * table row. A collection holding at least one full page is wrapped in a form that posts back for
 * the next labels.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public class AccountPINLabelFunctions extends LabelFunctions
{
		
		public static final String ACCT_NO = "Acct No: ";
		public static final String PIN = "PIN: ";
		public static final String SID = "SerialID: ";
		/**
		 * Labels per page; the paging in DisplayAcctPin divides the row count by this value.
		 */
		public static final int TOTALSIZE = 36;
		
		public AccountPINLabelFunctions()
		{}
		
		public AccountPINLabelFunctions(StaffInfo staffInfo)
		{
			super(staffInfo);			
		}
		
		
		/**
		 * acctCol must be a Vector of rows or null, because it is cast directly; page must be a
		 * decimal integer string counted from 1, or Integer.parseInt throws NumberFormatException.
		 */
		public void DisplayAcctPin(HttpServletResponse response, IReportContext reportContext, Collection acctCol, String rategroupid, String page) 
		{
				PrintWriter out = null;
				Vector vt = (Vector)acctCol;
				
				/* Dynamically determine user service from the context */
				String service = (String)reportContext.getValue("serviceName");
				String home = "/jsp/Reports.jsp";
				IReportProvider rProvider = null;

				// Only a non-blank serviceName replaces the default home page; the provider
				// registered under that ID then supplies the home JSP used by the links below.
				if(service != null && service.trim().length() > 0){
					rProvider = (IReportProvider)reportContext.getWebProviderByID(service);
					home = rProvider.getHomeJsp();
				}
				
				try{
					out = response.getWriter();
				}
				catch(Exception ex_getWriter)
				{
					// no writer is available to report the error
					return;
				}
				
				// A null collection marks a failed read, so an error message is written instead of
				// labels and the writer is closed.
				if(vt == null)
				{
					out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
					out.println("<b>Error In Processing Request. Try Again.</b>");
					out.println("</font>");
					
					out.close();
					return;
				}	
			
			
				int size = vt.size();			
			
				if(size > 0)
				{
										
					int multiplier = TOTALSIZE;
					int numberOFColumn = 1;
					
					int pageN = Integer.parseInt(page);
                    // Full pages plus one for leftover rows: for 80 rows, 80/36 is 2 with
                    // remainder 8, so pageNumber and pageMax become 3.
                    int pageNumber  = size/multiplier;
                    int remainder = size%multiplier;
                    if (remainder > 0)
                        pageNumber++;
                    int pageMax = pageNumber;
                    // Exactly 36 rows leave remainder 0, which would make the single page stop at
                    // start - 1 and print nothing; setting it to 36 gives indexes 0 to 35.
                    if(size == TOTALSIZE)
                    	remainder = TOTALSIZE;
                    int lastStartIndex;
                    int lastStopIndex;
					// Pages start at (pageN-1)*36: with 80 rows, page 2 is the full-page case 36
					// to 71 and page 3, the last with 8 left, is 72 to 79; a single page uses the
					// remainder, so 20 rows on page 1 give 0 to 19.
					if (pageNumber == 1)
                    { 
                        lastStartIndex = (pageN-1)*multiplier;
						lastStopIndex = lastStartIndex + (remainder-1);
                    } 
                    else if (pageN == pageMax && remainder > 0)
                    {
                        lastStartIndex = (pageN-1)*multiplier;
						lastStopIndex = lastStartIndex + (remainder-1);
                    } 
                    else
                    { 
                        lastStartIndex = (pageN-1)*multiplier;
						lastStopIndex = lastStartIndex + (multiplier-1);
                    }
                    // Sizes of 36 or more get a form posting to AccountPrintLabelPinServlet with
                    // page and rate group as hidden fields and a Next Labels button; smaller sets
                    // get a plain table and a Home link.
                    if (size >= TOTALSIZE) 
                    { 
						out.println("<form method=post action=\"../servlet/AccountPrintLabelPinServlet\">");
						out.println("<input type=hidden name=title value=Lable>");
						out.println("<input type=hidden name=page value=" + page + ">");
						out.println("<input type=hidden name=rategroupid value=\"" + escapeHtml(rategroupid) + "\">");
						out.println("<br>");
						out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");
						out.println("<tr><td align=right>");
						out.println("<input type=submit name='Print' value='Next Labels'>");
						out.println("</td></tr>");
                        PrintAcctPin(out, vt, lastStartIndex, lastStopIndex);
						out.println("</table>");						
						out.println("</form>");
                    } 
                    else 
                    { 
						out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");
                        PrintAcctPin(out, vt, lastStartIndex, lastStopIndex);	
						out.println("</table>");
						out.println("<br><br><a href=\".." + home + "\">");
						out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
						out.println("Home</font></a>");
                    } 
					
				}
				else
				{
					out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
					out.println("<b>ALL ACCOUNT NUMBER PRINTED</b>");
					
					out.println("<br><br><a href=\".." + home + "\">");
					out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
					out.println("Home</font></a>");
					
					out.close();
				}
				
		}

		/* Escapes the characters that are special inside HTML attribute values. */
		private static String escapeHtml(String value)
		{
			// Null passes through as null. Each of & < > " ' becomes its entity, so a"b&c turns
			// into a&quot;b&amp;c; all other characters are copied unchanged.
			if(value == null)
				return null;
			StringBuffer buf = new StringBuffer(value.length());
			for(int i = 0; i < value.length(); i++)
			{
				char c = value.charAt(i);
				switch(c)
				{
					case '&': buf.append("&amp;"); break;
					case '<': buf.append("&lt;"); break;
					case '>': buf.append("&gt;"); break;
					case '"': buf.append("&quot;"); break;
					case '\'': buf.append("&#39;"); break;
					default: buf.append(c);
				}
			}
			return buf.toString();
		}
		
			/* Prints the labels from aStart to aStop, four per table row. */
			private void PrintAcctPin(PrintWriter out, Vector aVt, int aStart, int aStop)
			{
			
				// Each element of aVt is itself a Vector whose items 0, 1 and 2 are the account
				// number, PIN and serial ID as strings; aStart through aStop, inclusive, must be
				// valid indexes or elementAt throws.
				Vector tmpVt = null;
				String fontface = "<font face=\"Verdana, Tahoma\" size=";
				String LB = "<br>";
				String FB = "</font>";
				String FontB = fontface + 1 +">";
				String space = "&nbsp;";
				String acctNo = null;
				String pin = null;
				String serialID = null;
				
			
				// One pass writes one table row of up to four labels, advancing i inside the body
				// for cells two to four, and the for-update moves to the next row's first label.
				// For aStart 0 and aStop 5, row one prints 0 to 3; row two prints 4 and 5, finds i
				// = 6 past the stop and pads two empty cells.
				for(int i=aStart; i<=aStop; i++)
				{
					tmpVt = (Vector)aVt.elementAt(i);
					acctNo = (String)tmpVt.elementAt(0);
					pin = (String)tmpVt.elementAt(1);
					serialID = (String)tmpVt.elementAt(2);
								
					out.println("<tr>");
					out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");
				
					out.println(FontB + firstCoulmn_String + "<b>Acct No:</b>");
					out.println(acctNo + FB + LB);
					out.println(FontB + firstCoulmn_String + "<b>PIN:</b>");
					out.println(pin + FB + LB);
					out.println(FontB + firstCoulmn_String + "<b>SerialID:</b>");
					out.println(serialID + FB + LB);
					out.println("</td>");
					i = i+1;
					// When the range ends before the row is full, the remaining cells get
					// non-breaking spaces so the row keeps four columns, and the loop ends.
					if(i > aStop)
					{
						out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"center\">" + space + "</td>");
						out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">" + space + "</td>");
						out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">" + space + "</td>");
						out.println("</tr>");
						break;
					}
					else
					{
						tmpVt = (Vector)aVt.elementAt(i);
						acctNo = (String)tmpVt.elementAt(0);
						pin = (String)tmpVt.elementAt(1);
						serialID = (String)tmpVt.elementAt(2);
					
						out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");
						out.println(FontB + secondCoulmn_String + "<b>Acct No:</b>");
						out.println(acctNo + FB + LB);
						out.println(FontB + secondCoulmn_String + "<b>PIN:</b>");
						out.println(pin + FB + LB);
						out.println(FontB + secondCoulmn_String + "<b>SerialID:</b>");
						out.println(serialID + FB + LB);
						out.println("</td>");
						
						i = i+1;
						if(i > aStop)
						{
								out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">" + space + "</td>");
				
								out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">" + space + "</td>");
								out.println("</tr>");
								break;
						}
						else{
							tmpVt = (Vector)aVt.elementAt(i);
								acctNo = (String)tmpVt.elementAt(0);
								pin = (String)tmpVt.elementAt(1);
								serialID = (String)tmpVt.elementAt(2);
					
								out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
								out.println(FontB + thirdCoulmn_String + "<b>Acct No:</b>");
								out.println(acctNo + FB + LB);
								out.println(FontB + thirdCoulmn_String + "<b>PIN:</b>");
								out.println(pin + FB + LB);
								out.println(FontB + thirdCoulmn_String + "<b>SerialID:</b>");
								out.println(serialID + FB + LB);
								out.println("</td>");
								
							
								i = i+1;
								if(i > aStop)
								{
									out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">" + space + "</td>");
									out.println("</tr>");
									break;
								}
								else
								{
									tmpVt = (Vector)aVt.elementAt(i);
									acctNo = (String)tmpVt.elementAt(0);
									pin = (String)tmpVt.elementAt(1);
									serialID = (String)tmpVt.elementAt(2);
					
									out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
									out.println(FontB + fourthCoulmn_String + "<b>Acct No:</b>");
									out.println(acctNo + FB + LB);
									out.println(FontB + fourthCoulmn_String + "<b>PIN:</b>");
									out.println(pin + FB + LB);
									out.println(FontB + fourthCoulmn_String + "<b>SerialID:</b>");
									out.println(serialID + FB + LB);
									out.println("</td>");
									out.println("</tr>");
								}
						}
									
					}
				
				}
								
			
			}
}
