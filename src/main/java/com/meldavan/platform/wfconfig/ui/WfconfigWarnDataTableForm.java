/*
 * Provides the table form for WfconfigWarnData rows, which registers the inherited query, save,
 * new, delete, modify and refresh commands as unvisible and adds one "cleanWf" command. On that
 * command the selected rows go in a Courier to the "eotserver" operation
 * "wfconfigWarnData_cleanWf". If the reply's result is true, the parent form's children at its
 * selected index are cleared. The server's message is shown either way, while an empty selection
 * gets a prompt dialog instead.
 */
package com.meldavan.platform.wfconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.dialog.MessageDialog;

public class WfconfigWarnDataTableForm extends EOTTableForm implements ApplicationListener {
	public WfconfigWarnDataTableForm(HierarchicalFormModel parentFormModel,String property,String formId) {
		super(parentFormModel,property,formId);
	}

	public WfconfigWarnDataTableForm(EOTDataStore dataStore,String formId) {
        super(dataStore,formId);
    }
	
    public String[] getFilterCols() {
        return this.getColumnPropertyNames();
    }
	
    /**
     * Returns null, so this table supplies no nested child table form.
     */
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
        return null;
    }
        
    @Override
    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }
    
    //获得一个新建之前的对象。
    public EOTEntity beforeNew() {
		// New rows start with the initial use status and the new EOT status, before any user
		// input.
		WfconfigWarnData wfconfigWarnData=new WfconfigWarnData();
		wfconfigWarnData.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		wfconfigWarnData.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return wfconfigWarnData;
    }
       
    //主表单窗口
    @Override
	public EOTForm getPropertyForm(){
    	WfconfigWarnData wfconfigWarnData=new WfconfigWarnData();
		return new WfconfigWarnDataForm(wfconfigWarnData,"wfconfigWarnData");
    	}
    
    @Override
    protected Vector<String> getUnVisibleCommand(){
    	// Each id is added before super.getUnVisibleCommand() is called, and the collection
    	// returned from that super call is what this method hands back.
    	addUnVisibleCommand(this.getQueryCommandId());
    	addUnVisibleCommand(this.getSaveCommandId());
    	addUnVisibleCommand(this.getNewFormObjectCommandId());
    	addUnVisibleCommand(this.getDeleteCommandId());
    	addUnVisibleCommand(this.getModifyCommandId());
    	addUnVisibleCommand(this.getRefreshCommandId());
    	return super.getUnVisibleCommand();
    }
    
    
    @Override
    protected void registerCommands() {
        // Registered ahead of the inherited commands so that doExecuteCommand can route "cleanWf".
        addCommand("cleanWf");
        super.registerCommands();
    }

    public String getParentRelateName() throws Exception {
        return "wfid";
    }
    
    @Override
    public void doExecuteCommand(String commandId) {
    	// "cleanWf" is handled here and is then still passed on to super, like every other id.
    	if(commandId.equals("cleanWf")){
    		cleanWf();
    	}
    	super.doExecuteCommand(commandId);
    }
    
    private void cleanWf(){
 	    List<WfconfigWarnData> selectList=this.getSelectDataList();
 	    // A null or empty selection skips the request and falls through to the prompt dialog at
 	    // the end.
 	    if(selectList!=null&&selectList.size()>0){
 	    	EOTReqHelper reqHelper = new EOTReqHelper();
 		    Courier reqCourier=new Courier();
 		   reqCourier.addObject("entitys", selectList);
 		   Courier respCourier=reqHelper.sendRequest(reqCourier,"eotserver", "wfconfigWarnData_cleanWf");
 		    // The reply must carry a Boolean under "result", because it is cast and unboxed
 		    // directly.
 		    boolean result=(Boolean)respCourier.getParamMap().get("result");
 		    if(result){
 		    	// The parent's children at its current selection are cleared, and then that same
 		    	// index is set again.
 		    	this.getParentForm().clearChilds(this.getParentForm().getSelectedIndex());
 		    	this.getParentForm().setSelectedIndex(this.getParentForm().getSelectedIndex());	
 		    }
 		    String message=(String)respCourier.getParamMap().get("message");
 		    showMessage("提示", message);
 		    // Returns early so the no-selection dialog below is shown only when nothing was sent.
 		    return;
 	    }
 	    MessageDialog msgDialog=new MessageDialog("提示","请选择您要操作的单据！");
		msgDialog.showDialog();
	}


}
