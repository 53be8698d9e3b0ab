package jisp.base.report.server;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds report titles, headers and queries read once from the CustomReports bundle into static
 * arrays at class load.
 */
public class CustomReportsProperties {
	// This property variable will contain the file name which will be used to
	// read the property values.
	// This will be set by a call to init()
	private static String m_strPropertyFile = null;

	// this will refer to the resource bundle
	private static ResourceBundle m_Myresources = null;

	// *** Property File Parameters Variables ***
	public static int m_iNUMBER_OF_REPORTS = 1;
	public static String[] m_strREPORT_TITLE;
	public static String[] m_strREPORT_HEADER;
	public static String[] m_strREPORT_QUERY;

	static {
		try {
			CustomReportsProperties.init("CustomReports");
		} catch (Throwable t) {
			System.out.println("Could not initialize CustomReports");
			System.err.println("Could not initialize CustomReports");
			t.printStackTrace(System.err);
			System.out.println(t);
		}
	}

	/** 
		Used to return the value of a parameter.
		@param propName Name of the parameter whose value is needed.
		@param defaultValue The default value to be set if the search parameter "propName" is not present in 
		the property file.
	*/
	private static String getParameter(String propName, String defaultValue) {
		// If the bundle failed to load, m_Myresources is null and getString throws
		// NullPointerException, which this catch does not handle.
		String temp = null;
		try {
			temp = m_Myresources.getString(propName);
		} catch (MissingResourceException mre) {
			System.out.println(
				" Unable to find given PropValue : "
					+ propName
					+ " setting default:"
					+ defaultValue);
			return defaultValue;
		}
		if (temp != null) {
			return temp.trim();
		}
		System.out.println("The propName " + propName + "not found");
		return defaultValue;
	}

	/** 
	* Loads the given property file and initializes
	* all the property parameter variables.
	* 
	* -- Call this before getting or setting any parameter in this class.
	*/
	public static void init(String strPropertyFile) {		
		// Reloading replaces the arrays wholesale, so callers holding old arrays keep stale
		// values.
		m_strPropertyFile = strPropertyFile;
		try {
			m_Myresources = ResourceBundle.getBundle(m_strPropertyFile
			, Locale.getDefault());
		}
		catch(MissingResourceException e) {
			System.out.println("Missing Resource");
		}
		
		setPropertyVariables();
	}

	/**
	* Reads the value for all the parameters and sets the corresponding member
	* variables of this class.
	*/
	private static void setPropertyVariables() {

		// A non-numeric count throws NumberFormatException and leaves the arrays unset; zero gives
		// empty arrays and a negative count throws.
		m_iNUMBER_OF_REPORTS =
			Integer.parseInt(getParameter("NUMBER_OF_REPORTS", "1"));

		m_strREPORT_TITLE = new String[m_iNUMBER_OF_REPORTS];
		m_strREPORT_HEADER = new String[m_iNUMBER_OF_REPORTS];
		m_strREPORT_QUERY = new String[m_iNUMBER_OF_REPORTS];

		// Property keys are numbered from 1 while the arrays start at 0, so REPORT_TITLE1 lands in
		// index 0.
		for (int i = 1; i <= m_iNUMBER_OF_REPORTS; i++) {
			m_strREPORT_TITLE[i - 1] =
				getParameter("REPORT_TITLE" + i, "null");
			m_strREPORT_QUERY[i - 1] =
				getParameter("REPORT_QUERY" + i, "null");
			m_strREPORT_HEADER[i - 1] =
				getParameter("REPORT_HEADER" + i, "null");
		}
	}
}
