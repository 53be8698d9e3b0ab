/*
 * Reads PIN rows for one rate group from tblpin and tblcdinfo, and marks PINs as printed. Both
 * read methods run a query and then rewrite the password column of each row in place with the
 * decrypted PIN. If decryption returns null, the stored value is kept. If anything throws, they
 * return null instead of rows. getAcctPinbyRateGroupID returns only rows whose printlock is
 * UNPRINTED, and updateStatus sets printlock to PRINTED for the given account numbers, so an
 * account drops out of that result once updated.
 */
package jisp.base.report.server;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import jisp.base.server.IServerContext;
import jisp.base.server.JISPTranHelper;

import utils.PasswordEncryption;

public class AccountPINReportHelper extends JISPTranHelper
{
	/**
	 * Values kept in tblpin.printlock: getAcctPinbyRateGroupID selects rows holding UNPRINTED, and
	 * updateStatus writes PRINTED.
	 */
	public static final char UNPRINTED = 'N';
	public static final char PRINTED   = 'Y';
	
	public AccountPINReportHelper(IServerContext serverContext)
	{
		super(serverContext);
	}
		
	public Collection getAcctPinbyRateGroupID(String rategroupid)
	{
		Collection dataVector = null;
		try
		{
			StringBuffer sqlQuery = new StringBuffer(" select accountno, a.password, a.serialid ");
			sqlQuery.append(" from tblpin a, tblcdinfo b ");
			sqlQuery.append(" where a.serialid = b.serialid and ");
			sqlQuery.append("printlock = ").append(str(AccountPINReportHelper.UNPRINTED)).append(" and ");
			sqlQuery.append(" b.rategroupid = ").append(str(rategroupid)).append(" order by a.serialid ");
			dataVector = fireSqlQuery(sqlQuery.toString());
			
			// Each row is a Vector in select order (accountno, password, serialid), so index 1 is
			// the password column replaced below.
			Iterator itr = dataVector.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector = (Vector)itr.next();
				String pin = (String)dataInVector.elementAt(1);
				String decryptPin = PasswordEncryption.decrypt(pin, 4);
				
				if (decryptPin == null)
				{
					decryptPin = pin;
					System.out.println("PIN Decryption fail...taking same DataBase PIN value");
				}				
				dataInVector.setElementAt(decryptPin,1);
			}
		}
	   	catch(Exception ee)
		{
			System.out.println(ee);
			// no rows rather than rows with PINs left undecrypted
			dataVector = null;
		}
		return dataVector;
	}
	
	public Collection getPinbyRateGroupID(String rategroupid)
	{
		Collection dataVector = null;
		
		try
		{
			StringBuffer sqlQuery = new StringBuffer(" select tblpin.accountno,tblpin.serialid,tblcdinfo.batchid, ");
			sqlQuery.append(" tblpin.status,tblpin.password from tblpin,tblcdinfo ");
			sqlQuery.append(" where tblpin.serialid=tblcdinfo.serialid and ");
			sqlQuery.append("tblcdinfo.rategroupid =").append(str(rategroupid)).append(" order by tblpin.serialid ");
			dataVector = fireSqlQuery(sqlQuery.toString());
			
			// Here the password is the fifth selected column, index 4, after accountno, serialid,
			// batchid and status.
			Iterator itr = dataVector.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector = (Vector)itr.next();
				String pin = (String)dataInVector.elementAt(4);
				String decryptPin = PasswordEncryption.decrypt(pin, 4);
				
				if (decryptPin == null)
				{
					decryptPin = pin;
					System.out.println("PIN Decryption fail...taking same DataBase PIN value");
				}				
				dataInVector.setElementAt(decryptPin,4);
			}	
		}	  	
	   	catch (Exception ee)
    	{
       		System.out.println(ee);
       		// no rows rather than rows with PINs left undecrypted
       		dataVector = null;
    	}
		return dataVector;
	}
	
	public int updateStatus(Collection dataCollection)
	{
		int rtnValue = -1;
		
		// The TreeSet drops duplicate account numbers and sorts them before they are joined into
		// one OR condition; every element must be a String or the cast throws.
		Collection colAccNo = new TreeSet();
		Iterator itr = dataCollection.iterator();
		while(itr.hasNext())
		{
			String accountNo = (String)itr.next();
			colAccNo.add(accountNo);
		}
		
		String strCondition = getWithCondition(colAccNo,"or","tblpin.accountno");		
		StringBuffer sqlQuery = new StringBuffer(" update tblpin set printlock = ").append(str(AccountPINReportHelper.PRINTED));
		sqlQuery.append(" where ").append(strCondition);
		// The method returns whatever fireUpdate reports, so the initial -1 is never what comes
		// back.
		rtnValue = fireUpdate(sqlQuery.toString());
				
		return rtnValue;
    }
}
