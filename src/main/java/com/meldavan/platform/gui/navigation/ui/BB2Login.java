/*
 * Holds the credentials and client details for one login. The user name and system are normalized
 * on the way in: null becomes empty, then the value is trimmed and lower-cased, so " Admin " is
 * stored as "admin"; the password and the other fields are stored exactly as given. language
 * defaults to en_US and loginType to Constant.LoginType.ERP unless they are set.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

public final class BB2Login implements Serializable{
	private String userName;
	private String password;
	private String system;
	private String language = "en_US";
	private String clientIP="";
	private String clientWanIp="";
	private String clientMAC="";
	private String loginType = Constant.LoginType.ERP;
	
	/**
	 * The parameters are reassigned before use so that a null user name or system becomes ""
	 * instead of failing on trim.
	 */
	public BB2Login(String userName, String password, String system){
		userName = userName == null? "" : userName;
		system = system == null? "" : system;
		this.userName = userName.trim().toLowerCase();
		this.password = password;
		this.system = system.trim().toLowerCase();
	}

	/**
	 * Calls the three-argument constructor first, so normalization still applies, and then
	 * replaces the default login type.
	 */
	public BB2Login(String userName, String password, String system, String loginType){
		this(userName, password, system);
		this.loginType = loginType;
	}
	
	/**
	 * Applies the same null, trim and lower-case rule as the constructor, so setting the name
	 * later cannot bypass it.
	 */
	public void setUserName(String userName){
		userName = userName == null? "" : userName;
		this.userName = userName.trim().toLowerCase();
	}
	public void setPassword(String password){
		this.password = password;
	}
	public void setSystem(String system){
		system = system == null? "" : system;
		this.system = system.trim().toLowerCase();
	}

	public String getUserName() {
		return userName;
	}
	public String getPassword() {
		return password;
	}
	public String getSystem() {
		return system;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getClientIP() {
		return clientIP;
	}
	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}
	public String getClientMAC() {
		return clientMAC;
	}
	public void setClientMAC(String clientMAC) {
		this.clientMAC = clientMAC;
	}
	public String getClientWanIp() {
		return clientWanIp;
	}
	public void setClientWanIp(String clientWanIp) {
		this.clientWanIp = clientWanIp;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	
}
