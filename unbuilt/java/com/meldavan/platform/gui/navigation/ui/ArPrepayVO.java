/*
 * Carries a prepayment header: order and customer references, amounts, currency, dates, status,
 * three address records and the set of its items. Identity rests on arPrepayNumber alone, and
 * equals, hashCode and toString all use it. Strings, amounts and dates start non-null, while the
 * address records start null. The ORDER_BY constants name properties of this class behind an
 * "arp." prefix.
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

/**
 * Value object of a prepayment with its items.
 *
 */
public class ArPrepayVO extends VO implements Serializable {
	/**
	 * Each ORDER_BY value is "arp." followed by a property name of this class; this one matches
	 * arPrepayNumber.
	 */
	public static final String ORDER_BY_ARPREPAYNUMBER = "arp.arPrepayNumber";

	/**
	 * Points at salesOrderNumber; ArPrepayItemVO keeps its order number in a field named soNumber
	 * instead.
	 */
	public static final String ORDER_BY_SONUMBER = "arp.salesOrderNumber";

	public static final String ORDER_BY_CUSTOMERID = "arp.customerId";

	/**
	 * Names the arpDate field declared below.
	 */
	public static final String ORDER_BY_ARPDATE = "arp.arpDate";

	/**
	 * Names companyUnitId, which is held as a String.
	 */
	public static final String ORDER_BY_COMPANYUNITID = "arp.companyUnitId";

	private String arPrepayNumber = "";

	private String salesOrderNumber = "";

	private String customerPO = "";

	/**
	 * Amounts start at zero rather than null, so a fresh object can be summed or compared without
	 * null checks.
	 */
	private BigDecimal soTotal = BigDecimal.ZERO;

	/**
	 * customerId, billToId and shipToId are plain IDs; nothing in this class keeps them in step
	 * with the matching address records below.
	 */
	private String customerId = "";

	private String billToId = "";

	private String shipToId = "";

	private String lastChangeUser = "";

	/**
	 * lastChangeDate and arpDate both default to the moment this object is created.
	 */
	private Date lastChangeDate = new Date();

	private BigDecimal arPrepay = BigDecimal.ZERO;

	private BigDecimal arPrepayDue = BigDecimal.ZERO;

	private BigDecimal arPrepayGl = BigDecimal.ZERO;

	private BigDecimal arPrepayApply = BigDecimal.ZERO;

	/**
	 * New prepayments start with status "OPEN", the same default as their items.
	 */
	private String status = "OPEN";

	private Date arpDate = new Date();

	private String currency = "";

	/**
	 * Defaults to one, so an amount multiplied by it stays unchanged until a rate is set.
	 */
	private BigDecimal exchange = BigDecimal.ONE;

	private String requester = "";

	private String check = "";

	/**
	 * The company unit defaults to the string "0", not to an empty string.
	 */
	private String companyUnitId = "0";

	/**
	 * The three address records start null and are set only through their setters.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;

	private CustomerVendorAddressInfoVO billToAddressInfo;

	private CustomerVendorAddressInfoVO shipToAddressInfo;

	/**
	 * Set membership follows ArPrepayItemVO.equals, so two items with the same key, or both with a
	 * null key, take one slot.
	 */
	private Set<ArPrepayItemVO> arPrepayItem = new HashSet<ArPrepayItemVO>();

	/**
	 * Get the arPrepay
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getArPrepay() {
		return arPrepay;
	}

	/**
	 * Set the arPrepay
	 *
	 * @param arPrepay
	 *            the value to set
	 */
	public void setArPrepay(BigDecimal arPrepay) {
		this.arPrepay = arPrepay;
	}

	/**
	 * Get the arPrepayDue
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getArPrepayDue() {
		return arPrepayDue;
	}

	/**
	 * Set the arPrepayDue
	 *
	 * @param arPrepayDue
	 *            the value to set
	 */
	public void setArPrepayDue(BigDecimal arPrepayDue) {
		this.arPrepayDue = arPrepayDue;
	}

	/**
	 * Get the arPrepayGl
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getArPrepayGl() {
		return arPrepayGl;
	}

	/**
	 * Set the arPrepayGl
	 *
	 * @param arPrepayGl
	 *            the value to set
	 */
	public void setArPrepayGl(BigDecimal arPrepayGl) {
		this.arPrepayGl = arPrepayGl;
	}

	/**
	 * Get the arPrepayNumber
	 *
	 * @return String
	 */
	public String getArPrepayNumber() {
		return arPrepayNumber;
	}

	/**
	 * Set the arPrepayNumber
	 *
	 * @param arPrepayNumber
	 *            the value to set
	 */
	public void setArPrepayNumber(String arPrepayNumber) {
		this.arPrepayNumber = arPrepayNumber;
	}

	/**
	 * Get the check
	 *
	 * @return String
	 */
	public String getCheck() {
		return check;
	}

	/**
	 * Set the check
	 *
	 * @param check
	 *            the value to set
	 */
	public void setCheck(String check) {
		this.check = check;
	}

	/**
	 * Get the currency
	 *
	 * @return String
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Set the currency
	 *
	 * @param currency
	 *            the value to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Get the customerAddressInfo
	 *
	 * @return CustomerVendorAddressInfoVO
	 */
	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	/**
	 * Set the customerAddressInfo
	 *
	 * @param customerAddressInfo
	 *            the value to set
	 */
	public void setCustomerAddressInfo(CustomerVendorAddressInfoVO customerAddressInfo) {
		this.customerAddressInfo = customerAddressInfo;
	}

