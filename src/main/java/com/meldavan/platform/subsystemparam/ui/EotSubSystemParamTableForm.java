/*
 * Table of EotSubSystemParam rows for the master view. It builds new rows with their starting
 * statuses and opens an EotSubSystemParamForm as the property editor. Filtering runs on every
 * column the table shows.
 */
package com.meldavan.platform.subsystemparam.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.subsystemparam.domain.EotSubSystemParam;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EotSubSystemParamTableForm extends EOTTableForm implements ApplicationListener {

	public EotSubSystemParamTableForm(HierarchicalFormModel parentFormModel, String propertyName, String formId) {
		super(parentFormModel, propertyName, formId);
	}

	public EotSubSystemParamTableForm(EOTDataStore eotDataStore, String formId) {
		super(eotDataStore, formId);
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList eventList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		List result = super.registerLocalCommands();
		return result;
	}

	/**
	 * Template for a new row: use status USESTATUS_INITIAL and edit status EOTSTATUS_NEW, with all
	 * data fields still null until the user fills them in.
	 */
	public EOTEntity beforeNew() {
		EotSubSystemParam eotSubSystemParam = new EotSubSystemParam();
		eotSubSystemParam.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		eotSubSystemParam.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return eotSubSystemParam;
	}

	@Override
	public EOTForm getPropertyForm() {
		EotSubSystemParamForm eotSubSystemParamForm = new EotSubSystemParamForm(new EotSubSystemParam(),
				"eotSubSystemParam");
		return eotSubSystemParamForm;
	}

	/**
	 * Filtering covers every column property the table displays, so adding a column also makes it
	 * filterable.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

}
