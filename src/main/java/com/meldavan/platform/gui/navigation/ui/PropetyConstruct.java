/*
 * Single-method contract that builds an Object from a given Object.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface PropetyConstruct
{
	public Object construct(Object obj);
}
