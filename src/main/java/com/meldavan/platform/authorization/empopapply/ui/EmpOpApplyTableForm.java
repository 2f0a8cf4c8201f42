/*
 * List-and-edit table for authorization-apply records, loaded through MyBatis under a fixed mapper
 * namespace and filtered to the current accounting-set or warehouse context. New rows are filled
 * from the logged-in user, server dates and application-context attributes. A detail table is
 * built as the child form. The grant command checks the selection on the client and then passes it
 * to the server. Modify and delete are allowed only for rows still in initial status that the
 * workflow lets the user edit.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * @Comments <p>
 * 
 * 授权申请列表展示与编辑处理界面
 */

public class EmpOpApplyTableForm extends EOTTableForm implements ApplicationListener {

	/**
	 * 构造列表表单对象
	 * @param parentFormModel 父表单模型,值为null时为无父表单,其它值为有父表单
	 * @param property 属性名称,与父表单的某属性相关,当父表单为空时，此项不起作用
	 * @param formId 表单ID用于在配置文件中查找对应控件
	 */
	public EmpOpApplyTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {

		super(parentFormModel, property, formId);
		
	}

	/**
	 * 构造列表表单对象
	 * @param dataStore 数据存储对象,在和服务器交互时,用此对象参数化HQL与传递待操作数据
	 * @param formId 表单ID用于在配置文件中查找对应控件
	 */
	public EmpOpApplyTableForm(EOTDataStore dataStore, String formId) {

		super(dataStore, formId);
		
	}

	/*
	 * @return 返回可查询字段名
	 */
	public String[] getFilterCols() {

		// Every column shown in the table can also be used as a filter, because the filter list is
		// exactly the column property list.
		return this.getColumnPropertyNames();
	}

