/*
 * Builds and runs SQL over the invoice, location and service tables through the inherited
 * fireSqlQuery and fireUpdate calls, returning row Vectors whose columns follow each SELECT. The
 * per-location count report merges two queries: one listing every location with a zero count, and
 * one with grouped counts for the filtered invoices. The printed flag in the count and list
 * queries selects printcount = 0 or printcount > 0, and printNotification raises printcount, which
 * moves an invoice from the unprinted set to the printed set.
 */
package jisp.base.report.server;

import java.util.Iterator;
import java.util.Vector;

import jisp.base.report.PrintRangeDBean;
import jisp.base.server.InvoiceHelper;

public class InvoicePrintHelper extends InvoiceHelper   {
	public InvoicePrintHelper(IReportContext ctx) {
		super(ctx);
	}

	/**
	 * Each output row is [name, id, count, parent id, type], with one row per location in
	 * locationid order. A location's count comes from the grouped query, matched on id without
	 * regard to case. If r2 holds no row for a location, its zero count is kept, so a location L1
	 * with five matching invoices gives [name, L1, 5, parent, type] and one with none gives [name,
	 * L1, 0, parent, type].
	 */
	public Vector getActualInvoiceCountLocationWise(String servicetype, boolean printed,
			String lid, String locationtype) {

		Vector invoiceData = new Vector();
		Vector r1 = getInvoiceCountAllLocationWise();
		Vector r2 = getInvoiceCountLocationWise(servicetype, printed, lid, locationtype);

		String locationName = null;
		String locationId = null;
		String lid2 = null;
		int count1 = 0;
		int count = 0;
		String parentlocid = null;
		String loctype = null;

		int size1 = r1.size();
		for (int i = 0; i < size1; i++) {

			Vector temp = new Vector();

			Vector vt1 = (Vector) r1.elementAt(i);
			locationName = (String) vt1.elementAt(0);
			locationId = (String) vt1.elementAt(1);
			// The count is read through Number so that whatever numeric type the driver returns
			// for the column converts to an int.
			count = ((Number) vt1.elementAt(2)).intValue();
			parentlocid = (String) vt1.elementAt(3);
			loctype = (String) vt1.elementAt(4);

			temp.add(locationName);
			temp.add(locationId);

			// Every location row scans every count row, so the cost grows with the product of the
			// two result sizes.
			int size2 = r2.size();
			for (int j = 0; j < size2; j++) {

				Vector vt2 = (Vector) r2.elementAt(j);

				lid2 = (String) vt2.elementAt(1);
				count1 = ((Number) vt2.elementAt(2)).intValue();
				if (lid2.equalsIgnoreCase(locationId)) {
					temp.add(new Integer(count1));
				}
			}
			// no matching count found: fall back to the default count
			if(temp.size() < 3)
				temp.add(new Integer(count));
	
			temp.add(parentlocid);
			temp.add(loctype);
			invoiceData.addElement(temp);
		}
		return invoiceData;
			

	}
	/**
	 * The returned buffer ends with WHERE, so a caller must append at least one condition before
	 * running it.
	 */
	public StringBuffer getInvoiceBaseQuery()
	{
		StringBuffer query = new StringBuffer();
		query.append(" SELECT invoiceid FROM tblinvoice WHERE ");
		return query;
	}
	public Vector getInvoiceCountAllLocationWise() {
		StringBuffer query = new StringBuffer();
		// The literal 0 gives these rows the same column layout as the grouped count query, so the
		// merge reads both by the same indexes.
		query.append(" select locationname,tbllocation.locationid, 0,tbllocation.parentlocationid,tbllocation.locationtype from tbllocation  order by tbllocation.locationid ");
			
		return fireSqlQuery(query.toString());
		
	}
	/**
	 * A servicetype holding the text "null" drops the service condition, and single quotes in
	 * servicetype are doubled. Only locationtype "0" or "1" adds a location type condition. A
	 * non-null lid is appended verbatim after AND as a ready-made condition.
	 */
	public Vector getInvoiceCountLocationWise(String servicetype, boolean printed,
			String lid, String locationtype) {
		StringBuffer query = new StringBuffer();
		query.append(" select locationname,tbllocation.locationid, count(invoiceid),tbllocation.parentlocationid,tbllocation.locationtype from tblinvoice , tbllocation  where tblinvoice.locationid =tbllocation.locationid and ");
		getQueryMaker();
		if(servicetype.equalsIgnoreCase("null"))
			query.append(" tblinvoice.customertype = 'C'");
		else
			query.append( " tblinvoice.serviceid = '" + servicetype.replace("'", "''")
				+ "' AND tblinvoice.customertype = 'C' ");

		if (!printed)
			query.append(" AND tblinvoice.printcount = 0 ");
		else
			query.append(" AND tblinvoice.printcount > 0 ");
		if (locationtype.equals("0"))
			query.append(" AND tbllocation.locationtype = 'P' ");
		else if (locationtype.equals("1"))
			query.append(" AND tbllocation.locationtype = 'B' AND tbllocation.locationid != 'L00000' ");
		if (lid != null)
			query.append(" AND " + lid);

		// Every selected column except the count is grouped, so each location yields one row.
		query.append(" group by tbllocation.locationname,tbllocation.locationid,tbllocation.parentlocationid,tbllocation.locationtype order by tbllocation.locationid ");

		return fireSqlQuery(query.toString());
	}
	/**
	 * Every element of rangevt must be a PrintRangeDBean. Each range's invoices are appended in
	 * iteration order, and an empty rangevt returns an empty Vector.
	 */
	public Vector getInvoiceData(Vector rangevt)
	{
		Iterator itr = rangevt.iterator();
		PrintRangeDBean pbean = null;
		Vector results = new Vector();
		getQueryMaker();
		while(itr.hasNext())
		{
			pbean = (PrintRangeDBean) itr.next();
			results.addAll(getCollectionByRangeOfInvoiceId( pbean.getStartID(), pbean.getStopID() ));
		}
		return results;
	}
	/**
	 * Applies the same service and printed filters as the count query but returns invoice ids
	 * only. A non-null locationid must match exactly, with its quotes doubled.
	 */
	public Vector getInvoiceList(String servicetype, boolean printed, String lid,String locationid) {
		StringBuffer query = getInvoiceBaseQuery();
		getQueryMaker();
		if(servicetype.equalsIgnoreCase("null"))
			query.append(" customertype = 'C'");
		else
			query.append( " serviceid = '" + servicetype.replace("'", "''")
				+ "' AND customertype = 'C'");

		if (!printed)
			query.append(" AND printcount = 0 ");
		else
			query.append(" AND printcount > 0 ");

		if (locationid != null)
			query.append(" AND locationid = '" + locationid.replace("'", "''") + "' ");
		if (lid != null)
			query.append(" AND " + lid);

		return fireSqlQuery(query.toString());
	}
	public StringBuffer getServiceBaseQuery()
	{
		StringBuffer query = new StringBuffer();
		query.append(" SELECT serviceid, name FROM tblservice WHERE ");
		return query;
	}
	public Vector getServiceTypes() {
		StringBuffer query = getServiceBaseQuery();
		query.append(" serviceid != 'S00' ");

		return super.fireSqlQuery(query.toString());
	}
    public Vector getUnprintedInvoices()
	{
		return super.fireSqlQuery( "SELECT invoiceid "
			+ " FROM tblinvoice WHERE printcount = 0" );
	}
	/**
	 * Prints each service id from the first column of each row, then ends the JVM with
	 * System.exit(0).
	 */
	public static void main(String args[]) {
		InvoicePrintHelper _helper = new InvoicePrintHelper(new DefaultReportContext());
		Vector services = _helper.getServiceTypes();
		int size = services.size();
		for(int i=0; i<size; i++ ) {
			Vector sid = (Vector)services.get(i);
			System.out.println("Service id = " + sid.get(0));
		}
		System.out.println("Final Exiting!");

		System.exit(0);
	}
	/**
	 * String.valueOf turns a null invoiceid into the text "null", so a null argument matches no
	 * real id rather than throwing.
	 */
	public void printNotification(String invoiceid)
	{
		super.fireUpdate( " update tblinvoice "
			+ "SET printcount = printcount + 1 "
			+ " WHERE invoiceid = '" + String.valueOf(invoiceid).replace("'", "''") + "'" );
	}
}
