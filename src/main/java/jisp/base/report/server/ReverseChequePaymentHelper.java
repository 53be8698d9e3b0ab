/*
 * Builds a per-customer summary of cheque payments with status 'R' within one service, filtered by
 * a minimum total amount or a minimum number of payments. Both query methods join tblcustomer,
 * tblpayment and tblcustomerservicerel on custid and may restrict paydate. They group by username
 * and custid and pass the rows to getReverseChequePaymentInfo, which builds
 * ReverseChequePaymentInfo objects.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class ReverseChequePaymentHelper extends DBHelper{

	public ReverseChequePaymentHelper(RemoteReader rr) {
		super(rr);
	}
	/**
	 * Rows are read by position, so both query methods must keep their select list in the order
	 * read below. An empty result gives an empty Vector.
	 */
	public Collection getReverseChequePaymentInfo(Collection rs) {
		
		Collection collVec = new Vector();
		Vector vResult = null;
		ReverseChequePaymentInfo reverseChequePaymentInfo = null;
		if(rs.size()>0){
			// each row: username, count, sum of paid, custid
			for (Iterator it = rs.iterator(); it.hasNext();) {
				vResult = (Vector) it.next();
				reverseChequePaymentInfo = new ReverseChequePaymentInfo();
				reverseChequePaymentInfo.setUserName((String)vResult.elementAt(0));
				// Count and sum arrive as whatever numeric type the driver returns, so they are
				// read through Number and narrowed to int and float.
				reverseChequePaymentInfo.setReversePaymentCount(((Number)vResult.elementAt(1)).intValue());     
				reverseChequePaymentInfo.setReversePaymentAmount(((Number)vResult.elementAt(2)).floatValue());
				reverseChequePaymentInfo.setCustId((String)vResult.elementAt(3));
				collVec.add(reverseChequePaymentInfo);
			}
			return collVec;
		}
		return collVec;
	}
	
	public Collection getReverseChequePaymentInfoAmountwise(String strServiceId ,
															float fAmount ,
															Date startDate,
															Date endDate){
		String strQuery= new String();
		strQuery = " select c.username, count(p.custid), sum(p.paid), p.custid "+
							" from tblcustomer c, tblpayment p, tblcustomerservicerel sr "+
							" where c.custid = p.custid and c.custid = sr.custid "+
							" and p.customertype = 'C' and p.paymentstatus = 'R' and "+ 
							" p.type = 'Cheque' and sr.serviceid = "+str(strServiceId);
		if((endDate!=null) && (startDate!=null)){
			strQuery += " and p.paydate >= "+str(startDate)+ " and p.paydate <="+ str(endDate)+ "";
		}		
		// The threshold is inclusive: with fAmount 500, a customer whose payments add up to
		// exactly 500 is listed.
		strQuery += " group by c.username, p.custid  having sum(p.paid) >= "+str(fAmount);
		
		Collection rs = fireSqlQuery(strQuery);
		return getReverseChequePaymentInfo(rs);
	}		
	
	public Collection getReverseChequePaymentInfoCountwise(
												String strServiceId ,
												String strCount ,
												Date startDate,
												Date endDate){
		String strQuery= new String();
		strQuery = " select c.username, count(p.custid), sum(p.paid), p.custid "+
							" from tblcustomer c, tblpayment p, tblcustomerservicerel sr "+
							" where c.custid = p.custid and c.custid = sr.custid "+
							" and p.customertype = 'C' and p.paymentstatus = 'R' and "+ 
							" p.type = 'Cheque' and sr.serviceid = "+str(strServiceId);
		if((endDate!=null) && (startDate!=null)){
			strQuery += " and p.paydate >= "+str(startDate)+ " and p.paydate <="+ str(endDate)+ "";
		}		
		// strCount is parsed before the query runs, so a null or non-numeric value throws
		// NumberFormatException. The count threshold is inclusive as well, so "3" keeps customers
		// with exactly three payments.
		strQuery += " group by c.username, p.custid  having count(p.custid) >= "+Integer.parseInt(strCount);
		Collection rs = fireSqlQuery(strQuery);
		return getReverseChequePaymentInfo(rs);
	}		
}
