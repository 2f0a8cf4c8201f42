/*
 * Holds one HighQuery search criterion for each searchable property of a logistics person and its
 * company, so a query form can collect filter values. Each criterion is built with the Java type
 * of its column: manid and companyid take Long, all others take String. getAllProperties names
 * every criterion, and compareTo and getDescription return fixed values.
 */
package com.meldavan.platform.common.logisticsman.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class LogisticsManQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Created with Long.class, unlike the String criteria, so its filter value is handled as a
	 * number; a setter may replace it, and a null passed in is stored as is.
	 */
	private HighQuery manid = new HighQuery(Long.class);


	public void setManid(HighQuery manid) {
		this.manid = manid;
	}

	public HighQuery getManid() {
		return manid;
	}
	private HighQuery manname = new HighQuery(String.class);


	public void setManname(HighQuery manname) {
		this.manname = manname;
	}

	public HighQuery getManname() {
		return manname;
	}
	private HighQuery manopcode = new HighQuery(String.class);


	public void setManopcode(HighQuery manopcode) {
		this.manopcode = manopcode;
	}

	public HighQuery getManopcode() {
		return manopcode;
	}
	private HighQuery companyshortname = new HighQuery(String.class);
	
	
	public void setCompanyshortname(HighQuery companyshortname) {
		this.companyshortname = companyshortname;
	}
	
	public HighQuery getCompanyshortname() {
		return companyshortname;
	}
	private HighQuery companyname = new HighQuery(String.class);
	
	
	public void setCompanyname(HighQuery companyname) {
		this.companyname = companyname;
	}
	
	public HighQuery getCompanyname() {
		return companyname;
	}
	private HighQuery companyopcode = new HighQuery(String.class);
	
	
	public void setCompanyopcode(HighQuery companyopcode) {
		this.companyopcode = companyopcode;
	}
	
	public HighQuery getCompanyopcode() {
		return companyopcode;
	}
	private HighQuery address = new HighQuery(String.class);


	public void setAddress(HighQuery address) {
		this.address = address;
	}

	public HighQuery getAddress() {
		return address;
	}
	/**
	 * Long-typed like manid, so it is filtered as a numeric id rather than as text.
	 */
	private HighQuery companyid = new HighQuery(Long.class);
	
	
	public void setCompanyid(HighQuery companyid) {
		this.companyid = companyid;
	}
	
	public HighQuery getCompanyid() {
		return companyid;
	}
	private HighQuery telephone = new HighQuery(String.class);


	public void setTelephone(HighQuery telephone) {
		this.telephone = telephone;
	}

	public HighQuery getTelephone() {
		return telephone;
	}
	private HighQuery mobilephone = new HighQuery(String.class);

	
	public void setMobilephone(HighQuery mobilephone) {
		this.mobilephone = mobilephone;
	}

	public HighQuery getMobilephone() {
		return mobilephone;
	}
	private HighQuery message = new HighQuery(String.class);
	
	
	public void setMessage(HighQuery message) {
		this.message = message;
	}
	
	public HighQuery getMessage() {
		return message;
	}


	/**
	 * Always returns 0, so every instance compares as equal to any other object and sorting leaves
	 * them in their incoming order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Names all eleven criteria by property name, with manid placed last rather than in
		// declaration order; a new criterion field is missing from this list until its name is
		// added here.
		return new String[] { "manname","manopcode","companyshortname","companyname","companyopcode","address","companyid","telephone","mobilephone","message","manid"};
	}

	@Override
	public String getDescription() {
		// Always returns null, so there is no text description for this query entity.
		return null;
	}

}
