/*
 * Dialog without a title bar for the picker, check-box, combo-box and file pop-ups (the callers
 * make it undecorated). Without a title bar the window system gives no frame to resize, so a
 * resizable one gets a thin border band of its own: dragging the band resizes the dialog from that
 * edge or corner, with the matching resize cursor.
 */
package com.meldavan.platform.gui.baseui.picker.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JRootPane;

public class ResizableNoTitleDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** width of the resize band along the edges */
	private static final int BAND = 4;

	private static final int MIN_SIZE = 40;

	public ResizableNoTitleDialog(Frame owner, boolean modal, boolean resizable) {
		super(owner, modal);
		init(resizable);
	}

	public ResizableNoTitleDialog(Dialog owner, boolean modal, boolean resizable) {
		super(owner, modal);
		init(resizable);
	}

	private void init(boolean resizable) {
		setResizable(resizable);
		JRootPane root = getRootPane();
		root.setBorder(BorderFactory.createLineBorder(Color.GRAY, resizable ? BAND : 1));
		if (resizable) {
			ResizeHandler handler = new ResizeHandler();
			root.addMouseListener(handler);
			root.addMouseMotionListener(handler);
		}
	}

	/**
	 * Resizes the dialog while the border band of the root pane is dragged.
	 */
	private class ResizeHandler extends MouseAdapter {

		private int cursor = Cursor.DEFAULT_CURSOR;

		private Point pressPoint;

		private Rectangle pressBounds;

		private int cursorAt(Point p) {
			int w = getRootPane().getWidth();
			int h = getRootPane().getHeight();
			boolean west = p.x < BAND;
			boolean east = p.x >= w - BAND;
			boolean north = p.y < BAND;
			boolean south = p.y >= h - BAND;
			if (north && west) {
				return Cursor.NW_RESIZE_CURSOR;
			}
			if (north && east) {
				return Cursor.NE_RESIZE_CURSOR;
			}
			if (south && west) {
				return Cursor.SW_RESIZE_CURSOR;
			}
			if (south && east) {
				return Cursor.SE_RESIZE_CURSOR;
			}
			if (north) {
				return Cursor.N_RESIZE_CURSOR;
			}
			if (south) {
				return Cursor.S_RESIZE_CURSOR;
			}
			if (west) {
				return Cursor.W_RESIZE_CURSOR;
			}
			if (east) {
				return Cursor.E_RESIZE_CURSOR;
			}
			return Cursor.DEFAULT_CURSOR;
		}

		public void mouseMoved(MouseEvent e) {
			getRootPane().setCursor(Cursor.getPredefinedCursor(cursorAt(e.getPoint())));
		}

		public void mouseExited(MouseEvent e) {
			if (pressPoint == null) {
				getRootPane().setCursor(Cursor.getDefaultCursor());
			}
		}

		public void mousePressed(MouseEvent e) {
			cursor = cursorAt(e.getPoint());
			pressPoint = e.getLocationOnScreen();
			pressBounds = getBounds();
		}

		public void mouseReleased(MouseEvent e) {
			pressPoint = null;
			cursor = Cursor.DEFAULT_CURSOR;
		}

		public void mouseDragged(MouseEvent e) {
			if (pressPoint == null || cursor == Cursor.DEFAULT_CURSOR) {
				return;
			}
			Point now = e.getLocationOnScreen();
			int dx = now.x - pressPoint.x;
			int dy = now.y - pressPoint.y;
			Rectangle r = new Rectangle(pressBounds);
			if (cursor == Cursor.W_RESIZE_CURSOR || cursor == Cursor.NW_RESIZE_CURSOR || cursor == Cursor.SW_RESIZE_CURSOR) {
				r.x += dx;
				r.width -= dx;
			}
			if (cursor == Cursor.E_RESIZE_CURSOR || cursor == Cursor.NE_RESIZE_CURSOR || cursor == Cursor.SE_RESIZE_CURSOR) {
				r.width += dx;
			}
			if (cursor == Cursor.N_RESIZE_CURSOR || cursor == Cursor.NW_RESIZE_CURSOR || cursor == Cursor.NE_RESIZE_CURSOR) {
				r.y += dy;
				r.height -= dy;
			}
			if (cursor == Cursor.S_RESIZE_CURSOR || cursor == Cursor.SW_RESIZE_CURSOR || cursor == Cursor.SE_RESIZE_CURSOR) {
				r.height += dy;
			}
			if (r.width < MIN_SIZE || r.height < MIN_SIZE) {
				return;
			}
			setBounds(r);
			Dimension size = r.getSize();
			setPreferredSize(size);
			validate();
		}
	}
}
