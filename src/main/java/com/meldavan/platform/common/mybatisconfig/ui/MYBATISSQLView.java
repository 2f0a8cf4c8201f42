/*
 * Master view for MYBATISSQL records. It supplies the property form, the table form and the query
 * form, all under the model id mYBATISSQL, and has no search form.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQLQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class MYBATISSQLView extends AbstractMasterView {

	public String getModelId() {
		return "mYBATISSQL";
	}

	public EOTForm getPropertyForm() {
		return new MYBATISSQLForm(new MYBATISSQL(), getModelId());
	}
	
	/**
	 * Each call builds a new table form over a new, empty data store.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore eotds = new EOTDataStore();
		return new MYBATISSQLTableForm(eotds, getModelId());
	}

	/**
	 * Clearing the search does nothing, which matches createSearchForm returning null.
	 */
	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		 
		return new MYBATISSQL();
	}

	@Override
	public EOTForm createQueryForm() {
		
		return new MYBATISSQLQueryForm(new MYBATISSQLQuery(), getModelId());
	}

	 


}
