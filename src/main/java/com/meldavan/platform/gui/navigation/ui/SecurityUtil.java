/*
 * Empty class with no members.
 */
package com.meldavan.platform.gui.navigation.ui;

public class SecurityUtil {
}
