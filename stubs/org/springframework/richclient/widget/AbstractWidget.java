// Stand-in for Spring Rich Client (not served by Maven Central): base class of widgets.
package org.springframework.richclient.widget;

import javax.swing.JComponent;

import org.springframework.richclient.application.support.ApplicationServicesAccessor;

public abstract class AbstractWidget extends ApplicationServicesAccessor implements Widget {

	private boolean showing;

	public abstract JComponent getComponent();

	public void onAboutToShow() {
		showing = true;
	}

	public void onAboutToHide() {
		showing = false;
	}

	protected boolean isShowing() {
		return showing;
	}
}
