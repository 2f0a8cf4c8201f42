/*
 * Entity that holds a component's layout placement as four strings: row spec, column spec, row
 * span and column span. getAllProperties reports these names in the same order as the accessors.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

public class EOTComponentSize extends EOTEntity {
  /**
   * All four values are kept as raw strings, and nothing here checks their format or converts them
   * to numbers.
   */
  private String rowSpec,colSpec, rowSpan,colSpan;


  public String getRowSpec() {
    return rowSpec;
  }

  public void setRowSpec(String rowSpec) {
    this.rowSpec = rowSpec;
  }

  public String getColSpec() {
    return colSpec;
  }

  public void setColSpec(String colSpec) {
    this.colSpec = colSpec;
  }

  public String getRowSpan() {
    return rowSpan;
  }

  public void setRowSpan(String rowSpan) {
    this.rowSpan = rowSpan;
  }

  public String getColSpan() {
    return colSpan;
  }

  public void setColSpan(String colSpan) {
    this.colSpan = colSpan;
  }

  public int compareTo(Object other) {
    return 0;
  }

  public String getDescription() {
    return null;
  }

  public String[] getAllProperties() {
    // These names must stay in step with the getter and setter pairs above whenever a property is
    // added or renamed.
    return new String[]{"rowSpec","colSpec","rowSpan","colSpan"};
  }

}
