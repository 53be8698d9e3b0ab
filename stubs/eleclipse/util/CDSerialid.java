// Stand-in for the maker's library, written from its callers.
package eleclipse.util;

import java.security.SecureRandom;
import java.util.Vector;

public class CDSerialid
{
	private static SecureRandom m_random = new SecureRandom();

	/** n random strings of len digits. */
	public static Vector genRanSeries(int len, int n)
	{
		Vector series = new Vector();
		for (int i = 0; i < n; i++)
		{
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < len; j++)
				sb.append((char) ('0' + m_random.nextInt(10)));
			series.addElement(sb.toString());
		}
		return series;
	}
}
