/*
 * Detail view that can also supply separate screens for updating and adding.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface UpdateableUI extends DetailUI
{
  public ClientUI getUpdateUI();
  
  public ClientUI getAddUI();
}
