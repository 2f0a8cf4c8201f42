/*
 * Keeps a QueryField and a Spring binding ValueModel in step in both directions. Model changes are
 * pushed into the field as HighQuery values under the settingValue guard. Field changes, reported
 * either as a "value" property change or a ChangeEvent, are read back from the field and passed to
 * adaptedValueChanged. Focus events set and clear a flag that makes removeUpdate skip notifyChange
 * once after focus is lost.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.gui.query.field.QueryField;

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

/**
 * Binds a {@link QueryField} to a {@link ValueModel}.
 */
public class EOTQueryFieldAdapter extends AbstractValueModelAdapter implements
		FocusListener, PropertyChangeListener, ChangeListener,
		DocumentListener {
	
	private final QueryField queryField;
	/**
	 * True only while valueModelValueChanged is writing into the field; the finally block resets
	 * it even when setValue throws.
	 */
	private boolean settingValue;
	/**
	 * Set on focus loss, and cleared on focus gain or by the first removeUpdate that follows.
	 */
	private boolean focusLostFlag;
	public EOTQueryFieldAdapter(QueryField component, ValueModel valueModel,
			ValueCommitPolicy commitPolicy) {
		super(valueModel);
		queryField = component;
		queryField.addPropertyChangeListener("value", this);
		queryField.addChangeListener(this);
		component.addFocusListener(this);
		// Copies the model's current value into the field once, after the listeners are attached.
		initalizeAdaptedValue();
	}

	/*
	 * Synchronize the query field's value with our new value model
	 * value.
	 */
	@Override
	protected void valueModelValueChanged(Object value) {
		// The model must hold a HighQuery or null. Any other type fails the cast, which is caught
		// and logged like any setValue failure, leaving the field unchanged.
		settingValue = true;
		try {
			if (value == null) {
				queryField.setValue((HighQuery)null);
			} else {
				queryField.setValue(((HighQuery)value));
			}
		} catch (Exception e) {
			logger.error("设置失败", e);
		} finally {
			settingValue = false;
		}
	}

	/*
	 * Respond to property changes in the query field.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		if (logger.isDebugEnabled()) {
			Class valueClass = (e.getNewValue() != null ? e.getNewValue()
					.getClass() : null);
			logger.debug("Formatted text field property '" + e.getPropertyName()
					+ "' changed; new value is '" + e.getNewValue()
					+ "', valueClass=" + valueClass);
			
		}
		// Forwards the field's current value rather than the event's new value, so the model
		// receives what the field reports after the change.
		adaptedValueChanged(queryField.getValue());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e) {
		notifyChange();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e) {
		// The first removal after focus loss is skipped and consumes the flag; later removals call
		// notifyChange again.
		if (!focusLostFlag) {
			notifyChange();
		} else {
			focusLostFlag = false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e) {
		notifyChange();
	}

	private void notifyChange() {
		if (!settingValue) {
		}
	}

	/**
	 * Clears the focus-lost flag.
	 */
	public void focusGained(FocusEvent e) {
		focusLostFlag = false;
	}

	/**
	 * Marks that the query field has lost focus.
	 */
	public void focusLost(FocusEvent e) {
		focusLostFlag = true;
	}

	public void stateChanged(ChangeEvent e) {
		// Forwards the field's current value, as propertyChange does, so either kind of event
		// updates the model.
		adaptedValueChanged(queryField.getValue());
		
	}
}
