/*
 * Mutable holder for a user's id, nick name, user name and signature. Each constructor sets a
 * subset of these fields and leaves the rest null.
 */
package com.meldavan.platform.gui.baseui.tree;

public class User {
	private String id;
	private String nickName;
	private String userName;
	private String signature;
	
	public User() {
		super();
	}

	/**
	 * Sets only the id and nick name, so the user name and signature stay null.
	 */
	public User(String id, String nickName) {
		this.id = id;
		this.nickName = nickName;
	}
	
	/**
	 * Parameters run userName, nickName, signature, while the two-argument form takes id then
	 * nickName; this form leaves id null.
	 */
	public User(String userName,String nickName,String signature)
	{
		this.nickName = nickName;
		this.userName = userName;
		this.signature = signature;
	}

	/**
	 * Same order as the three-argument form, with the id placed first.
	 */
	public User(String id,String userName,String nickName,String signature)
	{
		this.id = id;
		this.nickName = nickName;
		this.userName = userName;
		this.signature = signature;
	}
	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
