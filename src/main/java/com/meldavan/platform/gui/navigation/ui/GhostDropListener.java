/*
 * Callback contract: implementers receive a GhostDropEvent each time a ghost drop occurs.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface GhostDropListener {
    void ghostDropped (GhostDropEvent event );
}
