/*
 * Passes true to the parent, so display depends on the inventory-cost permission alone.
 */
package com.meldavan.platform.gui.navigation.ui;

public class CostControlledDecimalRenderer extends CostOrPriceControlledDecimalRenderer {

    public CostControlledDecimalRenderer() {
        super(true);
    }
}
