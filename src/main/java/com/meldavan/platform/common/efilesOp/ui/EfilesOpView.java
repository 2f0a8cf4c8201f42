/*
 * Master view for the efilesOp model. It supplies AbstractMasterView with the grid, property form,
 * search form and query form, each built on a new empty entity and tagged with the model id from
 * getModelId.
 */
package com.meldavan.platform.common.efilesOp.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
import com.meldavan.platform.common.efilesOp.domain.EfilesOpQuery;
import com.meldavan.platform.common.efilesOp.domain.EfilesOpSearch;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EfilesOpView extends AbstractMasterView {

	public EfilesOpView() {

	}

	public String getModelId() {
		return "efilesOp";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EfilesOpForm(new EfilesOp(), getModelId());
	}
	/**
	 * A new data store is made on each call, so every table form gets its own.
	 */
	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new EfilesOpTableForm(dataStore, getModelId());
	}
	
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new EfilesOpSearchForm(new EfilesOpSearch(), getModelId());
	}
	
	@Override
	public EOTEntity getEOTEntity() {
		return new EfilesOp();
	}
	
	/**
	 * Pairs the query form with a fresh EfilesOpQuery, whose HighQuery fields hold the entered
	 * criteria.
	 */
	public EOTForm createQueryForm(){
		return new EfilesOpQueryForm(new EfilesOpQuery(),getModelId());
	}
	
}
