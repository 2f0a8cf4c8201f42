/*
 * Master grid of EfilesOp records. New rows start in the initial use status, and each row opens in
 * an EfilesOpForm. createChildForm attaches an EfilesOpClassTableForm beneath the grid, so the
 * class rows of the selected record appear below it.
 */
package com.meldavan.platform.common.efilesOp.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
import com.meldavan.platform.common.efilesOp.domain.EfilesOpClass;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EfilesOpTableForm extends EOTTableForm implements
		ApplicationListener {

	public EfilesOpTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public EfilesOpTableForm(EOTDataStore dataStore, String modelId) {
		super(dataStore, modelId);
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}


	/**
	 * Builds the child grid with its own empty data store and the efilesOpClass model id, which
	 * matches EfilesOp.getChildsID. The link runs both ways: the parent is set on the child and
	 * the child is registered on this form, so each side can reach the other.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		EOTDataStore datastore=new EOTDataStore();
		EfilesOpClassTableForm effilesopclass=new EfilesOpClassTableForm(datastore, "efilesOpClass");
		effilesopclass.setPropertyForm(new EfilesOpClassForm(new EfilesOpClass(), "efilesOpClass"));
		effilesopclass.setParentForm(this);
		this.addChildForm(effilesopclass);
		return effilesopclass;
	}

	/**
	 * Uses EOTConstant.USESTATUS_INITIAL, the same starting status the child grid gives to new
	 * class rows.
	 */
	@Override
	public EOTEntity beforeNew() {
		EfilesOp efilesOp = new EfilesOp();
		efilesOp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		return efilesOp;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EfilesOpForm(new EfilesOp(), "efilesOp");
	}
}
