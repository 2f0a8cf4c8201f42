package com.meldavan.platform.gui.navigation.ui;

/**
 * Schedule network
 */
public class ScheduleNetwork {

}
