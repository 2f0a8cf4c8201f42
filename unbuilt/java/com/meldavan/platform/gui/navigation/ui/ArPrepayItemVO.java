/*
 * Carries one prepayment item's amounts, required date, status and comments, with its identity
 * held in an ArPrepayItemPK. Equality, hash code and text form use only that key, so two items
 * with the same key count as one in sets such as ArPrepayVO's item set, whatever their amounts.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Value object of a prepayment item.
 *
 */
public class ArPrepayItemVO extends VO implements Serializable {
    /**
     * Starts null and is set only through setPk; two items whose pk is still null compare equal,
     * so a HashSet keeps only one of them.
     */
    private ArPrepayItemPK pk;

    private String soNumber = ""; //salesOrderNumber

    /**
     * The three amounts start at zero rather than null, so callers can do arithmetic on a fresh
     * item.
     */
    private BigDecimal arpiPrepay = BigDecimal.ZERO;

    private BigDecimal arpiPrepayDue = BigDecimal.ZERO;

    private BigDecimal arpiPrepayGl = BigDecimal.ZERO;

    /**
     * Defaults to the moment the object is created.
     */
    private Date dateRequired = new Date();

    /**
     * New items start with status "OPEN".
     */
    private String status = "OPEN";

    private String comments = "";

    /**
     * Get the arpiPrepay
     * 
     * @return BigDecimal
     */
    public BigDecimal getArpiPrepay() {
        return arpiPrepay;
    }

    /**
     * Set the arpiPrepay
     * 
     * @param arpiPrepay
     *            the value to set
     */
    public void setArpiPrepay(BigDecimal arpiPrepay) {
        this.arpiPrepay = arpiPrepay;
    }

    /**
     * Get the arpiPrepayDue
     * 
     * @return BigDecimal
     */
    public BigDecimal getArpiPrepayDue() {
        return arpiPrepayDue;
    }

    /**
     * Set the arpiPrepayDue
     * 
     * @param arpiPrepayDue
     *            the value to set
     */
    public void setArpiPrepayDue(BigDecimal arpiPrepayDue) {
        this.arpiPrepayDue = arpiPrepayDue;
    }

    /**
     * Get the arpiPrepayGl
     * 
     * @return BigDecimal
     */
    public BigDecimal getArpiPrepayGl() {
        return arpiPrepayGl;
    }

    /**
     * Set the arpiPrepayGl
     * 
     * @param arpiPrepayGl
     *            the value to set
     */
    public void setArpiPrepayGl(BigDecimal arpiPrepayGl) {
        this.arpiPrepayGl = arpiPrepayGl;
    }

    /**
     * Get the comments
     * 
     * @return String
     */
    public String getComments() {
        return comments;
    }

    /**
     * Set the comments
     * 
     * @param comments
     *            the value to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Get the dateRequired
     * 
     * @return Date
     */
    public Date getDateRequired() {
        return dateRequired;
    }

    /**
     * Set the dateRequired
     * 
     * @param dateRequired
     *            the value to set
     */
    public void setDateRequired(Date dateRequired) {
        this.dateRequired = dateRequired;
    }

    /**
     * Get the pk
     * 
     * @return ArPrepayItemPK
     */
    public ArPrepayItemPK getPk() {
        return pk;
    }

    /**
     * Set the pk
     * 
     * @param pk
     *            the value to set
     */
    public void setPk(ArPrepayItemPK pk) {
        this.pk = pk;
    }

    /**
     * Get the soNumber
     * 
     * @return String
     */
    public String getSoNumber() {
        return soNumber;
    }

    /**
     * Set the soNumber
     * 
     * @param soNumber
     *            the value to set
     */
    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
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
        // Only the key is printed; amounts, dates and status are left out.
        return new ToStringBuilder(this).append("pk", getPk()).toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // There is no identity shortcut: an item equals any ArPrepayItemVO, including a subclass,
        // whose key is equal by ArPrepayItemPK.equals.
        if (!(other instanceof ArPrepayItemVO)) {
            return false;
        }
        ArPrepayItemVO castOther = (ArPrepayItemVO) other;
        return new EqualsBuilder().append(this.getPk(), castOther.getPk()).isEquals();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same single field as equals; changing pk after the item is placed in a hash set
        // changes its hash code, so the set can no longer find it.
        return new HashCodeBuilder().append(getPk()).toHashCode();
    }

}
