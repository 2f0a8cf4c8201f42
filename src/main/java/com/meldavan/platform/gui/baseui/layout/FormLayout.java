/*
 * Grid layout of the table forms, backed by a JGoodies Forms FormLayout (which is final):
 * columns and rows follow JGoodies column and row specs, and each component sits in the cell its
 * CellConstraints of this package name. Rows can be inserted and constraints changed after the
 * panel is built, which the label drag in EOTTableFormBuilder does.
 */
package com.meldavan.platform.gui.baseui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.RowSpec;

/**
 * Columns and rows given by JGoodies column and row specs; each component sits in the cell its
 * CellConstraints name.
 */
public class FormLayout implements LayoutManager2, Serializable {

	/**
	 * Measures one size (minimum or preferred width or height) of a component.
	 */
	public interface Measure {

		int sizeOf(Component component);
	}

	private final com.jgoodies.forms.layout.FormLayout layout;

	public FormLayout() {
		layout = new com.jgoodies.forms.layout.FormLayout();
	}

	public FormLayout(String encodedColumnSpecs, String encodedRowSpecs) {
		layout = new com.jgoodies.forms.layout.FormLayout(encodedColumnSpecs, encodedRowSpecs);
	}

	public FormLayout(ColumnSpec[] colSpecs, RowSpec[] rowSpecs) {
		layout = new com.jgoodies.forms.layout.FormLayout(colSpecs, rowSpecs);
	}

	public int getColumnCount() {
		return layout.getColumnCount();
	}

	public int getRowCount() {
		return layout.getRowCount();
	}

	public ColumnSpec getColumnSpec(int columnIndex) {
		return layout.getColumnSpec(columnIndex);
	}

	public RowSpec getRowSpec(int rowIndex) {
		return layout.getRowSpec(rowIndex);
	}

	public void appendColumn(ColumnSpec columnSpec) {
		layout.appendColumn(columnSpec);
	}

	public void appendRow(RowSpec rowSpec) {
		layout.appendRow(rowSpec);
	}

	/**
	 * Inserts a row at the given 1-based index; components at or below it move down one row.
	 */
	public void insertRow(int rowIndex, RowSpec rowSpec) {
		layout.insertRow(rowIndex, rowSpec);
	}

	public CellConstraints getConstraints(Component component) {
		return new CellConstraints(layout.getConstraints(component));
	}

	public void setConstraints(Component component, CellConstraints constraints) {
		layout.setConstraints(component, constraints.toFormsConstraints());
	}

	public void addLayoutComponent(String name, Component comp) {
		layout.addLayoutComponent(name, comp);
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		if (constraints instanceof CellConstraints) {
			constraints = ((CellConstraints) constraints).toFormsConstraints();
		}
		layout.addLayoutComponent(comp, constraints);
	}

	public void removeLayoutComponent(Component comp) {
		layout.removeLayoutComponent(comp);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layout.minimumLayoutSize(parent);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layout.preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return layout.maximumLayoutSize(target);
	}

	public float getLayoutAlignmentX(Container target) {
		return layout.getLayoutAlignmentX(target);
	}

	public float getLayoutAlignmentY(Container target) {
		return layout.getLayoutAlignmentY(target);
	}

	public void invalidateLayout(Container target) {
		layout.invalidateLayout(target);
	}

	public void layoutContainer(Container parent) {
		layout.layoutContainer(parent);
	}
}
