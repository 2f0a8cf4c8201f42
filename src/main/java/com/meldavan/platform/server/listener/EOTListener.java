/*
 * Connects the server to an instant-messaging server when the web application starts.
 * contextInitialized takes the propertiesReader bean from the root Spring context and reads the
 * system.IMServer* settings. Only when system.IMServerUseflag is exactly "1" does it connect
 * through the EOTIMUtil singleton, try to register an account and then log in. Every failure is
 * printed and swallowed, so startup never stops here.
 */
package com.meldavan.platform.server.listener;

import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.server.service.EOTService;

import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class EOTListener implements ServletContextListener {

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	@Autowired
	public void setService(@Qualifier("systemService")EOTService service) {
		this.service = service;
	}

	@Value("#{propertiesReader}")
	private Properties properties;

	public Properties getProperties() {
		return properties;
	}
	
	public void setProperties(Properties properties){
		this.properties = properties;
	}

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		try {

			EOTIMUtil instance = EOTIMUtil.getInstance();
			WebApplicationContext webApplicationContext = WebApplicationContextUtils.getWebApplicationContext(sce.getServletContext());
			// Replaces whatever @Value or setProperties stored. If no root context exists,
			// getWebApplicationContext returns null and the resulting NullPointerException lands
			// in the outer catch.
			properties = (Properties) webApplicationContext.getBean("propertiesReader");

			String IMServerUseflag = this.getProperties().getProperty("system.IMServerUseflag");
			String IMServerIP = this.getProperties().getProperty("system.IMServerIP");
			String IMServerPort = this.getProperties().getProperty("system.IMServerPort");
			String imServerName = this.getProperties().getProperty("system.IMServerName");
			String IMServerUsername = this.getProperties().getProperty("system.IMServerUsername");

			if(IMServerUseflag != null && IMServerUseflag.equals("1")){
				// Only a missing or blank host or port falls back to a fixed default. A non-blank
				// value is used untrimmed, so a port of " 8912 " makes Integer.parseInt throw.
				if(IMServerIP != null && IMServerIP.trim().length() > 0){

				}else{
					IMServerIP = "127.0.0.1";
				}

				if(IMServerPort != null && IMServerPort.trim().length() > 0){

				}else{
					IMServerPort = "8911";
				}

				try {
					// A failed connect or an unparsable port skips both registration and login.
					instance.getConnection(IMServerIP, Integer.parseInt(IMServerPort), imServerName);

					try {
						// Appending "" turns a missing username into the text "null", which is
						// used as both account name and password. A failed registration is
						// printed, and login still runs.
						instance.registerAccount(IMServerUsername + "", IMServerUsername + "", null);
					} catch (Exception e) {
						e.printStackTrace();
					}

					instance.login(IMServerUsername + "", IMServerUsername + "", "Spark");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}


		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {

	}

}
