/*
 * Holds one table's row height, which is NOT_SET (-1) until setRowHeight is called; the setter
 * accepts any int.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 * <p>Row height configuration for a table.</p>
 */
public class TableConfiguration {
    public static final int NOT_SET =-1;

    private int rowHeight = NOT_SET;

    public int getRowHeight() {
        return rowHeight;
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }
}
