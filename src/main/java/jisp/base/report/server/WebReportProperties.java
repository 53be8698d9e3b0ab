/*
 * Loads report settings from a resource bundle into public static fields that other report code
 * reads directly. When the class loads, it calls init with the bundle name WebReport. init opens
 * the bundle, and setPropertyVariables then assigns the settings one by one through getParameter,
 * which falls back to a per-key default when the bundle or the key is missing. The field
 * initializers supply the values seen before loading and any values left unassigned after a load
 * that stops early. Calling init again with another bundle name reassigns the same fields, so
 * every reader shares one global configuration.
 */
package jisp.base.report.server;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import jisp.base.web.server.PropertyReader;

public class WebReportProperties extends PropertyReader {
	/**
	 * Base name last passed to init, used both to open the bundle and in the missing-bundle
	 * message.
	 */
	private static String m_strPropertyFile = null;
	/**
	 * Bundle opened by init; it stays null when the first lookup fails, which makes getParameter
	 * return the default for every key.
	 */
	private static ResourceBundle m_Myresources = null;
	public static final boolean m_bUSE_REFERRAL = false;
	/**
	 * The single quotes are part of each DEFAULT_ value, so the constant is already a quoted
	 * literal.
	 */
	public static final String DEFAULT_CUSTID = "'C000000000'";
	public static final String DEFAULT_DEALERID = "'D000000000'";
	public static final String DEFAULT_STAFFID = "'S000000000'";
	public static final String DEFAULT_INVOICEID = "'INV000000000000000000000000000'";
	public static final String DEFAULT_RATEGROUPID = "'G000'";
	public static final String DEFAULT_SERIALID = "'S000000000'";
	/**
	 * Most non-final fields start at the same values that setPropertyVariables uses as defaults,
	 * so they read the same before a load or without a successful one.
	 */
	public static String m_strrmi = "rmi://203.0.113.10:5099/serverManager";
	public static String m_strIsPasswordEncrypted = "true";
	public static String m_strCompanyName = "DEMOCO";
	public static String m_strCompanyPrefix = "demo";
	public static String m_strIsDealerOptionSet = "false";
	public static String m_strPaymentCompanyName = "payment company name";
	public static String m_strCompanyAddr1 = "addr1";
	public static String m_strCompanyAddr2 = "addr2";
	public static String m_strCompanyCity = "city";
	public static String m_strCompanyPincode = "pincode";
	public static String m_strNoUsr_String = " - ";
	public static String m_strNoUsr_Color = "red";
	public static String m_strNoCreateDate_String = "Not Created";
	public static String m_strNoCreateDate_Color = "red";
	public static String m_strNoActivateDate_String = "Not Activated";
	public static String m_strNoActivateDate_Color = "red";
	public static String m_strDeActive_String = "No";
	public static String m_strActive_String = "Yes";
	public static String m_strNoDealer_String = "Not Sold";
	public static String m_strNoDealer_Color = "red";
	public static String m_strNoRategroup_String = "Not Fixed";
	public static String m_strNoRategroup_Color = "red";
	public static String m_strNoInvoice_String = "Not Sold";
	public static String m_strNoInvoice_Color = "red";
	public static int m_iMaximumNumberOfDays = 30;
	/**
	 * Stays null until setPropertyVariables reaches it; the loaded default is dd/MM/yyyy.
	 */
	public static String m_strDateFormat = null;
	public static String m_strInvoiceDisplayType = "normaltype";
	public static String m_strServiceInfoMessage = "none";
	public static String m_strCustomizedReportDisplay = "customproperty";
	public static String m_strIEPluginURL = "http://java.sun.com/products/plugin/1.2/jinstall-12-win32.cab#Version=1,2,0,0";
	public static String m_strNetscapePluginURL = "http://java.sun.com/products/plugin/1.2/plugin-install.html";
	public static int m_iStartMonth = 1;
	public static int m_iStartYear = 2000;
	public static int m_iFirstColumn_Spaces = 3;
	public static int m_iSecondColumn_Spaces = 10;
	public static int m_iThirdColumn_Spaces = 12;
	public static int m_iFourthColumn_Spaces = 15;
	public static int m_iTopMargine = 25;
	public static int m_iLeftMargine = 25;
	public static int m_iCenterHeight = 510;
	public static String m_strInvoiceHeading = "Invoice";
	public static String m_strPerformaInvoiceHeading = "Performa Invoice";
	public static String m_strSalesReturnHeading = "Salesreturn";
	public static String m_strDebitNoteHeading = "Debit Note";
	public static int m_iNumberOfTerms = 2;
	public static int m_iNumberOfTermsST = 1;
	/**
	 * Null until setPropertyVariables sizes and fills it from the I.NumberOfTerms count.
	 */
	public static String[] m_strTerms;
	public static String[] m_strTermsST;
	public static int m_iTermFontSize = 2;
	public static String m_strForCompanyName = "SAMPLE COMPANY";
	public static String m_strForCompanyNameBold = "true";
	public static String m_strsmtphost = "mailhost.example";
	public static String m_strsmtpport = "25";
	public static String m_strAdminemail="admin@mail.example";
	public static String m_strAddTextWithSerialID="5% Service Tax Extra";

