/*
 * Puts a hidden column back into the table view when its menu item is chosen. The menu item's name
 * carries the column label. The listener scans the model for a column with that label, adds a new
 * TableColumn bound to that model index, and records the property name as visible in the form's op
 * setting.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.table.TableColumn;

import org.springframework.richclient.table.support.EOTGlazedTableModel;

class ShowColumnListener implements ActionListener {
	MouseEvent event;
	EOTTableForm tableForm;
	
	ShowColumnListener(MouseEvent e, EOTTableForm tableForm){
		this.event = e;
		this.tableForm = tableForm;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
    	JMenuItem item = (JMenuItem) e.getSource();
    	String name = item.getName();
    	
        // 获取表模型
        EOTGlazedTableModel tableModel = (EOTGlazedTableModel) this.tableForm.getTable().getModel();
        //现在列模型
        this.tableForm.getTable().getColumnModel(); 
        //创建一个新的列对象
        TableColumn column = new TableColumn();
        //该新列对应原表的同名列
        Map colLabelNameMap = tableModel.getColLabelNameMap();
        // The header shows the same label that is matched against the model's column names.
        column.setHeaderValue(name); 
        //查询要新生成的列属于第几列
        int index = 0;
        for (int i=0;i<tableModel.getColumnCount();i++) {
        	
        	String colName = tableModel.getColumnName(i);
        	
        	// Each model column with this label gets its own view column and visible-column entry,
        	// so a duplicated label adds two; with no match nothing is added, but the UI is still
        	// refreshed.
        	if (colName.equals(name)) {
        		index = i;
        		column = new TableColumn(index);
        		column.setHeaderValue(name);
        		this.tableForm.getTable().addColumn(column);      		
        	    this.tableForm.getOpSetting().addTableVisCol((String)colLabelNameMap.get(colName));
        	}
        }
        
        this.tableForm.getTable().updateUI();
	}
}
