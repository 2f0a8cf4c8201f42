/*
 * Callbacks for closing a main tab: a boolean query, then a notification.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface MainTabCloseListener {
  boolean tabClosing();
  void tabClosed();
}
