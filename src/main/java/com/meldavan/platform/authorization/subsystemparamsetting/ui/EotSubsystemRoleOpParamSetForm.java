/*
 * Subsystem version of the permission form: it holds button commands, default parameters, saved
 * values and child forms, and builds the editor through EotSubsystemRoleOpSetPanel. getControl
 * always returns a vertical split pane whose own panel sits in a titled tab, with child forms
 * added below. Unlike the role form, children are built with createControl. Their own children are
 * reached by calling createChildControl on each child, so nesting continues down the tree.
 */
package com.meldavan.platform.authorization.subsystemparamsetting.ui;

import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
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
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.springframework.richclient.command.ActionCommand;

public class EotSubsystemRoleOpParamSetForm {

    private Vector<EOTSubsystemRoleOpParam> roleOpParam = new Vector<EOTSubsystemRoleOpParam>();
    private List<ActionCommand> commandList= new ArrayList<ActionCommand>() ; 
    /**
     * Values must be EotSubsystemRoleOpParamSetForm instances, each tab titled by that child's own
     * id.
     */
    private Map childsForm = new HashMap();
    
    private String id; 
    
    private JTable buttonTable;
    private JTable paramTable;
    
    private Map columnMap = new HashMap();

	/**
	 * Saved values given at construction and exposed through getParamsMapFromDB.
	 */
	private Map paramsMapFromDB = new HashMap();
    
	/**
	 * 构造函数.
	 */
    public EotSubsystemRoleOpParamSetForm(Map paramsMapFromDB ) {
    	this.paramsMapFromDB = paramsMapFromDB;
    }


	public  JComponent getControl(){
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		JComponent createControl = createControl();
		JComponent component = null;
		// When children exist, the form's own tab forms the top of the split and the children's
		// component forms the bottom.
		if (childsForm != null && childsForm.keySet().size()>0){
			
			JideTabbedPane tabbed = new JideTabbedPane(JideTabbedPane.TOP);
			tabbed.add(createControl,EOTSourceHelper.getMessage(this.getId()+".title"));
//添加判断
			JComponent createChildControl = createChildControl();
			if (createChildControl == null)
				return pane;
			
			pane.add(tabbed);
			pane.add(createChildControl);
			return pane;
		}
		// Without children the own panel still goes into a single titled tab, so the title always
		// shows.
		component = new JideTabbedPane(JideTabbedPane.TOP);
		component.add(createControl,EOTSourceHelper.getMessage(this.getId()+".title"));
		pane.add(component);
		return pane;
	}
	
    /**
	 * 创建控件.
	 * 
	 * @return
	 */
	
	protected JComponent createControl() {
    	
    	EotSubsystemRoleOpSetPanel eotRoleOpSetPanel = new EotSubsystemRoleOpSetPanel(this);
    	
    	return eotRoleOpSetPanel;
	}

	/**
	 * 创建控件.
	 * 
	 * @return
	 */
	
	protected JComponent createChildControl() {
		Set entrySet = childsForm.entrySet();
		
		JComponent childPane;
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		// One or more children share one tabbed pane; with none, null is returned.
		if (entrySet.size() > 1 ){
			childPane = new JideTabbedPane(JideTabbedPane.TOP);
		}else if(entrySet.size() == 1 ){
			childPane = new JideTabbedPane(JideTabbedPane.TOP);
		}else {
			return null;
		}
		
		
		split.add(childPane);
		for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			EotSubsystemRoleOpParamSetForm childForm = (EotSubsystemRoleOpParamSetForm)entry.getValue();
			
			// createControl, not getControl, is used so the child gets no split of its own; its
			// children are handled just below.
			JComponent control = childForm.createControl();
			if (childPane instanceof JideTabbedPane){
				JideTabbedPane tabbedPane = (JideTabbedPane)childPane;
				// The tab title is the message for the child's id + ".title".
				tabbedPane.add(control,EOTSourceHelper.getMessage(childForm.getId()+".title"));
			}else {
				childPane.add(control);
			}
			Map grandchildForms = childForm.getChildsForm();
			
			if (grandchildForms != null && childsForm.keySet().size()>0){
				JComponent createChildControl = childForm.createChildControl();
				if (createChildControl != null) {
					JComponent bottom = (JComponent) split.getBottomComponent();
					if (bottom == null) {
						split.add(createChildControl);//控制多余的Tab块
					} else {
						JSplitPane more = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
						split.remove(bottom);
						more.add(bottom);
						more.add(createChildControl);
						split.add(more);
					}
				}
			}
		}
    	// Returns the split holding the children's tabs and, where built, the grandchildren's
    	// component.
    	return split;
	}
	
	/**
	 * 获取用户权限项的默认按钮权限参数
	 */
	public Vector<EOTSubsystemRoleOpParam> getRoleOpParam() {
		return roleOpParam;
	}

	/**
	 * 设置用户权限项的默认按钮权限参数
	 * 
	 * @param roleOpParam
	 */
	public void setRoleOpParam(Vector<EOTSubsystemRoleOpParam> roleOpParam) {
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
