/*
 * A binder that creates a check box and binds it to a Long form property through
 * EOTCheckBoxBinding. createControl supplies the box. doBind checks its type, wraps it, and
 * applies context before returning the binding to the framework.
 */
package com.meldavan.platform.gui.baseui.checkbox.binder;

import com.meldavan.platform.gui.baseui.checkbox.binding.EOTCheckBoxBinding;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;
import org.springframework.util.Assert;

public class EOTCheckBoxBinder extends AbstractBinder {

	public EOTCheckBoxBinder() {
		this(Long.class);
	}

	public EOTCheckBoxBinder(String[] supportedContextKeys) {
		super(Long.class, supportedContextKeys);
	}

	public EOTCheckBoxBinder(Class requiredSourceClass) {
		super(requiredSourceClass);
	}

	public EOTCheckBoxBinder(Class requiredSourceClass, String[] supportedContextKeys) {
		super(requiredSourceClass, supportedContextKeys);
	}

	/**
	 * The empty label means the box carries no text of its own.
	 */
	protected JComponent createControl(Map context) {
		return getComponentFactory().createCheckBox("");
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		// Any toggle button passes this check, including check boxes and radio buttons. Any other
		// control fails the assertion with IllegalArgumentException.
		Assert.isTrue(control instanceof JToggleButton, "Control must be an instance of JToggleButton.");

		EOTCheckBoxBinding eotCheckBoxBinding = new EOTCheckBoxBinding((JToggleButton) control, formModel,
				formPropertyPath);
		applyContext(eotCheckBoxBinding, formModel, formPropertyPath, context);
		return eotCheckBoxBinding;
	}

	/**
	 * The context map is ignored. The only effect is to turn off field-face configuration, so
	 * doBindControl skips getFieldFace().configure for this box.
	 */
	protected void applyContext(EOTCheckBoxBinding eotCheckBoxBinding, FormModel formModel, String formPropertyPath,
			Map context) {
		eotCheckBoxBinding.setConfigureFace(false);
	}

}
