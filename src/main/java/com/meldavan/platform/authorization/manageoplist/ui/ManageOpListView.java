/*
 * Master view for the manageOpList model, which supplies the base view with each of its parts. It
 * gives the view a table form backed by a fresh data store, a property form, a search form over
 * ManageOpListSearch and a query form over ManageOpListQuery. All of them share the id returned by
 * getModelId.
 */
package com.meldavan.platform.authorization.manageoplist.ui;

import com.meldavan.platform.authorization.manageoplist.domain.ManageOpList;
import com.meldavan.platform.authorization.manageoplist.domain.ManageOpListQuery;
import com.meldavan.platform.authorization.manageoplist.domain.ManageOpListSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class ManageOpListView extends AbstractMasterView {

	/**
	 * Model id shared by every form this view builds; the table form's own property form uses the
	 * same literal.
	 */
	public String getModelId() {
		return "manageOpList";
	}

	public EOTForm getPropertyForm() {
		return new ManageOpListForm(new ManageOpList(),getModelId());
	}

	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new ManageOpListTableForm(dataStore, getModelId());
	}

	/**
	 * Left empty, so clearing the search does nothing beyond the base view's behaviour.
	 */
	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return new ManageOpListSearchForm(new ManageOpListSearch(),getModelId());
	}

	public EOTEntity getEOTEntity() {
		return new ManageOpList();
	}

	public EOTForm createQueryForm() {
		return new ManageOpListQueryForm(new ManageOpListQuery(),getModelId());
	}
}
