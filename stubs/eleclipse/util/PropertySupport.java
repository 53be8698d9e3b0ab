// Stand-in for the maker's library, written from its callers.
// Reads <name>.properties from the classpath.
package eleclipse.util;

import java.io.InputStream;
import java.util.Properties;

public class PropertySupport
{
	private Properties m_properties = new Properties();

	public PropertySupport(String strPropertiesName)
	{
		try
		{
			InputStream in = PropertySupport.class.getClassLoader().getResourceAsStream(strPropertiesName + ".properties");
			if ( in != null )
			{
				m_properties.load(in);
				in.close();
			}
			else
				System.out.println("PropertySupport: " + strPropertiesName + ".properties not found");
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public String getResource(String key, String defaultValue)
	{
		String value = m_properties.getProperty(key);
		return value == null ? defaultValue : value.trim();
	}

	public int getIntResource(String key, int defaultValue)
	{
		try
		{
			return Integer.parseInt(getResource(key, String.valueOf(defaultValue)));
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
