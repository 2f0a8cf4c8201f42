/*
 * Forwards its arguments to CostOrPriceNumberwithTwoRenderer; the no-argument form passes true as
 * the only argument.
 */
package com.meldavan.platform.gui.navigation.ui;

public class CostNumberwithTwoRenderer extends CostOrPriceNumberwithTwoRenderer {

  public CostNumberwithTwoRenderer() {
    super(true);
  }

  public CostNumberwithTwoRenderer(boolean isCost, String showZero) {
    super(isCost, showZero);

  }

}
