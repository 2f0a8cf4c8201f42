/*
 * Lets the user choose and reorder a table's visible columns in a dialog, then rebuilds the
 * table's columns from that choice. On action it fills a selected list from the shared
 * visible-name vector and an unselected list from the model's property names that are not in it.
 * Any name ending in "rownum" is kept out of both lists and later put back in front. When the
 * dialog finishes, the column model is emptied and refilled in the selected order, and the form's
 * op setting is kept in step with each removal and addition.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.AbstractComboboxItem;
import com.meldavan.platform.base.EOTComboboxItem;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

/**
 * The vector passed in is read on every action, so later changes to it show up in the next dialog.
 */
class ColumnSelectListener implements ActionListener {
	Vector<String> columnNames;
	EOTTableForm tableForm;

	public ColumnSelectListener(Vector<String> columnNames, EOTTableForm tableForm) {
		super();
		this.columnNames = columnNames;
		this.tableForm = tableForm;
	}

	public void actionPerformed(ActionEvent e) {

		JTable table = tableForm.getTable();
		EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
		String[] columnPropertyNames = model.getColumnPropertyNames(); // 字段名
		String[] columnLabels = model.getColumnLabels(); // 标题
		
		
		List selectList =new ArrayList();
		List unSelectList = new ArrayList();


		AbstractComboboxItem rowNumItem = null;
		// For example, visible ["t.rownum","name","age"] and model names
		// ["t.rownum","name","age","city"] give selected [name, age], unselected [city], and a
		// held rownum item.
		for (int i = 0; i < columnNames.size(); i++) { // 将已显示的字段加入列表
			if (columnNames.get(i) == null)
				continue;

			if (columnNames.get(i).endsWith("rownum")) {
				// Each item is keyed by property name and valued by its title, and is shown as
				// "title(name)".
				rowNumItem = new AbstractComboboxItem(columnNames.get(i),model.getColTitle(columnNames.get(i))) {				
					public String toString(){
						return  getValue()+"("+getKey()+")";
					}
				};
				// The rownum column is never offered for moving or hiding; it is only held so it
				// can be put back first.
				continue;
			}

			AbstractComboboxItem item = new AbstractComboboxItem(columnNames.get(i),model.getColTitle(columnNames.get(i))) {				
				public String toString(){
					return  getValue()+"("+getKey()+")";
				}
			};
			
			selectList.add(item);

		}
		
		final AbstractComboboxItem FianlRowNumItem = rowNumItem;
		

		for (int i = 0; i < columnPropertyNames.length; i++) { // 将未显示的字段加入列表
			String colname = columnPropertyNames[i];
			if(colname.endsWith("rownum"))
			{
				continue;
			}
			
			// contains() compares with equals(), so only names absent from the visible vector
			// reach the unselected list.
			if(!columnNames.contains(colname))
			{
				AbstractComboboxItem item = new AbstractComboboxItem(colname,model.getColTitle(colname)) {	
					
					public String toString(){
						return getValue()+"("+getKey()+")";
					}
				};
				
				unSelectList.add(item);
				
			}
		}
		
		

		// 显示
		final setSelectPanel selectPanel = new setSelectPanel(new Dimension(300, 500));
		
		selectPanel.setUnSelectDataList(unSelectList);
		selectPanel.setSelectDataList(selectList);
		
		final JPanel contral = selectPanel.getContral();
		

		 TitledApplicationDialog dialog = new TitledApplicationDialog() {
			 
		        @Override
		        protected boolean onFinish() {		        	
		        	
		        	DefaultListModel selectModel = selectPanel.getSelectModel();
		        	EOTGlazedTableModel tableModel = (EOTGlazedTableModel) tableForm.getTable().getModel();
				
					TableColumnModel columnModel = tableForm.getTable().getColumnModel();
										
					Map colLabelNameMap = tableModel.getColLabelNameMap();
					
					// Columns are removed from last to first, so each index still points at a
					// column that has not yet been removed.
					for (int i = columnModel.getColumnCount() - 1; i >= 0; i--) {  // remove all current columns
						
						TableColumn column = columnModel.getColumn(i);
						columnModel.removeColumn(column);
						// Header titles are mapped back to property names through the model's
						// label-to-name map before the op setting is updated.
						tableForm.getOpSetting().removeTableVisCol((String) colLabelNameMap.get(column.getHeaderValue()));
					}
					
					// The rownum item goes in at index 0, so it always heads the rebuilt columns.
					// With the example above and city moved across, the order becomes rownum,
					// name, age, city.
					if(FianlRowNumItem!=null)
					selectModel.add(0, FianlRowNumItem);
					
					for (int i = 0; i < selectModel.getSize(); i++) { // add the selected columns in order
						

						EOTComboboxItem object = (EOTComboboxItem) selectModel.get(i);
						TableColumn column = new TableColumn();
						
						String colname =(String) object.getValue();  //标题

						column.setHeaderValue(colname); // 表头显示标题
						// The model index is the property's column in the table model.
						column.setModelIndex(Arrays.asList(tableModel.getColumnPropertyNames()).indexOf(object.getKey()));
						
						tableForm.getTable().addColumn(column);
						
						
						
						 // The name is removed by its key first, and is then added again through
						 // the label lookup of the header just set.
						 tableForm.getOpSetting().removeTableVisCol((String) object.getKey());
						 tableForm.getOpSetting().addTableVisCol((String) colLabelNameMap.get(column.getHeaderValue()));
						
					}					

					// updateUI() is called after all columns are added, so the header is redrawn
					// once with the full new set.
					tableForm.getTable().updateUI();
					
		            return true;
		        }

		        @Override
		        protected JComponent createTitledDialogContentPane() {
		        	contral.setPreferredSize(new Dimension(850, 500));
		            return contral;
		        }

		        @Override
		        protected String getTitle() {
		            return "表头设置";
		        }
		    };
		    dialog.showDialog();
		
		
		
		
		

	}

}
