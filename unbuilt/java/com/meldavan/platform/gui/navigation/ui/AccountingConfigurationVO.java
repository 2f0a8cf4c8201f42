/*
 * Holds accounting settings: on/off switches for journal, GL approval, posting, carry-over, tax
 * report and closing entries, the approver names for several document kinds, and local-setting and
 * GL-style strings. Identity rests on id alone, so equals, hashCode and toString all use only that
 * field.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AccountingConfigurationVO extends VO implements Serializable {
	private String id = "";
	private String lastChangeUser = "";
	/**
	 * Set from BB2TimeFactory when the object is constructed, not when it is saved.
	 */
	private Date lastChangeDate = BB2TimeFactory.getBB2Time();
	/**
	 * Every switch starts off until a setter turns it on.
	 */
	private boolean useJournalAccount = false ;
	private boolean useApprovalGl = false;
	private boolean useAutoApprovalGl = false;
	private boolean usePostGl = false;
	private boolean useCarryOverPL = false;
	private boolean useTaxReport = false;
	private boolean useCloseEntry = false;
	/**
	 * The approver fields start as empty strings rather than null.
	 */
	private String arOrcmApprovedBy = "";
	private String apOrdmApprovedBy = "";
	private String recWoApprovedBy = "";
	private String stdCostApprovedBy = "";

	private String assetApprovedBy = "";
	private String ncrScrapApprovedBy = "";
	
	private String localSettings = "";
	
	private String glStyle = "";
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isUseApprovalGl() {
		return useApprovalGl;
	}
	public void setUseApprovalGl(boolean useApprovalGl) {
		this.useApprovalGl = useApprovalGl;
	}
	public boolean isUseCarryOverPL() {
		return useCarryOverPL;
	}
	public void setUseCarryOverPL(boolean useCarryOverPL) {
		this.useCarryOverPL = useCarryOverPL;
	}
	public boolean isUseJournalAccount() {
		return useJournalAccount;
	}
	public void setUseJournalAccount(boolean useJournalAccount) {
		this.useJournalAccount = useJournalAccount;
	}
	public boolean isUsePostGl() {
		return usePostGl;
	}
	public void setUsePostGl(boolean usePostGl) {
		this.usePostGl = usePostGl;
	}
	public boolean isUseTaxReport() {
		return useTaxReport;
	}
	public void setUseTaxReport(boolean useTaxReport) {
		this.useTaxReport = useTaxReport;
	}
	public Date getLastChangeDate() {
		return lastChangeDate;
	}
	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}
	public String getLastChangeUser() {
		return lastChangeUser;
	}
	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}
	/**
	 * Prints only the id, so two configurations with different settings can look the same in logs.
	 */
	public String toString() {
        return new ToStringBuilder(this)
        	.append("id", getId())
           .toString();
    }

    /**
     * Two objects with the same id are equal even if every setting differs; a null argument or
     * another type gives false, and two null ids count as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountingConfigurationVO) ) return false;
        AccountingConfigurationVO castOther = (AccountingConfigurationVO) other;
        return new EqualsBuilder()
           .append(this.getId(), castOther.getId())
           .isEquals();
    }

    /**
     * Hashes only the id, to match equals; changing the id of an object already stored in a
     * hash-based collection makes it unreachable there.
     */
    public int hashCode() {
        return new HashCodeBuilder()
           .append(this.getId())
           .toHashCode();
    }

	public String getApOrdmApprovedBy() {
		return apOrdmApprovedBy;
	}

	public void setApOrdmApprovedBy(String apOrdmApprovedBy) {
		this.apOrdmApprovedBy = apOrdmApprovedBy;
	}

	public String getArOrcmApprovedBy() {
		return arOrcmApprovedBy;
	}

	public void setArOrcmApprovedBy(String arOrcmApprovedBy) {
		this.arOrcmApprovedBy = arOrcmApprovedBy;
	}

	public String getAssetApprovedBy() {
		return assetApprovedBy;
	}

	public void setAssetApprovedBy(String assetApprovedBy) {
		this.assetApprovedBy = assetApprovedBy;
	}

	public String getNcrScrapApprovedBy() {
		return ncrScrapApprovedBy;
	}

	public void setNcrScrapApprovedBy(String ncrScrapApprovedBy) {
		this.ncrScrapApprovedBy = ncrScrapApprovedBy;
	}

	public String getRecWoApprovedBy() {
		return recWoApprovedBy;
	}

	public void setRecWoApprovedBy(String recWoApprovedBy) {
		this.recWoApprovedBy = recWoApprovedBy;
	}

	public String getStdCostApprovedBy() {
		return stdCostApprovedBy;
	}

	public void setStdCostApprovedBy(String stdCostApprovedBy) {
		this.stdCostApprovedBy = stdCostApprovedBy;
	}
	public String getLocalSettings() {
		return localSettings;
	}
	public void setLocalSettings(String localSettings) {
		this.localSettings = localSettings;
	}
	public String getGlStyle() {
		return glStyle;
	}
	public void setGlStyle(String glStyle) {
		this.glStyle = glStyle;
	}

	public boolean isUseCloseEntry() {
		return useCloseEntry;
	}

	public void setUseCloseEntry(boolean useCloseEntry) {
		this.useCloseEntry = useCloseEntry;
	}

	public boolean isUseAutoApprovalGl() {
		return useAutoApprovalGl;
	}

	public void setUseAutoApprovalGl(boolean useAutoApprovalGl) {
		this.useAutoApprovalGl = useAutoApprovalGl;
	}
}
