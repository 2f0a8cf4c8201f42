/*
 * Table of Module rows that hosts a nested group table. createChildForm builds a GroupTableForm
 * with its own data store and a GroupForm, sets this table as its parent and registers it through
 * addChildForm. New rows come from beforeNew, and filtering spans all column properties.
 */
package com.meldavan.platform.authorization.module.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ModuleTableForm extends EOTTableForm implements ApplicationListener {

	public ModuleTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		 super(parentFormModel, property, formId);
	}

	public ModuleTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}



	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) { 
		// The group table gets its own empty store instead of sharing this table's rows.
		EOTDataStore gridlist=new EOTDataStore();
		GroupTableForm tab = new GroupTableForm(gridlist, "group");
		// The property form uses the model id group, matching the form id given to the table.
		tab.setPropertyForm(new GroupForm(new Group(),"group"));
		tab.setParentForm(this);
		// The group table is registered with addChildForm rather than returned, and the method
		// always returns null.
		addChildForm(tab);
		return null;
	}



	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected List registerLocalCommands() {
		List list= super.registerLocalCommands();
		return list;
	}

	@Override
	public EOTEntity beforeNew() {
		// New modules start as USESTATUS_INITIAL and EOTSTATUS_NEW before any editing.
		Module module=new Module();
		module.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		module.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return   module;
	 }

	@Override
	public EOTForm getPropertyForm() {
	 	return new  ModuleForm(new Module(),"module");
		
	}

	
 

}
