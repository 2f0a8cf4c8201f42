// Stand-in for Spring Rich Client (not served by Maven Central): a dialog page showing a form.
package org.springframework.richclient.dialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.springframework.binding.form.ValidatingFormModel;
import org.springframework.richclient.form.Form;

/**
 * The page's control is the form's control; the page is complete while the form model has no
 * validation errors.
 */
public class FormBackedDialogPage extends AbstractDialogPage {

	private final Form form;

	public FormBackedDialogPage(Form form) {
		super(form.getId());
		this.form = form;
		final ValidatingFormModel formModel = form.getFormModel();
		if (formModel != null) {
			setPageComplete(!formModel.getHasErrors());
			formModel.addPropertyChangeListener(ValidatingFormModel.HAS_ERRORS_PROPERTY, new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					setPageComplete(!formModel.getHasErrors());
				}
			});
		}
	}

	public Form getBackingFormPage() {
		return form;
	}

	protected JComponent createControl() {
		return form.getControl();
	}
}
