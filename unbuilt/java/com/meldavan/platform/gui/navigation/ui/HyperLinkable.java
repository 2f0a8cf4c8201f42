package com.meldavan.platform.gui.navigation.ui;

import java.awt.Color;

import javax.swing.JTable;

/**
 * Lets a table decide, cell by cell, whether to show it as a hyperlink. FOCUS_COLOR is a darker
 * FreeUtil.HighLighter shared by implementors.
 */
public interface HyperLinkable 
{
    public static final Color FOCUS_COLOR = FreeUtil.HighLighter.darker();
    
    public boolean isHyperLinkable(JTable table, int row, int col);
}
