/*
 * Declares an invoice display entry point taking response, id, type and staff details, plus a
 * user-name setter.
 */
package jisp.base.report.server;

import javax.servlet.http.HttpServletResponse;

public interface PrintInvoiceFunctionsInterface {
    public abstract void DisplayInvoice(HttpServletResponse httpServletResponse, String invoiceid, String invoicetype, StaffInfo staffinfo);
    public abstract void setUserName(String userName);
}
