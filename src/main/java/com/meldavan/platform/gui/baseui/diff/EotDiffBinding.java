/*
 * Connects an EotDiffPanel to a form property. When the control is bound it pushes the property's
 * current EOTDiffDomain into the panel, and values reported as changed by the control are written
 * back to the value model.
 */
package com.meldavan.platform.gui.baseui.diff;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTDiffDomain;

import java.util.List;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.AbstractBinding;

/**
 * Auxiliary class for {@link EotDiffBinder}.
 */
public class EotDiffBinding extends AbstractBinding {

	private final JComponent control;
	private List<EOTComboboxItem> items;

	public EotDiffBinding(JComponent control, FormModel formModel,
			String formPropertyPath, Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
		this.control = control;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.richclient.form.binding.support.AbstractBinding#doBindControl()
	 */
	protected JComponent doBindControl() {

		// The cast expects the value model to hold an EOTDiffDomain or null; a null value is
		// stored in the panel but leaves its fields as they were.
		if (getValueModel() != null && control instanceof EotDiffPanel) {
			((EotDiffPanel)control).setValue((EOTDiffDomain) getValueModel()
					.getValue());
		}
		return control;
	}

	protected void controlValueChanged(Object value) {
		getValueModel().setValue(value);

	}

	/* (non-Javadoc)
	 * @see org.springframework.richclient.form.binding.support.AbstractBinding#readOnlyChanged()
	 */
	protected void readOnlyChanged() {
		// The panel is enabled whatever the new read-only state is; its inner fields, disabled by
		// the panel constructor, stay disabled.
		control.setEnabled(true);
	}

	/* (non-Javadoc)
	 * @see org.springframework.richclient.form.binding.support.AbstractBinding#enabledChanged()
	 */
	protected void enabledChanged() {

	}

}
