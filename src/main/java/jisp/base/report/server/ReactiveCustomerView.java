/*
 * Renders each column of the reactivated-customer report as a string from one row object, which
 * must be a ReactiveCustomerInfo. Each getFieldN method produces the cell for one column. The
 * username and serial id cells become links that call page scripts with a target URL and a title.
 */
package jisp.base.report.server;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class sets the data in the tabular formate according to the templates design for Reactive Customer Report 
 **/

public class ReactiveCustomerView {

	public ReactiveCustomerView() {
	}
	/**
	 * setting the user name
	 */

	public String getField0(Object a_ObjRow) {

		// The username is escaped once for the JavaScript string argument and again for the
		// visible HTML link text, since it appears in both places.
		String strVal = ((ReactiveCustomerInfo) a_ObjRow).getUserName();
		String returnString = "";
		// The link passes this script function the username, the user info servlet path and the
		// window title, and returns its result from onClick.
		String methodName = "SubmitFormDetailUserName";
		String strUserInfoURL = "/servlet/UserInfoServlet";
		String strTitle = "User Information";
		returnString =
			"<a href=\"\" onClick=\"return "
				+ methodName
				+ "("
				+ "'"
				+ PaymentView.escapeJs(strVal)
				+ "'"
				+ ","
				+ "'"
				+ strUserInfoURL
				+ "'"
				+ ","
				+ "'"
				+ strTitle
				+ "'"
				+ ");\">"
				+ PaymentView.escapeHtml(strVal)
				+ "</a>";
		return returnString;
	}
	/**
	 * setting the Company Name
	 */

	public String getField1(Object a_ObjRow) {

		String strVal = ((ReactiveCustomerInfo) a_ObjRow).getCompanyName();

		// The company name, built from first and last names, is HTML-escaped before display.
		return PaymentView.escapeHtml(strVal);
	}

	/**
	 * setting the CD serial id
	 */

	public String getField2(Object a_ObjRow) {

		String strVal = ((ReactiveCustomerInfo) a_ObjRow).getSerialId();

		String returnSt = "";
		String methodName = "SubmitFormDetailSerialId";
		String cdInfoURL = "/jsp/CDDetail.jsp";
		String strTitle = "CD Detail";
		// Builds the same kind of link as getField0, but it passes the serial id to a separate
		// script function with the CD detail page and title.
		returnSt =
			"<a href=\"\" onClick=\"return "
				+ methodName
				+ "("
				+ "'"
				+ strVal
				+ "'"
				+ ","
				+ "'"
				+ cdInfoURL
				+ "'"
				+ ","
				+ "'"
				+ strTitle
				+ "'"
				+ ");\">"
				+ strVal
				+ "</a>";

		return returnSt;

	}
	/**
	 * setting the Contact person and phone
	 */

	public String getField3(Object a_ObjRow) {

		// Returns the phone and contact person joined by the helper with an HTML line break.
		return ((ReactiveCustomerInfo) a_ObjRow).getContactPersonAndPhone();
	}

	/**
	 * setting the Reactivation date
	 */

	public String getField4(Object a_ObjRow) {

		Date dVal = ((ReactiveCustomerInfo) a_ObjRow).getReactivateDate();
		// A new formatter is made on each call, and it formats dates as day/month/year, for
		// example 05/03/2020.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		return formatter.format(dVal);
	}

	/**
	 * setting the  Expiry Month
	 */

	public String getField5(Object a_ObjRow) {

		int nVal = ((ReactiveCustomerInfo) a_ObjRow).getExpireMonths();

		return String.valueOf(nVal);
	}

	/**
	 * setting the  Total hours
	 */

	public String getField6(Object a_ObjRow) {

		ReactiveCustomerInfo rci = ((ReactiveCustomerInfo) a_ObjRow);
		float fTotalHours = rci.getTotalHours();
		String str = null;

		// When the unlimited-hour flag is "Y" (any case), the cell shows "UnLtd." instead of a
		// number.
		if (rci.getUnlimitedHour().equalsIgnoreCase("Y")) {
			str = "UnLtd.";
		} else {
			// The hour value is formatted by ChangeFormat.getFormatedData with the argument 2, and
			// that result goes through getFormatedMinutes.
			str = ChangeFormat.getFormatedMinutes(ChangeFormat.getFormatedData(fTotalHours, 2));

		}

		return str;
	}

	/**
	 * setting the used hours
	 */

	public String getField7(Object a_ObjRow) {

		float fUsedHours = ((ReactiveCustomerInfo) a_ObjRow).getUsedHours();

		// Used hours are always shown as a number, even on unlimited plans.
		return ChangeFormat.getFormatedMinutes(ChangeFormat.getFormatedData(fUsedHours, 2));
	}

	/**
	 * setting the Hours Left
	 */

	public String getField8(Object a_ObjRow) {

		ReactiveCustomerInfo rci = ((ReactiveCustomerInfo) a_ObjRow);
		// The left hours are total minus used, computed by the info object, so they can be
		// negative.
		float fLeftHours = rci.getLeftHours();
		String str = null;

		if (rci.getUnlimitedHour().equalsIgnoreCase("Y")) {
			str = "UnLtd.";
		} else {
			str = ChangeFormat.getFormatedMinutes(ChangeFormat.getFormatedData(fLeftHours, 2));
		}
		return str;
	}

}
