/*
 * Standalone view for SQL items. It binds model id "sqlItem" to SqlItemTableForm, SqlItemForm and
 * SqlItemQueryForm.
 */
package com.meldavan.platform.common.sqlgroup.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sqlgroup.domain.SqlItem;
import com.meldavan.platform.common.sqlgroup.domain.SqlItemQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class SqlItemView extends AbstractMasterView {

	public String getModelId() {
		return "sqlItem";
	}

	public EOTForm getPropertyForm() {
		return new SqlItemForm(new SqlItem() , getModelId());
	}

	/**
	 * Each call builds a table on a new, empty data store.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new SqlItemTableForm(dataStore,getModelId());
	}

	protected void clearSearch() {
		
	}

	/**
	 * This view supplies no search form.
	 */
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new SqlItem();
	}




	@Override
	public EOTForm createQueryForm() {
		// Querying uses SqlItemQueryForm over a fresh SqlItemQuery, whose groupid criterion can
		// narrow items to one group.
		return new SqlItemQueryForm(new SqlItemQuery(),  getModelId());
	}





}
