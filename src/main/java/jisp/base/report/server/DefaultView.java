/*
 * Renders up to fifteen fields of a row given as a Collection, where getFieldN shows element N of
 * the row's toArray result. If a display pattern is set for index N, MessageFormat fills it with
 * the whole row, so the pattern can refer to any element. Otherwise the element's toString is
 * used, and a null element gives null. The array of the last row is kept between calls, so one
 * instance carries per-row state.
 */
package jisp.base.report.server;

import java.text.MessageFormat;
import java.util.Collection;

public class DefaultView
{

	/**
	 * Null when no patterns are given. Otherwise it is indexed by field number and must have at
	 * least N+1 entries when getFieldN is called.
	 */
	private String m_arrDisplayVals[];
	private Object m_tmpObj;
	private Object m_tmpArr[];

	public DefaultView()
	{
		this(null);
	}

	public DefaultView(String displayVals[])
	{
		if(displayVals != null)
			m_arrDisplayVals = displayVals;
		m_tmpObj = null;
	}

	private String displayValue(Object value, int index)
	{
		String stringToDisplay = null;
		makeTemporaryArray(value);
		// With the pattern "{1} ({0})" and the row [7, "Ann"], the result is "Ann (7)". In the
		// other branch, a row shorter than index+1 throws ArrayIndexOutOfBoundsException.
		if(m_arrDisplayVals != null && m_arrDisplayVals[index] != null)
			stringToDisplay = MessageFormat.format(m_arrDisplayVals[index], m_tmpArr);
		else
		if(m_tmpArr[index] != null)
			stringToDisplay = m_tmpArr[index].toString();
		return stringToDisplay;
	}

	public String getField0(Object value)
	{
		return displayValue(value, 0);
	}

	public String getField1(Object value)
	{
		return displayValue(value, 1);
	}

	public String getField10(Object value)
	{
		return displayValue(value, 10);
	}

	public String getField11(Object value)
	{
		return displayValue(value, 11);
	}

	public String getField12(Object value)
	{
		return displayValue(value, 12);
	}

	public String getField13(Object value)
	{
		return displayValue(value, 13);
	}

	public String getField14(Object value)
	{
		return displayValue(value, 14);
	}

	public String getField2(Object value)
	{
		return displayValue(value, 2);
	}

	public String getField3(Object value)
	{
		return displayValue(value, 3);
	}

	public String getField4(Object value)
	{
		return displayValue(value, 4);
	}

	public String getField5(Object value)
	{
		return displayValue(value, 5);
	}

	public String getField6(Object value)
	{
		return displayValue(value, 6);
	}

	public String getField7(Object value)
	{
		return displayValue(value, 7);
	}

	public String getField8(Object value)
	{
		return displayValue(value, 8);
	}

	public String getField9(Object value)
	{
		return displayValue(value, 9);
	}

	// Caches the array form of the last row so repeated field lookups reuse it
	private void makeTemporaryArray(Object value)
	{
		// The check compares references, not equals, so a row changed in place after caching keeps
		// its old array.
		if(m_tmpObj != value)
		{
			m_tmpObj = value;
			m_tmpArr = ((Collection)m_tmpObj).toArray();
		}
	}
}
