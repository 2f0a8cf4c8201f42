/*
 * Subclass of CostOrPriceControlledDecimalRenderer whose only change is passing false to the base
 * constructor.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 *
 * <p>Title: PriceControlledDecimalRenderer</p>
 *
 * <p>Description: Table Price Control Renderer</p>
 * 
 */
public class PriceControlledDecimalRenderer extends CostOrPriceControlledDecimalRenderer {

    public PriceControlledDecimalRenderer() {
        super(false);
    }
}
