/*
 * A renderer reports with this whether it is allowed to act.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface PermissibleRenderer {
    boolean isPermissible();
}
