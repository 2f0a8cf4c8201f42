package com.meldavan.platform.gui.navigation.ui;

/**
 *
 * <p>Title: PosMenuBar</p>
 *
 * <p>Description: Use for menu bar on POS Main UI </p>
 *
 */
public class PosMenuBar extends FreeMenuBar {
}
