/*
 * Master view for logistics records that joins the edit form, table form and query form under the
 * shared model id "logisticsRecord". It supplies a blank LogisticsRecord as its entity and has no
 * search form, and clearing the search does nothing.
 */
package com.meldavan.platform.common.logisticsrecord.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecordQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class LogisticsRecordView extends AbstractMasterView {

	public String getModelId() {
		return "logisticsRecord";
	}

	public EOTForm getPropertyForm() {
		return new LogisticsRecordForm(new LogisticsRecord(), getModelId());
	}

	public EOTTableForm getTableForm() {
		// Each call builds a new table form over its own empty data store.
		EOTDataStore dataStore = new EOTDataStore();
		return new LogisticsRecordTableForm(dataStore, this.getModelId());
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new LogisticsRecord();
	}

	public EOTForm createQueryForm() {
		return new LogisticsRecordQueryForm(new LogisticsRecordQuery(),this.getModelId());
	}
	
}
