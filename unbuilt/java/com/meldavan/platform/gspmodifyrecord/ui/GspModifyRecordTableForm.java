/*
 * Lists modification records for one row of another table form and creates new records pre-filled
 * from that row. recordTableForm is the tracked form: beforeNew copies its table name, key column,
 * key value and description into each new record, and getPropertyForm hands it to every edit form.
 * isNeedApp decides which of agree and songshen is added with 0 and which is added alone.
 * doExecuteCommand sends agree, blankOut and songshen to the server before the superclass handler
 * runs.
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

public class GspModifyRecordTableForm extends EOTTableForm implements ApplicationListener{

    private boolean isNeedApp = false;
    
	public boolean isNeedApp() {
		return isNeedApp;
	}

	public void setNeedApp(boolean isNeedApp) {
		this.isNeedApp = isNeedApp;
	}

	private EOTTableForm recordTableForm;
	
	public EOTTableForm getRecordTableForm() {
		return recordTableForm;
	}

	public void setRecordTableForm(EOTTableForm recordTableForm) {
		this.recordTableForm = recordTableForm;
	}

	public EOTForm getPropertyForm() {
    	// A new edit form is built on every call and receives the tracked table form, not this
    	// one, as its recordTableForm.
    	GspModifyRecordForm gspModifyRecordForm =new GspModifyRecordForm(new GspModifyRecord(), "gspModifyRecord");
    	
    	gspModifyRecordForm.setRecordTableForm(this.recordTableForm);
        return gspModifyRecordForm;
    }

	public EOTEntity beforeNew() {
		GspModifyRecord gspModifyRecord = new GspModifyRecord();
		gspModifyRecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		gspModifyRecord.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		gspModifyRecord.setCredate(getServerSysdate());
		// Both the input man id and the employee come from the logged-in client user.
		gspModifyRecord.setInputmanid(ClientUserinfo.getInstance().getUser().getEmployeeId());
		EmployeeOfPlat e = ClientUserinfo.getInstance().getUser();
		gspModifyRecord.setInputMan(e);
		// usestatus is set twice, and this later 0L is the value the record keeps.
		gspModifyRecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		// recordTableForm must be set before a new record is created, because all four row
		// identifiers are read from it.
		gspModifyRecord.setTablename(this.recordTableForm.getTableName());
		gspModifyRecord.setPkname(this.recordTableForm.getPkName());
		gspModifyRecord.setPkvalue(this.recordTableForm.getPkValueLong());
		gspModifyRecord.setRecordtype(this.recordTableForm.getDescription());
		return gspModifyRecord;
	}

    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
        // No child table form is created for this list.
        return null;
    }

    protected List registerLocalCommands() { 
        return super.registerLocalCommands();
    }

	public boolean isMybatisQuery() {
		return true;
	}

    protected void registerCommands() {
    	// When isNeedApp is true, songshen is the command added without the 0 argument. Otherwise
    	// agree is, and blankOut gets 0 in both cases.
    	if (isNeedApp==true){
            addCommand("agree",0);
            addCommand("songshen");
            addCommand("blankOut",0);
    	}else{
    		addCommand("agree");
            addCommand("songshen",0);
            addCommand("blankOut",0);		
		}
    }
    
    public void doExecuteCommand(String cmdId) {
        if ("agree".equals(cmdId))
        {
        	agree(cmdId);
        }
        else if ("blankOut".equals(cmdId))
        {
        	blankOut(cmdId);
        }
        else if ("songshen".equals(cmdId))
        {
        	songshen(cmdId);
        }
        // The superclass handler runs after every command, including when agree or blankOut
        // returned early for an empty selection.
        super.doExecuteCommand(cmdId);
    }

    /**
     * 送审
     */
	private void songshen(String cmdId) {
		
		// Sends songshen without checking for a selected row, unlike agree and blankOut.
		sendToServer("songshen");
	}

	/**
     * 同意修改
     */
    private void agree(String cmdId) {
    	 List<GspModifyRecord> selectlist = getSelectDataList();
         // A null or empty selection shows a prompt and sends nothing to the server.
         if(selectlist == null || selectlist.size() == 0){
             showMessage("提示","请选择数据");
             return;
         }
        
         sendToServer(cmdId);
	 }
 
	private void blankOut(String cmdId){
		List<GspModifyRecord> selectlist = getSelectDataList();
        if(selectlist == null || selectlist.size() == 0){
            showMessage("提示","请选择数据");
            return;
        }
      
        sendToServer(cmdId);
	}
	
    public GspModifyRecordTableForm(HierarchicalFormModel parentFormModel, String parentFormPropertyName,  String id) {
        super(parentFormModel, parentFormPropertyName, id);
    }

    public GspModifyRecordTableForm(EOTDataStore dataStore, String id) {
        super(dataStore, id);
    }
    
    /**
     * Every column of the table can be filtered on.
     */
    public String[] getFilterCols() {
        return getColumnPropertyNames();
    }

}
