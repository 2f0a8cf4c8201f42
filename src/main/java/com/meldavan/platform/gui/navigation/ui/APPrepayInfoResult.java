/*
 * Serializable result row holding a vendor, a PO number, an ApPrepayItemPK key, three prepayment
 * amounts, a company unit id and a pay date. It carries no logic of its own.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class APPrepayInfoResult implements Serializable {
	/**
	 * Text fields start as empty strings and amounts start as BigDecimal.ZERO, so a fresh row can
	 * be shown or summed without null checks; only pk starts null.
	 */
	private String vendorId = "";
	private String vendorName = "";
	private ApPrepayItemPK pk;
	private String poNumber = "";
	private BigDecimal appiPrepay = BigDecimal.ZERO;
	private BigDecimal appiPrepayDue = BigDecimal.ZERO;
	private BigDecimal appiPrepayGl = BigDecimal.ZERO;
	private String companyUnitId = "";

	/**
	 * Defaults to the moment the object is created, not to any date a caller supplies.
	 */
	private Date payDate = new Date();

	public BigDecimal getAppiPrepay() {
		return appiPrepay;
	}

	/**
	 * Setters store whatever is passed, including null, so the non-null defaults hold only until a
	 * setter replaces them.
	 */
	public void setAppiPrepay(BigDecimal appiPrepay) {
		this.appiPrepay = appiPrepay;
	}

	public BigDecimal getAppiPrepayDue() {
		return appiPrepayDue;
	}

	public void setAppiPrepayDue(BigDecimal appiPrepayDue) {
		this.appiPrepayDue = appiPrepayDue;
	}

	public BigDecimal getAppiPrepayGl() {
		return appiPrepayGl;
	}

	public void setAppiPrepayGl(BigDecimal appiPrepayGl) {
		this.appiPrepayGl = appiPrepayGl;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public Date getPayDate() {
		return payDate;
	}

	/**
	 * The Date is stored and returned by reference, so changing it later changes this row's pay
	 * date.
	 */
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public ApPrepayItemPK getPk() {
		return pk;
	}

	public void setPk(ApPrepayItemPK pk) {
		this.pk = pk;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
}
