/*
 * Table form for the detail rows of the SysDdl record selected in a parent table form. New rows
 * are created already linked to that selected parent row. Queries run through a MyBatis namespace.
 * Two extra commands, enable and disable, are registered and sent to the server after the base
 * command handling has run. The parent row is reached through getParentForm, so the parent form
 * must be set before beforeNew is called.
 */
package com.meldavan.platform.common.sysddl.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SysDdlDtlTableForm extends EOTTableForm implements
		ApplicationListener {
	public SysDdlDtlTableForm(
			HierarchicalFormModel parentFormModel, String property,String formId) {
		super(parentFormModel, property,formId);
	}
	public SysDdlDtlTableForm(EOTDataStore datastore,String formId){
    	super(datastore,formId);
    }
	@Override
	public String[] getFilterCols() {
		// Every column property can be filtered.
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore= new EOTDataStore();
		return null;
	}
	@Override
	public EOTForm getPropertyForm() {
		return new SysDdlDtlForm(new SysDdlDtl(), "sysDdlDtl");
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		// Query and save are added to the hidden set before the base vector is returned, so
		// neither shows in this child table.
		addUnVisibleCommand(getQueryCommandId());
		addUnVisibleCommand(getSaveCommandId());
		return super.getUnVisibleCommand();
	}

	
	@Override
	public EOTEntity beforeNew() {
		// Assumes the parent form is set and a parent row is selected. The cast below requires
		// that row to be a SysDdl.
		EventList table = getParentForm().getFinalEventList();
		SysDdl sysDdl = (SysDdl) table.get(getParentForm().getSelectedIndex());

		SysDdlDtl sysDdlDtl = new SysDdlDtl();
		// A new detail starts with use status 0 and the new EOT status, bound to the selected
		// parent.
		sysDdlDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		sysDdlDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		sysDdlDtl.setSysDdl(sysDdl);
		return sysDdlDtl;
	}
	@Override
	public String getParentRelateName() throws Exception {
		return "sysid";
	}
	@Override 
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	@Override
    public boolean isMybatisQuery() {
	  return true;
    }
	@Override
	protected void registerCommands() {
		super.registerCommands();
		addCommand("enable");
		addCommand("disable");
	}

	@Override
	public void doExecuteCommand(String commandId) {
		super.doExecuteCommand(commandId);
		// Base handling runs first for every command id. Enable and disable are then also sent to
		// the server under the same id.
		if (commandId.equals("enable")) {
			sendToServer(commandId);
		}else if (commandId.equals("disable")) {
			sendToServer(commandId);
		}
		 
	}

}
