/*
 * Reads typed values from the "JISPConfig" property resource; each getter passes a caller default
 * that is used when the key is absent.
 */
package jisp.base.server;

import eleclipse.util.PropertySupport;

/**
 * The JISPConfig settings (JISPConfig.properties).
 */
public class JISPConfigProperties
{
	private PropertySupport m_props = new PropertySupport("JISPConfig");

	/** DongleCheckRequired; true unless the settings say false. */
	public boolean isDongleCheckRequired()
	{
		// Only the text false, in any letter case, turns the check off; any other value, or a
		// missing key through the "true" default, keeps it required.
		return !"false".equalsIgnoreCase(m_props.getResource("DongleCheckRequired", "true"));
	}

	public String getDongleAppletPath(String strKey, String strDefault)
	{
		return m_props.getResource(strKey, strDefault);
	}

	public int getDonglePassword(String strKey, int iDefault)
	{
		return m_props.getIntResource(strKey, iDefault);
	}
}
