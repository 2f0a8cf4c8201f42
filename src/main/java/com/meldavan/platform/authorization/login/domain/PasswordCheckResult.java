/*
 * Carries the outcome of a password check as a numeric code plus a message; the static fields
 * define codes 1 to 4 for success, failure, expiry and password level.
 */
package com.meldavan.platform.authorization.login.domain;

public class PasswordCheckResult {
	public static Long success = 1L;
	public static Long failed = 2L;	
	public static Long expired = 3L;	
	public static Long passwdlevel = 4L;
	
	private Long resultCode;
	private String message;
	
	public PasswordCheckResult(){}
	public PasswordCheckResult(Long result, String message){
		this.resultCode = result;
		this.message = message;
	}
	/**
	 * The result property reads and writes the resultCode field.
	 */
	public Long getResult() {
		return resultCode;
	}
	public void setResult(Long result) {
		this.resultCode = result;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}	
}
