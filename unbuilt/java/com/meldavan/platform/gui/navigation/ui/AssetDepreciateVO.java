/*
 * Holds one asset's depreciation record for a period, identified by an AssetDepreciatePK and
 * carrying the asset's descriptive fields, general-ledger account codes and money amounts.
 * Identity rests only on the key: equals, hashCode, toString and uniqueStr read nothing but pk, so
 * two records with the same key and different amounts are treated as one in sets and maps. Every
 * String field starts empty, every BigDecimal at zero and the two company-segment fields at "0",
 * so a new record can be displayed or summed without null checks until a setter stores null. The
 * two account sets start empty and are shared with callers by reference through their getters and
 * setters.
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

public class AssetDepreciateVO extends VO implements Serializable {

    /**
     * 排序常量
     */
    public static final String ORDER_BY_ASSETTYPE = "asset.assetType";
    public static final String ORDER_BY_DESCRIPTION = "asset.description";
    public static final String ORDER_BY_QUANTITY = "asset.quantity";
    public static final String ORDER_BY_USINGSTATUS = "asset.usingStatus";
    public static final String ORDER_BY_DEPARTMENTID = "asset.departmentID";
    public static final String ORDER_BY_DEPRECIATESTATUS = "asset.depreciateStatus";
    public static final String ORDER_BY_ACQUISITIONCOST = "asset.acquisitionCost";
    public static final String ORDER_BY_LASTMONTHDEPRECIATE = "asset.lastMonthDepreciate";
    public static final String ORDER_BY_CURRENTMONTHDEPRECIATE = "asset.currentMonthDepreciate";
    public static final String ORDER_BY_location = "asset.location";
    public static final String ORDER_BY_month = "month";

    public static final String ORDER_BY_amortizationExpenseAccount = "asset.amortizationExpenseAccount";
    public static final String ORDER_BY_monthDepreciationRate = "asset.monthDepreciationRate";
    public static final String ORDER_BY_initialDepreciateCost = "asset.initialDepreciateCost";
    public static final String ORDER_BY_netSalvage = "asset.netSalvage";
    public static final String ORDER_BY_depreciatedAccm = "asset.depreciatedAccm";
    
    /**
     * The value joins two paths with a comma, so when it is used as a single ordering it sorts by
     * glCategory first and then by categorySequence within each category.
     */
    public static final String ORDER_BY_GLCATEGORY = "asset.glCategory,asset.categorySequence";
    
	/**
	 * pk starts null and is the only field that equals and hashCode read; changing it while the
	 * record sits in a HashSet or serves as a HashMap key leaves it filed under its old hash,
	 * where lookups no longer find it.
	 */
	private AssetDepreciatePK pk;
	/**
	 * Descriptive fields start as empty strings rather than null, but their setters accept null
	 * and store it unchanged.
	 */
	private String assetType = "";
	private String description = "";
	private String usingStatus = "";
	private String depreciateStatus = "";
	private String departmentID = "";
	private String location = "";
	private String transactionNumber = "";
	private String glCategory = "";
	/**
	 * categorySequence is a boxed Integer that starts at zero, so unlike the int fields it can be
	 * set to null; it is the second path in ORDER_BY_GLCATEGORY.
	 */
	private Integer categorySequence = new Integer(0);
	private String amortizationExpenseAccount = "";
	private String accumulatedDeprAccount = "";
    //摊销费用科目的公司段和累计折旧科目的公司段
	private String companyUnitOfAmorExpenseAcc = "0";
	private String coUnitOfAccumulatedDeprAcc = "0";
	
	/**
	 * Amounts start at BigDecimal.ZERO so totals can be built with add across records before any
	 * setter runs; storing null through a setter removes that guarantee.
	 */
	private BigDecimal	acquisitionCost = BigDecimal.ZERO;	//Total Cost
	private BigDecimal	initialDepreciateCost = BigDecimal.ZERO; //Beginning Cost
	/**
	 * lastChangeTimes is a plain int, so it defaults to 0 and can never be null, unlike the boxed
	 * categorySequence.
	 */
	private int lastChangeTimes;							//Change Times
    
    private BigDecimal	monthDepreciationRate = BigDecimal.ZERO;
	private BigDecimal	currentMonthDepreciate = BigDecimal.ZERO;
	private BigDecimal 	undepreciatedBalance = BigDecimal.ZERO;
	private BigDecimal	netSalvage = BigDecimal.ZERO;				 //Estimated net salvage value
	private BigDecimal	depreciatedAccm = BigDecimal.ZERO;
	private BigDecimal	lastYeardepreciatedAccm = BigDecimal.ZERO;
	/**
	 * Unlike the amount fields, depreciateDate starts null, so code that formats or compares it
	 * must check for null first.
	 */
	private Date depreciateDate = null;
	private int usingLife = 0;
	private BigDecimal estimateNetSalRate = BigDecimal.ZERO;
	private BigDecimal unDepreciatedAccm = BigDecimal.ZERO;
	/**
	 * Both sets start empty, so callers can iterate or add at once; as HashSets, their membership
	 * follows the element types' equals and hashCode, and their iteration order is not defined.
	 */
	private Set<AssetAmortizationExpenseAccountVO> amortizationExpenseAccounts = new HashSet<AssetAmortizationExpenseAccountVO>();
	private Set<AssetDeprAmortizationExpenseAccountVO> deprAmortizationExpenseAccounts = new HashSet<AssetDeprAmortizationExpenseAccountVO>();
	
	/**
	 * @return Returns the depreciateStatus.
	 */
	public String getDepreciateStatus() {
		return depreciateStatus;
	}
	/**
	 * @param depreciateStatus The depreciateStatus to set.
	 */
	public void setDepreciateStatus(String depreciateStatus) {
		this.depreciateStatus = depreciateStatus;
	}
	/**
	 * @return Returns the usingStatus.
	 */
	public String getUsingStatus() {
		return usingStatus;
	}
	/**
	 * @param usingStatus The usingStatus to set.
	 */
	public void setUsingStatus(String usingStatus) {
		this.usingStatus = usingStatus;
	}
	/**
	 * @return Returns the assetType.
	 */
	public String getAssetType() {
		return assetType;
	}
	/**
	 * @param assetType The assetType to set.
	 */
	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}
	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return Returns the acquisitionCost.
	 */
	public BigDecimal getAcquisitionCost() {
		return acquisitionCost;
	}
	/**
	 * @param acquisitionCost The acquisitionCost to set.
	 */
	public void setAcquisitionCost(BigDecimal acquisitionCost) {
		// Stores the value as given, with no scaling or rounding; null replaces the zero default.
		this.acquisitionCost = acquisitionCost;
	}
	/**
	 * @return Returns the lastChangeTimes.
	 */
	public int getLastChangeTimes() {
		return lastChangeTimes;
	}
	/**
	 * @param lastChangeTimes The lastChangeTimes to set.
	 */
	public void setLastChangeTimes(int lastChangeTimes) {
		this.lastChangeTimes = lastChangeTimes;
	}
	/**
	 * @return Returns the departmentID.
	 */
	public String getDepartmentID() {
		return departmentID;
	}
	/**
	 * @param departmentID The departmentID to set.
	 */
	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}
	/**
	 * @return Returns the currentMonthDepreciate.
	 */
	public BigDecimal getCurrentMonthDepreciate() {
		return currentMonthDepreciate;
	}
	/**
	 * @param currentMonthDeprecate The currentMonthDepreciate to set.
	 */
	public void setCurrentMonthDepreciate(BigDecimal currentMonthDeprecate) {
		this.currentMonthDepreciate = currentMonthDeprecate;
	}
	
	/**
	 * Prints only pk, so records that differ only in their amounts print alike; log amounts
	 * through their getters.
	 */
	public String toString() {
		return new ToStringBuilder(this)
		.append("pk", getPk())
		.toString();
	}

	/**
	 * The instanceof test also rejects null, and an instance of a subclass passes it;
	 * EqualsBuilder treats two null keys as equal, so all records without a pk equal one another.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof AssetDepreciateVO) ) return false;
		AssetDepreciateVO castOther = (AssetDepreciateVO) other;
		return new EqualsBuilder()
		.append(this.getPk(), castOther.getPk())
		.isEquals();
	}

	/**
	 * Uses only pk, which keeps it consistent with equals; every record whose pk is null gets the
	 * same constant hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
		.append(getPk())
		.toHashCode();
	}

	/**
	 * super.getClass() returns the runtime class, just as getClass() does, so a subclass yields
	 * its own name; the result is the class name, then "#", then pk's toString, or "null" when pk
	 * is unset.
	 */
	public String uniqueStr() {
		return super.getClass().getName() + "#" + getPk();
	}
	/**
	 * @return Returns the pk.
	 */
	public AssetDepreciatePK getPk() {
		return pk;
	}
	/**
	 * @param pk The pk to set.
	 */
	public void setPk(AssetDepreciatePK pk) {
		this.pk = pk;
	}
	/**
	 * @return Returns the monthDepreciationRate.
	 */
	public BigDecimal getMonthDepreciationRate() {
		return monthDepreciationRate;
	}
	/**
	 * @param monthDepreciationRate The monthDepreciationRate to set.
	 */
	public void setMonthDepreciationRate(BigDecimal monthDepreciationRate) {
		this.monthDepreciationRate = monthDepreciationRate;
	}
	/**
	 * @return Returns the transactionNumber.
	 */
	public String getTransactionNumber() {
		return transactionNumber;
	}
	/**
	 * @param transactionNumber The transactionNumber to set.
	 */
	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}
	
	/**
	 * Get the amortizationExpenseAccount
	 * @return Returns the amortizationExpenseAccount.
	 */
	public String getAmortizationExpenseAccount() {
		return amortizationExpenseAccount;
	}
	/**
	 * Set the amortizationExpenseAccount
	 * @param amortizationExpenseAccount The amortizationExpenseAccount to set.
	 */
	public void setAmortizationExpenseAccount(String amortizationExpenseAccount) {
		this.amortizationExpenseAccount = amortizationExpenseAccount;
	}
	/**
	 * @return Returns the undepreciatedBalance.
	 */
	public BigDecimal getUndepreciatedBalance() {
		return undepreciatedBalance;
	}
	/**
	 * @param undepreciatedBalance The undepreciatedBalance to set.
	 */
	public void setUndepreciatedBalance(BigDecimal undepreciatedBalance) {
		this.undepreciatedBalance = undepreciatedBalance;
	}
	/**
	 * @return Returns the depreciatedAccm.
	 */
	public BigDecimal getDepreciatedAccm() {
		return depreciatedAccm;
	}
	/**
	 * @param depreciatedAccm The depreciatedAccm to set.
	 */
	public void setDepreciatedAccm(BigDecimal depreciatedAccm) {
		this.depreciatedAccm = depreciatedAccm;
	}
	/**
	 * @return Returns the netSalvage.
	 */
	public BigDecimal getNetSalvage() {
		return netSalvage;
	}
	/**
	 * @param netSalvage The netSalvage to set.
	 */
	public void setNetSalvage(BigDecimal netSalvage) {
		this.netSalvage = netSalvage;
	}
	/**
	 * @return Returns the initialDepreciateCost.
	 */
	public BigDecimal getInitialDepreciateCost() {
		return initialDepreciateCost;
	}
	/**
	 * @param initialDepreciateCost The initialDepreciateCost to set.
	 */
	public void setInitialDepreciateCost(BigDecimal initialDepreciateCost) {
		this.initialDepreciateCost = initialDepreciateCost;
	}
	/**
	 * @return Returns the depreciateDate.
	 */
	public Date getDepreciateDate() {
		return depreciateDate;
	}
	/**
	 * @param depreciateDate The depreciateDate to set.
	 */
	public void setDepreciateDate(Date depreciateDate) {
		// Keeps the caller's Date object itself, so later changes made through the caller's
		// reference show up here.
		this.depreciateDate = depreciateDate;
	}
	/**
	 * @return Returns the lastYeardepreciatedAccm.
	 */
	public BigDecimal getLastYeardepreciatedAccm() {
		return lastYeardepreciatedAccm;
	}
	/**
	 * @param lastYeardepreciatedAccm The lastYeardepreciatedAccm to set.
	 */
	public void setLastYeardepreciatedAccm(BigDecimal lastYeardepreciatedAccm) {
		this.lastYeardepreciatedAccm = lastYeardepreciatedAccm;
	}
	/**
	 * @return Returns the location.
	 */
	public String getLocation() {
		return location;
	}
	/**
	 * @param location The location to set.
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	/**
	 * @return Returns the companyUnitOfAmorExpenseAcc.
	 */
	public String getCompanyUnitOfAmorExpenseAcc() {
		return companyUnitOfAmorExpenseAcc;
	}
	/**
	 * @param companyUnitOfAmorExpenseAcc The companyUnitOfAmorExpenseAcc to set.
	 */
	public void setCompanyUnitOfAmorExpenseAcc(String companyUnitOfAmorExpenseAcc) {
		this.companyUnitOfAmorExpenseAcc = companyUnitOfAmorExpenseAcc;
	}
	/**
	 * @return Returns the categorySequence.
	 */
	public Integer getCategorySequence() {
		return categorySequence;
	}
	/**
	 * @param categorySequence The categorySequence to set.
	 */
	public void setCategorySequence(Integer categorySequence) {
		this.categorySequence = categorySequence;
	}
	/**
	 * @return Returns the glCategory.
	 */
	public String getGlCategory() {
		return glCategory;
	}
	/**
	 * @param glCategory The glCategory to set.
	 */
	public void setGlCategory(String glCategory) {
		this.glCategory = glCategory;
	}
	/**
	 * @return Returns the accumulatedDeprAccount.
	 */
	public String getAccumulatedDeprAccount() {
		return accumulatedDeprAccount;
	}
	/**
	 * @param accumulatedDeprAccount The accumulatedDeprAccount to set.
	 */
	public void setAccumulatedDeprAccount(String accumulatedDeprAccount) {
		this.accumulatedDeprAccount = accumulatedDeprAccount;
	}
	/**
	 * @return Returns the coUnitOfAccumulatedDeprAcc.
	 */
	public String getCoUnitOfAccumulatedDeprAcc() {
		return coUnitOfAccumulatedDeprAcc;
	}
	/**
	 * @param coUnitOfAccumulatedDeprAcc The coUnitOfAccumulatedDeprAcc to set.
	 */
	public void setCoUnitOfAccumulatedDeprAcc(String coUnitOfAccumulatedDeprAcc) {
		this.coUnitOfAccumulatedDeprAcc = coUnitOfAccumulatedDeprAcc;
	}
	/**
	 * @return Returns the amortizationExpenseAccounts.
	 */
	public Set<AssetAmortizationExpenseAccountVO> getAmortizationExpenseAccounts() {
		// Returns the live set, not a copy, so adding or removing through it changes this record.
		return amortizationExpenseAccounts;
	}
	/**
	 * @param amortizationExpenseAccounts The amortizationExpenseAccounts to set.
	 */
	public void setAmortizationExpenseAccounts(
			Set<AssetAmortizationExpenseAccountVO> amortizationExpenseAccounts) {
		// Keeps the caller's set itself; a null argument replaces the empty default with null, and
		// later iteration must check for it.
		this.amortizationExpenseAccounts = amortizationExpenseAccounts;
	}
	/**
	 * @return Returns the usingLife.
	 */
	public int getUsingLife() {
		return usingLife;
	}
	/**
	 * @param usingLife The usingLife to set.
	 */
	public void setUsingLife(int usingLife) {
		// Stores any int, including zero or a negative value; nothing here checks the range.
		this.usingLife = usingLife;
	}
	/**
	 * @return Returns the estimateNetSalRate.
	 */
	public BigDecimal getEstimateNetSalRate() {
		return estimateNetSalRate;
	}
	/**
	 * @param estimateNetSalRate The estimateNetSalRate to set.
	 */
	public void setEstimateNetSalRate(BigDecimal estimateNetSalRate) {
		this.estimateNetSalRate = estimateNetSalRate;
	}
	/**
	 * @return Returns the unDepreciatedAccm.
	 */
	public BigDecimal getUnDepreciatedAccm() {
		return unDepreciatedAccm;
	}
	/**
	 * @param unDepreciatedAccm The unDepreciatedAccm to set.
	 */
	public void setUnDepreciatedAccm(BigDecimal unDepreciatedAccm) {
		this.unDepreciatedAccm = unDepreciatedAccm;
	}
	/**
	 * @return Returns the deprAmortizationExpenseAccounts.
	 */
	public Set<AssetDeprAmortizationExpenseAccountVO> getDeprAmortizationExpenseAccounts() {
		return deprAmortizationExpenseAccounts;
	}
	/**
	 * @param deprAmortizationExpenseAccounts The deprAmortizationExpenseAccounts to set.
	 */
	public void setDeprAmortizationExpenseAccounts(
			Set<AssetDeprAmortizationExpenseAccountVO> deprAmortizationExpenseAccounts) {
		// As with the other set, the caller's set is kept as is, so changes the caller later makes
		// to it show here.
		this.deprAmortizationExpenseAccounts = deprAmortizationExpenseAccounts;
	}
	
}
