// Stand-in for Spring Rich Client (not served by Maven Central): factory.AbstractControlFactory.
package org.springframework.richclient.factory;

import javax.swing.JComponent;

import org.springframework.richclient.application.support.ApplicationServicesAccessor;

/**
 * Base of control factories: the control is made on the first getControl() call by
 * createControl() and kept until setControl(null) drops it.
 */
public abstract class AbstractControlFactory extends ApplicationServicesAccessor implements ControlFactory {

	private boolean singleton = true;

	private JComponent control;

	protected final boolean isSingleton() {
		return singleton;
	}

	protected final void setSingleton(boolean singleton) {
		this.singleton = singleton;
	}

	public JComponent getControl() {
		if (!isSingleton()) {
			return createControl();
		}
		if (control == null) {
			control = createControl();
		}
		return control;
	}

	public final boolean isControlCreated() {
		return isSingleton() && control != null;
	}

	/**
	 * Replaces the kept control; null makes the next getControl() build a new one.
	 */
	public void setControl(JComponent control) {
		this.control = control;
	}

	protected abstract JComponent createControl();
}