	/**
	 * Get the customerId
	 *
	 * @return String
	 */
	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Set the customerId
	 *
	 * @param customerId
	 *            the value to set
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * Get the exchange
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getExchange() {
		return exchange;
	}

	/**
	 * Set the exchange
	 *
	 * @param exchange
	 *            the value to set
	 */
	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	/**
	 * Get the lastChangeDate
	 *
	 * @return Date
	 */
	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	/**
	 * Set the lastChangeDate
	 *
	 * @param lastChangeDate
	 *            the value to set
	 */
	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	/**
	 * Get the lastChangeUser
	 *
	 * @return String
	 */
	public String getLastChangeUser() {
		return lastChangeUser;
	}

	/**
	 * Set the lastChangeUser
	 *
	 * @param lastChangeUser
	 *            the value to set
	 */
	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	/**
	 * Get the requester
	 *
	 * @return String
	 */
	public String getRequester() {
		return requester;
	}

	/**
	 * Set the requester
	 *
	 * @param requester
	 *            the value to set
	 */
	public void setRequester(String requester) {
		this.requester = requester;
	}

	/**
	 * Get the salesOrderNumber
	 *
	 * @return String
	 */
	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	/**
	 * Set the salesOrderNumber
	 *
	 * @param salesOrderNumber
	 *            the value to set
	 */
	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}


	/**
	 * Get the soTotal
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getSoTotal() {
		return soTotal;
	}

	/**
	 * Set the soTotal
	 *
	 * @param soTotal
	 *            the value to set
	 */
	public void setSoTotal(BigDecimal soTotal) {
		this.soTotal = soTotal;
	}

	/**
	 * Get the status
	 *
	 * @return String
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Set the status
	 *
	 * @param status
	 *            the value to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only arPrepayNumber is printed, the one field that defines identity.
		return new ToStringBuilder(this).append("arPrepayNumber", getArPrepayNumber())
				.toString();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		// Two prepayments with the same arPrepayNumber are equal regardless of amounts or items,
		// and two new objects that both hold the default empty number are equal too.
		if (!(other instanceof ArPrepayVO)) {
			return false;
		}
		ArPrepayVO castOther = (ArPrepayVO) other;
		return new EqualsBuilder().append(this.getArPrepayNumber(),
				castOther.getArPrepayNumber()).isEquals();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same field as equals, so changing arPrepayNumber while the object sits in a
		// hash set or as a map key leaves it unreachable there.
		return new HashCodeBuilder().append(getArPrepayNumber()).toHashCode();
	}

	/**
	 * Get the arpDate
	 *
	 * @return Date
	 */
	public Date getArpDate() {
		return arpDate;
	}

	/**
	 * Set the arpDate
	 *
	 * @param arpDate
	 *            the value to set
	 */
	public void setArpDate(Date arpDate) {
		this.arpDate = arpDate;
	}

	/**
	 * Get the arPrepayItem
	 *
	 * @return Set of ArPrepayItemVO
	 */
	public Set<ArPrepayItemVO> getArPrepayItem() {
		// Returns the live set, so adding or removing items through it changes this prepayment
		// directly.
		return arPrepayItem;
	}

	/**
	 * Set the arPrepayItem
	 *
	 * @param arPrepayItem
	 *            the value to set
	 */
	public void setArPrepayItem(Set<ArPrepayItemVO> arPrepayItem) {
		// Stores the given set itself; a null argument replaces the default empty set with null.
		this.arPrepayItem = arPrepayItem;
	}

	/**
	 * Get the companyUnitId
	 *
	 * @return String
	 */
	public String getCompanyUnitId() {
		return companyUnitId;
	}

	/**
	 * Set the companyUnitId
	 *
	 * @param companyUnitId
	 *            the value to set
	 */
	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	/**
	 * Get the customerPO
	 *
	 * @return String
	 */
	public String getCustomerPO() {
		return customerPO;
	}

	/**
	 * Set the customerPO
	 *
	 * @param customerPO
	 *            the value to set
	 */
	public void setCustomerPO(String customerPO) {
		this.customerPO = customerPO;
	}

	/**
	 * Get the arPrepayApply
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getArPrepayApply() {
		return arPrepayApply;
	}

	/**
	 * Set the arPrepayApply
	 *
	 * @param arPrepayApply
	 *            the value to set
	 */
	public void setArPrepayApply(BigDecimal arPrepayApply) {
		this.arPrepayApply = arPrepayApply;
	}

	/**
	 * Get the billToAddressInfo
	 *
	 * @return CustomerVendorAddressInfoVO
	 */
	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	/**
	 * Set the billToAddressInfo
	 *
	 * @param billToAddressInfo
	 *            the value to set
	 */
	public void setBillToAddressInfo(CustomerVendorAddressInfoVO billToAddressInfo) {
		this.billToAddressInfo = billToAddressInfo;
	}

	/**
	 * Get the shipToAddressInfo
	 *
	 * @return CustomerVendorAddressInfoVO
	 */
	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	/**
	 * Set the shipToAddressInfo
	 *
	 * @param shipToAddressInfo
	 *            the value to set
	 */
	public void setShipToAddressInfo(CustomerVendorAddressInfoVO shipToAddressInfo) {
		this.shipToAddressInfo = shipToAddressInfo;
	}

    public String getBillToId() {
        return billToId;
    }

    public void setBillToId(String billToId) {
        this.billToId = billToId;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

}
