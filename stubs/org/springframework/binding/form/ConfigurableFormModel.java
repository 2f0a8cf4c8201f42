// Stand-in for Spring Rich Client (not served by Maven Central): a form model that can be configured (id, extra value models).
package org.springframework.binding.form;

import org.springframework.binding.value.ValueModel;

public interface ConfigurableFormModel extends FormModel {

	void setId(String id);

	/** Adds (or returns) the value model of a property of the form object. */
	ValueModel add(String propertyPath);

	/** Adds a field held by the given value model. */
	ValueModel add(String propertyPath, ValueModel valueModel);
}
