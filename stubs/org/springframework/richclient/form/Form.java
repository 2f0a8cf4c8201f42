// Stand-in for Spring Rich Client (not served by Maven Central): form.Form.
package org.springframework.richclient.form;

import org.springframework.binding.form.ValidatingFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.factory.ControlFactory;

/**
 * A form: a control over the properties of one form object, edited through a form model.
 */
public interface Form extends ControlFactory {

	String getId();

	ValidatingFormModel getFormModel();

	Object getFormObject();

	void setFormObject(Object formObject);

	Object getValue(String formProperty);

	ValueModel getValueModel(String formProperty);

	boolean isDirty();

	boolean hasErrors();

	void commit();

	void revert();

	void reset();

	/**
	 * Extra commands the form offers to the dialog or page that shows it (null or empty: none).
	 */
	AbstractCommand[] getActionCommands();
}
