/*
 * Builds a two-part permission panel for the given form: on the left, a table of the form's action
 * commands, each with a checkbox for whether it is granted; on the right, a table of the form's
 * parameters with editable values. Each row's starting value comes from the form's stored-values
 * map, keyed by form id plus command id or parameter name. When no stored value exists, the row
 * falls back to the command's default state or the parameter's initial value. The built tables and
 * a label-to-code map are handed back to the form so it can read the edits.
 */
package com.meldavan.platform.authorization.subsystemparamsetting.ui;

import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.springframework.binding.form.FieldFaceSource;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.command.ActionCommand;

/**
 * 
 * 权限设置之弹出对话框一览表
 */
public class EotSubsystemRoleOpSetPanel extends JPanel{
	/**
	 * Supplies the form id, command list, parameter list and stored values, and receives the built
	 * tables and the label map.
	 */
	EotSubsystemRoleOpParamSetForm form;
	
	private java.util.Vector<EOTSubsystemRoleOpParam> roleOpParam = new java.util.Vector<EOTSubsystemRoleOpParam>();
	private List<ActionCommand> commandList = new ArrayList<ActionCommand>();
	private String id;
	JTable buttonTable;
	JTable paramTable;
	/**
	 * Maps each displayed label back to its command id or parameter name and is filled by both
	 * table builders; a later row with the same label overwrites the earlier entry.
	 */
	private Map columnMap=new HashMap();
	
	private FieldFaceSource fieldFaceSource;
	/**
	 * Looks the service up once and caches it in the field for every later label lookup.
	 */
	protected FieldFaceSource getFieldFaceSource() {
	      if (fieldFaceSource == null) {
	    	  fieldFaceSource = (FieldFaceSource)ApplicationServicesLocator.services().getService(FieldFaceSource.class);
	      }
	      return fieldFaceSource;
    }
	/**
	 * 获取对应编码的中文
	 * @param propertyColumnName
	 * @return
	 */
	protected String getColumnNames(String propertyColumnName){
		if(propertyColumnName==null)return null;
		propertyColumnName=propertyColumnName.replace("_Null_", "");
		String columnName = getFieldFaceSource().getFieldFace(propertyColumnName, form.getId()).getLabelInfo().getText();
		return columnName;
	}
	
	public Map getColumnMap() {
		return columnMap;
	}

	public void setColumnMap(Map columnMap) {
		this.columnMap = columnMap;
	}
	
	/**
	 * The form must already hold its commands, parameters and id, because these are copied from it
	 * before any table is built.
	 */
	public EotSubsystemRoleOpSetPanel(EotSubsystemRoleOpParamSetForm form){
		this.form = form;
		this.commandList = form.getCommandList();
		this.roleOpParam = form.getRoleOpParam();
		this.id = EOTSourceHelper.getMessage(form.getId()+".title");
		
		
		initContral();
		// Passes the same map instance that the two table builders just filled, so the form and
		// this panel share it.
		form.setColumnMap(columnMap);
	}

	public void initContral(){
		setLayout(new BorderLayout());
		add(createButtonPanel(),BorderLayout.WEST);
		add(createParamPanel(),BorderLayout.CENTER);
	}
	
	private JPanel createButtonPanel(){
		JPanel  panel = new JPanel(new BorderLayout());
		JLabel lable = new JLabel("设置按钮授权");
		JTable table = createButtonTable();
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(300, 200));
		