	/**
	 * 构建子表单界面(处于主子单情形)
	 */
    
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,EventList masterList) {
		
		
		// The detail table gets its own fresh data store, so its data is never shared with this
		// master table's store.
		EOTDataStore _dataStore=new EOTDataStore();
		
		//"empOpApplyDtl"列表属性与当前表单属性名相同
		//---------------------------------------------------------
		EmpOpApplyDtlTableForm empOpApplyDtlTableForm = new EmpOpApplyDtlTableForm(
				_dataStore,
				"empOpApplyDtl");
		
		//	设置属性表单
		//---------------------------------------------------------
		empOpApplyDtlTableForm.setPropertyForm(
				new EmpOpApplyDtlForm(new EmpOpApplyDtl(), "empOpApplyDtl"));
		
		//	设置父表单
		//---------------------------------------------------------
		empOpApplyDtlTableForm.setParentForm(this);
		
		//	增加到子表单
		//---------------------------------------------------------
		addChildForm(empOpApplyDtlTableForm);
		
		// The child is already registered through addChildForm and has this form as its parent
		// before it is returned.
		return empOpApplyDtlTableForm;
	}
    
    protected List registerLocalCommands(){
		return super.registerLocalCommands();
	}
    /**
     * 新建面板存储新的核算套ID、仓库ID、申请人ID、申请部门ID、申请日期、登帐日期
     */
    public EOTEntity beforeNew()
    {
        // Builds a default record for a new row. The current user is read from ClientUserinfo
        // again for each field rather than being cached.
        EmpOpApply localEmpOpApply = new EmpOpApply();
        //设置状态为初始状态
        localEmpOpApply.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        //设置登记人
        localEmpOpApply.setInputMan(ClientUserinfo.getInstance().getUser());
        //申请部门
    	Long deptid = ClientUserinfo.getInstance().getUser().getDeptid();
		// With no dept id the dept lookup is skipped and platDept stays unset. applydeptid is
		// still copied from the user below, so it becomes null.
		if(deptid!=null){
			String hql = "From DeptOfPlatForm as dept where dept.deptId=" + deptid;
			List list = this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, null,DeptOfPlatForm.class);
			// Only the first matching dept is used. A null or empty result leaves platDept unset
			// without raising an error.
			if(list!=null&&list.size()>0){
				DeptOfPlatForm dept=(DeptOfPlatForm) list.get(0);
				localEmpOpApply.setPlatDept(dept);
			}
		}
        localEmpOpApply.setApplydeptid(ClientUserinfo.getInstance().getUser().getDeptid());
        // Apply date and creation date come from two separate server-date calls, not from one
        // shared value.
        localEmpOpApply.setApplydate(EOTServerHelper.getServerSysDate());
        localEmpOpApply.setCredate(EOTServerHelper.getServerSysDate());
        //设置申请人
        localEmpOpApply.setApplymanid(ClientUserinfo.getInstance().getUser().getEmployeeId());
        //申请人对象
        EmployeeOfPlat localEmployeeOfPlat = new EmployeeOfPlat();
        // The applicant is a new object holding only id, opcode and name taken from the session
        // user; it is not loaded from storage.
        localEmployeeOfPlat.setEmployeeId(ClientUserinfo.getInstance().getUser().getEmployeeId());
        localEmployeeOfPlat.setOpcode(ClientUserinfo.getInstance().getUser().getOpcode());
        localEmployeeOfPlat.setEmployeeName(ClientUserinfo.getInstance().getUser().getEmployeeName());
        localEmpOpApply.setApplyMan(localEmployeeOfPlat);
        //设置当前核算套
        Long entryId = (Long)EOTApplicationContext.getAttribute("${核算账套ID}");
        // Entry and warehouse ids come from the application-context attributes "${核算账套ID}" and
        // "${物流中心ID}", the same keys appendExtraWheres filters on.
        localEmpOpApply.setEntryid(entryId);
        //设置当前仓库ID
        Long warehId = (Long)EOTApplicationContext.getAttribute("${物流中心ID}");
        localEmpOpApply.setWarehid(warehId);
        localEmpOpApply.setInputmanid(ClientUserinfo.getInstance().getUser().getEmployeeId());
        // The record is marked new so it is inserted rather than updated when saved.
        localEmpOpApply.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return localEmpOpApply;
    }
    
    protected void registerCommands()
    {
    	// doGrant is added before the inherited commands are registered.
    	addCommand("doGrant");
        super.registerCommands();
    }
    
    protected Vector<String> getUnVisibleCommand(){
    	return super.getUnVisibleCommand();
    }
    
    public void doExecuteCommand(String commandId)
    {
    	
        // The superclass handler always runs afterwards, including for "doGrant" once doGrant has
        // finished.
        if ("doGrant".equals(commandId))
        {
            doGrant(commandId);
        }
        super.doExecuteCommand(commandId);
    }
    
    private void doGrant(String commandId)
    {
        List<EmpOpApply> docList = getSelectDataList();
        // A null or empty selection shows a prompt and stops before anything is sent.
        if (ObjectHelper.isNULL(docList))
        {
            showMessage("提示", "请选择单据进行操作！");
            return;
        }
        //判断选中的单据是否已有授权生效的
        Long usestatus = null;
        // A single selected row with usestatus 1 cancels the whole batch. For example, with
        // statuses 0, 1, 0 a warning is shown and no row is sent.
        for (Iterator iterator = docList.iterator(); iterator.hasNext();)
        {
            EmpOpApply elocalEmpOpApply = (EmpOpApply)iterator.next();
            usestatus = elocalEmpOpApply.getUsestatus();
            if (usestatus.equals(1L))
            {
                showMessage("警告", "单据授权已经生效,不需要再次处理！");
                return;
            }
        }
        //选中的单据都未生效，将commandId，docList发送到服务器
        sendToServer(commandId, docList);
    }
	/*
	 * @return 返回数据访问表单对象
	 */
	public EOTForm getPropertyForm() {
		// Each call returns a new property form bound to a new empty EmpOpApply.
		return new EmpOpApplyForm(new EmpOpApply(), "empOpApply");
	}
	
	/**
	 * Returning true makes list queries run through MyBatis using the namespace returned below
	 * instead of HQL.
	 */
	public boolean isMybatisQuery(){
		return true;
	}
	
	public String getNamespace(){
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	/**
	 * Requires initial status and a workflow-editable row. Unlike canDelete, it refuses without
	 * showing any message.
	 */
	public boolean canModify() {
		
		EmpOpApply app = (EmpOpApply) this.getSelectData();
		
		//业务状态
		Long usestatus = app.getUsestatus();
		//业务状态为初始状态且工作流可编辑时才放行
		
		if (usestatus != null && usestatus.equals(EOTConstant.USESTATUS_INITIAL)) {
			if (this.isWfEditable(app)) {
				return true;
			}
			 
		} 
		return false;
	}
	@Override
	public boolean canDelete(){
		// Uses the same status and workflow rule as canModify, but it also tells the user why a
		// delete was refused.
		EmpOpApply app = (EmpOpApply) this.getSelectData();
		if (app == null) return false;
		//业务状态
		Long usestatus = app.getUsestatus();
		//业务状态为初始状态且工作流可编辑时才放行
		
		if (usestatus != null && usestatus.equals(EOTConstant.USESTATUS_INITIAL)) {
   			if(this.isWfEditable(app))
   				return true;
   			// Reached only when the row is still in initial status but the workflow no longer lets
   			// it be edited.
   			this.showMessage("提示", "单据已经送审，不能删除！");
	   		
		} else {
			this.showMessage("提示", "请选择临时状态的单据进行删除！");
		}
		return false;
	}
	
	/**
	 * @Title: appendExtraWheres 
	 * @Description: 添加附加查询条件
	 * @return List<HighQuery>    返回类型 
	 */
	@Override
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> list = super.appendExtraWheres();
        
        HighQuery h = null;
		Long entryId = (Long)EOTApplicationContext.getAttribute("${核算账套ID}");
		Long warehId = (Long)EOTApplicationContext.getAttribute("${物流中心ID}");
		// The entry id takes precedence. With entryId 7 and warehId 3, only entryid = 7 is added
		// and the warehouse is not filtered.
		if(!ObjectHelper.isNULL(entryId)){
			h = HighQuery.createHighQuery("entryid", entryId);
		}else{
			h = HighQuery.createHighQuery("warehid", warehId);
		}
		  
        // Exactly one condition is appended to the inherited list, and the same list object is
        // returned.
        list.add(h);
        return list;
	}

}
