/*
 * Table of Group rows, backed either by an EOTDataStore or by a property of a parent form model.
 * It supplies the template for new rows, the Group property form and moduleid as the column
 * relating it to a parent. ModuleTableForm nests it as a child, but it creates no nested tables of
 * its own.
 */
package com.meldavan.platform.authorization.module.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class GroupTableForm extends EOTTableForm implements ApplicationListener {

	public GroupTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		 super(parentFormModel, property, formId);
	}

	public GroupTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	 

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) { 
		 
		// Registers nothing and returns null, so a group table gets no child table.
		return null;
	}



	@Override
	public String[] getFilterCols() {
		// Filtering covers every column property that the table shows.
		return getColumnPropertyNames();
	}

	@Override
	protected List registerLocalCommands() {
		List list= super.registerLocalCommands();
		return list;
	}

	@Override
	public EOTEntity beforeNew() {
		// New groups start as USESTATUS_INITIAL and EOTSTATUS_NEW before any editing.
		Group group=new Group();
		group.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		group.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return   group;
	 }

	@Override
	public EOTForm getPropertyForm() {
	 	return new  GroupForm(new Group(),"group");
		
	}

	@Override
	public String getParentRelateName()throws Exception{
		 return "moduleid";
	}

 

}
