// Stand-in for Spring Rich Client (not served by Maven Central): value model of one form field. Reads the form object's property
// (or a given value model), buffers edits when the form model buffers, writes them on commit and knows when it is dirty.
package org.springframework.binding.form.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.support.AbstractValueModel;
import org.springframework.util.ObjectUtils;

class FieldValueModel extends AbstractValueModel {

	private final AbstractFormModel formModel;

	private final String propertyPath;

	/** Source of the value when the field was added with its own value model; null: the form object's property. */
	private final ValueModel source;

	private Object bufferedValue;

	private boolean hasBuffer;

	/** Value when the form object was loaded or last committed; the field is dirty while its value differs. */
	private Object originalValue;

	private boolean dirty;

	private final PropertyChangeListener sourceChangeHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if (!hasBuffer) {
				fireValueChange(evt.getOldValue(), evt.getNewValue());
				updateDirty();
				FieldValueModel.this.formModel.fieldValueChanged(propertyPath);
			}
		}
	};

	FieldValueModel(AbstractFormModel formModel, String propertyPath, ValueModel source) {
		this.formModel = formModel;
		this.propertyPath = propertyPath;
		this.source = source;
		if (source != null) {
			source.addValueChangeListener(sourceChangeHandler);
		}
		this.originalValue = readSource();
	}

	String getPropertyPath() {
		return propertyPath;
	}

	private Object readSource() {
		return source != null ? source.getValue() : formModel.readProperty(propertyPath);
	}

	private void writeSource(Object value) {
		if (source != null) {
			source.setValueSilently(value, sourceChangeHandler);
		}
		else {
			formModel.writeProperty(propertyPath, value);
		}
	}

	public Object getValue() {
		return hasBuffer ? bufferedValue : readSource();
	}

	public void setValue(Object newValue) {
		Object oldValue = getValue();
		if (formModel.isBuffered()) {
			bufferedValue = newValue;
			hasBuffer = true;
		}
		else {
			writeSource(newValue);
		}
		fireValueChange(oldValue, newValue);
		updateDirty();
		formModel.fieldValueChanged(propertyPath);
	}

	boolean isDirty() {
		return dirty;
	}

	/** Writes a buffered edit into the source; the current value becomes the clean value. */
	void commit() {
		if (hasBuffer) {
			Object value = bufferedValue;
			hasBuffer = false;
			bufferedValue = null;
			writeSource(value);
		}
		originalValue = getValue();
		updateDirty();
	}

	/** Drops a buffered edit (an unbuffered field gets its clean value back). */
	void revert() {
		Object oldValue = getValue();
		if (hasBuffer) {
			hasBuffer = false;
			bufferedValue = null;
		}
		else if (!ObjectUtils.nullSafeEquals(oldValue, originalValue)) {
			writeSource(originalValue);
		}
		fireValueChange(oldValue, getValue());
		updateDirty();
		formModel.fieldValueChanged(propertyPath);
	}

	/** The form object was replaced: drop any edit and show the new object's value. */
	void reload(Object oldValue) {
		hasBuffer = false;
		bufferedValue = null;
		originalValue = readSource();
		fireValueChange(oldValue, originalValue);
		updateDirty();
	}

	private void updateDirty() {
		boolean nowDirty = !ObjectUtils.nullSafeEquals(originalValue, getValue());
		if (nowDirty != dirty) {
			dirty = nowDirty;
			formModel.fieldDirtyChanged(propertyPath, nowDirty);
		}
	}

	public String toString() {
		return "FieldValueModel[" + propertyPath + "=" + getValue() + (dirty ? ", dirty" : "") + "]";
	}
}
