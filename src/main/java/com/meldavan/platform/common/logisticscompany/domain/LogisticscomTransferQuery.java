/*
 * Query-form counterpart of LogisticscomTransfer: each searchable property is a HighQuery built
 * with the Java type of the matching entity field (Long, String or Date), so a filter value is
 * held against the right type. Only six of the entity's fields have criteria here.
 * getAllProperties also lists wf_status and processinstanceid, which have no criteria fields.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class LogisticscomTransferQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Built at construction time, so a getter returns null only if a caller has set null.
	 */
	private HighQuery transferid = new HighQuery(Long.class);
	public void setTransferid(HighQuery transferid) {
		this.transferid = transferid;
	}
	public HighQuery getTransferid() {
		return transferid;
	}
	private HighQuery erpcode = new HighQuery(String.class);
	public void setErpcode(HighQuery erpcode) {
		this.erpcode = erpcode;
	}
	public HighQuery getErpcode() {
		return erpcode;
	}
	private HighQuery erpname = new HighQuery(String.class);
	public void setErpname(HighQuery erpname) {
		this.erpname = erpname;
	}
	public HighQuery getErpname() {
		return erpname;
	}
	private HighQuery memo = new HighQuery(String.class);
	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}
	public HighQuery getMemo() {
		return memo;
	}
	private HighQuery credate = new HighQuery(Date.class);
	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}
	public HighQuery getCredate() {
		return credate;
	}
	private HighQuery companyid = new HighQuery(Long.class);
	public void setCompanyid(HighQuery companyid) {
		this.companyid = companyid;
	}
	public HighQuery getCompanyid() {
		return companyid;
	}
	/**
	 * Always 0; query objects carry no ordering.
	 */
	public int compareTo(Object o) {
		return 0;
	}
	public String[] getAllProperties() {
		return new String[]{"wf_status","processinstanceid","erpcode","erpname","memo","credate","companyid","transferid"};
	}
	public String getDescription() {
		return null;
	}
}
