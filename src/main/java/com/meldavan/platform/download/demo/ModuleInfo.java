/*
 * Serializable holder for five string fields describing a module and its client jar; each has a
 * plain getter and setter with no checks, so any field stays null until set.
 */
package com.meldavan.platform.download.demo;

import java.io.Serializable;

public class ModuleInfo  implements Serializable{
	/**
	 * Fields have no access modifier, so code in the same package can read or write them without
	 * the setters.
	 */
	String prodname;
	String modulename;
	String engname;
	String clientjar;
	String clientjarmd5;
	public String getProdname() {
		return prodname;
	}
	public void setProdname(String prodname) {
		this.prodname = prodname;
	}
	public String getModulename() {
		return modulename;
	}
	public void setModulename(String modulename) {
		this.modulename = modulename;
	}
	public String getEngname() {
		return engname;
	}
	public void setEngname(String engname) {
		this.engname = engname;
	}
	public String getClientjar() {
		return clientjar;
	}
	public void setClientjar(String clientjar) {
		this.clientjar = clientjar;
	}
	public String getClientjarmd5() {
		return clientjarmd5;
	}
	public void setClientjarmd5(String clientjarmd5) {
		this.clientjarmd5 = clientjarmd5;
	}
	

}
