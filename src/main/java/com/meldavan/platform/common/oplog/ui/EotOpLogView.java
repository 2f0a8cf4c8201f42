/*
 * A master view for op-log records under the model id "eotOpLog". It supplies the property form, a
 * table form over a fresh EOTDataStore, a query form built on EotOpLogQuery, and new EotOpLog
 * entities. It provides no search form.
 */
package com.meldavan.platform.common.oplog.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.oplog.domain.EotOpLog;
import com.meldavan.platform.common.oplog.domain.EotOpLogQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EotOpLogView extends AbstractMasterView{

	@Override
	public String getModelId() {
		return "eotOpLog";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EotOpLogForm(new EotOpLog(), this.getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call builds a new data store, so two table forms never share the same store
		// instance.
		EOTDataStore dataStore = new EOTDataStore();
		return new EotOpLogTableForm(dataStore,this.getModelId());
	}

	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		// Returning null means this view has no search form, and clearSearch has nothing to reset.
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new EotOpLog();
	}
	
	@Override
	public EOTForm createQueryForm(){
		return new EotOpLogQueryForm(new EotOpLogQuery(), this.getModelId());
	}

}
