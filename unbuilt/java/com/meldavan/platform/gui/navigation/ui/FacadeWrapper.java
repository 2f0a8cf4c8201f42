/*
 * Sends actions to the server as serialized Java objects over HTTP POST and turns the replies into
 * return values or exceptions. One shared instance is used; logout, getVersionInfo, getServerTime
 * and getServerTimeZone each build an action from a command string and pass it to the swingx-typed
 * invoke, which writes it, remembers the session cookie per servlet URL and reads back one object.
 * Any failure, including an exception object returned by the server, reaches callers as a
 * ServerActionException.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.MarshalledObject;
import java.util.Hashtable;
import java.util.Set;
import java.util.TimeZone;

import com.meldavan.platform.base.communication.ByteCourierAnalyzer;

public class FacadeWrapper implements Facade {
	
	private static final FacadeWrapper instance = new FacadeWrapper();
	/**
	 * Maps each servlet URL to the cookie text last received from it; being static, every caller
	 * shares one session per URL.
	 */
	private static Hashtable sessionCookies = new Hashtable();
	private static String lastPort = "port";
	
	public static FacadeWrapper getInstance(){
		return instance;
	}
	
	/**
	 * Fills a login request from the current ClientContext and the local IP and hardware
	 * addresses, then hands it to login(BB2Login).
	 */
	public boolean login() throws ServerActionException {
		BB2Login bb2login = new BB2Login(ClientContext.getUserName()
											, ClientContext.getPassword()
											, ClientContext.getCompany()
									);
		bb2login.setLanguage(ClientContext.getLanguageCode());
		bb2login.setClientIP(ClientUtil.getLocalIpAddress());
		bb2login.setClientMAC(ClientUtil.getHardwareAddress());
		return login(bb2login);
	}

	public boolean login(BB2Login bb2login) throws ServerActionException {
		
		return false;

	}

	public String getServerHardwareAddress() throws ServerActionException {
		return "";
	}
	public Set<String> getServerAllHardwareAddress() throws ServerActionException {
		return null;
	}
	
	public void logout() throws ServerActionException {
		try {
			org.jdesktop.swingx.action.ServerAction action = new org.jdesktop.swingx.action.ServerAction(null, "logout");
			// Cookies are cleared only after the logout call succeeds; if it throws, the stored
			// session stays in place.
			invoke(action);
			
			//logged out. remove all cookies.
			sessionCookies.clear();	

		} catch (Exception ex) {
			throw new ServerActionException(ex);
		}	
	}	
	
	public void kickOut(String userName) throws ServerActionException {
	}	

	public String getVersionInfo() throws ServerActionException{
		try {
			org.jdesktop.swingx.action.ServerAction action = new org.jdesktop.swingx.action.ServerAction(null, "getVersionInfo");
			return (String)invoke(action);
		} catch (Exception ex) {
			throw new ServerActionException(ex);
		}
	}

    public long getServerTime() throws ServerActionException {
		try {
			org.jdesktop.swingx.action.ServerAction action = new org.jdesktop.swingx.action.ServerAction(null, "getServerTime");
			// A null or non-Long reply fails on the cast or unboxing and is wrapped like any other
			// failure.
			return ((Long)invoke(action)).longValue();
		} catch (Exception ex) {
			throw new ServerActionException(ex);
		}
    }

    public TimeZone getServerTimeZone() throws ServerActionException {
		try {
			org.jdesktop.swingx.action.ServerAction action = new org.jdesktop.swingx.action.ServerAction(null, "getServerTimeZone");
			return (TimeZone)invoke(action);
		} catch (Exception ex) {
			throw new ServerActionException(ex);
		}
    }
    
    
	/**
	 * The URL is rebuilt on every call from the current server and port, so a changed
	 * ClientContext takes effect on the next call.
	 */
	public Object invoke(org.jdesktop.swingx.action.ServerAction action) throws ServerActionException {
		
		try {
			String server = ClientContext.getServer();
			String port = ClientContext.getPort();
			String urlString = "http://" + server + ":" + port + "/core/FacadeServlet";
			URL urlServlet = new URL(urlString);
			URLConnection con = urlServlet.openConnection();
		    con.setDoInput(true);
		    con.setDoOutput(true);
		    con.setUseCaches(false);
		    con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
			((HttpURLConnection) con).setRequestMethod("POST");
		    
		    if(sessionCookies.get(urlString)!= null){
		      String jsessionID = sessionCookies.get(urlString).toString();
		      con.setRequestProperty("Cookie", jsessionID);
		    }

		    // The body must be written and closed before the headers are read, because
		    // getHeaderField is what sends the request and waits for the reply.
		    ObjectOutputStream out = new ObjectOutputStream(
		        con.getOutputStream());

		    out.writeObject(action);
		    out.flush();
		    out.close();

		    
		    String sessionID = con.getHeaderField("Set-Cookie");
		    if (sessionID != null) {
		    	// Keeps only the name=value part of Set-Cookie: "ID=abc; Path=/core" is stored as
		    	// "ID=abc" and sent back as the Cookie header next time.
		    	int index = sessionID.indexOf(";");
		        if (index>0) {
		          sessionID = sessionID.substring(0, index);
		        }
		        sessionCookies.put(urlString, sessionID);
		    }
		    
		    ObjectInputStream input = new ObjectInputStream(con.getInputStream());
		    // The filter is installed before readObject so it governs every object in the reply.
		    input.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
		    Object result;
		    try {
		    	result = input.readObject();
		    } finally {
		    	input.close();
		    }
		    if (result instanceof MarshalledObject) {
		    	MarshalledObject object = (MarshalledObject) result;
		    }
		    
		    // An exception sent back as the result is rethrown here and then wrapped by the catch
		    // below.
		    if (result instanceof Exception) {
		    	Exception ex = (Exception)result;
		    	throw ex;
			}
		    
		    lastPort = ClientContext.getPort();
		    
			return result;
		} catch (Exception e) {
			throw new ServerActionException(e);
		}
	}

	@Override
	public Object invoke(ServerAction paramServerAction) throws Exception {
		return null;
	}

}
