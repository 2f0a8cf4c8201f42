/*
 * Serializable holder for the criteria and accounts of a prepayment wire transfer. It covers the
 * vendor ids to include and exclude, a from/to date range, the prepay item keys, and the transfer
 * number and date. It also holds the debit, credit and bank-fee accounts, each paired with a
 * company unit. Account strings default to empty, company units default to "0", and dates and
 * arrays default to null; getters and setters do no checks or copying.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.util.Date;

/**
 * Serialization succeeds only if the ApPrepayItemPK elements in appiPk are themselves
 * serializable; a null array serializes without trouble.
 */
public class PrepaymentWireTransferAgent implements Serializable {
	/**
	 * The array is kept by reference, so changes the caller makes to it after setIncludeVendorId
	 * show up here.
	 */
	private String[] includeVendorId;

	private String[] excludeVendorId;

	private Date fromDate = null;

	private Date toDate = null;

	/**
	 * Keys of the prepay items; null until set.
	 */
	private ApPrepayItemPK[] appiPk;

	private String wireTransferNo = "";

	private Date transactionDate = null;

	private String debitAccount = "";

	private String creditAccount = "";

	private String bankTransferFeeAccount = "";

	/**
	 * Each company-unit field pairs with the account of the same role and starts at "0".
	 */
	private String companyUnitOfDebitAcc = "0";

	private String companyUnitOfCreditAcc = "0";

	private String companyUnitOfTransferFeeAcc = "0";

	/**
	 * @return Returns the appiPk.
	 */
	public ApPrepayItemPK[] getAppiPk() {
		return appiPk;
	}

	/**
	 * @param appiPk the appiPk to set
	 */
	public void setAppiPk(ApPrepayItemPK[] appiPk) {
		// Stores the caller's array itself, not a copy.
		this.appiPk = appiPk;
	}

	/**
	 * @return Returns the bankTransferFeeAccount.
	 */
	public String getBankTransferFeeAccount() {
		return bankTransferFeeAccount;
	}

	/**
	 * @param bankTransferFeeAccount
	 *            The bankTransferFeeAccount to set.
	 */
	public void setBankTransferFeeAccount(String bankTransferFeeAccount) {
		this.bankTransferFeeAccount = bankTransferFeeAccount;
	}

	/**
	 * @return Returns the companyUnitOfCreditAcc.
	 */
	public String getCompanyUnitOfCreditAcc() {
		return companyUnitOfCreditAcc;
	}

	/**
	 * @param companyUnitOfCreditAcc
	 *            The companyUnitOfCreditAcc to set.
	 */
	public void setCompanyUnitOfCreditAcc(String companyUnitOfCreditAcc) {
		this.companyUnitOfCreditAcc = companyUnitOfCreditAcc;
	}

	/**
	 * @return Returns the companyUnitOfDebitAcc.
	 */
	public String getCompanyUnitOfDebitAcc() {
		return companyUnitOfDebitAcc;
	}

	/**
	 * @param companyUnitOfDebitAcc
	 *            The companyUnitOfDebitAcc to set.
	 */
	public void setCompanyUnitOfDebitAcc(String companyUnitOfDebitAcc) {
		this.companyUnitOfDebitAcc = companyUnitOfDebitAcc;
	}

	/**
	 * @return Returns the companyUnitOfTransferFeeAcc.
	 */
	public String getCompanyUnitOfTransferFeeAcc() {
		return companyUnitOfTransferFeeAcc;
	}

	/**
	 * @param companyUnitOfTransferFeeAcc
	 *            The companyUnitOfTransferFeeAcc to set.
	 */
	public void setCompanyUnitOfTransferFeeAcc(
			String companyUnitOfTransferFeeAcc) {
		this.companyUnitOfTransferFeeAcc = companyUnitOfTransferFeeAcc;
	}

	/**
	 * @return Returns the creditAccount.
	 */
	public String getCreditAccount() {
		return creditAccount;
	}

	/**
	 * @param creditAccount
	 *            The creditAccount to set.
	 */
	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	/**
	 * @return Returns the debitAccount.
	 */
	public String getDebitAccount() {
		return debitAccount;
	}

	/**
	 * @param debitAccount
	 *            The debitAccount to set.
	 */
	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	/**
	 * @return Returns the excludeVendorId.
	 */
	public String[] getExcludeVendorId() {
		return excludeVendorId;
	}

	/**
	 * @param excludeVendorId
	 *            The excludeVendorId to set.
	 */
	public void setExcludeVendorId(String[] excludeVendorId) {
		this.excludeVendorId = excludeVendorId;
	}

	/**
	 * @return Returns the fromDate.
	 */
	public Date getFromDate() {
		return fromDate;
	}

	/**
	 * @param fromDate
	 *            The fromDate to set.
	 */
	public void setFromDate(Date fromDate) {
		// No ordering against toDate is enforced.
		this.fromDate = fromDate;
	}

	/**
	 * @return Returns the includeVendorId.
	 */
	public String[] getIncludeVendorId() {
		return includeVendorId;
	}

	/**
	 * @param includeVendorId
	 *            The includeVendorId to set.
	 */
	public void setIncludeVendorId(String[] includeVendorId) {
		this.includeVendorId = includeVendorId;
	}

	/**
	 * @return Returns the toDate.
	 */
	public Date getToDate() {
		return toDate;
	}

	/**
	 * @param toDate
	 *            The toDate to set.
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	/**
	 * @return the transactionDate
	 */
	public Date getTransactionDate() {
		return transactionDate;
	}

	/**
	 * @param transactionDate the transactionDate to set
	 */
	public void setTransactionDate(Date transactionDate) {
		// The Date object is shared with the caller, like the other dates.
		this.transactionDate = transactionDate;
	}

	/**
	 * @return the wireTransferNo
	 */
	public String getWireTransferNo() {
		return wireTransferNo;
	}

	/**
	 * @param wireTransferNo the wireTransferNo to set
	 */
	public void setWireTransferNo(String wireTransferNo) {
		this.wireTransferNo = wireTransferNo;
	}
}
