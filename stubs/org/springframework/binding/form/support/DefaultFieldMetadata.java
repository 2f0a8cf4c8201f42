// Stand-in for Spring Rich Client (not served by Maven Central): state of one form field; enabled and read-only combine the
// field's own setting with the form model's.
package org.springframework.binding.form.support;

import java.util.HashMap;
import java.util.Map;

import org.springframework.binding.form.FieldMetadata;
import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.support.AbstractPropertyChangePublisher;

public class DefaultFieldMetadata extends AbstractPropertyChangePublisher implements FieldMetadata {

	private final FormModel formModel;

	private final Class propertyType;

	/** True when the form object's property cannot be written. */
	private final boolean forceReadOnly;

	private boolean readOnly;

	private boolean enabled = true;

	private boolean dirty;

	private boolean oldReadOnly;

	private boolean oldEnabled;

	private final Map<String, Object> userMetadata = new HashMap<String, Object>();

	public DefaultFieldMetadata(FormModel formModel, Class propertyType, boolean forceReadOnly) {
		this.formModel = formModel;
		this.propertyType = propertyType;
		this.forceReadOnly = forceReadOnly;
		this.oldReadOnly = isReadOnly();
		this.oldEnabled = isEnabled();
	}

	public Class getPropertyType() {
		return propertyType;
	}

	public boolean isReadOnly() {
		return readOnly || forceReadOnly || formModel.isReadOnly();
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		formStateChanged();
	}

	public boolean isEnabled() {
		return enabled && formModel.isEnabled();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		formStateChanged();
	}

	public boolean isDirty() {
		return dirty;
	}

	void setDirty(boolean dirty) {
		if (this.dirty != dirty) {
			this.dirty = dirty;
			firePropertyChange(DIRTY_PROPERTY, !dirty, dirty);
		}
	}

	/** Re-reads the effective enabled and read-only states and tells listeners about changes. */
	void formStateChanged() {
		boolean nowReadOnly = isReadOnly();
		if (nowReadOnly != oldReadOnly) {
			oldReadOnly = nowReadOnly;
			firePropertyChange(READ_ONLY_PROPERTY, !nowReadOnly, nowReadOnly);
		}
		boolean nowEnabled = isEnabled();
		if (nowEnabled != oldEnabled) {
			oldEnabled = nowEnabled;
			firePropertyChange(ENABLED_PROPERTY, !nowEnabled, nowEnabled);
		}
	}

	public Object getUserMetadata(String key) {
		return userMetadata.get(key);
	}

	public void setUserMetadata(String key, Object value) {
		userMetadata.put(key, value);
	}
}
