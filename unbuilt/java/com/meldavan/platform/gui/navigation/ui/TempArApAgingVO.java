/*
 * Serializable value object holding one arAp record: its number, PO number, dates, customer,
 * currency, exchange, total, paid and due amounts, status, company unit and vendor invoice, plus
 * user, mothedParm and last change date. Values are only stored and read through setters and
 * getters; nothing is computed between them. The ORDER_BY constants are the keys callers can name
 * for ordering.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class TempArApAgingVO extends VO implements Serializable {

	/**
	 * Keys are alias-qualified paths; all use the tap prefix except ORDER_BY_VENDORINVOICE, which
	 * uses ap.
	 */
	public final static String ORDER_BY_CUSTOMERID = "tap.customerId";
	public final static String ORDER_BY_CUSTOMERNAME = "tap.customerName";
	public final static String ORDER_BY_CURRENCY = "tap.currency";
	public final static String ORDER_BY_ARAPNUMBER = "tap.arApNumber";
	public final static String ORDER_BY_ARAPDATE = "tap.arApDate";
	public final static String ORDER_BY_PAYDATE = "tap.payDate";
	public final static String ORDER_BY_PONUMBER = "tap.poNumber";
	public final static String ORDER_BY_COMPANYUNITID = "tap.companyUnitId";
	public final static String ORDER_BY_VENDORINVOICE = "ap.vendorInvoice";
	
	/**
	 * Exposed through getIi and setIi rather than under its own name.
	 */
	private Long internalId = null;
	/**
	 * Most String fields start as empty strings, but customerId and vendorInvoice start null, so
	 * callers reading those must handle null.
	 */
	private String user = "";
	private String mothedParm = "";
	private Date lastChangeDate;

	private String arApNumber = "";
	private String poNumber = "";
	private Date arApDate;
	private Date payDate;
	private String customerId;
	private String customerName = "";
	private String currency = "";
	/**
	 * The amount fields start null until they are set.
	 */
	private BigDecimal exchange;
	private BigDecimal arApTotal;
	

	private BigDecimal paid;
	/**
	 * due is stored as given; setting paid or arApTotal never recomputes it.
	 */
	private BigDecimal due;

	private String status = "";
	/**
	 * Defaults to the string 0 when no company unit is set.
	 */
	private String companyUnitId = "0";
	
	private String vendorInvoice;

	public void setIi(Long ii) {
		this.internalId = ii;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setMothedParm(String mothedParm) {
		this.mothedParm = mothedParm;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public void setArApNumber(String arApNumber) {
		this.arApNumber = arApNumber;
	}

	public void setArApDate(Date arApDate) {
		this.arApDate = arApDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public void setArApTotal(BigDecimal arApTotal) {
		this.arApTotal = arApTotal;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public void setDue(BigDecimal due) {
		this.due = due;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getIi() {
		return internalId;
	}

	public String getUser() {
		return user;
	}

	public String getMothedParm() {
		return mothedParm;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getArApNumber() {
		return arApNumber;
	}

	public Date getArApDate() {
		return arApDate;
	}

	public Date getPayDate() {
		return payDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public BigDecimal getArApTotal() {
		return arApTotal;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public BigDecimal getDue() {
		return due;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getVendorInvoice() {
		return vendorInvoice;
	}

	public void setVendorInvoice(String vendorInvoice) {
		this.vendorInvoice = vendorInvoice;
	}
	
	

	
}
