/*
 * Declares the client's calls to the server: login and logout, a general action invocation, and
 * queries for the server's time zone, time and version.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.TimeZone;

public interface Facade {
    public boolean login(BB2Login bb2login) throws Exception;
    
    public void logout() throws Exception;
    
	//Executes an action on the server.
	public Object invoke(ServerAction action) throws Exception;
	
	public TimeZone getServerTimeZone() throws Exception;
	
    public long getServerTime() throws Exception;
    
    public String getVersionInfo() throws Exception;
    
}
