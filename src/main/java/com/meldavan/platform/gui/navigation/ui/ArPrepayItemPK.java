/*
 * Holds the two-string key of a prepayment item, with both parts defaulting to the empty string.
 * Equality, hash code and text form are all built from the pair arPrepayNumber then
 * arPrepayItemNumber, so keys with equal strings match in hash-based collections.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *  The composite key of a prepayment item.
 * 
 */

public class ArPrepayItemPK implements Serializable {

	private String arPrepayNumber = "";

	private String arPrepayItemNumber = "";

	/**
	 * Creates a new instance of ArPrepayItemPK
	 */
	public ArPrepayItemPK(String arPrepayNumber, String arPrepayItemNumber) {
		// Note the argument order: the prepayment number comes first, then the item number.
		this.arPrepayItemNumber = arPrepayItemNumber;
		this.arPrepayNumber = arPrepayNumber;
	}

	public ArPrepayItemPK() {
	}

	/**
	 * Set the arPrepayItemNumber
	 * 
	 * @param arPrepayItemNumber
	 *            the value to set
	 */
	public void setArPrepayItemNumber(String arPrepayItemNumber) {
		this.arPrepayItemNumber = arPrepayItemNumber;
	}

	/**
	 * Get the arPrepayItemNumber
	 * 
	 * @return String
	 */
	public String getArPrepayItemNumber() {
		return arPrepayItemNumber;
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
	 * Get the arPrepayNumber
	 * 
	 * @return String
	 */
	public String getArPrepayNumber() {
		return arPrepayNumber;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("arPrepayNumber", getArPrepayNumber())
				.append("arPrepayItemNumber", getArPrepayItemNumber()).toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also accepts subclasses, and EqualsBuilder treats two nulls as equal, so two
		// keys whose fields are both null compare equal.
		if (!(other instanceof ArPrepayItemPK)) {
			return false;
		}
		ArPrepayItemPK castOther = (ArPrepayItemPK) other;
		return new EqualsBuilder().append(this.getArPrepayNumber(),
				castOther.getArPrepayNumber()).append(this.getArPrepayItemNumber(), castOther.getArPrepayItemNumber())
				.isEquals();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Built from the same two fields as equals, so equal keys always have equal hash codes.
		return new HashCodeBuilder().append(getArPrepayNumber()).append(
				getArPrepayItemNumber()).toHashCode();
	}

}
