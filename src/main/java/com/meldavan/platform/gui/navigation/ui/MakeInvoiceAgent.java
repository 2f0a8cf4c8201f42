/*
 * Serializable bean that carries the values needed to make an invoice: invoice date, currency,
 * company unit, debit account, terms, amounts, shipping and party ids, and two lists of keys. It
 * has no logic of its own. Every setter stores the given reference and every getter returns the
 * field itself, so nothing is validated or copied. Callers fill it through setters and read it
 * back through getters in any order. The lists handed out by getShipperItemPks and
 * getPrepayApplySoNumbers are the live lists, so adding to them changes the agent.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MakeInvoiceAgent implements Serializable {
  /**
   * Stays null until setDateInvoiced is called, unlike the string fields, which start empty, so
   * readers must allow for a missing date.
   */
  private Date            dateInvoiced    =null;  
  private String          currency        ="";
  /**
   * Defaults to the string "0" rather than empty, so an agent whose unit is never set still
   * carries a value.
   */
  private String          companyUnitId   ="0";
  private String          debitAccount    ="";
  private String          terms           ="";
  /**
   * The three amounts start at zero so they can be summed without null checks, but their setters
   * accept null and store it.
   */
  private BigDecimal      subTotal        =BigDecimal.ZERO;
  private BigDecimal      freight         =BigDecimal.ZERO;
  private BigDecimal      tax             =BigDecimal.ZERO;
  private String          shipperNumber   ="";
  /**
   * Plain counter with no logic here; it starts at 0 and changes only through setLastChangeTimes.
   */
  private int             lastChangeTimes =0;
  /**
   * Boxed Boolean, so these two flags have three states: null until set, then true or false;
   * unboxing either while it is still null throws NullPointerException.
   */
  private Boolean         reCalSubTotal   =null;
  private Boolean         reCalTax        =null;
  private String          shipVia         ="";
  /**
   * Primitive flag, so it is false until set and never null, unlike reCalSubTotal and reCalTax.
   */
  private boolean         prepayApply         =false;
  private String          glSummary         ="";
  private String          customId      ="";
  private String          billToId      ="";
  private String          shipToId      ="";
  private String          carrierAccount ="";  // Carrier Account
  private String          freightRateCode ="";
  private String          tracking        ="";
  /**
   * Both lists start empty so their getters return a usable list before any setter runs; a setter
   * given null replaces the list with null.
   */
  private ArrayList<ShipperItemPK> shipperItemPks = new ArrayList<ShipperItemPK>();
  private ArrayList<String> prepayApplySoNumbers = new ArrayList<String>();
  
  public String getTerms(){
    return terms;
  }
  public String getDebitAccount(){
    return debitAccount;
  }
  public String getCurrency(){
    return currency;
  }
  public void setDateInvoiced(Date dateInvoiced){
    this.dateInvoiced=dateInvoiced;
  }
  public void setTerms(String terms){
    this.terms=terms;
  }
  public void setDebitAccount(String debitAccount){
    this.debitAccount=debitAccount;
  }
  public void setCurrency(String currency){
    this.currency=currency;
  }
  public void setTax(BigDecimal tax){
    this.tax = tax;
  }
  public void setFreight(BigDecimal freight){
    this.freight = freight;
  }
  public void setSubTotal(BigDecimal subTotal){
    this.subTotal = subTotal;
  }
  public void setShipperNumber(String shipperNumber){
    this.shipperNumber = shipperNumber;
  }
  public void setLastChangeTimes(int lastChangeTimes){
    this.lastChangeTimes = lastChangeTimes;
  }
  public void setReCalSubTotal(Boolean reCalSubTotal){
    this.reCalSubTotal = reCalSubTotal;
  }
  public void setReCalTax(Boolean reCalTax){
    this.reCalTax = reCalTax;
  }
  public Date getDateInvoiced(){
    return dateInvoiced;
  }
  public BigDecimal  getTax(){
    return tax ;
  }
  public BigDecimal getFreight(){
    return freight;
  }
  public BigDecimal getSubTotal(){
    return subTotal ;
  }
  public String getShipperNumber(){
    return shipperNumber ;
  }
  public int getLastChangeTimes(){
    return lastChangeTimes;
  }
  public Boolean getReCalSubTotal(){
    return reCalSubTotal ;
  }
  public Boolean getReCalTax(){
    return reCalTax;
  }
  /**
   * @return Returns the shipVia.
   */
  public String getShipVia() {
    return shipVia;
  }
  /**
   * @param shipVia The shipVia to set.
   */
  public void setShipVia(String shipVia) {
    this.shipVia = shipVia;
  }
  /**
   * @return Returns the companyUnitId.
   */
  public String getCompanyUnitId() {
    return companyUnitId;
  }
  /**
   * @param companyUnitId The companyUnitId to set.
   */
  public void setCompanyUnitId(String companyUnitId) {
    this.companyUnitId = companyUnitId;
  }
  /**
   * @return the prepayApply
   */
  public boolean isPrepayApply() {
    return prepayApply;
  }
  /**
   * @param prepayApply the prepayApply to set
   */
  public void setPrepayApply(boolean prepayApply) {
    this.prepayApply = prepayApply;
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
   * @return the shipperItemPks
   */
  public ArrayList<ShipperItemPK> getShipperItemPks() {
    return shipperItemPks;
  }
  /**
   * @param shipperItemPks the shipperItemPks to set
   */
  public void setShipperItemPks(ArrayList<ShipperItemPK> shipperItemPks) {
    // Keeps the caller's list itself, so later changes the caller makes to that list show up here.
    this.shipperItemPks = shipperItemPks;
  }
  /**
   * @return the customId
   */
  public String getCustomId() {
    return customId;
  }
  /**
   * @param customId the customId to set
   */
  public void setCustomId(String customId) {
    this.customId = customId;
  }
  /**
   * @return the billToId
   */
  public String getBillToId() {
    return billToId;
  }
  /**
   * @param billToId the billToId to set
   */
  public void setBillToId(String billToId) {
    this.billToId = billToId;
  }
  /**
   * @return the shipToId
   */
  public String getShipToId() {
    return shipToId;
  }
  /**
   * @param shipToId the shipToId to set
   */
  public void setShipToId(String shipToId) {
    this.shipToId = shipToId;
  }
  /**
   * @return the carrierAccount
   */
  public String getCarrierAccount() {
    return carrierAccount;
  }
  /**
   * @param carrierAccount the carrierAccount to set
   */
  public void setCarrierAccount(String carrierAccount) {
    this.carrierAccount = carrierAccount;
  }
  /**
   * @return the freightRateCode
   */
  public String getFreightRateCode() {
    return freightRateCode;
  }
  /**
   * @param freightRateCode the freightRateCode to set
   */
  public void setFreightRateCode(String freightRateCode) {
    this.freightRateCode = freightRateCode;
  }
	public String getTracking() {
		return tracking;
	}
	public void setTracking(String tracking) {
		this.tracking = tracking;
	}
  public ArrayList<String> getPrepayApplySoNumbers() {
    return prepayApplySoNumbers;
  }
  public void setPrepayApplySoNumbers(ArrayList<String> prepayApplySoNumbers) {
    this.prepayApplySoNumbers = prepayApplySoNumbers;
  }
  
  
  
}
