/*
 * Table form that lists approval conditions. It is the child of ApproveManageTableForm through
 * approveid and the parent of ApproveParamTableForm. It hides new, modify, delete, save and query,
 * and adds start and stop, which send the selected conditions to the server operation
 * changeUsestatus with the command id as the "type" parameter. appendExtraWheres limits rows to
 * the current subsystem, and beforeNew gives new conditions that same subsystem id.
 */
package com.meldavan.platform.approve.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.approve.domain.ApproveParam;
import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JSplitPane;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ApproveTermTableForm extends EOTTableForm implements ApplicationListener {

	public ApproveTermTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public ApproveTermTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}
	
	public String[] getFilterCols() {
		return getColumnPropertyNames(); 
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		// The parameter table is attached through setParentForm and addChildForm rather than
		// returned, so null is returned. It gets its own empty data store.
		EOTDataStore dataStore = new EOTDataStore();
		ApproveParamTableForm approveParamTableForm = new ApproveParamTableForm(dataStore, "approveParam");
		approveParamTableForm.setPropertyForm(new ApproveParamForm(new ApproveParam(), "approveParam"));
		approveParamTableForm.setParentForm(this);
		addChildForm(approveParamTableForm);
		return null;
	}
	
	@Override
    protected List registerLocalCommands() {
       return super.registerLocalCommands(); 
    }
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getNewFormObjectCommandId());
		addUnVisibleCommand(getModifyCommandId());
		addUnVisibleCommand(getDeleteCommandId());
		addUnVisibleCommand(getSaveCommandId());
		addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
	}
	@Override
	protected void registerCommands() {
		addCommand("start"); 
		addCommand("stop");
		super.registerCommands();
	}
	@Override
	public void doExecuteCommand(String commandId) {
		// After start or stop is sent, super.doExecuteCommand still runs for the same id.
		if("start".equals(commandId)||
				"stop".equals(commandId)){
			changeUsestatus(commandId);
		}
		super.doExecuteCommand(commandId);
	}
	
	private void changeUsestatus(String commandId) {
		List<ApproveTerm> selectlist = getSelectDataList();
		// With no selection only a prompt appears. On the server, ApproveTermService refuses a
		// condition whose approval has usestatus 0 or null.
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
		ApproveTerm approveTerm = new ApproveTerm();
		// New conditions begin enabled, with usestatus 1, and marked EOTSTATUS_NEW.
		approveTerm.setUsestatus(1L);
		approveTerm.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		// This is the same subsystem id that appendExtraWheres filters on, so a new row matches
		// this table's filter.
		approveTerm.setSubsystemid(getSubsystemid());
		return approveTerm;
	}
	@Override
	public boolean canModify() { 
		return false;
	}
	@Override
	public String getParentRelateName() throws Exception { 
		return "approveid";
	}
	@Override
	public EOTForm getPropertyForm() {
		return new ApproveTermForm(new ApproveTerm(),"approveTerm");
	}
	@Override
	public JSplitPane getSplitter() {
		// A new horizontal split pane is built on every call, with its divider placed 200 pixels
		// from the left.
		JSplitPane jSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		jSplitPane.setDividerLocation(200);
		return jSplitPane;
	}

	@Override
	public List<HighQuery> appendExtraWheres() {
		// The filter is appended in place to the inherited list, so that list must be mutable. For
		// example, subsystem 3 adds the Long-typed condition subsystemid = 3.
		List<HighQuery> querylist = super.appendExtraWheres();
		HighQuery h = new HighQuery();
		h.setProperties("subsystemid");
		h.setValue1(getSubsystemid());
		h.setType("=");
		h.setSelect(true);
		h.setClassType(Long.class);
		querylist.add(h);
		return querylist;
	}	
	/**
	 * Fixed 0.5 splitter position between this table and its parameter child.
	 */
	public Object getSplitterDividerLocation(){
		return 0.5;
	}
	
}
