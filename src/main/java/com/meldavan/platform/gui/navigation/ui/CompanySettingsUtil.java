/*
 * Declares a final class with no fields or methods.
 */
package com.meldavan.platform.gui.navigation.ui;

public final class CompanySettingsUtil {
}
