/*
 * Serializable result row holding a customer, a sales order number, an ArPrepayItemPK key, three
 * prepayment amounts, a company unit id and a pay date. It is a plain container with no logic.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ARPrepayInfoResult implements Serializable {
	/**
	 * Strings start empty and amounts start at BigDecimal.ZERO, so a new instance has no null text
	 * or amount; the pk key alone starts null.
	 */
	private String customerId = "";
	private String customerName = "";
	private ArPrepayItemPK pk;
	private String salesOrderNumber = "";
	private BigDecimal arpiPrepay = BigDecimal.ZERO;
	private BigDecimal arpiPrepayDue = BigDecimal.ZERO;
	private BigDecimal arpiPrepayGl = BigDecimal.ZERO;
	private String companyUnitId = "";

	/**
	 * Defaults to the time of construction until setPayDate replaces it.
	 */
	private Date payDate = new Date();

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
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

	public Date getPayDate() {
		return payDate;
	}

	/**
	 * The given Date object is kept rather than copied, so a caller mutating it afterwards alters
	 * this row.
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

	public ArPrepayItemPK getPk() {
		return pk;
	}

	public void setPk(ArPrepayItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getArpiPrepay() {
		return arpiPrepay;
	}

	/**
	 * Amount setters accept null and overwrite the zero default with it.
	 */
	public void setArpiPrepay(BigDecimal arpiPrepay) {
		this.arpiPrepay = arpiPrepay;
	}

	public BigDecimal getArpiPrepayDue() {
		return arpiPrepayDue;
	}

	public void setArpiPrepayDue(BigDecimal arpiPrepayDue) {
		this.arpiPrepayDue = arpiPrepayDue;
	}

	public BigDecimal getArpiPrepayGl() {
		return arpiPrepayGl;
	}

	public void setArpiPrepayGl(BigDecimal arpiPrepayGl) {
		this.arpiPrepayGl = arpiPrepayGl;
	}
}
