/*
 * Master view for the collectFieldDoc model that supplies the table form, edit form, empty entity
 * and query form, all keyed by the single model id returned from getModelId.
 */
package com.meldavan.platform.collect.field.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.collect.field.domain.CollectFieldDocQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class CollectFieldDocView extends AbstractMasterView{

	public String getModelId() {
	
		return "collectFieldDoc";
	}

	public EOTForm getPropertyForm() {
		
		return new CollectFieldDocForm(new CollectFieldDoc(),getModelId());
	}

	public EOTTableForm getTableForm() {
		// Each call builds a new table form over a new, empty data store.
		EOTDataStore dataStore=new EOTDataStore();
		return new CollectFieldDocTableForm(dataStore, getModelId());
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
		
		return new CollectFieldDoc();
	}
	
	public EOTForm createQueryForm() {
		
		return new CollectFieldDocQueryForm(new CollectFieldDocQuery(),getModelId());
	}

	
	
	
}
