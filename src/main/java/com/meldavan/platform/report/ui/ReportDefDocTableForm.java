/*
 * Table controller for report definition master rows, parent of two independent child tables:
 * details and allowed roles. createChildForm builds both children, each with its own data store
 * and property form, and registers them under this form. Any new row is given status 1, which is
 * the status the extra "confirm" command requires before it sends anything to the server.
 * canModify and canDelete refuse rows whose status is 0 or 2, or which isWfEditable rejects.
 */
package com.meldavan.platform.report.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.report.domain.ReportDefDtl;
import com.meldavan.platform.report.domain.ReportDefRole;

import java.util.ArrayList;
import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * UI界面Controller_报表定义主表
 */
public class ReportDefDocTableForm extends EOTTableForm implements ApplicationListener{

	public ReportDefDocTableForm(HierarchicalFormModel parentFormModel,
			String property, String modelid) {
		super(parentFormModel, property, modelid);
	}

	public ReportDefDocTableForm(EOTDataStore dataStor, String modelid) {
		super(dataStor, modelid);
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * 根据parentFormModel，ValueModel生成子表Form，然后返回
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		
		// The detail child gets a fresh store here, and the role child gets another at the
		// reassignment below, so the two children never share rows.
		EOTDataStore dataStore = new EOTDataStore();

		ReportDefDtlTableForm reportDefDtlTableForm = new ReportDefDtlTableForm(dataStore, "reportDefDtl");
		reportDefDtlTableForm.setPropertyForm(new ReportDefDtlForm(new ReportDefDtl(), "reportDefDtl"));
		//设置parent
		reportDefDtlTableForm.setParentForm(this);
		//将子表的Form加入操作空间
		addChildForm(reportDefDtlTableForm);
		
		dataStore = new EOTDataStore();

		ReportDefRoleTableForm reportDefRoleTableForm = new ReportDefRoleTableForm(dataStore, "reportDefRole");
		reportDefRoleTableForm.setPropertyForm(new ReportDefRoleForm(new ReportDefRole(), "reportDefRole"));
		//设置parent
		reportDefRoleTableForm.setParentForm(this);
		//将子表的Form加入操作空间
		addChildForm(reportDefRoleTableForm);
		
		//返回null
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * The status is first set to USESTATUS_INITIAL and then overwritten with 1, so every new
	 * master row ends with status 1; this is the only value confirm accepts and one that does not
	 * block modify or delete.
	 */
	public EOTEntity beforeNew() {
		ReportDefDoc entity = new ReportDefDoc();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		
		// The creation date comes from getServerSysdate, not from the local clock.
		entity.setCreatedate(getServerSysdate()); // 添加当前创建日期
				
		entity.setUsestatus(1L); // 设置缺省状态为临时
		return entity;
	}


	@Override
	public EOTForm getPropertyForm() {
		return new ReportDefDocForm(new ReportDefDoc(), "reportDefDoc");
	}

   @Override
    protected void registerCommands() {
        // "confirm" is added before the inherited commands are registered.
        addCommand("confirm");
        super.registerCommands();
    }

    @Override
    public void doExecuteCommand(String commandId) {
        // For "confirm" the status check runs first, but super.doExecuteCommand is still called
        // afterwards for every command id, including "confirm".
        if (commandId.equals("confirm")) {
            //状态改为正式
            changeusestatus(commandId);
        }
        super.doExecuteCommand(commandId);
    }
    
    /**
     * Does nothing when the selection is empty. Otherwise it counts the selected rows whose status
     * is 1 and sends the command once if there is at least one. For example, selecting rows with
     * statuses 1 and 2 gives one match, so a single sendToServer("confirm") is made. The filtered
     * list is used only for this test and is not passed along. If no selected row has status 1, a
     * message is shown instead.
     */
    private void changeusestatus(String commandId){
    	List userstate = getSelectDataList();
    	if (userstate == null || userstate.size() == 0){
    	    return;
    	}
    	List usestateList = new ArrayList();
    	for (int i = 0; i < userstate.size(); i++){
    		// Assumes every selected element is a ReportDefDoc, since the cast is unchecked.
    		ReportDefDoc reportDefDoc = (ReportDefDoc) userstate.get(i);
    		Long usestate = reportDefDoc.getUsestatus();
    		if (usestate != null && usestate.equals(1L)){
    		    usestateList.add(reportDefDoc);
    		}
    	}
    	if (usestateList != null && usestateList.size() != 0){
    	    sendToServer(commandId);
    	} else {
    	    showMessage("提示","已选项不是临时状态");
    	}
    }
    
    @Override
    public boolean canModify() {
    	// Expects a selected row, because the result is cast and dereferenced with no null test.
    	ReportDefDoc reportDefDoc = (ReportDefDoc) getSelectData();
		// A null status counts as 0, so a row with no status can never be modified or deleted.
		Long userstate = reportDefDoc.getUsestatus() == null ? 0 : reportDefDoc.getUsestatus();
    	if(userstate.equals(2L)||userstate.equals(0L)||!isWfEditable(reportDefDoc)){
    		return false;
    	}else{
    		return super.canModify();
    	}
    }
    @Override
    public boolean canDelete() {
    	ReportDefDoc reportDefDoc = (ReportDefDoc) getSelectData();
    	if (reportDefDoc == null) return false;
		Long userstate = reportDefDoc.getUsestatus() == null ? 0 : reportDefDoc.getUsestatus();
    	if(userstate.equals(2L)||userstate.equals(0L)||!isWfEditable(reportDefDoc)){
    		// The same message is shown for all three refusal reasons, including a row blocked
    		// only by isWfEditable.
    		showMessage("提示","状态为正式  不能删除");
    		return false;
    	}else{
    		return super.canDelete();
    	}
    }
}
