/*
 * Extends EOTStatusLabel with a private delay field that is initialised to 1000.
 */
package com.meldavan.platform.gui.navigation.ui;

public class FreeStatusTimeLabel extends EOTStatusLabel {
    private int delay=1000;
}
