/*
 * Receives tab events; throwing stops dispatch, and during "beforeRemove" it cancels the close.
 */
package com.meldavan.platform.gui.baseui;

/**
 * 标签页事件监听接口
 */
public interface EOTTabbedPaneActionListener {
    public void tabbedPaneActionPerformed(EOTTabbedPaneEvent event) throws Exception;
}
