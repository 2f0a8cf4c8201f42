/*
 * Holds one AP prepayment record as plain bean properties: identifying numbers, vendor and
 * requester, money amounts, status, dates, currency and exchange rate, plus a vendor address and a
 * set of line items. Every field starts from a non-null default except the vendor address, so a
 * fresh instance can be read without null checks on the rest. Identity rests on apPrepayNumber
 * alone: equals, hashCode and toString all read it through its getter. The ORDER_BY constants name
 * sortable properties under the alias app.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Value Object for the AP Pre Payable.
 */
public class ApPrepayVO extends VO implements Serializable {

	

	/**
	 * Empty by default, so two new instances compare equal until a number is set.
	 */
	private String apPrepayNumber = "";
	private String purchaseOrderNumber = "";
	private String vendorSO = "";
	/**
	 * Amounts start at zero rather than null, so sums over a new record need no null handling.
	 */
	private BigDecimal poTotal = BigDecimal.ZERO;
	private String vendorId = "";
	private String lastChangeUser = "";
	/**
	 * Both dates default to the moment the object is constructed.
	 */
	private Date lastChangeDate = new Date();
	private BigDecimal apPrepay = BigDecimal.ZERO;
	private BigDecimal apPrepayDue = BigDecimal.ZERO;
	private BigDecimal apPrepayGl = BigDecimal.ZERO;
	private BigDecimal apPrepayApply = BigDecimal.ZERO;
	/**
	 * New records start in status OPEN.
	 */
	private String status = "OPEN";
	private Date appDate = new Date();
	private String currency = "";
	/**
	 * Defaults to one, so an unset rate leaves a converted amount unchanged: 250 times 1 stays
	 * 250.
	 */
	private BigDecimal exchange = BigDecimal.ONE;
	private String requester = "";
	private String vendorInvoice = "";
	private String check = "";
	private BigDecimal vendorInvoiceTotal = BigDecimal.ZERO;
	private String companyUnitId = "0";
	
	/**
	 * The only field left null by default; callers must set it before reading through it.
	 */
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	
	/**
	 * The HashSet relies on ApPrepayItemVO's own equals and hashCode to drop duplicate items.
	 */
	private Set<ApPrepayItemVO> apPrepayItem = new HashSet<ApPrepayItemVO>();

	/**
	 * Property paths qualified with the alias app, each naming one field of this class.
	 */
	public static final String ORDER_BY_APPREPAYNUMBER = "app.apPrepayNumber";
	public static final String ORDER_BY_PONUMBER = "app.purchaseOrderNumber";
	public static final String ORDER_BY_REQUESTER = "app.requester";
	public static final String ORDER_BY_VENDORID = "app.vendorId";
	public static final String ORDER_BY_APPDATE = "app.appDate";
	public static final String ORDER_BY_COMPANYUNITID = "app.companyUnitId";

	
	public Date getAppDate() {
		return appDate;
	}

	public void setAppDate(Date appDate) {
		this.appDate = appDate;
	}
	
	public BigDecimal getApPrepay() {
		return apPrepay;
	}

	public void setApPrepay(BigDecimal apPrepay) {
		this.apPrepay = apPrepay;
	}

	public BigDecimal getApPrepayDue() {
		return apPrepayDue;
	}

	public void setApPrepayDue(BigDecimal apPrepayDue) {
		this.apPrepayDue = apPrepayDue;
	}

	public BigDecimal getApPrepayGl() {
		return apPrepayGl;
	}

	public void setApPrepayGl(BigDecimal apPrepayGl) {
		this.apPrepayGl = apPrepayGl;
	}

	public String getApPrepayNumber() {
		return this.apPrepayNumber;
	}

	public void setApPrepayNumber(String apPrepayNumber) {
		this.apPrepayNumber = apPrepayNumber;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public BigDecimal getPoTotal() {
		return poTotal;
	}

	public void setPoTotal(BigDecimal poTotal) {
		this.poTotal = poTotal;
	}
	
	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public void setVendorAddressInfo(CustomerVendorAddressInfoVO vendorAddressInfo) {
		this.vendorAddressInfo = vendorAddressInfo;
	}

	public String getVendorId() {
		return this.vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorInvoice() {
		return vendorInvoice;
	}
	
	public void setVendorInvoice(String vendorInvoice) {
		this.vendorInvoice = vendorInvoice;
	}
	
	public BigDecimal getVendorInvoiceTotal() {
		return vendorInvoiceTotal;
	}

	public void setVendorInvoiceTotal(BigDecimal vendorInvoiceTotal) {
		this.vendorInvoiceTotal = vendorInvoiceTotal;
	}


	public String toString() {
		return new ToStringBuilder(this).append("apPrepayNumber", getApPrepayNumber()).toString();
	}

	/**
	 * Two instances are equal exactly when their apPrepayNumber values are equal, whatever their
	 * amounts or items; the instanceof test also lets a subclass instance match.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ApPrepayVO) ) return false;
		ApPrepayVO castOther = (ApPrepayVO) other;
		return new EqualsBuilder().append(this.getApPrepayNumber(), castOther.getApPrepayNumber()).isEquals();
	}

	/**
	 * Hashes only apPrepayNumber to stay consistent with equals; changing the number while the
	 * object sits in a hashed collection leaves it stored under the old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getApPrepayNumber()).toHashCode();
	}
	

	/**
	 * Returns the live set, so items the caller adds become part of this object.
	 */
	public Set<ApPrepayItemVO> getApPrepayItem() {
		return apPrepayItem;
	}

	/**
	 * Stores the given set by reference, replacing the default empty set.
	 */
	public void setApPrepayItem(Set<ApPrepayItemVO> apPrepayItem) {
		this.apPrepayItem = apPrepayItem;
	}
	
	

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getVendorSO() {
		return vendorSO;
	}

	public void setVendorSO(String vendorSO) {
		this.vendorSO = vendorSO;
	}

	public BigDecimal getApPrepayApply() {
		return apPrepayApply;
	}

	public void setApPrepayApply(BigDecimal apPrepayApply) {
		this.apPrepayApply = apPrepayApply;
	}

	
}
