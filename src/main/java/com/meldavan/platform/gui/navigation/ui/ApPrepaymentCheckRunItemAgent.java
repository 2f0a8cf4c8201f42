/*
 * Bundles an array of ApPrepayItemPK keys, vendor ids to include and to exclude, and a from/to
 * date pair into one serializable bean. No field has a default, so each starts null. The setters
 * store the given arrays and dates by reference.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.util.Date;

public class ApPrepaymentCheckRunItemAgent implements Serializable {

	private ApPrepayItemPK[] appiPk;
	private String[] includeVendorId;
	private String[] excludeVendorId;
	private Date fromDate;
	private Date toDate;
	public ApPrepayItemPK[] getAppiPk() {
		return appiPk;
	}
	public void setAppiPk(ApPrepayItemPK[] appiPk) {
		this.appiPk = appiPk;
	}
	public String[] getExcludeVendorId() {
		return excludeVendorId;
	}
	public void setExcludeVendorId(String[] excludeVendorId) {
		this.excludeVendorId = excludeVendorId;
	}
	public Date getFromDate() {
		return fromDate;
	}
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public String[] getIncludeVendorId() {
		return includeVendorId;
	}
	public void setIncludeVendorId(String[] includeVendorId) {
		this.includeVendorId = includeVendorId;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	
}
