package jisp.base.report.server;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Passwords are kept as the CRC-32 of their text, in decimal.
 */
public class EncryptCRC
{
	/**
	 * CRC32.getValue is unsigned, so the text lies in 0..4294967295, never negative; "123456789"
	 * gives 3421780262. A null text throws NullPointerException.
	 */
	public static String encryptcrc(String strText)
	{
		CRC32 crc = new CRC32();
		crc.update(strText.getBytes(StandardCharsets.UTF_8));
		return String.valueOf(crc.getValue());
	}
}
