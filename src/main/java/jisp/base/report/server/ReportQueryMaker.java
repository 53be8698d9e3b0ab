/*
 * Adapter over a QueryMaker for building SQL text: every method passes its arguments to the
 * QueryMaker and returns its string, except leftJoin and rightJoin, which return an empty string.
 * The date constants repeat QueryMaker's codes.
 */
package jisp.base.report.server;

import eleclipse.util.db.QueryMaker;

public class ReportQueryMaker {

	/**
	 * A null QueryMaker makes every delegating method throw NullPointerException; leftJoin and
	 * rightJoin still return.
	 */
	private QueryMaker qm = null;
		   
	public ReportQueryMaker(QueryMaker qm)
	{
		this.qm = qm;
	}
	
	public String concat(String str1, String str2) 
	{
		return qm.concat(str1,str2);
	}
	
	 public String concat(String str1, String str2,String str3) {
	 
	 	return qm.concat(str1,str2,str3);
	 }
	
   /**
    *   String datatype codes have been referred in this method
    */
   
    public String convert(String str1, String str2) {
       return qm.convert(str1,str2);
      }

     public String convert(String str1, String str2, String str3) {
         return qm.convert(str1,str2,str3);
       }
	 
	 public String decode(String str, String str1, String str2, String str3) {
	 
	 	return qm.decode(str,str1,str2,str3);
	 }
	
	 public String getCurrentDateSql()
	 {
	 return qm.getCurrentDateSql();
	 
	 }
	
	 public String getCurrentDateSql(int type)
	 {
	 
	 return qm.getCurrentDateSql(type);
	 }
	 
	 public String getCurrentDateTimeSql()
	 {
	 
	 	return qm.getCurrentDateTimeSql();
	 }
	
	 public String getCurrentDateTimeSql(int type)
	 {
	 
	 	return qm.getCurrentDateTimeSql(type);
	  	 
	 }
	
	 public String getVar(String str) {
	 
	 	return qm.getVar(str);
	 }
	
	 public String isNull(String str, String str1) {
	 
	 	return qm.isNull(str,str1);
	 }
	
	 public String leftJoin() {
	 
	 	// Adds nothing to the SQL text, whatever database the QueryMaker targets.
	 	return "";
	 }
	
	 public String makeDate(String str) {
	 
	 	return qm.makeDate(str);

	 }
	 
	 public String makeDate(String month,String day , String year) {
	 
	 	return qm.makeDate(month,day,year);
	 }
	
	 public String rightJoin() {
	 
	 	// Empty like leftJoin, so a query concatenating both gets no extra text from either.
	 	return "";
	 }

  /**
   * Equal to QueryMaker's codes, so the int overloads receive the values QueryMaker defines.
   */
  public static final int DATE_DD_MM_YYYY = QueryMaker.DATE_DD_MM_YYYY;
      public static final int DATE_MM_DD_YYYY = QueryMaker.DATE_MM_DD_YYYY;
      public static final int DATE_DD_MM_YYYY_HH_MM_SS = QueryMaker.DATE_DD_MM_YYYY_HH_MM_SS;
      public static final int DATE_MM_DD_YYYY_HH_MM_SS = QueryMaker.DATE_MM_DD_YYYY_HH_MM_SS;
      public static final int DATE_HH_MM_SS = QueryMaker.DATE_HH_MM_SS;

}
