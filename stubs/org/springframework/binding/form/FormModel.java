// Stand-in for Spring Rich Client (not served by Maven Central): a model of a form over the properties of one bean.
package org.springframework.binding.form;

import java.util.Set;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.binding.value.ValueModel;

public interface FormModel extends PropertyChangePublisher {

	String ENABLED_PROPERTY = "enabled";

	String READONLY_PROPERTY = "readOnly";

	String DIRTY_PROPERTY = "dirty";

	String COMMITTABLE_PROPERTY = "committable";

	String getId();

	/** The bean the form edits (buffered edits are not in it until commit). */
	Object getFormObject();

	/** Replaces the edited bean; pending edits are dropped and every field shows the new bean's values. */
	void setFormObject(Object formObject);

	/** Value model holding the form object itself. */
	ValueModel getFormObjectHolder();

	/** Value model of a property (a property path like "a.b" is allowed); made on first use. */
	ValueModel getValueModel(String formProperty);

	boolean hasValueModel(String formProperty);

	FieldMetadata getFieldMetadata(String field);

	FieldFace getFieldFace(String field);

	/** Names of the fields the form has (those whose value model was asked for). */
	Set getFieldNames();

	boolean isDirty();

	boolean isEnabled();

	void setEnabled(boolean enabled);

	boolean isReadOnly();

	void setReadOnly(boolean readOnly);

	boolean isCommittable();

	/** Writes buffered edits into the form object. */
	void commit();

	/** Drops buffered edits: fields show the form object's values again. */
	void revert();

	/** Replaces the form object with a new object of its class (made by its no-arg constructor); pending edits are dropped. */
	void reset();

	void addCommitListener(CommitListener listener);

	void removeCommitListener(CommitListener listener);
}
