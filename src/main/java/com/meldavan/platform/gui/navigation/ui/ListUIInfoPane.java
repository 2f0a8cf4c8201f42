/*
 * Contract for a pane that accepts a data object and reports its layout location.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface ListUIInfoPane {
  public void setData(Object data) throws Exception ;
  public String getLayoutLocation();
}
