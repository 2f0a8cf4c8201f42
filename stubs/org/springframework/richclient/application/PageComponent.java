// Stand-in for Spring Rich Client (not served by Maven Central): a component (view) shown in a page.
package org.springframework.richclient.application;

import javax.swing.JComponent;

public interface PageComponent {

	String getId();

	PageComponentDescriptor getDescriptor();

	PageComponentContext getContext();

	void setContext(PageComponentContext context);

	JComponent getControl();

	/**
	 * Called by the page when the component was opened.
	 */
	void componentOpened();

	/**
	 * Called by the page after the component was closed.
	 */
	void componentClosed();

	void componentFocusGained();

	void componentFocusLost();

	/**
	 * Asks the component whether it may close.
	 */
	boolean canClose();

	/**
	 * Closes this component through its page.
	 */
	void close();

	void dispose();
}
