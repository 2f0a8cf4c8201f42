/*
 * Empty marker interface with no methods.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface SecurityBox
{
	
	
	
}
