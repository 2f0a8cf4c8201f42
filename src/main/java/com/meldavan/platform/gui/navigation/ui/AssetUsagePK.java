/*
 * Composite key for an asset usage record, made of the Short ii and assetNumber; equals, hashCode
 * and toString all use both parts, so two keys match only when both parts agree.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class AssetUsagePK implements Serializable{

	/**
	 * ii starts null while assetNumber starts empty; EqualsBuilder treats two nulls as equal, so
	 * keys with an unset ii still match when their asset numbers do.
	 */
	private Short ii = null;
	private String assetNumber = "";
	/**
	 * @return Returns the ii.
	 */
	public Short getIi() {
		return ii;
	}
	/**
	 * @param ii The ii to set.
	 */
	public void setIi(Short ii) {
		this.ii = ii;
	}
	public String toString() {
		return new ToStringBuilder(this)
		.append("ii", getIi())
		.append("assetNumber", getAssetNumber())
		.toString();
	}

	public boolean equals(Object other) {
		if ( !(other instanceof AssetUsagePK) ) return false;
		AssetUsagePK castOther = (AssetUsagePK) other;
		return new EqualsBuilder().append(this.getIi(), castOther.getIi()).append(
				this.getAssetNumber(), castOther.getAssetNumber())
				.isEquals();
		
	}

	public int hashCode() {
		return new HashCodeBuilder()
		.append(getIi()).append(getAssetNumber())
		.toHashCode();
	}

	/**
	 * Get the assetNumber
	 * @return Returns the assetNumber.
	 */
	public String getAssetNumber() {
		return assetNumber;
	}
	/**
	 * Set the assetNumber
	 * @param assetNumber The assetNumber to set.
	 */
	public void setAssetNumber(String assetNumber) {
		this.assetNumber = assetNumber;
	}

	
}
