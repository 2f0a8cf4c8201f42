/*
 * A Spring Rich Client binder that creates an upper-case text field and ties it to a form property
 * through EOTCapitalBinding. The framework calls createControl to build the field, then passes
 * that same field to doBind, which connects it to the form model.
 */
package com.meldavan.platform.gui.baseui.capital.binder;

import com.meldavan.platform.gui.baseui.EOTUpperTextField;
import com.meldavan.platform.gui.baseui.capital.binding.EOTCapitalBinding;

import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

public class EOTCapitalBinder extends AbstractBinder {

	/**
	 * The required source property type defaults to String.
	 */
	public EOTCapitalBinder() {
		this(String.class);
	}

	protected EOTCapitalBinder(Class requiredSourceClass) {
		super(requiredSourceClass);
	}

	public EOTCapitalBinder(String[] supportedContextKeys) {
		super(String.class, supportedContextKeys);
	}

	public EOTCapitalBinder(Class requiredSourceClass, String[] supportedContextKeys) {
		super(requiredSourceClass, supportedContextKeys);
	}

	/**
	 * The context map is ignored here. Ten columns only sets the field's preferred width.
	 */
	protected JComponent createControl(Map context) {
		EOTUpperTextField eotUpperTextField = new EOTUpperTextField();
		eotUpperTextField.setColumns(10);
		return eotUpperTextField;
	}

	/**
	 * The cast assumes the control came from createControl, and any other component type throws
	 * ClassCastException. No context is applied to the binding.
	 */
	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		EOTCapitalBinding eotCapitalBinding = new EOTCapitalBinding((EOTUpperTextField) control, formModel,
				formPropertyPath);
		return eotCapitalBinding;
	}

}
