/*
 * Composite key for one accounts-payable item, made of the payable number and the item number;
 * equality and hashing use both parts, and toString joins them with a dot.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountsPayableItemPK implements Serializable {

    private String apNumber;
    private String apItemNumber;
 

    public AccountsPayableItemPK(String apNumber,String apItemNumber) {
        this.apNumber = apNumber;
        this.apItemNumber = apItemNumber;
    }

    /**
     * Leaves both parts null until the setters fill them.
     */
    public AccountsPayableItemPK(){

    }

    public String getApNumber() {
        return apNumber;
    }

    public void setApNumber(String apNumber) {
        this.apNumber = apNumber;
    }

    public String getApItemNumber() {
        return apItemNumber;
    }

    public void setApItemNumber(String apItemNumber) {
        this.apItemNumber = apItemNumber;
    }

    public String toString() {
        // For example, "AP1" and "2" give "AP1.2"; a null part prints as "null".
        return apNumber+"."+apItemNumber;
    }

    /**
     * Equal only when both numbers match; a null argument or another type gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsPayableItemPK) ) return false;
        AccountsPayableItemPK castOther = (AccountsPayableItemPK) other;
        return new EqualsBuilder()
            .append(this.getApNumber(), castOther.getApNumber())
            .append(this.getApItemNumber(), castOther.getApItemNumber())
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(this.getApNumber())
            .append(this.getApItemNumber())
            .toHashCode();
    }
}
