/*
 * Swing panel with two editable tables for one form: button permissions on the left and function
 * parameters in the centre. The constructor copies the command list and default parameters from
 * the form and builds both tables. It then hands the tables and the label-to-key map back to the
 * form, so later code reads edited values through the form. Each row's value comes from the saved
 * map when a record exists under the form id plus the key; otherwise it comes from defaults.
 */
package com.meldavan.platform.authorization.roleopparamsetting.ui;

import com.meldavan.platform.base.EOTRoleOpParam;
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
 * 按钮授权与功能参数设置面板.
 */
public class EotRoleOpSetPanel extends JPanel {
	
	EotRoleOpParamSetForm form ;
	
    private Vector<EOTRoleOpParam> roleOpParam = new Vector<EOTRoleOpParam>();
    private List<ActionCommand> commandList= new ArrayList<ActionCommand>() ; 
    
    
    private String id; 
    
    JTable buttonTable;
    JTable paramTable;
    
    /**
     * Maps each displayed label to its key; if two keys share a label, only the last one is kept.
     */
    private Map columnMap = new HashMap();
    
    
	
	protected String getColumnNames(String columnName){
		if (columnName == null)
			return null;
        // Strips the _Null_ marker, so for example _Null_subSystemService is looked up as
        // subSystemService; the label comes from the FieldFaceSource with the form id as context.
        columnName = columnName.replace("_Null_","");
        
        String columnNames = getFieldFaceSource().getFieldFace(columnName,form.getId()).getLabelInfo().getText();
		return columnNames ;
	}
	public Map getColumnMap() {
		return columnMap;
	}
	public void setColumnMap(Map columnMap) {
		this.columnMap = columnMap;
	}
	private FieldFaceSource fieldFaceSource;

	/**
	 * Return the field face source.
	 * @return the field face source
	 */
	protected FieldFaceSource getFieldFaceSource() {
		// Looked up once from the application services and then cached.
		if (fieldFaceSource == null) {
			fieldFaceSource = (FieldFaceSource)ApplicationServicesLocator.services().getService(FieldFaceSource.class);
		}
		return fieldFaceSource;
	}

	
	
	
	/**
	 * 构造函数.
	 */
    public EotRoleOpSetPanel(EotRoleOpParamSetForm form ) {
    	this.form = form;
    	commandList = form.getCommandList();
    	roleOpParam = form.getRoleOpParam();
		id = EOTSourceHelper.getMessage(form.getId()+".title");
		initContral();
		// Must follow initContral, since the map is only filled while the tables are built.
		form.setColumnMap(columnMap) ;
    }
	/**
	 * 创建控件.
	 */
	public void initContral() {
		setLayout(new BorderLayout());
		
		add(createButtonPanel(),BorderLayout.WEST);
		add(createParamPanel(),BorderLayout.CENTER);
	}

	private JPanel createButtonPanel() {
		
		JPanel panel = new JPanel(new BorderLayout());
		JLabel lable = new JLabel("设置按钮授权");
		JTable table = createButtonTable();
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(300,200));
		
