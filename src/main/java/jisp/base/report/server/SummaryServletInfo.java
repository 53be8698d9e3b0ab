/*
 * Holds the options of one summary report request as plain properties: filter codes, names,
 * display strings, date bounds, output target and a QueryMaker. Every member is a getter or a
 * setter over one private field, with no checks, defaults or conversion, so any field never set
 * reads back as null. Callers fill an instance through the setters and read it back through the
 * getters, and nothing inside the class ties one field to another.
 */
package jisp.base.report.server;

import eleclipse.util.db.QueryMaker;

import java.io.Serializable;
import java.util.Date;

/**
 * Marked Serializable but declares no serialVersionUID, so the JVM derives one from the class
 * shape; adding, removing or retyping a field changes it, and copies serialized before the change
 * will no longer load.
 */
public class SummaryServletInfo implements Serializable{
	
	private String m_strCustoption;
	private String m_strDetails;
	private String m_strCDStatus;
	private String m_strCSRID;
	private String m_strCDDetail;
	private String m_strDealerType;
	private String m_strToFile;
	private String m_strPath;
	/**
	 * The date range is kept twice, once as Date and once as String, and each form has its own
	 * setter; neither setter updates the other, so a caller that changes one form must also set
	 * the other if both are read later.
	 */
	private Date m_dateFromDate;
	private Date m_dateToDate;
	private String m_strFromDate;
	private String m_strToDate;
	/**
	 * Stored and returned as the same object; the class never calls it.
	 */
	private QueryMaker m_queryMaker;

	/**
	 * Names are held exactly as given and are never looked up or checked against the hidden or
	 * display fields below.
	 */
	private String m_strCSRName;
	private String m_strDealerName;
	private String m_strRateGroupName;
	private String m_strLocationName;
	
	/**
	 * The hidden and display values are opaque strings; this class neither parses nor validates
	 * them.
	 */
	private String m_strHiddenCSR;
	private String m_strHiddenDealer;
	private String m_strHiddenRateGroup;
	private String m_strHiddenLocation;
	private String m_strHiddenMonth;
	private String m_strHiddenWeek;
	private String m_strHiddenDay;
	private String m_strRategroupDisp;
	private String m_strLocationDisp;
	private String m_strDealerDisp;
	private String m_strCSRDisp;

	/**
	 * The arrays are held by reference: each setter stores the caller's array and each getter
	 * hands back that same array, so changing an element through either side changes this object's
	 * state too.
	 */
	private String[] m_astrCSR;
	private String[] m_astrRateGroup;
	private String[] m_astrLocation;
	private String[] m_astrUsername;

	public String[] getArrayCSR() {
		return m_astrCSR;
	}

	public String[] getArrayLocation() {
		return m_astrLocation;
	}

	public String[] getArrayRateGroup() {
		return m_astrRateGroup;
	}

	public String[] getArrayUsername() {
		return m_astrUsername;
	}

	public String getCDDetail() {
		return m_strCDDetail;
	}

	public String getCDStatus() {
		return m_strCDStatus;
	}

	public String getCSRDisp() {
		return m_strCSRDisp;
	}

	public String getCSRID() {
		return m_strCSRID;
	}

	public String getCSRName() {
		return m_strCSRName;
	}

	public String getCustoption() {
		return m_strCustoption;
	}

	public String getDealerDisp() {
		return m_strDealerDisp;
	}

	public String getDealerName() {
		return m_strDealerName;
	}

	public String getDealerType() {
		return m_strDealerType;
	}

	public String getDetails() {
		return m_strDetails;
	}

	public Date getFromDate() {
		return m_dateFromDate;
	}

	public String getHiddenCSR() {
		return m_strHiddenCSR;
	}

	public String getHiddenDay() {
		return m_strHiddenDay;
	}

	public String getHiddenDealer() {
		return m_strHiddenDealer;
	}

	public String getHiddenLocation() {
		return m_strHiddenLocation;
	}

	public String getHiddenMonth() {
		return m_strHiddenMonth;
	}

	public String getHiddenRateGroup() {
		return m_strHiddenRateGroup;
	}

	public String getHiddenWeek() {
		return m_strHiddenWeek;
	}

	public String getLocationDisp() {
		return m_strLocationDisp;
	}

	public String getLocationName() {
		return m_strLocationName;
	}

	public String getPath() {
		return m_strPath;
	}

	public QueryMaker getQueryMaker() {
		return m_queryMaker;
	}

	public String getRateGroupName() {
		return m_strRateGroupName;
	}

	/**
	 * Spelled Rategroup with a lower-case g, unlike getRateGroupName, so callers must use this
	 * exact spelling.
	 */
	public String getRategroupDisp() {
		return m_strRategroupDisp;
	}

