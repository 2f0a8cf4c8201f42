/*
 * Builds a Swing panel for mapping a form's properties to the columns of a picker class.
 * getComponent first calls createPickerPanel, which creates the class-name text field that is then
 * filled from the attribute's edit-pick mapping. The left target table lists each form property
 * plus a final "${this}" row, and its third column shows the picker column already mapped to that
 * property. The right source table lists the picker's showColumns plus "${this}". Dragging a row
 * copies its first-column value into the third column of the row it is dropped on, and the confirm
 * button rebuilds the source table from the class name typed in the field.
 */
package com.meldavan.platform.gui.baseui.picker;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTEntityMap;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.mybatisPicker.SimplePicker;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

import org.springframework.richclient.widget.AbstractWidget;

@SuppressWarnings({ "rawtypes","unchecked" })
public class PickerSetUpWidget extends AbstractWidget {
	
	private EOTForm form;	
	private JTable targetTable;
	private JTable sourceTable;
	// Created only inside createPickerPanel, so it stays null until getComponent has built that
	// panel; it holds the fully qualified picker class name.
	private JTextField fileld;
	private String colName;

	public PickerSetUpWidget(EOTForm form,String colName){
		this.form = form;
		this.colName = colName;
	}
	

	public JTextField getFileld() {
		return fileld;
	}

