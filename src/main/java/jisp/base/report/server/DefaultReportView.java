/*
 * Formats dates and numbers for report cells. Each call creates a new SimpleDateFormat or
 * DecimalFormat, so no formatter is shared between calls or threads. The one-argument forms use
 * day/month/year dates and grouped numbers with two decimals, so 1234.5 becomes "1,234.50".
 */
package jisp.base.report.server;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultReportView
	implements IReportView
{

	public String getFormatedDate(Date date)
	{
		return getFormatedDate(date, "dd/MM/yyyy");
	}

	public String getFormatedDate(Date date, String format)
	{
		return (new SimpleDateFormat(format)).format(date);
	}

	public String getFormatedDouble(double data)
	{
		return getformatedDouble(data, ",##0.00");
	}

	public String getFormatedFloat(float data)
	{
		return getformatedFloat(data, ",##0.00");
	}

	public String getformatedDouble(double data, String format)
	{
		return (new DecimalFormat(format)).format(data);
	}

	public String getformatedFloat(float data, String format)
	{
		return (new DecimalFormat(format)).format(data);
	}

	public DefaultReportView()
	{
	}
}
