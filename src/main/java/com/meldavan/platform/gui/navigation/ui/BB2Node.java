/*
 * Declares an empty class that has no fields or methods.
 */
package com.meldavan.platform.gui.navigation.ui;

public class BB2Node {
}
