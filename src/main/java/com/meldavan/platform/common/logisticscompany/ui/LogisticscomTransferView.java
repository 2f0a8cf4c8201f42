/*
 * Master view for transfer rows under the model id "logisticscomTransfer", which it passes to each
 * form it builds: a property form, a table form and a query form, with no search form.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransferQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class LogisticscomTransferView extends AbstractMasterView {

	public String getModelId() {
		return "logisticscomTransfer";
	}

	public EOTForm getPropertyForm() {
		return new LogisticscomTransferForm(new LogisticscomTransfer(),
				getModelId());
	}

	/**
	 * Each call makes a new, empty data store, so separate table forms never share rows.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new LogisticscomTransferTableForm(dataStore, getModelId());
	}

	/**
	 * Nothing to clear, since createSearchForm returns null.
	 */
	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new LogisticscomTransfer();
	}

	public EOTForm createQueryForm() {
		return new LogisticscomTransferQueryForm(new LogisticscomTransferQuery(),
				getModelId());
	}
}
