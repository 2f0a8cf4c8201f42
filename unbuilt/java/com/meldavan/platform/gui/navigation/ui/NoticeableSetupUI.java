/*
 * Extends NoticeableUI with a setup hook that receives a ClientUI.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface NoticeableSetupUI extends NoticeableUI {
    void setupUI(ClientUI clientUI);
}
