/*
 * Holds one prepay line: its key, a purchase order number, three BigDecimal amounts, a required
 * date, a status and comments, each with plain getters and setters. Identity rests on the key
 * alone: equals, hashCode and toString look only at pk, so two items with the same key but
 * different amounts compare equal. A new item starts with zero amounts, empty strings, status
 * "OPEN", the construction moment as its required date, and a null pk.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
*An AP prepay item.
*/
public class ApPrepayItemVO extends VO implements Serializable
{
   /** The primary key */ 
   private ApPrepayItemPK pk;

   private String poNumber = "";

   /**
    * The amounts start at zero rather than null, so arithmetic works on a fresh item; the setters
    * still accept null.
    */
   private BigDecimal appiPrepay = BigDecimal.ZERO;

   private BigDecimal appiPrepayDue = BigDecimal.ZERO;

   private BigDecimal appiPrepayGl = BigDecimal.ZERO;
   
   /**
    * Captured when the item is constructed. The getter hands out this same mutable Date, so a
    * caller's changes to it alter this item.
    */
   private Date dateRequired = new Date();

   /**
    * Defaults to "OPEN"; setStatus accepts any string without checking it.
    */
   private String status = "OPEN";
   
   private String comments = "";

	/////////////////////////////////////////////////////////////
	// Methods                                                 //
	/////////////////////////////////////////////////////////////
	
   /**
   * Returns the field <code>appiPrepay</code>.<br>
   * @return appiPrepay
   */
   public BigDecimal getAppiPrepay()
   {
     return this.appiPrepay;
   }
  
   /**
   * Sets the field <code>appiPrepay</code>.<br>
   * @param pAppiPrepay appiPrepay
   */
   public void setAppiPrepay(final BigDecimal pAppiPrepay)
   {
     this.appiPrepay = pAppiPrepay;
   }

   /**
   * Returns the field <code>appiPrepayDue</code>.<br>
   * @return appiPrepayDue
   */
   public BigDecimal getAppiPrepayDue()
   {
     return this.appiPrepayDue;
   }
  
   /**
   * Sets the field <code>appiPrepayDue</code>.<br>
   * @param pAppiPrepayDue appiPrepayDue
   */
   public void setAppiPrepayDue(final BigDecimal pAppiPrepayDue)
   {
     this.appiPrepayDue = pAppiPrepayDue;
   }

   /**
   * Returns the field <code>appiPrepayGl</code>.<br>
   * @return appiPrepayGl
   */
   public BigDecimal getAppiPrepayGl()
   {
     return this.appiPrepayGl;
   }
  
   /**
   * Sets the field <code>appiPrepayGl</code>.<br>
   * @param pAppiPrepayGl appiPrepayGl
   */
   public void setAppiPrepayGl(final BigDecimal pAppiPrepayGl)
   {
     this.appiPrepayGl = pAppiPrepayGl;
   }

   /**
   * Returns the field <code>comments</code>.<br>
   * @return comments
   */
   public String getComments()
   {
     return this.comments;
   }
  
   /**
   * Sets the field <code>comments</code>.<br>
   * @param pComments comments
   */
   public void setComments(final String pComments)
   {
     this.comments = pComments;
   }

   /**
   * Returns the field <code>dateRequired</code>.<br>
   * @return dateRequired
   */
   public Date getDateRequired()
   {
     return this.dateRequired;
   }
  
   /**
   * Sets the field <code>dateRequired</code>.<br>
   * @param pDateRequired dateRequired
   */
   public void setDateRequired(final Date pDateRequired)
   {
     this.dateRequired = pDateRequired;
   }
   
   /**
   * Returns the field <code>pk</code>.<br>
   * @return pk
   */
   public ApPrepayItemPK getPk()
   {
     return this.pk;
   }
  
   /**
   * Sets the field <code>pk</code>.<br>
   * @param pPk pk
   */
   public void setPk(final ApPrepayItemPK pPk)
   {
     this.pk = pPk;
   }
   
   /**
   * Returns the field <code>poNumber</code>.<br>
   * @return poNumber
   */
   public String getPoNumber()
   {
     return this.poNumber;
   }
  
   /**
   * Sets the field <code>poNumber</code>.<br>
   * @param pPoNumber poNumber
   */
   public void setPoNumber(final String pPoNumber)
   {
     this.poNumber = pPoNumber;
   }
   
   /**
   * Returns the object converted to a string.<br>
   * @return a String for the object
   */
   public String toString() {
       // Prints only the key, using ApPrepayItemPK's own toString.
       return new ToStringBuilder(this)
          .append("pk", this.getPk())
          .toString();
   }

   /**
    * Compares by primary key.<br>
    * @return true if the keys match
    */
   public boolean equals(Object other) {
      // instanceof rejects null. Two items with null keys compare equal, because EqualsBuilder
      // treats both nulls as equal.
      if ( !(other instanceof ApPrepayItemVO) ) return false;
      ApPrepayItemVO castOther = (ApPrepayItemVO) other;
      return new EqualsBuilder()
        .append(this.getPk(),castOther.getPk())
         .isEquals();
      }

    /**
    * Returns the hash key of the object.<br>
    * @return an int
    */
    public int hashCode() {
      // Hashes only pk, matching equals. All items with a null key share one hash value.
      return new HashCodeBuilder()
         .append(this.getPk()).toHashCode();
    }

	/////////////////////////////////////////////////////////////

	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
}
