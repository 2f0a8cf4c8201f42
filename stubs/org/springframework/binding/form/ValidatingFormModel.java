// Stand-in for Spring Rich Client (not served by Maven Central): a form model that validates its fields through the rules source.
package org.springframework.binding.form;

import java.util.Map;

public interface ValidatingFormModel extends ConfigurableFormModel, HierarchicalFormModel {

	String VALIDATING_PROPERTY = "validating";

	String HAS_ERRORS_PROPERTY = "hasErrors";

	boolean isValidating();

	void setValidating(boolean validating);

	/** Checks every field against the constraints; returns true when no error was found. */
	boolean validate();

	boolean getHasErrors();

	/** Current errors: field name -> message text (copy). */
	Map getValidationErrors();
}
