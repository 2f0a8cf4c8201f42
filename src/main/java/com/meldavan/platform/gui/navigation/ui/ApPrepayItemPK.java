/*
 * Composite key made of a prepay number and an item number. Equality and hashing are value-based,
 * built with Commons Lang builders, so the key works in hash maps and sets. Both parts default to
 * empty strings and can be changed through setters.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
*The primary key of an AP prepay item.
*/
public class ApPrepayItemPK
   implements Serializable
{
   private String apPrepayNumber = "";
   private String apPrepayItemNumber = "";
   
   /**
   * Constructor with ID.
   */
   public ApPrepayItemPK(String apPrepayNumber, String apPrepayItemNumber){
   	// The parameters come as prepay number then item number; the assignment order here has no
   	// effect.
   	this.apPrepayItemNumber = apPrepayItemNumber;
   	this.apPrepayNumber = apPrepayNumber;
   }
   /**
   * Default Constructor.
   */
   public ApPrepayItemPK(){
   }
    
   /////////////////////////////////////////////////////////////
   // Methods                                                 //
   /////////////////////////////////////////////////////////////

   /**
   * Returns the field <code>apPrepayItemNumber</code>.<br>
   * @return apPrepayItemNumber
   */
   public String getApPrepayItemNumber()
   {
     return this.apPrepayItemNumber;
   }
  
   /**
   * Sets the field <code>apPrepayItemNumber</code>.<br>
   * @param pApPrepayItemNumber apPrepayItemNumber
   */
   public void setApPrepayItemNumber(final String pApPrepayItemNumber)
   {
     this.apPrepayItemNumber = pApPrepayItemNumber;
   }

   /**
   * Returns the field <code>apPrepayNumber</code>.<br>
   * @return apPrepayNumber
   */
   public String getApPrepayNumber()
   {
     return this.apPrepayNumber;
   }
  
   /**
   * Sets the field <code>apPrepayNumber</code>.<br>
   * @param pApPrepayNumber apPrepayNumber
   */
   public void setApPrepayNumber(final String pApPrepayNumber)
   {
     this.apPrepayNumber = pApPrepayNumber;
   }

   /**
    * Returns the object converted to a string.<br>
    * @return a String for the object
    */
    public String toString() {
        return new ToStringBuilder(this)
           .append("apPrepayNumber", this.getApPrepayNumber())
           .append("apPrepayItemNumber", this.getApPrepayItemNumber())
           .toString();
    }

    /**
     * Compares by prepay number and item number.<br>
     * @return true if both keys match
     */
     public boolean equals(Object other) {
        if ( this == other ) return true;
        // instanceof rejects null and unrelated types, while instances of subclasses can still
        // compare equal.
        if ( !(other instanceof ApPrepayItemPK) ) return false;
        ApPrepayItemPK castOther = (ApPrepayItemPK)other;
        // EqualsBuilder compares each part with equals and treats two nulls as equal.
        return new EqualsBuilder()
           .append(this.getApPrepayNumber(), castOther.getApPrepayNumber())
           .append(this.getApPrepayItemNumber(), castOther.getApPrepayItemNumber())
          .isEquals();
     }

     /**
     * Returns the hash key of the object.<br>
     * @return an int
     */
     public int hashCode() {
        // Hashes the same two fields in the same order as equals, keeping the two consistent.
        // Changing either field after the key is stored in a hash set or map changes its hash, and
        // the entry can no longer be found.
        return new HashCodeBuilder()
           .append(this.getApPrepayNumber())
           .append(this.getApPrepayItemNumber()) 
           .toHashCode();
     }

   /////////////////////////////////////////////////////////////

   
}
