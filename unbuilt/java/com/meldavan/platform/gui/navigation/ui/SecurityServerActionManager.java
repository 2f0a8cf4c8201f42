/*
 * Server action manager marked as a SecurityBox, whose module name is always null.
 */
package com.meldavan.platform.gui.navigation.ui;

public class SecurityServerActionManager extends AbstractServerActionManager
			implements SecurityBox
{
	@Override
	protected String getModuleName() {
		return null;
	}
}
