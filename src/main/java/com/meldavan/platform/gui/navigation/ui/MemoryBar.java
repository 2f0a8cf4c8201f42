package com.meldavan.platform.gui.navigation.ui;

/**
 * Callback through which a display receives the current used and maximum heap sizes.
 */
public interface MemoryBar {
    public void updateMemoryUsage(long usedMemory, long totalMemory);
}
