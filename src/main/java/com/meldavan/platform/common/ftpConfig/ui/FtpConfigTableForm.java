/*
 * Table of FtpConfig rows built on EOTTableForm, with a property column list that also serves as
 * the filter columns. It supplies new rows with an initial use status, and FtpConfigForm as the
 * detail editor. As an ApplicationListener it runs the new-object command when a lifecycle event
 * of type "new" arrives, then always passes the event on to the base handler.
 */
package com.meldavan.platform.common.ftpConfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.CommandGroup;

/**
 * FTP配置
 **/
public class FtpConfigTableForm extends EOTTableForm implements ApplicationListener {

	public FtpConfigTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
    public FtpConfigTableForm(EOTDataStore dataStore ,String formId) {
        super(dataStore,formId );
    }
    
    @Override
	protected String[] getColumnPropertyNames() {
		
    	// "rownum" comes first and has no FtpConfig field. The rest are entity properties, in the
    	// same order the edit form lays them out.
    	return new String[]{ "rownum","path" , "password" , "username" , "post" , "usetype" , "ipaddr"  }; 
	}
    
    public String[] getFilterCols(){
    	// Returns the column array itself, so filtering always covers exactly the displayed
    	// columns.
    	return getColumnPropertyNames();
    }
    private CommandGroup commandGroup;
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
        EOTDataStore userGruopChildV = new EOTDataStore();

       return null;
    }
    
	public void onApplicationEvent(ApplicationEvent originalEvent) {
		LifecycleApplicationEvent event = originalEvent instanceof LifecycleApplicationEvent ? (LifecycleApplicationEvent)originalEvent : null;
		if(event != null && "new".equals(event.getEventType())){
  
		 	   // The new-object command runs before super.onApplicationEvent, so a new row is
		 	   // already started when the base class handles the same event.
		 	   getNewFormObjectCommand().execute();
			
		}
		super.onApplicationEvent(originalEvent);
	}
	protected List registerLocalCommands() {
		List  localCommnads = super.registerLocalCommands();
 
		return localCommnads;
	}
    
	public EOTEntity beforeNew() {
		FtpConfig ftpConfig = new FtpConfig();
		// Every row created from the table starts in the EOTConstant.USESTATUS_INITIAL state.
		ftpConfig.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		return ftpConfig;
	}

	@Override
	public EOTForm getPropertyForm() {
		// The literal "ftpConfig" matches FtpConfigView.getModelId. Both must change together.
		return new FtpConfigForm(new FtpConfig(), "ftpConfig");
	}
    
}
