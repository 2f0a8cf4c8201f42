package com.meldavan.platform.gui.navigation.ui;

/**
 * Implements MemoryBar with an empty method, so every update it receives is ignored.
 */
public class MemoryBarChart implements MemoryBar {
    
    public void updateMemoryUsage(long usedMemory, long totalMemory) {
    }
}
