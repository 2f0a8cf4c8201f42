/*
 * Standalone master view for the collectFieldDtl model, all keyed by getModelId. It supplies a
 * table form over a fresh data store, an edit form, an empty CollectFieldDtl and a query form
 * backed by CollectFieldDtlQuery.
 */
package com.meldavan.platform.collect.field.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.collect.field.domain.CollectFieldDtl;
import com.meldavan.platform.collect.field.domain.CollectFieldDtlQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class CollectFieldDtlView extends AbstractMasterView{

	public String getModelId() {
	
		return "collectFieldDtl";
	}

	public EOTForm getPropertyForm() {
		
		return new CollectFieldDtlForm(new CollectFieldDtl(),getModelId());
	}

	public EOTTableForm getTableForm() {
		// Each call builds a new table form over a new, empty data store.
		EOTDataStore dataStore=new EOTDataStore();
		return new CollectFieldDtlTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {
		

	}

	/**
	 * No search form is supplied, and clearSearch leaves all state untouched.
	 */
	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		
		return new CollectFieldDtl();
	}
	
	public EOTForm createQueryForm() {
		
		return new CollectFieldDtlQueryForm(new CollectFieldDtlQuery(),getModelId());
	}

	
}
