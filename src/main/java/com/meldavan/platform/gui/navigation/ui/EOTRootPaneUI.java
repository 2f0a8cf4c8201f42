/*
 * UI delegate of EOTRootPane. When the root pane is to draw its window's decorations (decoration
 * style other than NONE, set by EOTRootPane.init for the main frame), it puts the platform's
 * title pane (EOTTitlePane: logo, company name, user, management menu, minimize/maximize/close)
 * at the top of the window, lays out the menu bar and the content below it, and lets the window
 * be moved by dragging the title pane (double click maximizes or restores a frame). With the
 * style NONE the root pane is laid out as usual.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

public class EOTRootPaneUI extends BasicRootPaneUI {

	private JRootPane root;

	private JComponent titlePane;

	private LayoutManager savedLayout;

	private TitleDragHandler dragHandler;

	public static ComponentUI createUI(JComponent c) {
		return new EOTRootPaneUI();
	}

	public void installUI(JComponent c) {
		super.installUI(c);
		root = (JRootPane) c;
		if (root.getWindowDecorationStyle() != JRootPane.NONE) {
			installClientDecorations(root);
		}
	}

	public void uninstallUI(JComponent c) {
		uninstallClientDecorations((JRootPane) c);
		super.uninstallUI(c);
		root = null;
	}

	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		if ("windowDecorationStyle".equals(e.getPropertyName())) {
			JRootPane rootPane = (JRootPane) e.getSource();
			uninstallClientDecorations(rootPane);
			if (rootPane.getWindowDecorationStyle() != JRootPane.NONE) {
				installClientDecorations(rootPane);
			}
		}
	}

	private void installClientDecorations(JRootPane rootPane) {
		titlePane = new EOTTitlePane(rootPane, this);
		rootPane.getLayeredPane().add(titlePane, JLayeredPane.FRAME_CONTENT_LAYER);
		dragHandler = new TitleDragHandler();
		titlePane.addMouseListener(dragHandler);
		titlePane.addMouseMotionListener(dragHandler);
		savedLayout = rootPane.getLayout();
		rootPane.setLayout(new TitleRootLayout());
		rootPane.revalidate();
		rootPane.repaint();
	}

	private void uninstallClientDecorations(JRootPane rootPane) {
		if (titlePane == null) {
			return;
		}
		titlePane.removeMouseListener(dragHandler);
		titlePane.removeMouseMotionListener(dragHandler);
		rootPane.getLayeredPane().remove(titlePane);
		titlePane = null;
		dragHandler = null;
		if (savedLayout != null) {
			rootPane.setLayout(savedLayout);
			savedLayout = null;
		}
		rootPane.revalidate();
		rootPane.repaint();
	}

	/**
	 * Moves the window while the title pane is dragged.
	 */
	private class TitleDragHandler extends MouseAdapter {

		private Point pressScreen;

		private Point pressWindow;

		public void mousePressed(MouseEvent e) {
			Window w = SwingUtilities.getWindowAncestor(root);
			if (w == null) {
				return;
			}
			pressScreen = e.getLocationOnScreen();
			pressWindow = w.getLocation();
		}

		public void mouseReleased(MouseEvent e) {
			pressScreen = null;
		}

		public void mouseDragged(MouseEvent e) {
			Window w = SwingUtilities.getWindowAncestor(root);
			if (w == null || pressScreen == null) {
				return;
			}
			if (w instanceof Frame && (((Frame) w).getExtendedState() & Frame.MAXIMIZED_BOTH) != 0) {
				return;
			}
			Point now = e.getLocationOnScreen();
			w.setLocation(pressWindow.x + now.x - pressScreen.x, pressWindow.y + now.y - pressScreen.y);
		}

		public void mouseClicked(MouseEvent e) {
			Window w = SwingUtilities.getWindowAncestor(root);
			if (e.getClickCount() == 2 && w instanceof Frame && ((Frame) w).isResizable()) {
				Frame f = (Frame) w;
				int state = f.getExtendedState();
				f.setExtendedState((state & Frame.MAXIMIZED_BOTH) != 0 ? state & ~Frame.MAXIMIZED_BOTH
						: state | Frame.MAXIMIZED_BOTH);
			}
		}
	}

	/**
	 * Title pane on top, then the menu bar, then the content pane; the glass pane and the layered
	 * pane cover the whole root pane.
	 */
	private class TitleRootLayout implements LayoutManager2 {

		public Dimension preferredLayoutSize(Container parent) {
			return size(parent, true);
		}

		public Dimension minimumLayoutSize(Container parent) {
			return size(parent, false);
		}

		public Dimension maximumLayoutSize(Container target) {
			return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}

		private Dimension size(Container parent, boolean preferred) {
			JRootPane r = (JRootPane) parent;
			Insets i = parent.getInsets();
			int width = 0;
			int height = 0;
			Component[] parts = { titlePane, r.getJMenuBar(), r.getContentPane() };
			for (int k = 0; k < parts.length; k++) {
				if (parts[k] != null && parts[k].isVisible()) {
					Dimension d = preferred ? parts[k].getPreferredSize() : parts[k].getMinimumSize();
					width = Math.max(width, d.width);
					height += d.height;
				}
			}
			return new Dimension(width + i.left + i.right, height + i.top + i.bottom);
		}

		public void layoutContainer(Container parent) {
			JRootPane r = (JRootPane) parent;
			Insets i = parent.getInsets();
			int w = r.getWidth() - i.left - i.right;
			int h = r.getHeight() - i.top - i.bottom;
			if (r.getLayeredPane() != null) {
				r.getLayeredPane().setBounds(i.left, i.top, w, h);
			}
			if (r.getGlassPane() != null) {
				r.getGlassPane().setBounds(i.left, i.top, w, h);
			}
			int y = 0;
			if (titlePane != null && titlePane.isVisible()) {
				int th = titlePane.getPreferredSize().height;
				titlePane.setBounds(0, y, w, th);
				y += th;
			}
			if (r.getJMenuBar() != null && r.getJMenuBar().isVisible()) {
				int mh = r.getJMenuBar().getPreferredSize().height;
				r.getJMenuBar().setBounds(0, y, w, mh);
				y += mh;
			}
			if (r.getContentPane() != null) {
				r.getContentPane().setBounds(0, y, w, Math.max(0, h - y));
			}
		}

		public void addLayoutComponent(String name, Component comp) {
		}

		public void removeLayoutComponent(Component comp) {
		}

		public void addLayoutComponent(Component comp, Object constraints) {
		}

		public float getLayoutAlignmentX(Container target) {
			return 0.0f;
		}

		public float getLayoutAlignmentY(Container target) {
			return 0.0f;
		}

		public void invalidateLayout(Container target) {
		}
	}
}
