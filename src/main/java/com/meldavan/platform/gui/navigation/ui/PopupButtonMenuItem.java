/*
 * Immutable value holding a popup menu item's text, action listener and default flag. The shared
 * SEPARATOR instance has the text "-" and a null listener.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.event.ActionListener;

/**
 * 
 * 
 * <p>
 * Title: PopupButtonMenuItem
 * </p>
 * 
 * <p>
 * Description: This class stands for a popup button menu item
 * </p>
 * 
 * 
 */
public class PopupButtonMenuItem {

	private String text = "";

	private ActionListener listener = null;

	private boolean defaultItem = false;

	/**
	 * Code reading items must allow for a null listener on this instance.
	 */
	public static final PopupButtonMenuItem SEPARATOR = new PopupButtonMenuItem(
			"-", null);

	public PopupButtonMenuItem(String text, ActionListener l) {
		this(text, l, false);
	}

	public PopupButtonMenuItem(String text, ActionListener l,
			boolean defaultItem) {
		this.text = text;
		this.listener = l;
		this.defaultItem = defaultItem;
	}

	public ActionListener getActionListener() {
		return listener;
	}

	public String getText() {
		return text;
	}

	public boolean isDefaultItem() {
		return defaultItem;
	}

}
