package jisp.base.report.server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Shared by the tests: embedded Jetty on src/main/webapp (JSP on), started once per JVM on a free
 * port, over the in-memory database of src/test/resources/WebReport.properties.
 *
 * exec(sql...) runs statements on that database, clear() empties every table (call it in
 * a @Before), client() gives a browser with its own session, staffSession() a browser logged
 * in as staff "admin" with service S00 chosen, on Reports.jsp. Rows the login reads (e.g. the
 * locations under L00000) go in before staffSession().
 */
public class ReportTestServer
{
	private static Server server;
	private static SessionHandler sessions;
	private static String url;
	private static String base;

	private static synchronized void start() throws Exception
	{
		if (server != null)
			return;
		Properties props = new Properties();
		try (InputStream in = ReportTestServer.class.getClassLoader().getResourceAsStream("WebReport.properties")) {
			props.load(in);
		}
		url = props.getProperty("Reader.Billing.URL");
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setPort(0);
		server.addConnector(connector);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
		webapp.setThrowUnavailableOnStartupException(true);
		server.setHandler(webapp);
		server.start();
		sessions = webapp.getSessionHandler();
		server.setStopAtShutdown(true);
		base = "http://localhost:" + connector.getLocalPort();
	}

	/** Runs the statements on the test database. */
	public static void exec(String... sql) throws Exception
	{
		start();
		try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
			for (String s : sql)
				st.execute(s);
		}
	}

	/** Deletes the rows of every table. */
	public static void clear() throws Exception
	{
		Vector tables = new Vector();
		start();
		try (Connection con = DriverManager.getConnection(url, "sa", ""); Statement st = con.createStatement()) {
			ResultSet rs = st.executeQuery("select table_name from information_schema.tables where table_schema = 'PUBLIC' and table_type = 'BASE TABLE'");
			while (rs.next())
				tables.add(rs.getString(1));
			for (int i = 0; i < tables.size(); i++)
				st.execute("delete from " + tables.elementAt(i));
		}
	}

	public static Client client() throws Exception
	{
		start();
		return new Client();
	}

	/** staffSession("admin"): admin may open every report. */
	public static Client staffSession() throws Exception
	{
		return staffSession("admin");
	}

	/**
	 * Puts staff login (lower case; staffid = password = login, location L00000) in, logs in through
	 * LoginServlet (which ends on DongleCheck.jsp), sets uid as the licence check would, and
	 * chooses service S00 (SetServiceServlet, to Reports.jsp).
	 */
	public static Client staffSession(String login) throws Exception
	{
		exec("delete from tblstaff where loginname = '" + login + "'",
			"insert into tblstaff (staffid, loginname, password, active, firstname, lastname, securitylevel, locationid) values ('"
				+ login + "', '" + login + "', '" + EncryptCRC.encryptcrc(login) + "', 'Y', 'First', 'Last', '1', 'L00000')");
		Client c = client();
		String page = c.post("/servlet/LoginServlet", "username=" + login + "&password=" + login + "&category=Staff");
		if (!page.contains("Dongle Check") || c.attr("reportContext") == null)
			throw new IllegalStateException(page);
		c.put("uid", login);
		c.post("/servlet/SetServiceServlet", "service=S00");
		return c;
	}

	/** A browser: keeps the session cookie of the answers it gets. */
	public static class Client
	{
		private String cookie;

		public String get(String path) throws Exception
		{
			return send(path, null);
		}

		/** Posts the form (a=b&c=d, values URL-encoded by the caller). */
		public String post(String path, String form) throws Exception
		{
			return send(path, form);
		}

		/** Puts an attribute into this browser's session on the server. */
		public void put(String name, Object value)
		{
			session().setAttribute(name, value);
		}

		/** An attribute of this browser's session on the server. */
		public Object attr(String name)
		{
			return session().getAttribute(name);
		}

		private HttpSession session()
		{
			String id = cookie.substring(cookie.indexOf('=') + 1);
			return sessions.getSession(sessions.getSessionIdManager().getId(id));
		}

		private String send(String path, String form) throws Exception
		{
			HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
			if (cookie != null)
				con.setRequestProperty("Cookie", cookie);
			if (form != null) {
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = con.getOutputStream()) {
					out.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			String set = con.getHeaderField("Set-Cookie");
			if (set != null && set.startsWith("JSESSIONID="))
				cookie = set.substring(0, set.indexOf(';') < 0 ? set.length() : set.indexOf(';'));
			InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null)
				in.transferTo(body);
			return body.toString(StandardCharsets.UTF_8.name());
		}
	}
}