	public void setFileld(JTextField fileld) {
		this.fileld = fileld;
	}

	
	// Collects the declared fields of objClass and then of each superclass, stopping before
	// EOTEntity, which returns null to end the recursion. Subclass fields come first: for B
	// extends A extends EOTEntity the list is B's fields followed by A's. Fields with an empty
	// name are then removed, scanning backwards so removals do not shift unvisited indexes.
	public List<Field> getDomainFields(Class objClass) {
		if (objClass.equals(EOTEntity.class)) {
			return null;
		}
		Field[] declaredFields = objClass.getDeclaredFields();
		List<Field> list = new ArrayList<Field>(Arrays.asList(declaredFields));
		Class superclass = objClass.getSuperclass();
		List superFields = getDomainFields(superclass);
		if(superFields!=null&&superFields.size()>0){
			list.addAll(superFields);
		}
		for(int i=list.size()-1;i>=0;i--){
			if(list.get(i).getName()==null||list.get(i).getName().length()<=0){
				list.remove(i);
			}
		}
		
		return list;
	}
     
	
	@Override
	public JComponent getComponent() {
	
		JPanel panel = new JPanel(new BorderLayout());
		// Must run before fileld.setText further down, because this call is what creates fileld.
		JComponent selectPickComponent = createPickerPanel();
		panel.add(selectPickComponent, BorderLayout.NORTH);
		String[] columnNames = {"中文名","列名","关联字段名"};
		String[][] tableVales = null;
		OpSetting_v1 opSetting = (OpSetting_v1)form.getOpSetting();
		EOTAttribute attribute = opSetting.getAttributeByName(colName);
		EOTPickerMapping editPick = attribute.getEditPick();
		
		// 最后一行 "${this}" 代表表单对象本身
		if(EOTEntityMap.class.isAssignableFrom(form.getFormObject().getClass())){
			// Map-backed form objects report their properties through getAllProperties instead of
			// through reflected fields.
			String[] allProperties = ((EOTEntityMap)form.getFormObject()).getAllProperties();
			// One extra row is reserved for "${this}". With 3 properties, rows 0 to 2 hold the
			// properties and row 3 holds "${this}". Column 0 gets the display name, column 1 the
			// property name and column 2 the mapped picker column.
			tableVales = new String[allProperties.length+1][3];
			Map mappings = editPick.getMappings();
			for(int i=0;i<=allProperties.length;i++){
				if(i==allProperties.length){
					tableVales[i][1] = "${this}";	
					tableVales[i][0] = form.getFormModel().getFieldFace("${this}").getDisplayName();
					Object obj = mappings.get("${this}");
					if(obj != null){
						String relateColname = obj.toString();
						tableVales[i][2] = relateColname;
					}
				}else{
					String name = allProperties[i];
					// Removes the "$cglib_prop_" prefix so the bare property name is used for the
					// field-face and mapping lookups.
					name = name.replace("$cglib_prop_", "");
					tableVales[i][1] = name;
					tableVales[i][0] = form.getFormModel().getFieldFace(name).getDisplayName();
					// Mappings are keyed by form property name. A missing key leaves column 2
					// null, meaning the property is not mapped.
					Object obj = mappings.get(name);
					if(obj != null){
						String relateColname = obj.toString();
						tableVales[i][2] = relateColname;
					}
				}
			}
		}else{
			// Reflection path: inherited fields are listed after the class's own fields.
			List<Field> domainFields = getDomainFields(form.getFormObject().getClass());
			tableVales = new String[domainFields.size()+1][3];
			Map mappings = editPick.getMappings();
			for(int i=0;i<=domainFields.size();i++){
				if(i==domainFields.size()){
					tableVales[i][1] = "${this}";	
					tableVales[i][0] = form.getFormModel().getFieldFace("${this}").getDisplayName();
					Object obj = mappings.get("${this}");
					if(obj != null){
						String relateColname = obj.toString();
						tableVales[i][2] = relateColname;
					}
				}else{
					String name = domainFields.get(i).getName();
					name = name.replace("$cglib_prop_", "");
					tableVales[i][1] = name;
					tableVales[i][0] = form.getFormModel().getFieldFace(name).getDisplayName();
					Object obj = mappings.get(name);
					if(obj != null){
						String relateColname = obj.toString();
						tableVales[i][2] = relateColname;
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
		// Each table gets its own handler instance. A drop always writes into column 2 of the row
		// under the pointer.
		targetTable.setTransferHandler(new ColumnTransferHandler());
        
		JScrollPane targetSPane = new JScrollPane(targetTable);
		
		sourceTable = new JTable();
		
		String className = editPick.getClassName();
		// The source table starts from the picker class already stored in the edit pick.
		fileld.setText(className);
		sourceTable.setModel(createPickerModel(className));
		sourceTable.setPreferredScrollableViewportSize(new Dimension(300, 500));
		sourceTable.setDragEnabled(true);
		sourceTable.setDropMode(DropMode.INSERT);
		sourceTable.setTransferHandler(new ColumnTransferHandler());

		JScrollPane sourceSPane = new JScrollPane(sourceTable);
		
		// The target table is on the left and the source table on the right; continuous layout is
		// off, so the divider redraws only when released.
		JSplitPane spane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,false,targetSPane,sourceSPane);
		panel.add(spane);
		return panel;
	
	}
	
	private JComponent createPickerPanel(){	
		
		JPanel panel = new JPanel();
		JButton button = new JButton("提取选择器");
		button.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				SimplePicker picker = new SimplePicker(EOTPickerDef.class,"提取选择器","selectEOTPickerDefByExample");
				picker.setNamespace("com.meldavan.platform.mybatis.SystemMapper");
				List<String> list = new ArrayList<String>();
				list.add("pickername");
				list.add("pickerclass");
				list.add("propertyname");
				picker.setQueryParams(list);
				ArrayList<String> shows = new ArrayList<String>();
				picker.showView();
				// Reads the selection after showView returns. A non-null selection only updates
				// the text field; the source table is reloaded only when the confirm button is
				// pressed.
				EOTEntity selectData = picker.getPickerTable().getSelectData();
				if(selectData!=null){
					EOTPickerDef object = (EOTPickerDef)selectData;
					String pickerclass = object.getPickerclass();
					fileld.setText(pickerclass);
				}
			}
			
		});
		panel.add(button);
		JLabel lable = new JLabel("选择器类名");
		fileld =  new JTextField(30);
		panel.add(lable);
		panel.add(fileld);
		JButton setButton = new JButton("确认");
		setButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				String pickName = fileld.getText();
				// An empty class name also wipes every existing mapping in column 2, and the
				// source table then gets an empty model.
				if(pickName==null||pickName.length()<=0){
					clearTargetColumn();
				}
				sourceTable.setModel(createPickerModel(pickName));
				sourceTable.updateUI();
			}			
		});
		panel.add(setButton);
		return panel;
	}
	
	private void clearTargetColumn(){
		for(int i=0;i<targetTable.getRowCount();i++){
			targetTable.setValueAt(null, i, 2);
		}
	}
	
	// Loads pickClass by name, creates it with its no-arg constructor and casts it to Picker. It
	// returns one row per show column plus a final "${this}" row; a null showColumns yields only
	// that row. Any failure, such as an unknown class or a failed cast, is printed and yields an
	// empty model, as does a null or empty name.
	private DefaultTableModel createPickerModel(String pickClass){
		  
		DefaultTableModel tableModel = null;
			
		if(pickClass!=null&&pickClass.length()>0){
			try{
				Class forName = Class.forName(pickClass);
				Picker newInstance = (Picker)forName.newInstance();
				String[] columnnames = {"中文名",""};
				String[] showColumns = newInstance.showColumns();
				if(showColumns == null){
					showColumns = new String[0];
				}
				String[][] tableVales = new String[showColumns.length+1][2];
				for(int i=0;i<=showColumns.length;i++){
					if(i==showColumns.length){
						tableVales[i][0] = "${this}";
						tableVales[i][1] = form.getFormModel().getFieldFace("${this}").getDisplayName();
					}else{
						// Column 0 holds the raw column name, which is the value a drag exports.
						tableVales[i][0] = showColumns[i];
						tableVales[i][1] = form.getFormModel().getFieldFace(showColumns[i]).getDisplayName();
					}	
				}	
				String[] columnNames = {"列名","中文名"};
				tableModel = new DefaultTableModel(tableVales,columnNames);
						
			}catch(Exception e){
				e.printStackTrace();
				tableModel = new DefaultTableModel();
			}
		}else{
			tableModel = new DefaultTableModel();
		}
		return tableModel;
	}

	// Exports the column-0 value of the selected row as plain text. On import, it trims the text,
	// strips tabs and writes it into column 2 of the row under the drop point.
	class ColumnTransferHandler extends TransferHandler {
		@Override
		public boolean importData(TransferSupport support) {
			try {
				String str = (String) support.getTransferable().getTransferData(
						DataFlavor.stringFlavor);
				JTable table = (JTable) support.getComponent();
				TransferHandler.DropLocation dLoc = support.getDropLocation();
				Point dropPoint = dLoc.getDropPoint();
				int rowAtPoint = table.rowAtPoint(dropPoint);
				// rowAtPoint gives -1 when the drop lands below the last row; nothing is written
				// then, yet the drop still reports success.
				if (rowAtPoint >= 0) {
					table.setValueAt(str.trim().replace("\t", ""), rowAtPoint, 2);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				return false;
			}
			return true;
		}

		@Override
		public boolean canImport(TransferSupport support) {
			// Accepts every drop, whatever its flavor or target.
			return true;
		}

		@Override
		public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
			return true;
		}

		@Override
		public int getSourceActions(JComponent c) {
			// Only copying is offered, so the dragged-from table is never changed.
			return TransferHandler.COPY;
		}

		@Override
		protected Transferable createTransferable(JComponent c) {
			int selectedRow = ((JTable) c).getSelectedRow();
			String value = (String) ((JTable) c).getValueAt(selectedRow, 0);
			return new StringSelection(value);
		}
	}


	public JTable getTargetTable() {
		return targetTable;
	}


	public void setTargetTable(JTable targetTable) {
		this.targetTable = targetTable;
	}

}
