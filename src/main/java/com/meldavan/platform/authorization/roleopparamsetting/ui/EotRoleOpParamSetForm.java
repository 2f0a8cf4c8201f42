/*
 * Holds the data for one permission item (its button commands, default parameters, saved values
 * and child forms) and builds its Swing editor. getControl asks createControl for an
 * EotRoleOpSetPanel. That panel reads this form's fields in its constructor and writes back the
 * two tables and the label-to-key map. So commandList, roleOpParam, id and paramsMapFromDB must be
 * set before getControl is called, and the tables are null until then. Child forms are rendered
 * recursively below the form's own panel.
 */
package com.meldavan.platform.authorization.roleopparamsetting.ui;

import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.util.EOTSourceHelper;
import com.jidesoft.swing.JideTabbedPane;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.springframework.richclient.command.ActionCommand;

public class EotRoleOpParamSetForm {

    private Vector<EOTRoleOpParam> roleOpParam = new Vector<EOTRoleOpParam>();
    private List<ActionCommand> commandList= new ArrayList<ActionCommand>() ; 
    /**
     * Values must be EotRoleOpParamSetForm instances; the keys are never read when the view is
     * built.
     */
    private Map childsForm = new HashMap();
    
    private String id; 
    
    private JTable buttonTable;
    private JTable paramTable;
    
    /**
     * Filled by the panel while it builds its tables, mapping each displayed label back to its
     * command id or parameter name.
     */
    private Map columnMap = new HashMap();

	/**
	 * Saved values keyed by the form id followed directly by a button id or parameter name; when
	 * null, the panel shows defaults only.
	 */
	private Map paramsMapFromDB = new HashMap();
    
	/**
	 * 构造函数.
	 */
    public EotRoleOpParamSetForm(Map paramsMapFromDB ) {
    	this.paramsMapFromDB = paramsMapFromDB;
    }


	public  JComponent getControl(){
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		JComponent createControl = createControl();
		// With children, the form's own panel goes into a tab titled by the message for id +
		// ".title", and the children form the lower half of a vertical split.
		if (childsForm != null && childsForm.keySet().size()>0){
			
			JideTabbedPane tabbed = new JideTabbedPane(JideTabbedPane.TOP);
			tabbed.add(createControl,EOTSourceHelper.getMessage(this.getId()+".title"));
//添加判断
			JComponent createChildControl = createChildControl(childsForm);
			if (createChildControl == null)
				return tabbed;
			
			pane.add(tabbed);
			pane.add(createChildControl);
			return pane;
		}
		// Without children the panel is wrapped in a plain JPanel, so no title is shown.
		JPanel panel = new JPanel();
		panel.add(createControl);
		return panel;
	}
	
    /**
	 * 创建控件.
	 * 
	 * @return
	 */
	
	protected JComponent createControl() {
    	
    	EotRoleOpSetPanel eotRoleOpSetPanel = new EotRoleOpSetPanel(this);
    	
    	return eotRoleOpSetPanel;
	}

	/**
	
	 * 创建控件.
	 * 
	 * @return
	 */
	
	protected JComponent createChildControl(Map childsForm) {
		
		Set entrySet = childsForm.entrySet();
		
		JComponent childPane = new JPanel();
		for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			EotRoleOpParamSetForm childForm = (EotRoleOpParamSetForm)entry.getValue();
			
			// Calling getControl on the child recurses, so grandchildren are nested inside the
			// child's own split pane.
			JComponent control = childForm.getControl();
			if (childPane instanceof JideTabbedPane){
				JideTabbedPane tabbedPane = (JideTabbedPane)childPane;
				tabbedPane.add(control,EOTSourceHelper.getMessage(childForm.getId()+".title"));
			}else {
				childPane.add(control);
			}
			
		}
    	return childPane;
	}
	/**
	 * 获取用户权限项的默认按钮权限参数
	 */
	public Vector<EOTRoleOpParam> getRoleOpParam() {
		return roleOpParam;
	}

	/**
	 * 设置用户权限项的默认按钮权限参数
	 * 
	 * @param roleOpParam
	 */
	public void setRoleOpParam(Vector<EOTRoleOpParam> roleOpParam) {
		this.roleOpParam = roleOpParam;
	}

	public List<ActionCommand> getCommandList() {
		return commandList;
	}

	public void setCommandList(List<ActionCommand> commandList) {
		this.commandList = commandList;
	}
	public Map getChildsForm() {
		return childsForm;
	}

	public void setChildsForm(Map childsForm) {
		this.childsForm = childsForm;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}


	public JTable getButtonTable() {
		return buttonTable;
	}


	public void setButtonTable(JTable buttonTable) {
		this.buttonTable = buttonTable;
	}


	public JTable getParamTable() {
		return paramTable;
	}


	public void setParamTable(JTable paramTable) {
		this.paramTable = paramTable;
	}


	public Map getColumnMap() {
		return columnMap;
	}


	public void setColumnMap(Map columnMap) {
		this.columnMap = columnMap;
	}


	public Map getParamsMapFromDB() {
		return paramsMapFromDB;
	}


	public void setParamsMapFromDB(Map paramsMapFromDB) {
		this.paramsMapFromDB = paramsMapFromDB;
	}


	public static void main(String[] args) {

	}

}
