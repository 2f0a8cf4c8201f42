/*
 * Holds one fiscal-year record: its fy code, start and end dates, status, a flag for using account
 * periods, and a set of account periods. Equality, hash code and toString depend only on fy, so
 * two records with the same fy but different dates compare equal and count as duplicates in
 * hash-based collections. Each ORDER_BY constant joins the tt. prefix to one of the field names.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FiscalYearSettingsVO extends VO implements Serializable {
    public static final String ORDER_BY_FY = "tt.fy";

    public static final String ORDER_BY_STARTDATE = "tt.startDate";

    public static final String ORDER_BY_ENDDATE = "tt.endDate";

    public static final String ORDER_BY_STATUS = "tt.status";
	private String fy;

	private Date startDate;

	private Date endDate;

	private String status;
	private boolean useAccountPeriod=false;
	/**
	 * Starts as an empty set, so getAcctPeriod returns null only after setAcctPeriod(null); the
	 * setter stores the reference it receives, so later changes by the caller show through here.
	 */
	private Set acctPeriod = new HashSet();

	public String getFy() {
		return fy;
	}

	public void setFy(String fy) {
		this.fy = fy;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getStatus() {
		return status;
	}

	public boolean isUseAccountPeriod() {
		return useAccountPeriod;
	}

	public void setUseAccountPeriod(boolean useAccountPeriod) {
		this.useAccountPeriod = useAccountPeriod;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	public String toString() {
		return new ToStringBuilder(this).append("fy", getFy()).toString();
	}

	/**
	 * The instanceof test makes a null argument return false. Only fy is compared, and
	 * EqualsBuilder treats two null values as equal, so two records with no fy are equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FiscalYearSettingsVO))
			return false;
		FiscalYearSettingsVO castOther = (FiscalYearSettingsVO) other;
		return new EqualsBuilder().append(getFy(), castOther.getFy()).isEquals();
	}

	/**
	 * Uses the same single field as equals, so records that are equal always produce the same hash
	 * code.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getFy()).toHashCode();
	}
	public Set getAcctPeriod() {
		return acctPeriod;
	}
	public void setAcctPeriod(Set acctPeriod) {
		this.acctPeriod = acctPeriod;
	}
}
