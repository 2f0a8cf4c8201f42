// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.BindingFactory.
package org.springframework.richclient.form.binding;

import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;

/**
 * Creates bindings for the properties of one form model.
 */
public interface BindingFactory {

	FormModel getFormModel();

	/** Binding with the default control for the property's type. */
	Binding createBinding(String formPropertyPath);

	Binding createBinding(String formPropertyPath, Map context);

	/** Binding whose control is of (a subclass of) the given control type. */
	Binding createBinding(Class controlType, String formPropertyPath);

	Binding createBinding(Class controlType, String formPropertyPath, Map context);

	/** Binds an existing control to the property. */
	Binding bindControl(JComponent control, String formPropertyPath);

	Binding bindControl(JComponent control, String formPropertyPath, Map context);
}
