/*
 * Master view for ExpressnoPool records that builds the property, table and query forms under the
 * one model id "expressnoPool". It supplies no search form, and clearSearch does nothing.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPoolQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class ExpressnoPoolView extends AbstractMasterView{

	public String getModelId() {
		return "expressnoPool";
	}

	public EOTForm getPropertyForm(){
		return new ExpressnoPoolForm(new ExpressnoPool(),getModelId());
	}

	/**
	 * Each call builds a new table backed by a newly created EOTDataStore.
	 */
	public EOTTableForm getTableForm(){ 
		EOTDataStore dataStore = new EOTDataStore();
		return new ExpressnoPoolTableForm(dataStore,getModelId());
	}

	@Override
	protected void clearSearch() {
		
	}

	public EOTSearchForm createSearchForm() {
		
		return null;
	}

	

	/**
	 * Blank entity handed to the base view, with no fields set.
	 */
	public EOTEntity getEOTEntity() {
		return new ExpressnoPool();
	}

	public EOTForm createQueryForm() {
		return new ExpressnoPoolQueryForm(new ExpressnoPoolQuery(),getModelId());
	}
}
