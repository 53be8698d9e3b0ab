/*
 * Runs one query over the report table and converts each returned row, column by column, into an
 * info object; an empty table gives an empty Vector.
 */
package jisp.base.server;

import java.util.Collection;
import java.util.Vector;

import jisp.base.CustomizedReportsInfo;

/**
 * Reads the customized reports (tblcustomizedreports).
 */
public class CustomizedReportsHelper extends JISPTranHelper
{
	public CustomizedReportsHelper(IServerContext a_context)
	{
		super(a_context);
	}

	/** All customized reports as CustomizedReportsInfo, by intid. */
	public Collection getAllDataCollection()
	{
		Vector rows = fireSqlQuery("select reportkey, intid, title, input, inputname from tblcustomizedreports order by intid", new Object[0]);
		Vector reports = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			Vector row = (Vector) rows.elementAt(i);
			// intid may arrive as any Number and is narrowed to int; input counts as true only for
			// Y or y, so N, other text or null give false.
			reports.addElement(new CustomizedReportsInfo((String) row.elementAt(0), ((Number) row.elementAt(1)).intValue(),
				(String) row.elementAt(2), "Y".equalsIgnoreCase((String) row.elementAt(3)), (String) row.elementAt(4)));
		}
		return reports;
	}
}
