/*
 * Empty class with no fields or methods.
 */
package com.meldavan.platform.gui.navigation.ui;

public class WorkCenterNode{}
