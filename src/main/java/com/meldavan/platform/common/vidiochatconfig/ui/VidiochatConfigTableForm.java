/*
 * Table that lists VidiochatConfig rows. It is built either from a property of a parent form model
 * or from a data store. It filters on every displayed column, keeps the base commands, creates new
 * rows with preset statuses, and opens VidiochatConfigForm as its detail editor.
 */
package com.meldavan.platform.common.vidiochatconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

@SuppressWarnings("unchecked")
public class VidiochatConfigTableForm extends EOTTableForm implements
		ApplicationListener {

	public VidiochatConfigTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public VidiochatConfigTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public String[] getFilterCols() {

		// Filter columns are the table's own column properties, so adding a column also makes it
		// filterable.
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {

		EOTDataStore ds = new EOTDataStore();

		return null;
	}

	@Override
	protected List registerLocalCommands() {

		return super.registerLocalCommands();
	}

	@Override
	public EOTEntity beforeNew() {
		// Rows added from the table start with usestatus USESTATUS_INITIAL and eotstatus
		// EOTSTATUS_NEW. The no-argument constructor sets neither value.
		VidiochatConfig vidiochatConfig = new VidiochatConfig();
		vidiochatConfig.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		vidiochatConfig.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return vidiochatConfig;
	}

	@Override
	public EOTForm getPropertyForm() {

		// The detail form always gets a fresh, empty entity under the fixed id vidiochatConfig,
		// the same id the view's getModelId returns.
		return new VidiochatConfigForm(new VidiochatConfig(), "vidiochatConfig");
	}

}
