package jisp.base.report.server;

import java.util.Date;

/**
 * Formatting contract used by report JSPs.
 */
public interface IReportView
{

	public abstract String getFormatedDate(Date date);

	public abstract String getFormatedDate(Date date, String s);

	public abstract String getFormatedDouble(double d);

	public abstract String getFormatedFloat(float f);

	public abstract String getformatedDouble(double d, String s);

	public abstract String getformatedFloat(float f, String s);
}
