/*
 * Serializable holder for one prepay payment's fields, with plain getters and setters that do no
 * checks. Company unit defaults to "0", batch run number and GL summary default to empty strings,
 * and exchange defaults to BigDecimal.ONE; every other field stays null until set. Setters keep
 * the given objects as they are, so a Date passed in is shared with the caller.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a String, Date or BigDecimal, all of which are serializable, so an instance
 * serializes as a whole.
 */
public class PrepayPaymentAgent implements Serializable {
	private Date datePaid;

	/**
	 * The companyUnitId
	 */
	private String companyUnitId = "0";

	private String accountNumber;

	private String checkNumber;

	/**
	 * Null until setTotalPaid is called.
	 */
	private BigDecimal totalPaid;

	private String comments;

	private String prepayNumber;

	private String prapayItemNumber;

	private String addressId;

	/**
	 * An empty string rather than null until set.
	 */
	private String batchRunNumber = "";
	
    private String glSummary = "";
    
    /**
     * Starts as BigDecimal.ONE rather than null, though setExchange can still store null.
     */
    private BigDecimal exchange = BigDecimal.ONE;

	/**
	 * Leaves every field at its declared default.
	 */
	public PrepayPaymentAgent() {
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @return the totalPaid
	 */
	public BigDecimal getTotalPaid() {
		return totalPaid;
	}

	/**
	 * @return the checkNumber
	 */
	public String getCheckNumber() {
		return checkNumber;
	}

	/**
	 * @return the accountNumber
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * @param datePaid
	 *            the datePaid to set
	 */
	public void setDatePaid(Date datePaid) {
		// Stores the caller's Date object itself, so later changes to that object show up here.
		this.datePaid = datePaid;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @param totalPaid
	 *            the totalPaid to set
	 */
	public void setTotalPaid(BigDecimal totalPaid) {
		this.totalPaid = totalPaid;
	}

	/**
	 * @param checkNumber
	 *            the checkNumber to set
	 */
	public void setCheckNumber(String checkNumber) {
		this.checkNumber = checkNumber;
	}

	/**
	 * @param accountNumber
	 *            the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * @param addressId
	 *            the addressId to set
	 */
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	
	/**
	 * @return the datePaid
	 */
	public Date getDatePaid() {
		return datePaid;
	}

	/**
	 * @return the addressId
	 */
	public String getAddressId() {
		return addressId;
	}

	/**
	 * @return the batchRunNumber
	 */
	public String getBatchRunNumber() {
		return batchRunNumber;
	}

	/**
	 * @param batchRunNumber
	 *            the batchRunNumber to set
	 */
	public void setBatchRunNumber(String batchRunNumber) {
		this.batchRunNumber = batchRunNumber;
	}

	/**
	 * @return the prapayItemNumber
	 */
	public String getPrapayItemNumber() {
		return prapayItemNumber;
	}

	/**
	 * @param prapayItemNumber
	 *            the prapayItemNumber to set
	 */
	public void setPrapayItemNumber(String prapayItemNumber) {
		this.prapayItemNumber = prapayItemNumber;
	}

	/**
	 * @return the prepayNumber
	 */
	public String getPrepayNumber() {
		return prepayNumber;
	}

	/**
	 * @param prepayNumber
	 *            the prepayNumber to set
	 */
	public void setPrepayNumber(String prepayNumber) {
		this.prepayNumber = prepayNumber;
	}

	/**
	 * @return the companyUnitId
	 */
	public String getCompanyUnitId() {
		return companyUnitId;
	}

	/**
	 * @param companyUnitId the companyUnitId to set
	 */
	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	/**
	 * @return the glSummary
	 */
	public String getGlSummary() {
		return glSummary;
	}

	/**
	 * @param glSummary the glSummary to set
	 */
	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	/**
	 * @return the exchange
	 */
	public BigDecimal getExchange() {
		return exchange;
	}

	/**
	 * @param exchange the exchange to set
	 */
	public void setExchange(BigDecimal exchange) {
		// No check is made, so null or any other value is stored as given.
		this.exchange = exchange;
	}
	
	
}
