/*
 * Master view for the opDefine model. Each getter builds a new property form, table form, search
 * form, query form or entity on every call, all tied to the model id opDefine. clearSearch does
 * nothing.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.domain.OpDefineQuery;
import com.meldavan.platform.authorization.opdefine.domain.OpDefineSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class OpDefineView extends AbstractMasterView{

	@Override
	public String getModelId() {
		return "opDefine";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new OpDefineForm(new OpDefine(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates its own empty data store, so separate table forms do not share rows.
		EOTDataStore dataStore=new EOTDataStore();
		return new OpDefineTableForm(dataStore,getModelId());
	}

	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new OpDefineSearchForm(new OpDefineSearch(),getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new OpDefine();
	}

	@Override
	public EOTForm createQueryForm() {
		return new OpDefineQueryForm(new OpDefineQuery(),getModelId());
	}

}
