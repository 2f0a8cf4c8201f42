/*
 * A JCheckBox whose every constructor first delegates to the matching JCheckBox constructor and
 * then attaches a new EOTComponentKeyAdapter. Each box therefore gets the same key handling
 * whichever way it is built, with one adapter instance per box.
 */
package com.meldavan.platform.gui.baseui;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class EOTCheckBox extends JCheckBox {

	public EOTCheckBox() {
		super();
		// Added after super() so that exactly one adapter is registered per box; a constructor
		// that left this out would produce a box without the shared key handling.
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(Action a) {
		super(a);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(Icon icon, boolean selected) {
		super(icon, selected);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(Icon icon) {
		super(icon);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(String text, boolean selected) {
		super(text, selected);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(String text, Icon icon) {
		super(text, icon);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTCheckBox(String text) {
		super(text);
		this.addKeyListener(new EOTComponentKeyAdapter());
	}
}
