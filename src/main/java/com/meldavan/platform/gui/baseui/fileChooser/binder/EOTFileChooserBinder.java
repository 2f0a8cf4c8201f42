/*
 * Binder for String form properties that shows a JFileChooser as the control and hands the
 * property to an EOTFileChooserBinding.
 */
package com.meldavan.platform.gui.baseui.fileChooser.binder;

import com.meldavan.platform.gui.baseui.fileChooser.binding.EOTFileChooserBinding;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

public class EOTFileChooserBinder extends AbstractBinder{
	
	/**
	 * <p>
	 * Constructor
	 * </p>
	 */
	public EOTFileChooserBinder() {
		super(String.class);
	}
	
	@Override
	protected JComponent createControl(Map context) {
		// A new chooser is made on every call; the context map is not read.
		final  JFileChooser fileChooser = new JFileChooser();
		
		return fileChooser;
	}

	@Override
	protected Binding doBind(JComponent control, FormModel formModel,String formPropertyPath, Map map) {
		// Only the form model and property path reach the binding; the control passed in is not
		// given to it.
		EOTFileChooserBinding binding = new EOTFileChooserBinding(formModel, formPropertyPath);
		return binding;
	}
	
	
}
