/*
 * A MainUI subclass that adds nothing and inherits all of its behaviour.
 */
package com.meldavan.platform.gui.navigation.ui;

public class POSMainUI extends MainUI {

}
