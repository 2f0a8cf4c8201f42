/*
 * An empty class with no members.
 */
package com.meldavan.platform.gui.navigation.ui;

public class HyperElementTable
{
}
