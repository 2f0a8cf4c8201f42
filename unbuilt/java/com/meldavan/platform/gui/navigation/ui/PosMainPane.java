package com.meldavan.platform.gui.navigation.ui;

/**
 *
 * <p>Title: PosMainPane</p>
 *
 */
public class PosMainPane extends ClientUI {
}
