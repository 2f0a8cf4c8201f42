/*
 * Table form that lists approvals and attaches ApproveTermTableForm as its child, which links to
 * it through approveid. The new, modify, delete and save commands are hidden, and start and stop
 * commands are added instead. doExecuteCommand routes start and stop to changeUsestatus, which
 * sends the selected rows to the server operation changeUsestatus with the command id as the
 * "type" parameter. Those are the same strings ApproveManageService.changeUsestatus compares
 * against.
 */
package com.meldavan.platform.approve.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ApproveManageTableForm extends EOTTableForm implements ApplicationListener {

	public ApproveManageTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public ApproveManageTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}
	
	public String[] getFilterCols() {
		return getColumnPropertyNames(); 
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		// The child table is wired in through setParentForm and addChildForm rather than returned,
		// which is why this method returns null. It gets its own empty data store.
		EOTDataStore dataStore = new EOTDataStore();
		ApproveTermTableForm approveTermTableForm = new ApproveTermTableForm(dataStore, "approveTerm");
		approveTermTableForm.setPropertyForm(new ApproveTermForm(new ApproveTerm(), "approveTerm"));
		approveTermTableForm.setParentForm(this);
		addChildForm(approveTermTableForm);
		return null;
	}
	
	@Override
    protected List registerLocalCommands() {
       return super.registerLocalCommands(); 
    }
	/**
	 * The hidden ids are added before the inherited list is returned, so every call adds these
	 * four again.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getNewFormObjectCommandId());
		addUnVisibleCommand(getModifyCommandId());
		addUnVisibleCommand(getDeleteCommandId());
		addUnVisibleCommand(getSaveCommandId());
		return super.getUnVisibleCommand();
	}
	@Override
	protected void registerCommands() {
		// Start and stop are registered before super.registerCommands runs.
		addCommand("start"); 
		addCommand("stop");
		super.registerCommands();
	}
	@Override
	public void doExecuteCommand(String commandId) {
		// super.doExecuteCommand still runs for every id, including start and stop after their
		// request has been sent.
		if("start".equals(commandId)||
				"stop".equals(commandId)){
			changeUsestatus(commandId);
		}
		super.doExecuteCommand(commandId);
	}
	
	private void changeUsestatus(String commandId) {
		List<ApproveManage> selectlist = getSelectDataList();
		// A null or empty selection only shows a prompt and sends nothing. Otherwise all selected
		// approvals go in a single request.
		if (selectlist == null || selectlist.size() < 1) {
			showMessage("提示", "请选择一条审批信息进行操作！");
			return;
		}
		Map params = new HashMap();
		params.put("type", commandId);
		sendToServer("changeUsestatus", params, selectlist);
	}
	@Override
	public EOTEntity beforeNew() { 
		ApproveManage approveManage = new ApproveManage();
		approveManage.setUsestatus(1L);
		approveManage.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return approveManage;
	}
	@Override
	public boolean canModify() { 
		return false;
	}
	@Override
	public EOTForm getPropertyForm() {
		return new ApproveManageForm(new ApproveManage(),"approveManage");
	}
	public Object getSplitterDividerLocation(){
		// Fixed 0.5 splitter position between this table and its child.
		return 0.5;
	}
	
}
