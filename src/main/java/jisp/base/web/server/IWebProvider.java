package jisp.base.web.server;

/**
 * The pages of one service.
 */
public interface IWebProvider
{
	/**
	 * The JSP of the service's home page.
	 */
	public String getHomeJsp();

	/**
	 * The title of that home page.
	 */
	public String getHomePageTitle();
}
