/*
 * Serializable parameter object for a prepayment wire transfer. It holds the filters (included and
 * excluded vendor ids, a date range and selected ArPrepayItemPK keys) and the transfer details
 * (number, transaction date, and debit, credit and fee accounts, each with its company unit). It
 * holds no logic: every getter returns its field and every setter replaces it.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.util.Date;

public class ARPrepaymentWireTransferAgent implements Serializable{	

	/**
	 * Both arrays start null, not empty, so readers need to tell an unset filter from an empty
	 * one.
	 */
	private String[] includeVendorId;
	private String[] excludeVendorId;
	
	/**
	 * Both range bounds start null, meaning no bound has been set.
	 */
	private Date fromDate = null;
	private Date toDate = null;
	
	/**
	 * Starts null. The array given to setArpiPk is kept by reference and returned as is, so later
	 * changes to its elements show through here.
	 */
	private ArPrepayItemPK[] arpiPk;
	
	/**
	 * The transfer number and the account fields start as empty strings rather than null.
	 */
	private String wireTransferNo = "";
	/**
	 * Starts null, unlike the account strings around it.
	 */
	private Date transactionDate = null;
	private String debitAccount = "";
	private String creditAccount = "";
	private String bankTransferFeeAccount = "";
	
	/**
	 * Each company unit defaults to the string "0" rather than to an empty string or null.
	 */
	private String companyUnitOfDebitAcc="0";
	private String companyUnitOfCreditAcc="0";
	private String companyUnitOfTransferFeeAcc="0";
	
	public ArPrepayItemPK[] getArpiPk() {
		return arpiPk;
	}

	public void setArpiPk(ArPrepayItemPK[] arpiPk) {
		this.arpiPk = arpiPk;
	}

	public String getBankTransferFeeAccount() {
		return bankTransferFeeAccount;
	}

	public void setBankTransferFeeAccount(String bankTransferFeeAccount) {
		this.bankTransferFeeAccount = bankTransferFeeAccount;
	}

	public String getCompanyUnitOfCreditAcc() {
		return companyUnitOfCreditAcc;
	}

	public void setCompanyUnitOfCreditAcc(String companyUnitOfCreditAcc) {
		this.companyUnitOfCreditAcc = companyUnitOfCreditAcc;
	}

	public String getCompanyUnitOfDebitAcc() {
		return companyUnitOfDebitAcc;
	}

	public void setCompanyUnitOfDebitAcc(String companyUnitOfDebitAcc) {
		this.companyUnitOfDebitAcc = companyUnitOfDebitAcc;
	}

	public String getCompanyUnitOfTransferFeeAcc() {
		return companyUnitOfTransferFeeAcc;
	}

	public void setCompanyUnitOfTransferFeeAcc(String companyUnitOfTransferFeeAcc) {
		this.companyUnitOfTransferFeeAcc = companyUnitOfTransferFeeAcc;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String[] getExcludeVendorId() {
		return excludeVendorId;
	}

	/**
	 * Stores the array reference itself, so editing the caller's array afterwards changes this
	 * filter too.
	 */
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

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getWireTransferNo() {
		return wireTransferNo;
	}

	public void setWireTransferNo(String wireTransferNo) {
		this.wireTransferNo = wireTransferNo;
	}
}