	static {
		// Static initializers run in textual order, so this block runs after all the field
		// initializers above; if it were placed earlier, those initializers would overwrite the
		// loaded values. Any Throwable, such as a NumberFormatException from a bad numeric
		// property, is logged and swallowed so the class still loads, with fields assigned before
		// the failure and initializer values after it.
		try {
			init("WebReport");
		} catch(Throwable e) {
			String s = "Could not initialize WebReport";
			System.out.println(s);
			System.err.println(s);
			e.printStackTrace(System.err);
			System.out.println(e);
		}
	}

	/**
	 * Returns the trimmed bundle value for key, or defaultValue. A missing key throws
	 * MissingResourceException, which returns the default at once. With no bundle, result stays
	 * null and falls through to the null branch, so the default comes back after two log lines.
	 * Defaults are returned exactly as given; only bundle values are trimmed.
	 */
	private static String getParameter(String key, String defaultValue) {
		String result = null;
        try {
			if(m_Myresources != null) {
				result = m_Myresources.getString(key);
			} else {
				System.out.println(" Unable to find property file : "+m_strPropertyFile+" setting default value for PropValue :"+key+" "+defaultValue);
			}
		} catch(MissingResourceException mre) {
			System.out.println(" Unable to find given PropValue : "+key+" setting default:"+defaultValue);
			return defaultValue;
        }
		// Trimming lets a bundle value such as " 30 " pass Integer.parseInt later.
		if (result != null) {
			result = result.trim();
		} else {
			System.out.println("The propName "+key+"not found");
			result = defaultValue;
		}
		return result;
	}
	
	/**
	 * Opens the bundle for the given base name in the default locale, then reloads every setting.
	 * The parameter shadows the static field, hence the class-qualified assignment. If the lookup
	 * fails, m_Myresources keeps its earlier value, which is null on the first call.
	 */
	public static void init(String m_strPropertyFile) {
		WebReportProperties.m_strPropertyFile = m_strPropertyFile;
		try {
            m_Myresources = ResourceBundle.getBundle(WebReportProperties.m_strPropertyFile, Locale.getDefault());
		} catch(MissingResourceException mre) {
			System.out.println("Missing Resource");
        }
        // Runs even when the lookup above failed, so on a first call with no bundle every field is
        // set from its default.
        setPropertyVariables();
	}


