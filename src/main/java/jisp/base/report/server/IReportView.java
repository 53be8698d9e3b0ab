/*
 * Sets the date and number formatting for report cells. The lowercase getformated methods take an
 * explicit pattern, and the others use fixed defaults.
 */
package jisp.base.report.server;

import java.util.Date;

public interface IReportView
{

	public abstract String getFormatedDate(Date date);

	public abstract String getFormatedDate(Date date, String format);

	public abstract String getFormatedDouble(double data);

	public abstract String getFormatedFloat(float data);

	public abstract String getformatedDouble(double data, String format);

	public abstract String getformatedFloat(float data, String format);
}