	/**
	 * The String form of the start date, kept separately from getFromDate.
	 */
	public String getStrFromDate() {
		return m_strFromDate;
	}

	public String getStrToDate() {
		return m_strToDate;
	}

	public Date getToDate() {
		return m_dateToDate;
	}

	public String getToFile() {
		return m_strToFile;
	}

	/**
	 * Each setter's parameter shadows the field, so the this. prefix is what writes the field;
	 * without it the parameter would just be assigned to itself.
	 */
	public void setArrayCSR(String[] m_astrCSR) {
		this.m_astrCSR = m_astrCSR;
	}

	public void setArrayLocation(String[] m_astrLocation) {
		this.m_astrLocation = m_astrLocation;
	}

	public void setArrayRateGroup(String[] m_astrRateGroup) {
		this.m_astrRateGroup = m_astrRateGroup;
	}

	public void setArrayUsername(String[] m_astrUsername) {
		this.m_astrUsername = m_astrUsername;
	}

	public void setCDDetail(String m_strCDDetail) {
		this.m_strCDDetail = m_strCDDetail;
	}

	public void setCDStatus(String m_strCDStatus) {
		this.m_strCDStatus = m_strCDStatus;
	}

	public void setCSRDisp(String m_strCSRDisp) {
		this.m_strCSRDisp = m_strCSRDisp;
	}

	public void setCSRID(String m_strCSRID) {
		this.m_strCSRID = m_strCSRID;
	}

	public void setCSRName(String m_strCSRName) {
		this.m_strCSRName = m_strCSRName;
	}

	public void setCustoption(String m_strCustoption) {
		this.m_strCustoption = m_strCustoption;
	}

	public void setDealerDisp(String m_strDealerDisp) {
		this.m_strDealerDisp = m_strDealerDisp;
	}

	public void setDealerName(String m_strDealerName) {
		this.m_strDealerName = m_strDealerName;
	}

	public void setDealerType(String m_strDealerType) {
		this.m_strDealerType = m_strDealerType;
	}

	public void setDetails(String m_strDetails) {
		this.m_strDetails = m_strDetails;
	}

	/**
	 * Stores the caller's Date object itself, so a later setTime on that object also changes the
	 * value read here.
	 */
	public void setFromDate(Date m_dateFromDate) {
		this.m_dateFromDate = m_dateFromDate;
	}

	public void setHiddenCSR(String m_strHiddenCSR) {
		this.m_strHiddenCSR = m_strHiddenCSR;
	}

	public void setHiddenDay(String m_strHiddenDay) {
		this.m_strHiddenDay = m_strHiddenDay;
	}

	public void setHiddenDealer(String m_strHiddenDealer) {
		this.m_strHiddenDealer = m_strHiddenDealer;
	}

	public void setHiddenLocation(String m_strHiddenLocation) {
		this.m_strHiddenLocation = m_strHiddenLocation;
	}

	public void setHiddenMonth(String m_strHiddenMonth) {
		this.m_strHiddenMonth = m_strHiddenMonth;
	}

	public void setHiddenRateGroup(String m_strHiddenRateGroup) {
		this.m_strHiddenRateGroup = m_strHiddenRateGroup;
	}

	public void setHiddenWeek(String m_strHiddenWeek) {
		this.m_strHiddenWeek = m_strHiddenWeek;
	}

	public void setLocationDisp(String m_strLocationDisp) {
		this.m_strLocationDisp = m_strLocationDisp;
	}

	public void setLocationName(String m_strLocationName) {
		this.m_strLocationName = m_strLocationName;
	}

	public void setPath(String m_strPath) {
		this.m_strPath = m_strPath;
	}

	public void setQueryMaker(QueryMaker m_queryMaker) {
		this.m_queryMaker = m_queryMaker;
	}

	public void setRateGroupName(String m_strRateGroupName) {
		this.m_strRateGroupName = m_strRateGroupName;
	}

	public void setRategroupDisp(String m_strRategroupDisp) {
		this.m_strRategroupDisp = m_strRategroupDisp;
	}

	/**
	 * Sets only the String form; m_dateFromDate is left as it was.
	 */
	public void setStrFromDate(String m_strFromDate) {
		this.m_strFromDate = m_strFromDate;
	}

	public void setStrToDate(String m_strToDate) {
		this.m_strToDate = m_strToDate;
	}

	public void setToDate(Date m_dateToDate) {
		this.m_dateToDate = m_dateToDate;
	}

	public void setToFile(String m_strToFile) {
		this.m_strToFile = m_strToFile;
	}

}