	/**
	 * Assigns the settings in order. An Integer.parseInt failure throws out of here and out of
	 * init, leaving every later field unassigned.
	 */
	private static void setPropertyVariables() {
		m_strrmi = getParameter("rmi","rmi://203.0.113.10:5099/serverManager");
		m_strIsPasswordEncrypted = getParameter("IsPasswordEncrypted","true");
		m_strIsDealerOptionSet = getParameter("SetDealerOption","false");
		m_strCompanyName = getParameter("CompanyName","DEMOCO");
		m_strCompanyPrefix = getParameter("CompanyPrefix","demo");
		m_strPaymentCompanyName = getParameter("PaymentCompanyName","payment company name");
		m_strCompanyAddr1 = getParameter("CompanyAddr1","addr1");
		m_strCompanyAddr2 = getParameter("CompanyAddr2","addr2");
		m_strCompanyCity = getParameter("CompanyCity","city");
		m_strCompanyPincode = getParameter("CompanyPincode","pincode");
		m_strNoUsr_String = getParameter("NoUsr.String"," - ");
		m_strNoUsr_Color = getParameter("NoUsr.Color","red");
		m_strNoCreateDate_String = getParameter("NoCreateDate.String","Not Created");
		m_strNoCreateDate_Color = getParameter("NoCreateDate.Color","red");
		m_strNoActivateDate_String = getParameter("NoActivateDate.String","Not Activated");
		m_strNoActivateDate_Color = getParameter("NoActivateDate.Color","red");
		m_strDeActive_String = getParameter("DeActive.String","No");
		m_strActive_String = getParameter("Active.String","Yes");
		m_strNoDealer_String = getParameter("NoDealer.String","Not Sold");
		m_strNoDealer_Color = getParameter("NoDealer.Color","red");
		m_strNoRategroup_String = getParameter("NoRategroup.String","Not Fixed");
		m_strNoRategroup_Color = getParameter("NoRategroup.Color","red");
		m_strNoInvoice_String = getParameter("NoInvoice.String","Not Sold");
		m_strNoInvoice_Color = getParameter("NoInvoice.Color","red");
		// A value such as "30 days" throws NumberFormatException here; init does not catch it, so
		// only the static block's catch stops it.
		m_iMaximumNumberOfDays = Integer.parseInt(getParameter("MaximumNumberOfDays","30"));
		m_strDateFormat = getParameter("DateFormat","dd/MM/yyyy");
		m_strInvoiceDisplayType = getParameter("InvoiceDisplayType","normaltype");
		m_strServiceInfoMessage = getParameter("ServiceInfoMessage","none");
		m_strCustomizedReportDisplay = getParameter("CustomizedReportDisplay","customproperty");
		m_strIEPluginURL = getParameter("IEPluginURL","http://java.sun.com/products/plugin/1.2/jinstall-12-win32.cab#Version=1,2,0,0");
		m_strNetscapePluginURL = getParameter("NetscapePluginURL","http://java.sun.com/products/plugin/1.2/plugin-install.html");
		m_iStartMonth = Integer.parseInt(getParameter("startMonth","1"));
		m_iStartYear = Integer.parseInt(getParameter("startYear","2000"));
		m_iFirstColumn_Spaces = Integer.parseInt(getParameter("Label.FirstColumn.Spaces","3"));
		m_iSecondColumn_Spaces = Integer.parseInt(getParameter("Label.SecondColumn.Spaces","10"));
		m_iThirdColumn_Spaces = Integer.parseInt(getParameter("Label.ThirdColumn.Spaces","12"));
		m_iFourthColumn_Spaces = Integer.parseInt(getParameter("Label.FourthColumn.Spaces","15"));
		m_iTopMargine = Integer.parseInt(getParameter("I.TopMargine","25"));
		m_iLeftMargine = Integer.parseInt(getParameter("I.LeftMargine","25"));
		m_iCenterHeight = Integer.parseInt(getParameter("I.CenterHeight","510"));
		m_strInvoiceHeading = getParameter("I.InvoiceHeading","Invoice");
		m_strDebitNoteHeading = getParameter("I.DebitNoteHeading","Debit Note");
		m_strPerformaInvoiceHeading = getParameter("I.PerformaInvoiceHeading","Performa Invoice");
		m_strSalesReturnHeading = getParameter("I.SalesreturnHeading","Salesreturn");
		m_iNumberOfTerms = Integer.parseInt(getParameter("I.NumberOfTerms","2"));
		m_iNumberOfTermsST = Integer.parseInt(getParameter("I.NumberOfTermsST","1"));
		// Arrays are sized from the counts just read. A count of 2 reads keys I.Term1 and I.Term2
		// into slots 0 and 1, a count of 0 gives an empty array, and a negative count throws
		// NegativeArraySizeException.
		m_strTerms= new String[m_iNumberOfTerms];
		m_strTermsST= new String[m_iNumberOfTermsST];
		for(int i=1;i<=m_iNumberOfTerms;i++){
			// An absent term comes back as the four-letter string null, not a Java null.
			m_strTerms[i-1] = getParameter("I.Term"+i,"null");
		}
		
		
		m_strTermsST= new String[m_iNumberOfTermsST];
				for(int i=1;i<=m_iNumberOfTermsST;i++){
					m_strTermsST[i-1] = getParameter("I.Term"+i,"null");
		}
		m_iTermFontSize = Integer.parseInt(getParameter("I.TermFontSize","2"));
		m_strForCompanyName = getParameter("I.ForCompanyName","SAMPLE COMPANY");
		m_strForCompanyNameBold = getParameter("I.ForCompanyNameBold","true");
		// The SMTP port is kept as a string, unlike the numeric layout settings, so it is not
		// parsed or checked here.
		m_strsmtphost = getParameter("smtphost","mailhost.example");
		m_strsmtpport = getParameter("smtpport","25");
		m_strAdminemail = getParameter("adminemail","admin@mail.example");
		m_strAddTextWithSerialID=getParameter("additionaltextwithserialid","5% Service Tax Extra");

	}
}
