/*
 * Subclass of CostOrPriceNumberwithTwoRenderer whose only change is passing false to the base
 * constructor.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 *
 * <p>Title: PriceNumberwithTwoRenderer</p>
 *
 * <p>Description: Use for show price </p>
 * 
 */
public class PriceNumberwithTwoRenderer extends CostOrPriceNumberwithTwoRenderer {

    public PriceNumberwithTwoRenderer() {
        super(false);
    }

}
