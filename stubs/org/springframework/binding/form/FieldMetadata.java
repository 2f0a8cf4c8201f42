// Stand-in for Spring Rich Client (not served by Maven Central): state of one form field (enabled, read-only, dirty, type).
package org.springframework.binding.form;

import org.springframework.binding.value.PropertyChangePublisher;

public interface FieldMetadata extends PropertyChangePublisher {

	String READ_ONLY_PROPERTY = "readOnly";

	String ENABLED_PROPERTY = "enabled";

	String DIRTY_PROPERTY = "dirty";

	Class getPropertyType();

	/** Read-only when set so here or when the form model is read-only. */
	boolean isReadOnly();

	void setReadOnly(boolean readOnly);

	/** Enabled when set so here and when the form model is enabled. */
	boolean isEnabled();

	void setEnabled(boolean enabled);

	boolean isDirty();

	Object getUserMetadata(String key);
}
