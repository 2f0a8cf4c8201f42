/*
 * Table of detail rows beneath an application header form. Details can be added, edited or deleted
 * only while the header is in the initial status and still editable in the workflow. New rows are
 * linked to the header through opapplyid, take their defaults from beforeNew, and are edited one
 * at a time in EmpOpApplyDtlForm. The tickedDtl command asks for an operation type and filters a
 * multi-select operation picker with the same SQL clauses the detail form uses. It adds one new
 * detail per picked operation and then saves the parent form silently.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyType;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.pub.picker.OpDefinePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * 管控功能申请细单主表表格form
 */
public class EmpOpApplyDtlTableForm extends EOTTableForm implements ApplicationListener {

	/*****************************************************************************************************************************
	 * 构造方法.                                                                                                                 *
	 ***************************************************************************************************************************** */

	/**
	 * 构造方法.<br>
	 * 当parentFormModel等于null时，可用在List通用处理界面方式下
	 * 
	 * @param parentFormModel HierarchicalFormModel对象，需要加入到该model的子模型中
	 * @param property 主模型parentFormModel的属性key
	 * @param formId 界面id
	 */
	public EmpOpApplyDtlTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	/**
	 * 构造方法.<br>
	 * 
	 * @param dataStore 数据对象
	 * @param formId 界面id
	 */
	public EmpOpApplyDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}
    
	/**
	 * 显示入查询表格的过滤条件的列字段
	 * @return 字段名数据
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}
	
	/**
	 * Returns null, so this table has no child table of its own.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
            ValueModel valueHolder,EventList masterList) {
		new EOTDataStore();
		return null;
	}
	protected List registerLocalCommands() {
		List commands = super.registerLocalCommands();		
		return commands;
	}
	
	/**
	 * A null header status counts as not initial. Each refusal shows its own message before
	 * returning false.
	 */
	public boolean canNew() {
		EmpOpApply empOpApply = (EmpOpApply)this.getParentForm().getSelectData();
    	Long usestatus = empOpApply.getUsestatus();
    	if(usestatus!=null&&usestatus.equals(EOTConstant.USESTATUS_INITIAL)){//主表是临时状态才能进行新增、删除
    		if(!this.isWfEditable(empOpApply)){
    			showMessage("提示", "总单是送审状态，不允许新增！");
    			return false;
    		}
    		return true;
    	}else{
    		showMessage("提示", "请选择临时状态的单据进行新增！");
    		return false;
    	}
	}
	
	/**
	 * 创建一个新对象.<br>
	 * @return EOTEntity对象
	 */
	public EOTEntity beforeNew(){
		EmpOpApplyDtl baseDefault = new EmpOpApplyDtl();
		// A new detail starts in the initial status, linked to the parent header both by id and by
		// object.
		baseDefault.setDtlusestatus(EOTConstant.USESTATUS_INITIAL);//临时状态
		//母表对象
		EmpOpApply empOpApply = (EmpOpApply)this.getParentForm().getSelectData();
		baseDefault.setOpapplyid(empOpApply.getOpapplyid());
		baseDefault.setEmpOpApply(empOpApply);
		baseDefault.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		// New rows default to optype 1, so the operation picker first applies the grant filter.
		baseDefault.setOptype(1L);
		return baseDefault;
	}
	
	public EOTForm getPropertyForm() {
		EmpOpApplyDtl empOpApplyDtl = new EmpOpApplyDtl();
		return new EmpOpApplyDtlForm(empOpApplyDtl, "empOpApplyDtl");
	}
	
	/**
	 * opapplyid is the property that ties detail rows to the selected header.
	 */
	public String getParentRelateName() throws Exception {
		return "opapplyid";
	}
	
	// 设置查询与页面分离
	public boolean isMybatisQuery() {
		return true;
	}

	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

    protected void registerCommands() {   
        //将"批量增加细单"按钮加到新增按钮那里
        addCommand("tickedDtl");
        super.registerCommands();
    }
    
    /**
     * 子表隐藏保存和查询按钮
     */
    protected Vector<String> getUnVisibleCommand() {
 	    Vector<String> unVisibleCommand = super.getUnVisibleCommand();
 	    
 	    // Save and query are hidden here because details are saved through the parent form.
 	    addUnVisibleCommand(this.getSaveCommandId());
 	    addUnVisibleCommand(this.getQueryCommandId());
	    
	    return unVisibleCommand;
	}
    
    public void doExecuteCommand(String commandId) {
    	if (commandId.equals("tickedDtl")) {//执行增加细单
            // A negative index means no header row is selected.
            int selectedIndex = getParentForm().getSelectedIndex();
    		if (selectedIndex<0) {
    			showMessage("提示", "请选择总单人员");
				return;
			}else {//选择状态正确，在主表选择正确的前提下，选择增加细单的操作类型，完成后，
	            EmpOpApply empOpApply = (EmpOpApply)this.getParentForm().getSelectData();
	            Long usestatus = empOpApply.getUsestatus();
	            // A null status becomes 0 and is then compared with USESTATUS_INITIAL like any
	            // other value.
	            if (usestatus == null){
	            	usestatus = 0l;
	            }
		        if (usestatus != null && !usestatus.equals(EOTConstant.USESTATUS_INITIAL)) {
		        	showMessage("提示", "请选择临时状态的单据进行操作！");
					return;
				}
		        if(!this.isWfEditable(empOpApply)){
    				showMessage("提示", "单据已经送审，不能多选增加细单！");
					return;
    			}
		        Long applymanid = empOpApply.getApplymanid();//申请人
				Long entryid =empOpApply.getEntryid();//申请岗位
				EmpOpApplyTypeDialog dialog = new EmpOpApplyTypeDialog();
				dialog.showDialog();
				EmpOpApplyType empOpApplyType = dialog.getEmpOpApplyType();
				// If the dialog returns no type or leaves flag false, the command does nothing.
				if(empOpApplyType == null)return;
				if(dialog.flag){
		            
					//根据弹出的操作类型进行查询，根据不同的类型确定不同的弹出框查询内容
					Long optype = empOpApplyType.getOptype();
					if (optype == null) {//操作类型不能为空，如果为空就进行提示
						showMessage("提示", "操作类型不能为空");
						return;
					}
					//弹出框的查询要分开两种情况
					//第一个权限点附加整个表都不存在人的id点的人的权限
					OpDefinePicker picker = new OpDefinePicker();
					List querylist = new ArrayList();
					// The single query object serves as the first clause for type 1 or the only
					// clause for type 2. For any other type, querylist stays empty and the picker
					// opens unfiltered.
					HighQuery query = new HighQuery();
					if (optype.equals(1L)) {
						 query.setProperties("sql_wheres");
						 query.setValue1("  exists (select rowid from gsp_manage_op_list t where t.opid={alias}.opid ) and not exists (select 1 from gsp_employee_op m where {alias}.opid = m.opid and m.employeeid="+applymanid+")");
						 query.setSelect(true);
						 querylist.add(query);
						 //附加上宏观可添加的权限的查询
						 HighQuery roleOpQuery = new HighQuery();
						 roleOpQuery.setProperties("sql_wheres");
						 roleOpQuery.setValue1("  exists (select p.opid\n" + 
							"  from eot_employee_role er,\n" + 
							"     eot_role r, eot_role_op p, pub_employee e\n" + 
							" where er.roleid = r.roleid\n" + 
							"   and r.roleid = p.roleid\n" + 
							"   and e.employeeid = er.employeeid\n" + 
							"   and e.employeeid ="+applymanid+
							" and p.opid={alias}.opid"+
							")");
						 roleOpQuery.setType("=");
						 roleOpQuery.setClassType(String.class);
						 roleOpQuery.setSelect(true);
						 querylist.add(roleOpQuery);
					}else if (optype.equals(2L)) {
						//根据人来分类    查看人的岗位权限控制    根据岗位点定权限 根据当前人查询的权限表ID
						 query.setProperties("sql_wheres");
						 query.setValue1(" exists (select rowid from gsp_employee_op a where a.opid =  {alias}.opid and a.employeeid = '"+applymanid+"' and a.entryid='"+entryid+"' )");
						 query.setSelect(true);
						 querylist.add(query);
						
					}
					picker.appendExtraWheres(querylist);
					picker.setAutoSelect(true);
					picker.showView();
					// Each picked OpDefine becomes one new detail. Operations already listed in
					// the table are not checked for duplicates.
					List list = picker.getReultList();
					if(list != null && list.size()>0){
							for(int i=0;i<list.size();i++){
								OpDefine opDefine = (OpDefine)list.get(i);
								EmpOpApplyDtl empOpApplyDtl = new EmpOpApplyDtl();
								empOpApplyDtl.setEmpOpApply(empOpApply);
								empOpApplyDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
								empOpApplyDtl.setDtlusestatus(EOTConstant.USESTATUS_INITIAL);//临时状态
								empOpApplyDtl.setOpapplyid(empOpApply.getOpapplyid());
								empOpApplyDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
								empOpApplyDtl.setOptype(optype);//操作类型
								empOpApplyDtl.setOpDefine(opDefine);//操作名称
								empOpApplyDtl.setOpid(opDefine.getOpid());//操作ID
								
				                this.getDataStore().add(empOpApplyDtl);
				                // Each row is added to the data store before handleNewObject is
				                // called on it.
				                this.handleNewObject(empOpApplyDtl);
							}
							//保存新增的细单
							this.getParentForm().saveSilent();    
					}
				}
		        
			}
    	}
    	// The superclass also runs for every command, tickedDtl included.
    	super.doExecuteCommand(commandId);
    }
	
    
    /**
     * Applies the same conditions as canNew but shows no message when editing is refused.
     */
    public boolean canModify() {//修改状态判断
    	EmpOpApply  empOpApply = (EmpOpApply)this.getParentForm().getSelectData();
    	Long usestatus = empOpApply.getUsestatus();
    	if(usestatus!=null&&usestatus.equals(EOTConstant.USESTATUS_INITIAL)&&this.isWfEditable(empOpApply)){//主表是临时状态才能进行修改
    		return true;
    	}else{
    		return false;
    	}
    	
    }
	
	
	
	public boolean canDelete() {
		EmpOpApply  empOpApply = (EmpOpApply)this.getParentForm().getSelectData();
		Long usestatus = empOpApply.getUsestatus();
		// Deletion follows the same status and workflow checks as canNew, with messages specific
		// to deleting.
		if(usestatus!=null&&usestatus.equals(EOTConstant.USESTATUS_INITIAL)){//主表是临时状态才能进行新增、删除
			if(!this.isWfEditable(empOpApply)){
    			showMessage("提示", "单据已经送审，不能删除！");
    			return false;
    		}
			return true;
		}else{
			showMessage("提示", "请选择临时状态的单据进行删除！");
			return false;
		}
		
		
	}
	
	
	
}
