/*
 * A serializable key that pairs an order number with an item number. Equality and hashing both
 * read the two getters through commons-lang builders, so keys with equal strings match in hash
 * collections. Because the setters change those values, a key changed while stored in a HashMap or
 * HashSet can no longer be found.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OrderPK implements Serializable {

  private String orderNumber = "";
  private String itemNumber = "";

  public OrderPK(String orderNumber, String itemNumber) {
    this.orderNumber = orderNumber;
    this.itemNumber = itemNumber;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setItemNumber(String itemNumber) {
    this.itemNumber = itemNumber;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getItemNumber() {
    return itemNumber;
  }


  /**
   * Returns an empty string when the order number is null or blank. Otherwise it returns the order
   * number alone when the item is blank, or the order and item joined by a dot, for example 1234
   * and 10 give 1234.10.
   */
  public String getRefDocString() {
    String value = "";
    if (orderNumber == null || orderNumber.trim().equals("")) {
      return value;
    }
    else {
      value = orderNumber;
      if (itemNumber == null || itemNumber.trim().equals("")) {
        return value;
      }
      else {
        value = value + "." + itemNumber;
        return value;
      }
    }
  }

  public String toString() {
    return new ToStringBuilder(this).append("orderNumber", getOrderNumber()).append("itemNumber",
        getItemNumber()).toString();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OrderPK)) {
      return false;
    }
    OrderPK castOther = (OrderPK) other;
    return new EqualsBuilder().append(this.getOrderNumber(), castOther.getOrderNumber()).append(
        this.getItemNumber(), castOther.getItemNumber()).isEquals();
  }

  public int hashCode() {
    return new HashCodeBuilder().append(getOrderNumber()).append(getItemNumber()).toHashCode();
  }


}
