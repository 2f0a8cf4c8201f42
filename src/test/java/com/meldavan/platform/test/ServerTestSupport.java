package com.meldavan.platform.test;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.BeforeClass;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.login.domain.Login;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.code.MD5Util;

/**
 * Starts the server web app (Jetty, Struts, Spring, H2) once per test run, on a free local port, and posts
 * Couriers to it the way the client does (EOTReqHelper). The tests run in target/test-run (surefire's working
 * folder), so the database and the client's files stay apart from a server started by hand.
 */
public abstract class ServerTestSupport {

	public static final String ADMIN = "admin";
	public static final String ADMIN_PASSWORD = "admin";
	public static final Long ADMIN_ROLE = 1L;

	private static Server server;

	/** the web app's Spring context, for tests that reach its beans directly */
	protected static WebApplicationContext webContext;

	/** the test server's H2 database (user eot, password eot), for tests that set up or read rows directly */
	protected static final String EOT_DB = "jdbc:h2:./data/eot;MODE=Oracle;NON_KEYWORDS=KEY,VALUE,INTERVAL,HOUR,MINUTE;DB_CLOSE_DELAY=-1";

	@BeforeClass
	public static synchronized void startServer() throws Exception {
		if (server != null) {
			return;
		}
		ImServerSupport.ensureStarted();
		// a fresh database for each test class (each runs in a JVM of its own): schema.sql, seed.sql and
		// activiti.sql create it at start, so no class depends on the rows another one left
		new File("data/eot.mv.db").delete();
		new File("data/eot.trace.db").delete();
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext(System.getProperty("eot.webapp", "src/main/webapp"), "/" + EOTParams.serverName);
		webapp.setParentLoaderPriority(true);
		// The file server (system.fileServer, the platform's own host): uploads go to <user.home>/<serverPath>
		// (UploadController), downloads come from http://<fileServer>/<serverPath>/<file> (DownloadUtil), so the
		// host's root serves the server's home folder, which for the tests is the test folder.
		System.setProperty("user.home", new File("").getAbsolutePath());
		ResourceHandler files = new ResourceHandler();
		files.setResourceBase(System.getProperty("user.home"));
		files.setDirectoriesListed(false);
		ContextHandler fileServer = new ContextHandler("/");
		fileServer.setHandler(files);
		server.setHandler(new ContextHandlerCollection(webapp, fileServer));
		server.start();
		if (webapp.getUnavailableException() != null) {
			throw new IllegalStateException("the web app did not start", webapp.getUnavailableException());
		}
		EOTParams.serverIp = "127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		// the file server the login names (system.fileServer) is this server
		webContext = WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
		webContext.getBean("propertiesReader", Properties.class).setProperty("system.fileServer", EOTParams.serverIp);
	}

	/** Posts a Courier to eotserver/&lt;action&gt; as the client does. */
	protected static Courier post(String action, Courier courier) {
		return new EOTReqHelper().sendRequest(courier, "eotserver", action);
	}

	/** login_loginVerification with the password as the login dialog sends it. */
	protected static Courier login(String account, String password, Long roleid) {
		Login login = new Login();
		login.setAccount(account);
		login.setPassword(MD5Util.MD5(password));
		login.setRoleid(roleid);
		login.setIp("127.0.0.1");
		Courier courier = new Courier();
		courier.addObject("login", login);
		return post("login_loginVerification", courier);
	}

	/** Logs in as the seeded administrator and keeps the session for later requests, as the login dialog does. */
	protected static Courier loginAsAdmin() {
		return loginAs(ADMIN, ADMIN_PASSWORD, ADMIN_ROLE);
	}

	/** Logs in as the user and keeps the session for later requests, as the login dialog does. */
	protected static Courier loginAs(String account, String password, Long roleid) {
		Courier reply = login(account, password, roleid);
		List<?> roles = (List<?>) reply.getParamMap().get("roles");
		Role role = roles == null || roles.isEmpty() ? null : (Role) roles.get(0);
		ClientUserinfo.getInstance().addClientUserinfo((EmployeeOfPlat) reply.getParamMap().get("employee"), role,
				(String) reply.getParamMap().get("authenticationStr"));
		return reply;
	}
}
