// Stand-in for Spring Rich Client (not served by Maven Central): form.builder.AbstractFormBuilder.
package org.springframework.richclient.form.builder;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.factory.ComponentFactory;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.BindingFactory;

/**
 * Base of form builders: makes bindings through the binding factory of a form model and labels
 * through the component factory.
 */
public abstract class AbstractFormBuilder {

	private final BindingFactory bindingFactory;

	private ComponentFactory componentFactory;

	protected AbstractFormBuilder(BindingFactory bindingFactory) {
		this.bindingFactory = bindingFactory;
	}

	protected BindingFactory getBindingFactory() {
		return bindingFactory;
	}

	protected FormModel getFormModel() {
		return bindingFactory.getFormModel();
	}

	protected ComponentFactory getComponentFactory() {
		if (componentFactory == null) {
			componentFactory = (ComponentFactory) ApplicationServicesLocator.services().getService(
					ComponentFactory.class);
		}
		return componentFactory;
	}

	public void setComponentFactory(ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}

	/** Binding with the default control of the property's type. */
	protected Binding createDefaultBinding(String propertyName) {
		return bindingFactory.createBinding(propertyName);
	}

	protected Binding createDefaultBinding(String propertyName, Map context) {
		return bindingFactory.createBinding(propertyName, context);
	}

	/** Binds the given control to the property. */
	protected Binding createBinding(String propertyName, JComponent component) {
		return bindingFactory.bindControl(component, propertyName);
	}

	/**
	 * A label for the field, its text and mnemonic set by the field's face, pointing at the
	 * component.
	 */
	protected JLabel createLabelFor(String fieldName, JComponent component) {
		JLabel label = getComponentFactory().createLabel("");
		getFormModel().getFieldFace(fieldName).configure(label);
		label.setLabelFor(component);
		return label;
	}
}
