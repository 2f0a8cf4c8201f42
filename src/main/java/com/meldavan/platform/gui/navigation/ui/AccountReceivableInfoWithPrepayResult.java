/*
 * Serializable row of receivable data for one invoice: customer, order and unit ids, totals, and
 * prepayment amounts. It only stores values through getters and setters and computes nothing
 * itself.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountReceivableInfoWithPrepayResult implements Serializable{
	/**
	 * Each ORDER_BY constant equals the name of a field below, so it can name a sort property.
	 */
	public final static String ORDER_BY_INVOICENUMBER = "invoiceNumber";
	public final static String ORDER_BY_CUSTOMERID = "customerId";
	public final static String ORDER_BY_NAME = "customerName";
	public final static String ORDER_BY_SALESNUMBER = "salesOrderNumber";
	public final static String ORDER_BY_companyUnitId = "companyUnitId";

	/**
	 * String fields start as empty strings rather than null.
	 */
	private String customerId = "";
	private String customerName = "";
	private String invoiceNumber = "";
	private String salesOrderNumber = "";
	private String companyUnitId = "";
	/**
	 * Amounts start at BigDecimal.ZERO; the setters accept any value, including null, without
	 * checks.
	 */
	private BigDecimal grandTotal = BigDecimal.ZERO;
	private BigDecimal amountDue = BigDecimal.ZERO;
	/**
	 * Defaults to the moment the object is constructed.
	 */
	private Date payDate = new Date();
	private String arpNumber = "";
	private BigDecimal arPrepay = BigDecimal.ZERO;
	private BigDecimal arPrepayGl = BigDecimal.ZERO;
	private BigDecimal arPrepayDue = BigDecimal.ZERO;
	private BigDecimal arPrepayApply = BigDecimal.ZERO;

	public BigDecimal getAmountDue() {
		return amountDue;
	}
	public void setAmountDue(BigDecimal amountDue) {
		this.amountDue = amountDue;
	}
	public BigDecimal getArPrepay() {
		return arPrepay;
	}
	public void setArPrepay(BigDecimal arPrepay) {
		this.arPrepay = arPrepay;
	}
	public BigDecimal getArPrepayDue() {
		return arPrepayDue;
	}
	public void setArPrepayDue(BigDecimal arPrepayDue) {
		this.arPrepayDue = arPrepayDue;
	}
	public BigDecimal getArPrepayGl() {
		return arPrepayGl;
	}
	public void setArPrepayGl(BigDecimal arPrepayGl) {
		this.arPrepayGl = arPrepayGl;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public BigDecimal getGrandTotal() {
		return grandTotal;
	}
	public void setGrandTotal(BigDecimal grandTotal) {
		this.grandTotal = grandTotal;
	}
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	public Date getPayDate() {
		return payDate;
	}
	/**
	 * Keeps the given Date reference, so later changes to that Date object show through
	 * getPayDate.
	 */
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}
	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}
	public String getArpNumber() {
		return arpNumber;
	}
	public void setArpNumber(String arpNumber) {
		this.arpNumber = arpNumber;
	}
	public String getCompanyUnitId() {
		return companyUnitId;
	}
	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}
	public BigDecimal getArPrepayApply() {
		return arPrepayApply;
	}
	public void setArPrepayApply(BigDecimal arPrepayApply) {
		this.arPrepayApply = arPrepayApply;
	}
}
