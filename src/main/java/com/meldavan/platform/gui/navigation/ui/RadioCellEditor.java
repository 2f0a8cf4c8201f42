/*
 * Makes a table column act as a radio group: releasing the mouse on the editor toggles the edited
 * row and clears every other row in the same column, so at most one row is checked. Cell values
 * are Booleans, or strings where "Y" means checked and an empty string means unchecked.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class RadioCellEditor extends AbstractCellEditor implements MouseListener, TableCellEditor {

	private JRadioButton radioButton = new JRadioButton();
	private int row;
	private int col;
	private JTable table;
	/**
	 * Set once a String value is edited and not reset afterwards, so from then on this editor
	 * writes strings for that column.
	 */
	private boolean isString = false;;
	
	public RadioCellEditor(){
		
		radioButton.setHorizontalAlignment(SwingConstants.CENTER);
		radioButton.addMouseListener(this);
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.table = table;
		this.row = row;
		this.col = column;
		boolean select = false;
		if(value instanceof Boolean){
			select = (Boolean)value;
		} else if(value instanceof String){
			// Any non-empty string shows as selected; values of other types, including null, show
			// as unselected.
			select = !"".equals(value.toString());
			isString = true;
		}
		radioButton.setSelected(select);
		return radioButton;
	}

	public Object getCellEditorValue() {
		if(isString)
			return radioButton.isSelected()? "Y" : "";
		return radioButton.isSelected();
	}
	
	/**
	 * Example: rows 0 to 2 with row 1 checked; stopping on row 2 checks row 2 and clears row 1,
	 * while stopping on row 1 unchecks it and leaves no row checked.
	 */
	public boolean stopCellEditing() {
		for(int r = 0; r < table.getRowCount(); r++){
			if(r == row){
				if(isCellChecked(row, col)){
					setCellChecked(false,row, col);
					radioButton.setSelected(false);
				} else{
					setCellChecked(true,row, col);
					radioButton.setSelected(true);
				}
			} else{
				if(isCellChecked(r,col))
					setCellChecked(false,r, col);
			}
		}
		fireEditingStopped();
		return true;
	}
	
	private boolean isCellChecked(int row, int col){
		Object value = table.getValueAt(row, col);
		if(value == null)
			return false;
		// In string mode anything other than an empty string or "false" counts as checked, e.g.
		// "N".
		if(isString)
			return !("".equals(value) || "false".equals(value));
		return Boolean.TRUE.equals(value);
	}
	
	private void setCellChecked(boolean value, int row, int col){
		if(isString)
			table.setValueAt(value? "Y" :"", row, col);
		else
			table.setValueAt(value, row, col);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		stopCellEditing();
	}

	public void addCellEditorListener(CellEditorListener listener) {
		super.addCellEditorListener(listener);
	}

	public void cancelCellEditing() {
	}

	public boolean isCellEditable(EventObject event) {
		return true;
	}

	public void removeCellEditorListener(CellEditorListener listener) {
		super.removeCellEditorListener(listener);
	}

	public boolean shouldSelectCell(EventObject event) {
		return false;
	}

}
