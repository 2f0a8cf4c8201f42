/*
 * Empty marker interface: a class that implements it carries the type but gains no methods.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface AccountingBox {
}
