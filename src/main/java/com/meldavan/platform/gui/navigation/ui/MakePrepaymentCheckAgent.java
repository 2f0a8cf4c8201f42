/*
 * Serializable bean holding the values for a prepayment check: account and check numbers, date,
 * amount, memo, app and item numbers, company unit, GL summary and an exchange value. Each setter
 * stores the given reference and each getter returns it unchanged. The class checks nothing, so
 * the caller decides the order of calls and what values are valid.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MakePrepaymentCheckAgent implements Serializable {
  private String accountNumber ="";
  private String checkNumber  ="";
  /**
   * makeDate and exchange start as null, while the other fields start as empty strings or zero, so
   * readers must check these two for null before use.
   */
  private Date makeDate  =null;
  /**
   * Starts at BigDecimal.ZERO so an unset amount reads as zero, though setTotalToPaid stores null
   * if given null.
   */
  private BigDecimal totalToPaid  =BigDecimal.ZERO;
  private String memo  ="";
  private String appNumber  ="";
  private String itemNumber  ="";
  /**
   * Defaults to the string "0" rather than empty, so an unset unit still carries a value.
   */
  private String companyUnitOfAcc  ="0";
  private String glSummary  ="";
  /**
   * Left null until set, unlike totalToPaid, so a missing exchange can be told apart from a zero
   * one.
   */
  private BigDecimal exchange  =null;
  
  /**
   * @return the accountNumber
   */
  public String getAccountNumber() {
    return accountNumber;
  }
  /**
   * @param accountNumber the accountNumber to set
   */
  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }
  /**
   * @return the appNumber
   */
  public String getAppNumber() {
    return appNumber;
  }
  /**
   * @param appNumber the appNumber to set
   */
  public void setAppNumber(String appNumber) {
    this.appNumber = appNumber;
  }
  /**
   * @return the checkNumber
   */
  public String getCheckNumber() {
    return checkNumber;
  }
  /**
   * @param checkNumber the checkNumber to set
   */
  public void setCheckNumber(String checkNumber) {
    this.checkNumber = checkNumber;
  }
  /**
   * @return the companyUnitOfAcc
   */
  public String getCompanyUnitOfAcc() {
    return companyUnitOfAcc;
  }
  /**
   * @param companyUnitOfAcc the companyUnitOfAcc to set
   */
  public void setCompanyUnitOfAcc(String companyUnitOfAcc) {
    this.companyUnitOfAcc = companyUnitOfAcc;
  }
  /**
   * @return the itemNumber
   */
  public String getItemNumber() {
    return itemNumber;
  }
  /**
   * @param itemNumber the itemNumber to set
   */
  public void setItemNumber(String itemNumber) {
    this.itemNumber = itemNumber;
  }
  /**
   * @return the makeDate
   */
  public Date getMakeDate() {
    return makeDate;
  }
  /**
   * @param makeDate the makeDate to set
   */
  public void setMakeDate(Date makeDate) {
    this.makeDate = makeDate;
  }
  /**
   * @return the memo
   */
  public String getMemo() {
    return memo;
  }
  /**
   * @param memo the memo to set
   */
  public void setMemo(String memo) {
    this.memo = memo;
  }
  /**
   * @return the totalToPaid
   */
  public BigDecimal getTotalToPaid() {
    return totalToPaid;
  }
  /**
   * @param totalToPaid the totalToPaid to set
   */
  public void setTotalToPaid(BigDecimal totalToPaid) {
    this.totalToPaid = totalToPaid;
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
    this.exchange = exchange;
  }
}
