/*
 * An ordering key made of a part number and a part type. Both values are trimmed and upper-cased,
 * and null becomes an empty string, so " a1 " and "A1" give the same key. Equality, hashing and
 * ordering use both fields, part number first. The key is serializable, so it can be sent or
 * stored whole.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartPK implements Serializable,Comparable<PartPK>{
	
	public PartPK(String partNumber, String partType)
	{
		this.partNumber = (partNumber==null)? "":partNumber.trim().toUpperCase();
		this.partType = (partType==null)?"":partType.trim().toUpperCase();
	}
	
	/**
	 * Leaves both fields null until the setters run.
	 */
	public PartPK() {
	}
	
	private String partNumber;
	
	public String getPartNumber() {
		return partNumber;
	}
	
	public void setPartNumber(String partNumber) {
		this.partNumber = (partNumber==null)? "":partNumber.trim().toUpperCase();
	}
	
	private String partType;
	
	public String getPartType() {
		return partType;
	}
	
	public void setPartType(String partType) {
		this.partType = (partType==null)?"":partType.trim().toUpperCase();
	}
	
	public String toString() {
		return new ToStringBuilder(this)
			.append("PartNumber", getPartNumber())
			.append("PartType", getPartType())
			.toString();
	}

	public boolean equals(Object other) {
		if ( this == other ) return true;
		if ( !(other instanceof PartPK) ) return false;
		PartPK castOther = (PartPK) other;
		if(castOther.getPartNumber() == null)
			castOther.setPartNumber("");
		if(castOther.getPartType() == null)
			castOther.setPartType("");
		// Both sides are trimmed and upper-cased again before comparison, so keys with values
		// assigned through the setters compare by normalized text.
		return new EqualsBuilder()
			.append(normalize(this.getPartNumber()), normalize(castOther.getPartNumber()))
			.append(normalize(this.getPartType()), normalize(castOther.getPartType()))
			.isEquals();
	}

	private static String normalize(String value) {
		return (value==null)? "":value.trim().toUpperCase();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPartNumber())
			.append(getPartType())
			.toHashCode();
	}
	
	/**
	 * Joins the two values with a single backslash, for example part number A1 and type BOLT give
	 * A1\BOLT.
	 */
	public String uniqueStr()
	{
		return partNumber + "\\" + partType;
	}

	/**
	 * A null argument sorts before this key; otherwise part number decides first and part type
	 * breaks ties.
	 */
	public int compareTo(PartPK other) {
		if ( this == other ) return 0;
		if(other == null)
			return 1;
		return new CompareToBuilder()
			.append(this.getPartNumber(), other.getPartNumber())
			.append(this.getPartType(), other.getPartType())
			.toComparison();
	}

}
