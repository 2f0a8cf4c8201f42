/*
 * Table header renderer that paints one centered checkbox on a panel in the header background
 * colour. Every call returns the same panel and checkbox, whatever column or value, so all columns
 * using one instance show the same box. Callers read or change its state through isSelected and
 * getCheckBox.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.CellRendererPane;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class CheckBoxTableHeaderRenderer extends DefaultTableCellRenderer {
	private JPanel boxPane = new JPanel(new BorderLayout(5, 0));
	private JCheckBox box = new JCheckBox();
	private CellRendererPane cellRendererPane = null;

	public CheckBoxTableHeaderRenderer(HyperElementTable table) {
		Color borderLightColor = FreeUtil.TABLE_HEADER_BORDER_BRIGHT_COLOR;
		Color borderDarkColor = FreeUtil.TABLE_HEADER_BORDER_DARK_COLOR;
		Color background = FreeUtil.TABLE_HEADER_BACKGROUND_COLOR;

		boxPane.setFont(FreeUtil.getFont12Plain());
		boxPane.setBackground(background);
		box.setBackground(background);
		boxPane.add(box);
		box.setHorizontalAlignment(SwingConstants.CENTER);

		cellRendererPane = new CellRendererPane();
		add(cellRendererPane);
	}

	/**
	 * Value, selection, focus, row and column are ignored; validate lays out the shared panel
	 * before it is painted.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		boxPane.validate();
		return boxPane;
	}

	public boolean isSelected() {
		return box.isSelected();
	}

	/**
	 * The returned box is the same instance the header paints, so changes to it show up on the
	 * next header repaint.
	 */
	public JCheckBox getCheckBox() {
		return box;
	}
}
