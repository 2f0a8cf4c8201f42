/*
 * Interface for receiving an EOTTableEvent when a child's property changes.
 */
package com.meldavan.platform.gui.baseui.listener;

public interface ParentListener {
    public void childProperyChanged(EOTTableEvent evt);
}
