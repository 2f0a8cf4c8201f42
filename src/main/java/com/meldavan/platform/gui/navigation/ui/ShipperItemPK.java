/*
 * A composite key made of a shipper number and a shipper item number, serializable and changeable
 * through its setters. equals, hashCode and toString all read both fields through their getters
 * using Commons Lang builders. Two keys with the same pair of numbers, including a pair of nulls,
 * are therefore equal and hash alike.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ShipperItemPK implements Serializable {


    // Fields

    private String shipperNumber;

    private String shipperItemNumber;

    // Constructors

    /** default constructor */
    public ShipperItemPK() {
    }

    /** full constructor */
    public ShipperItemPK(String shipperNumber, String shipperItemNumber) {
        this.shipperNumber = shipperNumber;

        this.shipperItemNumber = shipperItemNumber;

    }

    // Property accessors

    public void setShipperNumber(String shipperNumber) {
        // The setters change fields that hashCode uses, so a key must not change while it is
        // stored in a hash-based collection.
        this.shipperNumber = shipperNumber;
    }

    /**
     * Access method for the shipperNumber property.
     *
     * @return   the current value of the shipperNumber property
     */
    public String getShipperNumber() {
        return shipperNumber;
    }

    public void setShipperItemNumber(String shipperItemNumber) {
        this.shipperItemNumber = shipperItemNumber;
    }


    /**
     * Access method for the shipperItemNumber property.
     *
     * @return   the current value of the shipperItemNumber property
     */
    public String getShipperItemNumber() {
        return shipperItemNumber;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("shipperNumber", getShipperNumber())
            .append("shipperItemNumber", getShipperItemNumber())
            .toString();
    }
    @Override
    public int hashCode() {
        // Hashes the same two fields in the same order that equals compares, which keeps equal
        // keys hashing alike. A change to one method needs the same change in the other.
        return new HashCodeBuilder()
            .append(getShipperNumber())
            .append(getShipperItemNumber())
            .toHashCode();
    }


    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null; subclasses of ShipperItemPK pass this check.
        if ( !(other instanceof ShipperItemPK) ) return false;
        ShipperItemPK castOther = (ShipperItemPK) other;
        return new EqualsBuilder()
            .append(this.getShipperNumber(), castOther.getShipperNumber())
            .append(this.getShipperItemNumber(), castOther.getShipperItemNumber())
            .isEquals();
    }

}
