// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.support.AbstractBinder.
package org.springframework.richclient.form.binding.support;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.factory.ComponentFactory;
import org.springframework.richclient.form.binding.Binder;
import org.springframework.richclient.form.binding.Binding;

/**
 * Base of binders: bind(formModel, path, context) makes the control with createControl(context)
 * and binds it with doBind(..); the context map is handed on to the binding.
 */
public abstract class AbstractBinder implements Binder {

	private final Class requiredSourceClass;

	private final Set supportedContextKeys;

	protected AbstractBinder(Class requiredSourceClass) {
		this(requiredSourceClass, new String[0]);
	}

	protected AbstractBinder(Class requiredSourceClass, String[] supportedContextKeys) {
		this.requiredSourceClass = requiredSourceClass;
		Set keys = new HashSet();
		if (supportedContextKeys != null) {
			for (int i = 0; i < supportedContextKeys.length; i++) {
				keys.add(supportedContextKeys[i]);
			}
		}
		this.supportedContextKeys = Collections.unmodifiableSet(keys);
	}

	/** Class of the property values this binder works with (null: any). */
	protected Class getRequiredSourceClass() {
		return requiredSourceClass;
	}

	/** Context keys this binder reads. */
	protected Set getSupportedContextKeys() {
		return supportedContextKeys;
	}

	public Binding bind(FormModel formModel, String formPropertyPath, Map context) {
		Map ctx = context == null ? Collections.EMPTY_MAP : context;
		return bind(createControl(ctx), formModel, formPropertyPath, ctx);
	}

	public Binding bind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		Map ctx = context == null ? Collections.EMPTY_MAP : context;
		Binding binding = doBind(control, formModel, formPropertyPath, ctx);
		binding.setContext(ctx);
		return binding;
	}

	/** Makes a new control for a property. */
	protected abstract JComponent createControl(Map context);

	/** Binds the control to the property. */
	protected abstract Binding doBind(JComponent control, FormModel formModel, String formPropertyPath,
			Map context);

	protected ComponentFactory getComponentFactory() {
		return (ComponentFactory) ApplicationServicesLocator.services().getService(ComponentFactory.class);
	}
}
