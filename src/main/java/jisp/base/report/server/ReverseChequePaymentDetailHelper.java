/*
 * Loads one customer's cheque payments with status 'R' from tblpayment and turns each result row
 * into a ReverseChequePaymentDetailInfo. The method taking an id and dates builds the SQL and runs
 * it through the inherited fireSqlQuery. The method taking a Collection maps the returned rows by
 * position, so the select list and the indexes read there must stay in the same order.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class ReverseChequePaymentDetailHelper extends DBHelper{

	public ReverseChequePaymentDetailHelper(RemoteReader billingReader){
		super(billingReader);
	}

	public Collection getReverseChequePaymentDetailInfo(String strCustId , Date startDate , Date endDate){
		
		String strQuery= new String();
		strQuery = " select paymentid, paydate, paid, ccnumber, type "+
						" from tblpayment where customertype = 'C' and type = 'Cheque' and "+
						"  custid = "+str(strCustId)+" and paymentstatus = 'R' ";
		// The date range is added only when both ends are given; if either is null, every matching
		// payment of the customer is returned.
		if((endDate!=null) && (startDate!=null)){
			strQuery += " and paydate >= "+str(startDate)+ " and paydate <="+ str(endDate)+ "";
		}
		
		Collection rs =fireSqlQuery(strQuery);
		return getReverseChequePaymentDetailInfo(rs);
	}

	public Collection getReverseChequePaymentDetailInfo(Collection rs) {
		
		Collection collVec = new Vector();
		Vector vResult = null;
		ReverseChequePaymentDetailInfo reverseChequePaymentDetailInfo = null;
		if(rs.size()>0){
			// each row: paymentid, paydate, paid, ccnumber
			for (Iterator it = rs.iterator(); it.hasNext();) {
				vResult = (Vector) it.next();
				reverseChequePaymentDetailInfo = new ReverseChequePaymentDetailInfo();
				reverseChequePaymentDetailInfo.setPaymentId((String)vResult.elementAt(0));
					reverseChequePaymentDetailInfo.setPayDate((Date)vResult.elementAt(1));     
					// The amount is read through Number so that any numeric column type works,
					// then narrowed to the float the info object holds.
					reverseChequePaymentDetailInfo.setPaid(((Number)vResult.elementAt(2)).floatValue());
					reverseChequePaymentDetailInfo.setCcNumber((String)vResult.elementAt(3));
				collVec.add(reverseChequePaymentDetailInfo);
			}
		
			return collVec;
		}
		return collVec;
	}
}
