/*
 * Operations a UI supplies when adding parts to locations, keyed by location name.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface IAddPartOnhandUI
{

    boolean hasBB2Prefix();

    BB2Node getNewNode(String locName);

    boolean checkOneLocationContainTwoParts(String locName);

    String getLocationKey();

}
