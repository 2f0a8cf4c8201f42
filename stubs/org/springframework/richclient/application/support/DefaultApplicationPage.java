// Stand-in for Spring Rich Client (not served by Maven Central): a page in a plain panel (tabs when it holds several views).
package org.springframework.richclient.application.support;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.PageComponent;
import org.springframework.richclient.application.PageDescriptor;

/**
 * One component fills the page; with more, each has a tab, and selecting a tab makes its component
 * the active one.
 */
public class DefaultApplicationPage extends AbstractApplicationPage {

	private JPanel panel;

	private JTabbedPane tabs;

	public DefaultApplicationPage(ApplicationWindow window, PageDescriptor descriptor) {
		super(window, descriptor);
	}

	protected JComponent createControl() {
		panel = new JPanel(new BorderLayout());
		return panel;
	}

	private String title(PageComponent component) {
		String title = component.getDescriptor() == null ? null : component.getDescriptor().getDisplayName();
		return title == null ? component.getId() : title;
	}

	protected void doAddPageComponent(PageComponent component) {
		JComponent view = component.getControl();
		List components = getPageComponents();
		if (components.size() == 1) {
			panel.add(view, BorderLayout.CENTER);
		}
		else {
			if (tabs == null) {
				tabs = new JTabbedPane();
				PageComponent first = (PageComponent) components.get(0);
				panel.remove(first.getControl());
				tabs.addTab(title(first), first.getControl());
				tabs.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						int index = tabs.getSelectedIndex();
						if (index >= 0 && index < getPageComponents().size()) {
							setActiveComponent((PageComponent) getPageComponents().get(index));
						}
					}
				});
				panel.add(tabs, BorderLayout.CENTER);
			}
			tabs.addTab(title(component), view);
		}
		panel.revalidate();
		panel.repaint();
	}

	protected void doRemovePageComponent(PageComponent component) {
		if (tabs != null) {
			tabs.remove(component.getControl());
		}
		else {
			panel.remove(component.getControl());
		}
		panel.revalidate();
		panel.repaint();
	}

	protected void giveFocusTo(PageComponent component) {
		if (tabs != null && component.getControl().getParent() == tabs) {
			tabs.setSelectedComponent(component.getControl());
		}
	}
}
