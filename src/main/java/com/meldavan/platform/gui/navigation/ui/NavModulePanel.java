/*
 * One module of the navigation panel (NavMainPanel): a title bar with the module's name above the
 * module's body, which the subclass builds in createPanel (called once, while this panel is
 * constructed). Clicking the title bar folds the body away or shows it again; the panel's
 * preferred height follows, and the navigation listeners are told so that the column of modules
 * can be laid out again.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class NavModulePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JButton titleButton;

	private final JPanel body;

	private boolean expanded = true;

	private final List<NavigationListener> navigationListeners = new ArrayList<NavigationListener>();

	public NavModulePanel(String title) {
		super(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(new Color(192, 222, 236)));
		titleButton = new JButton(title);
		titleButton.setHorizontalAlignment(SwingConstants.LEFT);
		titleButton.setFocusPainted(false);
		titleButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setExpanded(!expanded);
			}
		});
		add(titleButton, BorderLayout.NORTH);
		body = createPanel();
		if (body != null) {
			add(body, BorderLayout.CENTER);
		}
	}

	/**
	 * The module's body (e.g. its group buttons).
	 */
	public abstract JPanel createPanel();

	public void addNavigationListener(NavigationListener listener) {
		navigationListeners.add(listener);
	}

	private void setExpanded(boolean expanded) {
		this.expanded = expanded;
		if (body != null) {
			body.setVisible(expanded);
		}
		int width = getPreferredSize().width;
		setPreferredSize(null);
		int height = getPreferredSize().height;
		setPreferredSize(new Dimension(width, height));
		revalidate();
		NavigationEvent event = new NavigationEvent(this);
		for (Iterator<NavigationListener> it = new ArrayList<NavigationListener>(navigationListeners).iterator(); it.hasNext();) {
			it.next().onNavigation(event);
		}
	}
}
