/*
 * Master table form that lists SysDdl records, queried through a MyBatis namespace.
 * createChildForm builds a SysDdlDtlTableForm on a fresh data store, gives it its property form
 * and a reference back to this form, and registers it as a child. That reference is how the detail
 * form reads this form's selected row. Lifecycle events of type new, confirm and backConfirm
 * trigger the matching action before the base listener runs.
 */
package com.meldavan.platform.common.sysddl.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEventObject;
import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.CommandGroup;

public class SysDdlTableForm extends EOTTableForm implements
		ApplicationListener {
	private CommandGroup commandGroup;

	public SysDdlTableForm(
			HierarchicalFormModel parentFormModel, String property,String formId) {
		super(parentFormModel, property,formId);
	}
	public SysDdlTableForm(EOTDataStore datastore,String formId){
    	super(datastore,formId);
    }
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		  EOTDataStore dataStore= new EOTDataStore();
		  SysDdlDtlTableForm childform =new SysDdlDtlTableForm(dataStore, "sysDdlDtl");
		  childform.setPropertyForm(new SysDdlDtlForm(new SysDdlDtl(),"sysDdlDtl"));
		  // The child's beforeNew reads this form's selected row, so this link must exist before
		  // the child creates any rows.
		  childform.setParentForm(this);
		  addChildForm(childform);
		return childform;
	}


	@Override
	public void onApplicationEvent(ApplicationEvent originalEvent) {
		// An event that is not a LifecycleApplicationEvent goes only to the base handler.
		if (!(originalEvent instanceof LifecycleApplicationEvent)) {
			super.onApplicationEvent(originalEvent);
			return;
		}
		LifecycleApplicationEvent event = (LifecycleApplicationEvent) originalEvent;
		// Event types other than these three go only to the base handler.
		if ("new".equals(event.getEventType()))
			getNewFormObjectCommand().execute();
		else if ("confirm".equals(event.getEventType())) {
			doAction("confirm");
		} else if ("backConfirm".equals(event.getEventType())) {
			doAction("backConfirm");
		}
		super.onApplicationEvent(originalEvent);
	}
	@Override
	protected CommandGroup getCommandGroup() {
		return super.getCommandGroup();
	}
	@Override
	public EOTForm getPropertyForm() {
		return new SysDdlForm(new SysDdl(), "sysDdl");
	}
	   @Override 
		public String getNamespace() {
			return "com.meldavan.platform.mybatis.SystemMapper";
		}
		@Override
	    public boolean isMybatisQuery() {
		  return true;
	    }

}
