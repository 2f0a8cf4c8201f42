/*
 * Maps a toggle button to a Long form value in both directions: 1 means selected, and anything
 * else, including 0 or null, means cleared. Form changes reach the button through
 * valueModelChanged. User clicks go back to the form through the item listener, as 1 or 0.
 */
package com.meldavan.platform.gui.baseui.checkbox.binding;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

public class EOTCheckBoxBinding extends CustomBinding {

	private final JToggleButton toggleButton;

	private ItemListener selectionListener;
	/**
	 * When true, doBindControl lets the form's field face configure the button. EOTCheckBoxBinder
	 * clears it before the control is bound.
	 */
	private boolean configureFace;

	public EOTCheckBoxBinding(JToggleButton toggleButton, FormModel formModel, String formPropertyPath) {
		super(formModel, formPropertyPath, Long.class);
		selectionListener = new SelectionListener();
		configureFace = true;
		this.toggleButton = toggleButton;
	}

	protected JComponent doBindControl() {
		if (configureFace) {
			getFieldFace().configure(toggleButton);
		}
		// The listener is attached before the initial setSelected. For a stored value of 1 on an
		// unselected button, the resulting item event writes 1 back. A null value leaves the
		// button unchanged, so null is not turned into 0.
		toggleButton.getModel().addItemListener(selectionListener);
		// Example: Long 1 selects the button, while 0, null, or an Integer 1 leaves it cleared,
		// because only equals with a Long 1 matches.
		toggleButton.setSelected(new Long(1L).equals(getValue()));
		return toggleButton;
	}

	public void setConfigureFace(boolean b) {
		configureFace = b;
	}

	/**
	 * Both readOnlyChanged and enabledChanged apply the same rule: the button is enabled only when
	 * the binding is enabled and not read-only.
	 */
	protected void readOnlyChanged() {
		toggleButton.setEnabled(isEnabled() && !isReadOnly());
	}

	protected void enabledChanged() {
		toggleButton.setEnabled(isEnabled() && !isReadOnly());
	}

	protected void valueModelChanged(Object newValue) {
		toggleButton.setSelected(new Long(1L).equals(newValue));
	}

	protected class SelectionListener
		implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			if (Boolean.valueOf(toggleButton.isSelected()).booleanValue())
				controlValueChanged(new Long(1L));
			else
				controlValueChanged(new Long(0L));
		}
	}

}
