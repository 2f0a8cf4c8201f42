// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.Binder.
package org.springframework.richclient.form.binding;

import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;

/**
 * Makes bindings between a form property and a Swing control.
 */
public interface Binder {

	/** Creates a new control for the property and binds it. */
	Binding bind(FormModel formModel, String formPropertyPath, Map context);

	/** Binds the given control to the property. */
	Binding bind(JComponent control, FormModel formModel, String formPropertyPath, Map context);
}
