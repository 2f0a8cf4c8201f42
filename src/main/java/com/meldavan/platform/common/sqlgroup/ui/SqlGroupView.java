/*
 * Standalone master view for SQL groups. It binds model id "sqlGroup" to the table, property and
 * query forms.
 */
package com.meldavan.platform.common.sqlgroup.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sqlgroup.domain.SqlGroup;
import com.meldavan.platform.common.sqlgroup.domain.SqlGroupQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class SqlGroupView extends AbstractMasterView {

	public String getModelId() {
		return "sqlGroup";
	}

	public EOTForm getPropertyForm() {
		return new SqlGroupForm(new SqlGroup() , getModelId());
	}

	/**
	 * Each call builds a table on a new, empty data store.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new SqlGroupTableForm(dataStore,getModelId());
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
		return new SqlGroup();
	}




	@Override
	public EOTForm createQueryForm() {
		// Querying goes through SqlGroupQueryForm over a fresh SqlGroupQuery, not through a search
		// form.
		return new SqlGroupQueryForm(new SqlGroupQuery(),  getModelId());
	}





}
