// Stand-in for Spring Rich Client (not served by Maven Central): a page of a window, holding page components (views).
package org.springframework.richclient.application;

import java.util.List;

import javax.swing.JComponent;

public interface ApplicationPage {

	String getId();

	ApplicationWindow getWindow();

	/**
	 * The page's control; building it creates and shows the page descriptor's views.
	 */
	JComponent getControl();

	boolean isControlCreated();

	/**
	 * The open page components, in the order they were opened.
	 */
	List getPageComponents();

	PageComponent getActiveComponent();

	void setActiveComponent(PageComponent pageComponent);

	/**
	 * Shows the view with the given view descriptor id, creating it if it is not open yet.
	 */
	View showView(String viewDescriptorId);

	View getView(String viewDescriptorId);

	/**
	 * Closes the given component; returns false if it refused to close.
	 */
	boolean close(PageComponent pageComponent);

	/**
	 * Closes all components of the page; returns false if one refused.
	 */
	boolean close();
}