		panel.add(lable,BorderLayout.NORTH);
		panel.add(scrollPane,BorderLayout.CENTER);
		return panel;
	}
	
	private JPanel createParamPanel(){
		JPanel  panel = new JPanel(new BorderLayout());
		JLabel lable = new JLabel("设置功能参数");
		JTable table = createParamTable();
		paramTable = table;
		form.setParamTable(table);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(500, 200));
		
		panel.add(lable,BorderLayout.NORTH);
		panel.add(scrollPane,BorderLayout.CENTER);
		return panel;
	}
	
	private JTable createButtonTable(){
		String[] columnNames = {"按钮名","操作权限"};
		// One row per command: column 0 holds the label and column 1 the permission flag.
		Object[][] rowData = new Object[commandList.size()][2];
		
		for(int i = 0;i<commandList.size();i++){
			ActionCommand actionCommand = commandList.get(i);
			String action = actionCommand.getId();
			EOTSubsystemRoleOpParam roleOpParam = null;
			if(form.getParamsMapFromDB()!=null){
				// Stored values are keyed by the form id followed directly by the command id.
				roleOpParam = (EOTSubsystemRoleOpParam) form.getParamsMapFromDB().get(form.getId()+action);
			}
			String rowColumnName = getColumnNames(action);
			columnMap.put(rowColumnName, action);
			// Every row starts as granted ("1"). A stored value replaces it; without one, a
			// command whose default state is 0 or 2 starts ungranted. For example, a command with
			// no stored row and default state 1 shows a ticked box.
			rowData[i][1]="1";
			rowData[i][0]=rowColumnName;
			if(roleOpParam!=null){
				rowData[i][1]= roleOpParam.getValue();
			}else{
				if(actionCommand.getDefaultState()==0){
					rowData[i][1]="";
				}else if(actionCommand.getDefaultState()==2){				
					rowData[i][1]="";
				}
			}
			// A hidden command is always shown ungranted, overriding both the stored value and the
			// default.
			if(!actionCommand.isVisible()){
				rowData[i][1]="";
			}
		}
		// Only the flag column is editable; the label column stays read-only.
		final JTable table = new JTable(rowData,columnNames){
            public boolean isCellEditable(int row, int column) {
                if (column == 0) {
                    return false;
                }
                return true;
            }
		};
		buttonTable = table;
		// The form keeps this table so it can read the edited flags back.
		form.setButtonTable(table);
		TableColumnModel columnModel = table.getColumnModel();				
		
		// Column 1 is shown and edited as a checkbox that is ticked for "1" and unticked for
		// anything else.
		columnModel.getColumn(1).setCellEditor(new CheckBoxCellEditor(new JCheckBox()));
		columnModel.getColumn(1).setCellRenderer(new CheckBoxCellRenderer());

		return table;
	}
	
	private JTable createParamTable(){
		String[] columnNames = {"参数名","参数值"};
		Object[][] rowData = new Object[roleOpParam.size()][2];
		for(int i = 0;i<roleOpParam.size();i++){
			String paramName = roleOpParam.get(i).getParamName();			
			String initValue = roleOpParam.get(i).getInitValue();
			EOTSubsystemRoleOpParam roleOpParam=null;
			if(form.getParamsMapFromDB()!=null){
				// If a stored entry exists but its value is null or empty, the parameter's initial
				// value is written into that stored object, so the form's map itself now carries
				// the default.
				roleOpParam = (EOTSubsystemRoleOpParam) form.getParamsMapFromDB().get(form.getId()+paramName);
				if(roleOpParam!=null){
					String dbValue = roleOpParam.getValue();
					if(dbValue==null||dbValue.length()<=0){
						roleOpParam.setValue(initValue);
					}
				}
			}
			String rowColumnName = getColumnNames(paramName);
			columnMap.put(rowColumnName, paramName);
			rowData[i][0]=rowColumnName;
			// Shows the stored value when there is one and the initial value otherwise.
			rowData[i][1] = initValue;
			if(roleOpParam!=null){
				rowData[i][1] = roleOpParam.getValue();
			}
		}
		JTable table = new JTable(rowData,columnNames){
            public boolean isCellEditable(int row, int column) {
                if (column == 0) {
                    return false;
                }
                return true;
            }
		};
		TableColumnModel columnModel = table.getColumnModel();				
		
		columnModel.getColumn(1).setCellEditor(new CheckBoxCellEditor(new JCheckBox()));
		columnModel.getColumn(1).setCellEditor(
                new DefaultCellEditor(new JFormattedTextField()));
		
		return table;
	}
	
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		Container contentPane = frame.getContentPane();
		contentPane.add(new EotSubsystemRoleOpSetPanel(null), BorderLayout.CENTER);
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	class CheckBoxCellEditor extends DefaultCellEditor{
        JCheckBox checkBox = new JCheckBox();
		public CheckBoxCellEditor(JCheckBox box) {
			super(box);
		}
		
        /**
         * Ticks the box only for the exact string "1"; null, "", "0" or any other value starts
         * unticked.
         */
        public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column){
        	if(value!=null&&value.toString().equals("1")){
        		checkBox.setSelected(true);
        	}else{
        		checkBox.setSelected(false);
        	}    	
        	return checkBox;
        }       
        /**
         * Always returns "1" or "0", so a cell that began as "" holds "0" once it has been edited.
         */
        public Object getCellEditorValue(){
        	if(checkBox.isSelected()){
        		return "1";
        	}else{
        		return "0";
        	}
        }
	}
	
	class CheckBoxCellRenderer extends DefaultTableCellRenderer{
		
        /**
         * Builds a fresh checkbox on every call, ticked only when the value is the string "1".
         */
        public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column){
        	JCheckBox checkBox = new JCheckBox();
        	if(value!=null&&value.toString().equals("1")){
        		checkBox.setSelected(true);
        	}else{
        		checkBox.setSelected(false);
        	}

        	return checkBox;
       }
	}

}
