/*
 * Master view for CollectUser records that supplies its table, edit and query forms, all built
 * under the model id collectUser returned by getModelId.
 */
package com.meldavan.platform.collect.user.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.collect.user.domain.CollectUser;
import com.meldavan.platform.collect.user.domain.CollectUserQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class CollectUserView extends AbstractMasterView {

	

	public String getModelId() {
		return "collectUser";
	}

	public EOTForm getPropertyForm() {
		return new CollectUserForm(new CollectUser(), getModelId());
	}

	public EOTTableForm getTableForm() {
		// A new, empty EOTDataStore is created on every call, so each table form gets its own
		// store.
		EOTDataStore dataStore = new EOTDataStore();
		return new CollectUserTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	/**
	 * Returns a new empty entity on each call, with eotstatus left as the no-argument constructor
	 * leaves it.
	 */
	public EOTEntity getEOTEntity() {
		return new CollectUser();
	}

	public EOTForm createQueryForm() {
		return new CollectUserQueryForm(new CollectUserQuery(), getModelId());
	}
}
