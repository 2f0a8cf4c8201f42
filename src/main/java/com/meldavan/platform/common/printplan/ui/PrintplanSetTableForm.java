/*
 * Table of PrintplanSet rows with a fixed column list, a PrintplanSetForm for editing rows, and no
 * nested child table. On a detail lifecycle event it opens a blank PrintplanSetForm in a dialog.
 * Every event is then passed to the base handler and, if one exists, to the child form.
 */
package com.meldavan.platform.common.printplan.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.common.printplan.domain.PrintplanSet;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.PropertyesDialog;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationEvent;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;

/**
 * 打印方案表单<br>
 */
public class PrintplanSetTableForm extends EOTTableForm{

	/**
	 * 
	 * @param dataStore 数据源
	 * @param formId 标识
	 */
	public PrintplanSetTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	
	@Override
	protected String[] getColumnPropertyNames() {
		// rownum and setseqid come first; printplan.printplanid is read through the nested
		// printplan property.
		return new String[] { "rownum","setseqid","printplan.printplanid","tablename","columnname","pkname","relatecolum","valuecolumn"};
	}
	
	@Override
	public EOTForm getPropertyForm() {
		return new PrintplanSetForm(new PrintplanSet(),"printplanSet");
	}


	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList eventList) {
		return null;
	}
	
	public void onApplicationEvent(ApplicationEvent applicationEvent) {
		// Only a LifecycleApplicationEvent is read; an event of any other type goes on to the base
		// handling below.
		LifecycleApplicationEvent e = applicationEvent instanceof LifecycleApplicationEvent ? (LifecycleApplicationEvent) applicationEvent : null;
		
		if (e != null && "detail".equals(e.getEventType())) {			
				PrintplanSetForm form = new PrintplanSetForm (new PrintplanSet(),"printplanSet");
				// The dialog gets a new empty data store and a blank PrintplanSet, not the
				// selected row.
				PropertyesDialog dialog = new PropertyesDialog(this, "printplanSet", new EOTDataStore(), form);
				dialog.showDialog();
	        
	    }
		
		// Base handling runs for every event, including detail, after the dialog call returns.
		super.onApplicationEvent(applicationEvent);
		// The event is forwarded to the child form only when one exists.
		if(this.getChildForm() != null) this.getChildForm().onApplicationEvent(applicationEvent);
		
	}

}
