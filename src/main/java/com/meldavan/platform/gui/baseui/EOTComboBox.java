/*
 * WebComboBox that adds a new EOTComponentKeyAdapter in every constructor and carries an optional
 * EOTComboBoxBinding set by callers. setSelectedIndex and setSelectedItem only delegate to the
 * superclass. A new constructor needs the same key adapter to behave like the others.
 */
package com.meldavan.platform.gui.baseui;

import com.alee.laf.combobox.WebComboBox;

import java.util.Vector;

import javax.swing.ComboBoxModel;

public class EOTComboBox extends WebComboBox {
	
	
	/**
	 * Stays null until setBinding is called.
	 */
	private EOTComboBoxBinding binding;
	
	
	
	public EOTComboBox() {
		super();
		addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTComboBox(ComboBoxModel model) {
		super(model);
		addKeyListener(new EOTComponentKeyAdapter());
	}

	public EOTComboBox(Object[] items) {
		super(items);
		addKeyListener(new EOTComponentKeyAdapter());
	}

	


	public EOTComboBox(Vector items) {
		super(items);
		addKeyListener(new EOTComponentKeyAdapter());
	}


	public EOTComboBoxBinding getBinding() {
		return binding;
	}

	public void setBinding(EOTComboBoxBinding binding) {
		this.binding = binding;
	}

	public void setSelectedIndex(int anIndex) {
		super.setSelectedIndex(anIndex);
	}

	public void setSelectedItem(Object anObject) {
		super.setSelectedItem(anObject);
	}

}