		panel.add(lable,BorderLayout.NORTH);
		panel.add(scrollPane,BorderLayout.CENTER);
		return panel;
	}
	
	private JPanel createParamPanel(){
		JPanel panel = new JPanel(new BorderLayout());
		JLabel lable = new JLabel("设置功能参数");
		JTable table = createParamTable();
		// Kept both here and on the form, so callers can read edited parameter values after the
		// panel is shown.
		this.paramTable = table;
		form.setParamTable(table);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(500,200));
		
		panel.add(lable,BorderLayout.NORTH);
		panel.add(scrollPane,BorderLayout.CENTER);
		return panel;
	}
	
	private JTable createButtonTable(){
		Object[] coloumName = new Object[]{"按钮名","操作权限"};
		Object[][] rowData = new Object[commandList.size()][2];
		
		
		for ( int i = 0 ; i < commandList.size() ; i ++){
			ActionCommand actionCommand = commandList.get(i);
			//按钮ID
			String action = actionCommand.getId();
			
			EOTRoleOpParam savedParam = null ;
			if (form.getParamsMapFromDB() != null ){
				
				// The key is the form id directly followed by the button id; for example, id user
				// and button save give usersave.
				savedParam = (EOTRoleOpParam)form.getParamsMapFromDB().get(form.getId()+""+action);
			}
			
			//处理easyform form中id带有null 例如 :_Null_subSystemService 为了防止表单自带
			String columnNames = getColumnNames(action);
			columnMap.put(columnNames,action);
			
			// The default is checked ("1"). A saved record overrides it, and with no record a
			// default state of 0 or 2 leaves the box unchecked.
			rowData[i][1] = "1";
			rowData[i][0] = columnNames;
			if (savedParam != null){
				rowData[i][1] = savedParam.getValue();
			}else {
				if (actionCommand.getDefaultState() == 0 ){
					rowData[i][1] = "";
					
				}else if (actionCommand.getDefaultState() == 2 ){
					rowData[i][1] = "";
				}
			}
			// Hidden commands always show unchecked, even when a saved value says otherwise.
			if (!actionCommand.isVisible())
				rowData[i][1] = "";
		}
		
		JTable table = new JTable(rowData,coloumName){

			// Only the value column can be edited; the label column is read-only.
			public boolean isCellEditable(int row, int column) {
				if (column == 0)
					return false;
				return true;
			}
				
			
		};
		
		this.buttonTable = table;
		form.setButtonTable(table);
		
		TableColumnModel model = table.getColumnModel();
		// Column 1 shows and edits its string values as check boxes.
		model.getColumn(1).setCellEditor(new CheckBoxEditor(new JCheckBox()));
		model.getColumn(1).setCellRenderer(new CheckBoxRenderer());
		return table;
	}
	private JTable createParamTable(){
		Object[] coloumName = new Object[]{"参数名","参数值"};
		
		Object[][] rowData = new Object[roleOpParam.size()][2];
		for (int i = 0; i < roleOpParam.size(); i++) {
			String paramName = roleOpParam.get(i).getParamName();
			
			String initValue = roleOpParam.get(i).getInitValue();
			
			EOTRoleOpParam savedParam = null ;
			if (form.getParamsMapFromDB() != null ){
				savedParam = (EOTRoleOpParam)form.getParamsMapFromDB().get(form.getId()+""+paramName);
				
				// An empty or null saved value is replaced by the default in the saved record
				// itself, so the map held by the form changes too.
				if (savedParam != null){
					String value = savedParam.getValue();
					if (value == null || value.length() <= 0)
						savedParam.setValue(initValue);
				}
			}
			
			//处理easyform form中id带有null 例如 :_Null_subSystemService 为了防止表单自带
			String columnNames = getColumnNames(paramName);
			columnMap.put(columnNames,paramName);
			
			
			rowData[i][0] = columnNames;
			
			// The row shows the saved value when a record exists, otherwise the default initValue.
			rowData[i][1] = initValue ;
			
			if (savedParam != null){
				rowData[i][1] = savedParam.getValue();
			}
		}
		
		JTable table = new JTable(rowData,coloumName){

			public boolean isCellEditable(int row, int column) {
				if (column == 0)
					return false;
				return true;
			}
		};
		
		TableColumnModel model = table.getColumnModel();
		model.getColumn(1).setCellEditor(new CheckBoxEditor(new JCheckBox()));
		// This text field editor is the one in effect for the value column, so parameters are
		// edited as text.
		model.getColumn(1).setCellEditor(new DefaultCellEditor(new JFormattedTextField()));
		
		return table;
	}
    

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		Container contentPane = frame.getContentPane();
		contentPane.add(new EotRoleOpSetPanel(null),BorderLayout.CENTER);
		
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
	
	/**
	 * 编辑器.
	 */
	class CheckBoxEditor extends DefaultCellEditor{
		
		JCheckBox checkBox = new JCheckBox();
		
		/**
		 * 编辑器构造函数.
		 */
		public CheckBoxEditor(JCheckBox check) {
			super(check);
			
		}

		/**
		 * Only the string "1" shows as checked; null, "" and "0" all show unchecked.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			if (value != null && value.toString().equals("1")){
				checkBox.setSelected(true);
			}else {
				checkBox.setSelected(false);
			}
			
			return checkBox;
		}

		/**
		 * Writes back "1" or "0", so a cell that started as "" becomes "0" once it has been
		 * edited.
		 */
		public Object getCellEditorValue() {
			if (checkBox.isSelected())
				return "1";
			else 
				return "0";
		}
		
	}
	
	/**
	 *Table 表格内的渲染器 .
	 */
	class CheckBoxRenderer extends DefaultTableCellRenderer{

		/**
		 * Builds a fresh check box for each cell; selection and focus state are not shown.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			JCheckBox checkBox = new JCheckBox();
			if (value != null && value.toString().equals("1")){
				checkBox.setSelected(true);
			}else {
				checkBox.setSelected(false);
			}
			return checkBox;
		}
		
	}
	
}
