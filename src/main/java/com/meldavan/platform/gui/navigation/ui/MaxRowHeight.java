/*
 * Marker interface with no methods; implementing it adds only the type.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface MaxRowHeight {
}
