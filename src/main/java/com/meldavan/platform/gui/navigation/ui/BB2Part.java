/*
 * Identifies a part by its PartPK, which holds the part number and type, plus partFrom, which
 * defaults to "INVENTORY". The three-string constructor builds the PartPK from the number and type
 * itself. equals and hashCode look at the key and partFrom, and compareTo orders by number, then
 * type, then partFrom.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class BB2Part implements Serializable, Comparable<BB2Part> {
	private PartPK partPk;
	private String partFrom = "INVENTORY";

	/**
	 * Leaves partPk null, so getPartNumber, getPartType and toString throw NullPointerException
	 * until setPartPk is called.
	 */
	public BB2Part() {
	}

	public BB2Part(PartPK partPk) {
		this.partPk = partPk;
	}

	public BB2Part(PartPK partPk, String partFrom) {
		this.partPk = partPk;
		this.partFrom = partFrom;
	}

	public BB2Part(String partNumber, String partType, String partFrom) {
		this.partPk = new PartPK(partNumber, partType);
		this.partFrom = partFrom;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return this.partPk.getPartNumber();
	}

	public String getPartType() {
		return this.partPk.getPartType();
	}

	/**
	 * Joins the number, type and source with commas, for example "P100,RAW,INVENTORY".
	 */
	public String toString() {
		return this.getPartNumber() + "," + this.getPartType() + ","
				+ this.getPartFrom();
	}

	public boolean equals(Object other) {
		if (!(other instanceof BB2Part))
			return false;
		BB2Part castOther = (BB2Part) other;
		return new EqualsBuilder().append(this.getPartPk(),
				castOther.getPartPk()).append(
				this.getPartFrom() == null ? null : this.getPartFrom().toUpperCase(),
				castOther.getPartFrom() == null ? null : castOther.getPartFrom().toUpperCase()).isEquals();
	}

	public int hashCode() {
		// partFrom is compared case-insensitively in equals
		return new HashCodeBuilder().append(getPartPk()).append(
				getPartFrom() == null ? null : getPartFrom().toUpperCase())
				.toHashCode();
	}

	/**
	 * Returns 0 for the same instance and 1 against null, so null sorts first; otherwise the first
	 * of number, type and partFrom that differs decides the result, compared as strings.
	 */
	public int compareTo(BB2Part other) {
		if (this == other)
			return 0;
		if (other == null)
			return 1;
		return new CompareToBuilder().append(this.getPartNumber(),
				other.getPartNumber()).append(this.getPartType(),
				other.getPartType()).append(this.getPartFrom(),
				other.getPartFrom()).toComparison();
	}
}
