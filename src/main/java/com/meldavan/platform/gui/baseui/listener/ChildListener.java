/*
 * Interface for receiving an EOTTableEvent when a parent's property changes.
 */
package com.meldavan.platform.gui.baseui.listener;

public interface ChildListener {
    public void parentProperyChanged(EOTTableEvent evt);
}
