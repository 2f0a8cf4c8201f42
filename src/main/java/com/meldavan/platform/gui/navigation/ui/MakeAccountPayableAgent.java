/*
 * Holds the values for one payable entry against a purchase order: vendor invoice details,
 * amounts, accounts, receiver notes and prepayment data. It has no logic beyond plain getters and
 * setters. Every field starts with a non-null default except the order number, the GL date and the
 * two recalculation flags, so most values can be read without null checks until a setter stores
 * null. It is Serializable, and all its fields are serializable types, so an instance can be
 * written out whole.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MakeAccountPayableAgent implements Serializable {
    // Order field
    private String purchaseOrderNumber;
    private String vendorInvoiceNumber = "";// Vendor invoice number
    /**
     * Stamped once from BB2TimeFactory when the object is constructed, not when it is read.
     */
    private Date vendorInvoiceDate = BB2TimeFactory.getBB2Time();// Vendor Invoice Date
    /**
     * Amounts default to BigDecimal.ZERO, so sums over an untouched entry add nothing rather than
     * throwing on null.
     */
    private BigDecimal vendorInvoiceTotal = BigDecimal.ZERO;// Vendor Invoice Total
    private String vendorShipper = "";// Vendor Shipper
    private String batchNumber = ""; // Batch Number
    private String currency = ""; // Currency
    private String debitAccount = ""; // Debit Account
    /**
     * Unlike the other strings, this defaults to "0" rather than empty.
     */
    private String companyUnitOfDebitAcc = "0";
    private String terms = ""; // Terms
    private BigDecimal subTotal = BigDecimal.ZERO;
    private BigDecimal tax = BigDecimal.ZERO;// Tax
    private BigDecimal freight = BigDecimal.ZERO;
    private String receiverComments = "";// Receiver Comments
    private String receiverNotes = "";// Receiver Notes
    private String bp = "";
    /**
     * Tri-state: null means not set, which is distinct from FALSE; unboxing it into a boolean
     * while it is still null throws NullPointerException.
     */
    private Boolean reCalSubTotal = null;// reCalSubTotal
    private Boolean reCalTax = null;
    private String receiverNumber = "";
    private BigDecimal payThisTotal = BigDecimal.ZERO;
    /**
     * A plain int, so it starts at 0.
     */
    private int lastChangeTimes;// Last update times
    private String vendorId = "";
    private boolean prepayApply = false;
    private String glSummary = "";
    /**
     * There is no GL date until one is set, so callers reading it must handle null.
     */
    private Date apGLDate = null;
    /**
     * Defaults to one so that multiplying an amount by it leaves the amount unchanged, e.g. 250.00
     * × 1 = 250.00.
     */
    private BigDecimal exchange = BigDecimal.ONE;
    /**
     * Starts as an empty list, never null, until setPrepayApplyPoNumbers stores something else.
     */
    private ArrayList<String> prepayApplyPoNumbers = new ArrayList<String>();

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public BigDecimal getExchange() {
        return exchange;
    }

    /**
     * Stores the value as given with no check; null here replaces the default of one.
     */
    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }

    public String getReceiverNotes() {
        return receiverNotes;
    }

    public String getReceiverComments() {
        return receiverComments;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public String getTerms() {
        return terms;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getVendorShipper() {
        return vendorShipper;
    }

    public BigDecimal getVendorInvoiceTotal() {
        return vendorInvoiceTotal;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this entry's date too.
     */
    public Date getVendorInvoiceDate() {
        return vendorInvoiceDate;
    }

    public void setVendorInvoiceNumber(String vendorInvoiceNumber) {
        this.vendorInvoiceNumber = vendorInvoiceNumber;
    }

    public void setReceiverNotes(String receiverNotes) {
        this.receiverNotes = receiverNotes;
    }

    public void setReceiverComments(String receiverComments) {
        this.receiverComments = receiverComments;
    }

    /**
     * Amount setters store whatever is passed, including null or negative values; nothing here
     * recalculates subTotal, tax or payThisTotal from each other.
     */
    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setVendorShipper(String vendorShipper) {
        this.vendorShipper = vendorShipper;
    }

    public void setVendorInvoiceTotal(BigDecimal vendorInvoiceTotal) {
        this.vendorInvoiceTotal = vendorInvoiceTotal;
    }

    public void setVendorInvoiceDate(Date vendorInvoiceDate) {
        this.vendorInvoiceDate = vendorInvoiceDate;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public void setPayThisTotal(BigDecimal payThisTotal) {
        this.payThisTotal = payThisTotal;
    }

    public void setLastChangeTimes(int lastChangeTimes) {
        this.lastChangeTimes = lastChangeTimes;
    }

    /**
     * Passing null resets the flag to its initial not-set state.
     */
    public void setReCalSubTotal(Boolean reCalSubTotal) {
        this.reCalSubTotal = reCalSubTotal;
    }

    public void setReCalTax(Boolean reCalTax) {
        this.reCalTax = reCalTax;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorInvoiceNumber() {
        return vendorInvoiceNumber;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public BigDecimal getPayThisTotal() {
        return payThisTotal;
    }

    public int getLastChangeTimes() {
        return lastChangeTimes;
    }

    /**
     * May return null; see the field's tri-state rule.
     */
    public Boolean getReCalSubTotal() {
        return reCalSubTotal;
    }

    public Boolean getReCalTax() {
        return reCalTax;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getCompanyUnitOfDebitAcc() {
        return companyUnitOfDebitAcc;
    }

    public void setCompanyUnitOfDebitAcc(String companyUnitOfDebitAcc) {
        this.companyUnitOfDebitAcc = companyUnitOfDebitAcc;
    }

    public boolean isPrepayApply() {
        return prepayApply;
    }

    /**
     * Stored independently of prepayApplyPoNumbers; nothing here keeps the flag and the list
     * consistent.
     */
    public void setPrepayApply(boolean prepayApply) {
        this.prepayApply = prepayApply;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getGlSummary() {
        return glSummary;
    }

    public void setGlSummary(String glSummary) {
        this.glSummary = glSummary;
    }

    public Date getApGLDate() {
        return apGLDate;
    }

    public void setApGLDate(Date apGLDate) {
        this.apGLDate = apGLDate;
    }

    /**
     * Returns the live list, not a copy, so adding numbers to it changes this entry directly.
     */
    public ArrayList<String> getPrepayApplyPoNumbers() {
        return prepayApplyPoNumbers;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setPrepayApplyPoNumbers(ArrayList<String> prepayApplyPoNumbers) {
        this.prepayApplyPoNumbers = prepayApplyPoNumbers;
    }
}
