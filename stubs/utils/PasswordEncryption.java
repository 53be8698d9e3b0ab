// Stand-in for the maker's library, written from its callers.
// A reversible scrambling: decrypt(crypt(s, k), k) equals s.
package utils;

public class PasswordEncryption
{
	/** Each character shifted by key times its position, written as four hex digits. */
	public static String crypt(String value, int key)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++)
		{
			String hex = Integer.toHexString((value.charAt(i) + key * (i + 1)) & 0xFFFF);
			sb.append("0000".substring(hex.length())).append(hex);
		}
		return sb.toString();
	}

	/** The inverse of crypt; null when value is not a crypt result. */
	public static String decrypt(String value, int key)
	{
		if ( value == null || value.length() % 4 != 0 )
			return null;
		StringBuffer sb = new StringBuffer();
		try
		{
			for (int i = 0; i < value.length() / 4; i++)
				sb.append((char) ((Integer.parseInt(value.substring(i * 4, i * 4 + 4), 16) - key * (i + 1)) & 0xFFFF));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		return sb.toString();
	}
}
