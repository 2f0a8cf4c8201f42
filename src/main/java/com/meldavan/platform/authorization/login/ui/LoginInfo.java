/*
 * Holds the last-used login details (server, employee ID, company) and persists them as JSON at
 * one path shared by the whole class. getLoginInfo reads that file and converts it into a new
 * instance, and save writes the current instance back to it.
 */
package com.meldavan.platform.authorization.login.ui;

import com.meldavan.platform.util.json.JsonUtil;

import java.io.Serializable;

import net.sf.json.JSONObject;

public class LoginInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Because this is static, setFilePath redirects every later load and save, and Java
	 * serialization leaves it out.
	 */
	private static String filePath = "conf/loginInfo.json";
	private String serverAddress;
	private String employeeId;
	private String companyName;
	
	
	
	/**
	 * json-lib's toBean builds instances through this no-argument constructor.
	 */
	public LoginInfo() {
		super();

	}
	
	public LoginInfo(String serverAddress, String employeeId,
			String companyName) {
		super();
		this.serverAddress = serverAddress;
		this.employeeId = employeeId;
		this.companyName = companyName;
	}

	
	/**
	 * Leaves companyName null.
	 */
	public LoginInfo(String serverAddress, String employeeId) {
		super();
		this.serverAddress = serverAddress;
		this.employeeId = employeeId;
	}
	public static String getFilePath() {
		return filePath;
	}
	
	public static void setFilePath(String filePath) {
		LoginInfo.filePath = filePath;
	}
	
	public String getServerAddress() {
		return serverAddress;
	}
	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}
	public String getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	/**
	 * JSONObject.fromObject parses whatever JsonUtil returns, and toBean maps it onto LoginInfo
	 * properties by name.
	 */
	public static LoginInfo getLoginInfo(){
		String json = JsonUtil.readJson(filePath);
		JSONObject newobj=JSONObject.fromObject(json); 
		LoginInfo bean =(LoginInfo) JSONObject.toBean(newobj,LoginInfo.class);
		return bean;
		
	}


	public void save(){
		String json = JsonUtil.toJson(this);
		JsonUtil.writeJson(filePath, json);
		
	}
	
	
	
}
