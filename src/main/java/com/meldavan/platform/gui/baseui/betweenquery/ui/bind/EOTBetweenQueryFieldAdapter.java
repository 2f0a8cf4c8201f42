/*
 * Adapts a BetweenQueryField to a ValueModel in both directions. Changes to the field's value
 * property and its ChangeEvents push component.getValue() into the model. Model changes are
 * written back into the field through valueModelValueChanged. Focus events drive the skipRemoval
 * flag that removeUpdate checks.
 */
package com.meldavan.platform.gui.baseui.betweenquery.ui.bind;

import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.betweenquery.ui.field.BetweenQueryField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.support.AbstractValueModelAdapter;
import org.springframework.binding.value.swing.ValueCommitPolicy;

public class EOTBetweenQueryFieldAdapter extends AbstractValueModelAdapter
		implements FocusListener, PropertyChangeListener,
		ChangeListener, DocumentListener {
	private final BetweenQueryField component;

	/**
	 * True only while a model change is being written into the field.
	 */
	private boolean updatingValue;

	/**
	 * Set when focus is lost so that the next removeUpdate is ignored once; cleared when focus is
	 * gained or after that one skip.
	 */
	private boolean skipRemoval;

	/**
	 * @param component
	 * @param valueModel
	 * @param commitPolicy
	 */
	public EOTBetweenQueryFieldAdapter(BetweenQueryField component,
									   ValueModel valueModel, ValueCommitPolicy commitPolicy) {
		super(valueModel);
		this.component = component;
		this.component.addPropertyChangeListener("value", this);
		this.component.addChangeListener(this);
		component.addFocusListener(this);
		// Called after the listeners are registered, so the field starts out showing the model's
		// current value.
		initalizeAdaptedValue();
	}

	/**
	 * @see AbstractValueModelAdapter#valueModelValueChanged(java.lang.Object)
	 */
	protected void valueModelValueChanged(Object newValue) {
		updatingValue = true;
		try {
			this.component.setValue((BetweenQuery) newValue);
		} finally {
			// Reset in finally, so a failing setValue cannot leave the flag stuck at true.
			updatingValue = false;
		}
	}

	/**
	 * When the component's value property changes, update the adapted value.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// The message is built only when debug logging is on.
		if (logger.isDebugEnabled()) {
			Class valueClass = (e.getNewValue() != null ? e.getNewValue()
					.getClass() : null);
			logger
					.debug("Formatted text field property '"
							+ e.getPropertyName() + "' changed; "
							+ "new value is '" + e.getNewValue()
							+ "', valueClass=" + valueClass);
		}
		// The event's new value is only logged; the value that gets committed is re-read from the
		// field.
		adaptedValueChanged(component.getValue());
	}

	public void insertUpdate(DocumentEvent e) {
		handleDocumentChange();
	}

	public void removeUpdate(DocumentEvent e) {
		if (!skipRemoval) {
			handleDocumentChange();
		} else {
			skipRemoval = false;
		}
	}

	public void changedUpdate(DocumentEvent e) {
		handleDocumentChange();
	}

	private void handleDocumentChange() {
		if (!updatingValue) {
		}
	}

	public void focusGained(FocusEvent e) {
		skipRemoval = false;
	}

	public void focusLost(FocusEvent e) {
		skipRemoval = true;
	}

	public void stateChanged(ChangeEvent e) {
		adaptedValueChanged(component.getValue());

	}
}
