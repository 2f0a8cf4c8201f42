/*
 * Builds a drag-and-drop panel for linking the form object's fields to source columns, such as
 * those of a spreadsheet. The left table lists the form class's own fields, with display name,
 * field name and the currently linked source column. The right table lists the source column names
 * taken from map. Dragging a row copies its first-column text. Dropping it on a row writes that
 * text into that row's third column, which is where the link is held.
 */
package com.meldavan.platform.gui.baseui.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

import org.springframework.richclient.widget.AbstractWidget;

public class ExcelSetUpWidget extends AbstractWidget {
	private EOTForm form;
	private EOTTableForm tableform;
	private JTable targetTable;
	private JTable sourceTable;
	/**
	 * Must hold "coloumNum" as an Integer plus String names under the Integer keys 0 through
	 * coloumNum-1.
	 */
	private Map map;
	/**
	 * Maps a source column name to a map whose "propertyName" entry gives the field it is already
	 * linked to.
	 */
	private Map hasmap;
	
	/**
	 * 参数不必多说，map是包含来源列名的Map，hasmap是已经关联好的map
	 * @param form
	 * @param tableform
	 * @param map
	 * @param hasmap
	 */
	public ExcelSetUpWidget(EOTForm form,EOTTableForm tableform,Map map,Map hasmap) {
		this.form = form;
		this.tableform = tableform;
		this.map = map;
		this.hasmap = hasmap;
	}

	/**
	 * Returns only fields declared directly on the class, not inherited ones, and returns null for
	 * EOTEntity itself.
	 */
	public  List<Field> getDomainFields(Class objClass){
		if (objClass.equals(EOTEntity.class)) { return null; }
		Field[] declaredFields = objClass.getDeclaredFields();
		List<Field> list = new ArrayList<Field>(Arrays.asList(declaredFields));
		return list;
	}
	
	public JComponent getComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		String[] columnNames = new String[]{"中文名","列名", "关联字段名"};

		List domainFields = getDomainFields(form.getFormObject().getClass());
		// The array has one more row than there are fields, so the table ends with a blank row.
		String[][] tableVales = new String[domainFields.size()+1][3];
		for(int i = 0; i<domainFields.size();i++){
			tableVales[i][1] = ((Field)domainFields.get(i)).getName();
			tableVales[i][0] = form.getFormModel().getFieldFace(((Field)domainFields.get(i)).getName()).getDisplayName();
			if(hasmap!=null){
				//遍历已关联的Map
				Set<String> key = hasmap.keySet();
				for (Iterator<String> it = key.iterator(); it.hasNext();) {
					String mappername = it.next();
					Map map = (Map)hasmap.get(mappername);
					String propertyName = (String)map.get("propertyName");
					// Matching is on the last path segment of propertyName, so a nested "dept.code"
					// links to field "code". If several entries match, the last one iterated wins.
					if(propertyName.equals(((Field)domainFields.get(i)).getName())
							|| propertyName.endsWith("." + ((Field)domainFields.get(i)).getName())){
						tableVales[i][2] = mappername;
					}
				}
			}
		}
		DefaultTableModel tableModel = new DefaultTableModel();
		tableModel.setDataVector(tableVales, columnNames);
		targetTable = new JTable();
		targetTable.setModel(tableModel);
		targetTable.setPreferredScrollableViewportSize(new Dimension(500, 500));
		targetTable.setDragEnabled(true);
		targetTable.setDropMode(DropMode.INSERT);
		// Both tables share this handler type, so drags can start from either table.
		targetTable.setTransferHandler(new TableTransferHandler());
		JScrollPane targetSPane = new JScrollPane(targetTable);

		sourceTable = new JTable();
		sourceTable.setPreferredScrollableViewportSize(new Dimension(300, 500));
		sourceTable.setDragEnabled(true);
		sourceTable.setDropMode(DropMode.INSERT);
		sourceTable.setTransferHandler(new TableTransferHandler());
		JScrollPane sourceSPane = new JScrollPane(sourceTable);
		
		JSplitPane spane = new JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT,false,targetSPane,sourceSPane);
		panel.add(spane);
		
		sourceTable.setModel(getSourceTableModel(map));
		sourceTable.updateUI();
		return  panel;
	}
	
	/**
	 * 将targetTable的第三列全部设置为空
	 */
	private void resetTargetTable(){
		for(int i = 0; i < targetTable.getRowCount(); i++){
			targetTable.setValueAt(null, i, 2);
		}
	}
	
	/**
	 * 用于创建来源数据表格
	 * @param map
	 * @return
	 */
	private DefaultTableModel getSourceTableModel(Map map){
		try{
			// Both columns of each row get the same name. A missing or non-Integer count, or any
			// other failure, yields an empty model instead of an exception.
			int coloumNum = (Integer) map.get("coloumNum");
			String[][] tableVales = new String[coloumNum][2];
			for(int i = 0; i<coloumNum;i++){
				tableVales[i][1] = (String)map.get(i);
				tableVales[i][0] = (String)map.get(i);
			}
			String[] columnNames = new String[]{"列名", "中文名"};
			return new DefaultTableModel(tableVales, columnNames);
		}catch(Exception e){
			e.printStackTrace();
			return new DefaultTableModel();
		}

	}

	public JTable getTargetTable() {
		return targetTable;
	}

	public void setTargetTable(JTable targetTable) {
		this.targetTable = targetTable;
	}

	class TableTransferHandler extends TransferHandler {
		public boolean importData(TransferSupport support) {
			try {
				// The dropped text is trimmed and tab characters are removed. A drop outside any
				// row is ignored but still reported as successful.
				String str = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
				JTable table = (JTable) support.getComponent();
				Point dropPoint = support.getDropLocation().getDropPoint();
				int rowAtPoint = table.rowAtPoint(dropPoint);
				if (rowAtPoint >= 0) {
					table.setValueAt(str.trim().replace("\t",""), rowAtPoint, 2);
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		public boolean canImport(TransferHandler.TransferSupport support) {
			return true;
		}

		public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
			return true;
		}

		public int getSourceActions(JComponent c) {
			// 1 is TransferHandler.COPY, so dragging never removes the value from the table it
			// came from.
			return 1;
		}

		protected  Transferable  createTransferable(JComponent c) {
			// The drag carries the first-column value of the selected row. For the source table,
			// that is the column name.
			int selectedRow = ((JTable) c).getSelectedRow();
			String str = (String) ((JTable) c).getValueAt(selectedRow, 0);
			return new StringSelection(str);
		}
	}
	
}
