/*
 * Loads the filterstring of each tblreportfilter row, in the order the database returns them, as
 * one ReportFilterInfo each. A failed query gives an empty collection because fireSqlQuery catches
 * the error.
 */
package jisp.base.server;

import java.util.Collection;
import java.util.Vector;

import jisp.base.ReportFilterInfo;

/**
 * Reads the report filters (tblreportfilter).
 */
public class ReportFilterHelper extends JISPTranHelper
{
	public ReportFilterHelper(IServerContext a_context)
	{
		super(a_context);
	}

	/** All report filters as ReportFilterInfo. */
	public Collection getAllDataCollection()
	{
		Vector rows = fireSqlQuery("select filterstring from tblreportfilter", new Object[0]);
		Vector filters = new Vector();
		for (int i = 0; i < rows.size(); i++)
			filters.addElement(new ReportFilterInfo((String) ((Vector) rows.elementAt(i)).elementAt(0)));
		return filters;
	}
}
