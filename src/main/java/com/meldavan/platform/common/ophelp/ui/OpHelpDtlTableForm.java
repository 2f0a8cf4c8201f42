/*
 * Child table for the detail lines of the help record selected in a parent table form. beforeNew
 * builds new lines from the parent's selection, and the pk column links both sides. The form
 * creates no child of its own and hides its save and query commands.
 */
package com.meldavan.platform.common.ophelp.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophelp.domain.OpHelp;
import com.meldavan.platform.common.ophelp.domain.OpHelpDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.UUID;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class OpHelpDtlTableForm extends EOTTableForm implements ApplicationListener {

	public OpHelpDtlTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public OpHelpDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * Requires the parent form to have an OpHelp selected, because its pk is copied onto the line;
	 * with no selection, getPk is called on null. The random dtlpk is the key the sync methods
	 * check to decide whether a detail line already exists.
	 */
	@Override
	public EOTEntity beforeNew() {
		OpHelp opHelp = (OpHelp) this.getParentForm().getSelectData();
		OpHelpDtl opHelpDtl = new OpHelpDtl();
		opHelpDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		opHelpDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		UUID randomUUID = UUID.randomUUID();
		opHelpDtl.setDtlpk(randomUUID.toString());
		opHelpDtl.setPk(opHelp.getPk());
		return opHelpDtl;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new OpHelpDtlForm(new OpHelpDtl(), "opHelpDtl");
	}

	/**
	 * Parent and owner both relate through pk, the help record key that beforeNew copies in.
	 */
	@Override
	public String getParentRelateName() throws Exception {
		return "pk";
	}

	@Override
	public String getOwnerRelateName() throws Exception {
		return "pk";
	}

	/**
	 * Save and query are registered as hidden before the base method returns its list.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getSaveCommandId());
		addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
	}
}
