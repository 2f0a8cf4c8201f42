/*
 * A table of EOTColsConfig rows that plugs this entity into the generic EOTTableForm. It has no
 * child table, no extra commands, no filtering and no auto-save. New rows come from beforeNew with
 * initial status values, and single rows are edited in an EOTColsConfigForm under the
 * "eOTColsConfig" model id. The filter column list reuses every column property name, although
 * isFilterable turns filtering off.
 */
package com.meldavan.platform.common.colsconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.colsconfig.domain.EOTColsConfig;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.ArrayList;
import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EOTColsConfigTableForm extends EOTTableForm implements ApplicationListener {

	public EOTColsConfigTableForm(HierarchicalFormModel parentFormModel,
			String formObjectClass, String formObjectId) {
		super(parentFormModel, formObjectClass, formObjectId);
	}

	public EOTColsConfigTableForm(EOTDataStore ds, String viewId) {
		super(ds, viewId);
	}

	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel selectedItemholder, EventList masterlist) {
		// Returning null means this table has no detail table under it.
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		// An empty list adds no table-specific commands beyond those of the parent class.
		return new ArrayList();
	}

	@Override
	public EOTEntity beforeNew() {
		// A new row starts with the initial use status and the "new" record status, so the rest of
		// the platform can treat it as unsaved.
		EOTColsConfig eotao=new EOTColsConfig();
		eotao.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		eotao.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return eotao;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EOTColsConfigForm(new EOTColsConfig(),"eOTColsConfig"); //$NON-NLS-1$
	}

	@Override
	public boolean isFilterable() {
		return false;
	}

	@Override
	protected boolean isAutoSave() {
		// Edits are not saved automatically; they stay pending until an explicit save.
		return false;
	}

}
