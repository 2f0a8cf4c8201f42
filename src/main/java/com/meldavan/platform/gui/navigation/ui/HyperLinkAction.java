/*
 * Callback for a click on a hyperlink cell, identified by row and column, with the event source
 * passed through.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface HyperLinkAction
{
    public void hyperLinkClicked(int row, int col, Object source);
}
