/*
 * A JDialog subclass that adds no fields or behavior of its own.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JDialog;

public class PrintListSettingUI extends JDialog 
{
}
