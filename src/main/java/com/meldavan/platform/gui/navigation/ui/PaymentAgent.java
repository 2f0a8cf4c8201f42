/*
 * A serializable holder for one payment: when it was paid, the account and check numbers, the
 * total, comments, a receivable or payable number, an address id, a batch run number, a general
 * ledger summary, an exchange rate and per-key paid totals. It only stores and returns values and
 * does no checks or conversion of its own. Some fields start with non-null defaults, so readers
 * can use them before any setter runs. The others stay null until set.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PaymentAgent implements Serializable{
    private Date datePaid;
    /**
     * Defaults to "0" rather than null.
     */
    private String companyUnitId = "0";
    private String accountNumber;
    private String checkNumber;
    private BigDecimal totalPaid;
    private String comments;
    private String arApNumber;
    private String addressId;
    /**
     * Both string defaults are empty rather than null.
     */
    private String batchRunNumber = "";
    private String glSummary = "";
    /**
     * Starts at zero, so a rate that is never set reads as BigDecimal.ZERO.
     */
    private BigDecimal exchangeRate = BigDecimal.ZERO;
    /**
     * Starts as an empty HashMap; the getter returns this same map, so callers add totals to it
     * directly.
     */
    private Map<String, BigDecimal> totalPaidMap = new HashMap<String, BigDecimal>();
    private boolean closeAR = false;

    public String getComments() {
        return comments;
    }

    public BigDecimal getTotalPaid() {
        return totalPaid;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setDatePaid(Date datePaid) {
        this.datePaid = datePaid;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setTotalPaid(BigDecimal totalPaid) {
        this.totalPaid = totalPaid;
    }
    
    
    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }


    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setArApNumber(String arApNumber) {
        this.arApNumber = arApNumber;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getArApNumber() {
        return arApNumber;
    }

    public String getBatchRunNumber() {
        return batchRunNumber;
    }

    public void setBatchRunNumber(String batchRunNumber) {
        this.batchRunNumber = batchRunNumber;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getGlSummary() {
        return glSummary;
    }

    public void setGlSummary(String glSummary) {
        this.glSummary = glSummary;
    }

    public Map<String, BigDecimal> getTotalPaidMap() {
        return totalPaidMap;
    }

    /**
     * Stores the given map as is, so later changes through either reference are shared, and a null
     * map replaces the default.
     */
    public void setTotalPaidMap(Map<String, BigDecimal> totalPaidMap) {
        this.totalPaidMap = totalPaidMap;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * False unless set.
     */
    public boolean isCloseAR() {
        return closeAR;
    }

    public void setCloseAR(boolean closeAR) {
        this.closeAR = closeAR;
    }

}
