/*
 * Lists modification records and acts on them. agree and blankOut are sent to the server only when
 * rows are selected, while songshen is sent unconditionally, and needApp decides which of agree
 * and songshen is registered with the extra 0 argument. New records are prefilled from the current
 * user, the server date and the source table form in recordTableForm, whose table, key and
 * description identify the row the record changes. Property forms created here are linked to that
 * same source table form, so setRecordTableForm must come before creating records or opening the
 * property form.
 */
package com.meldavan.platform.gspmodifyrecord.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class GspModifyRecordTableForm extends EOTTableForm implements ApplicationListener {
	
	@Override
	public boolean isMybatisQuery() {
		return true;
	}
	@Override
	protected void registerCommands() {
		// needApp is read at the moment commands are registered. With it, agree gets the 0
		// argument and songshen does not; without it, the reverse applies, and blankOut always
		// gets 0.
		if (needApp) {
			addCommand("agree", 0);
			addCommand("songshen");
			addCommand("blankOut", 0);							
		}else {
			addCommand("agree");
			addCommand("songshen", 0);
			addCommand("blankOut", 0);
		}

	}
	@Override
	public void doExecuteCommand(String commandId) {
		if("agree".equals(commandId)){
			 agreeSelected(commandId);
		}else if("blankOut".equals(commandId)){
			 blankOutSelected(commandId);
		}
		else if("songshen".equals(commandId)){
			sendSongshen(commandId);
		}
		 super.doExecuteCommand(commandId);
	}

	
	
	/**
	 * Sent without checking the selection, unlike agree and blankOut.
	 */
	private void sendSongshen(String commandId) {
		sendToServer("songshen");
	}

	private void agreeSelected(String commandId) {
		List<GspModifyRecord> selectlist = getSelectDataList();
		// A null or empty selection shows the prompt 请选择数据 (please select data) and sends nothing.
		if (selectlist==null||selectlist.size()==0) {
			showMessage("提示", "请选择数据");
			return;
		}else {
			sendToServer(commandId);
		}
		
	}

	private void blankOutSelected(String commandId) {
		List<GspModifyRecord> selectlist = getSelectDataList();
		if (selectlist==null||selectlist.size()==0) {
			showMessage("提示", "请选择数据");
			return;
		}else {
			sendToServer(commandId);
		}		
		
	}

	@Override
	public EOTEntity beforeNew() {
		GspModifyRecord gspModifyRecord = new GspModifyRecord();
		gspModifyRecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		gspModifyRecord.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		
		gspModifyRecord.setCredate(getServerSysdate());
		gspModifyRecord.setInputmanid(ClientUserinfo.getInstance().getUser().getEmployeeId());
		EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
		gspModifyRecord.setInputMan(user);
		gspModifyRecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		// The table name, key name, key value and description of the row being changed come from
		// the source table form, which then sets any further properties on the record.
		gspModifyRecord.setTablename(this.recordTableForm.getTableName());
		gspModifyRecord.setPkname(this.recordTableForm.getPkName());
		gspModifyRecord.setPkvalue(this.recordTableForm.getPkValueLong());
		gspModifyRecord.setRecordtype(this.recordTableForm.getDescription());
		gspModifyRecord.setSubsystemid(getSubsystemid());
		if(recordTableForm!=null){
			recordTableForm.setGspModifyRecordProperties(gspModifyRecord);
		}
		return gspModifyRecord;
	}
	
	public GspModifyRecordTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
	public GspModifyRecordTableForm(EOTDataStore dataStore, String formId){
		super(dataStore, formId);
	}
	
	@Override
	public EOTForm getPropertyForm() {
		// Each call builds a new form and hands it the source table form rather than this list,
		// because the form reads the columns and values of the modified row.
		GspModifyRecordForm gspModifyRecordForm = new GspModifyRecordForm(new GspModifyRecord(), "gspModifyRecord");
		gspModifyRecordForm.setRecordTableForm(this.recordTableForm);
		return gspModifyRecordForm;
	}
	
	@Override
	public String[] getFilterCols() {
		// Every column property is offered as a filter.
		return getColumnPropertyNames();
	}

	/**
	 * False by default and consulted only in registerCommands.
	 */
	private boolean needApp = false;

	public boolean isNeedApp() {
		return needApp;
	}

	
	public void setNeedApp(boolean needApp) {
		this.needApp = needApp;
	}
	
	
	private EOTTableForm recordTableForm;
	
	public EOTTableForm getRecordTableForm() {
		return recordTableForm;
	}

	public void setRecordTableForm(EOTTableForm recordTableForm) {
		this.recordTableForm = recordTableForm;
	}
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		
		return super.registerLocalCommands();
	}
}
