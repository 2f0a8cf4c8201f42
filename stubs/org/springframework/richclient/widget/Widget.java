// Stand-in for Spring Rich Client (not served by Maven Central): a reusable piece of user interface with its own component.
package org.springframework.richclient.widget;

import javax.swing.JComponent;

public interface Widget {

	JComponent getComponent();

	/**
	 * Called before the widget's component is shown (e.g. by the dialog showing it).
	 */
	void onAboutToShow();

	/**
	 * Called after the widget's component was hidden.
	 */
	void onAboutToHide();
}
