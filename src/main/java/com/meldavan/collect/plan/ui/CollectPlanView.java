/*
 * Master view for collect plans that builds its edit form, table form and query form, all under
 * the single model id collectPlan. It offers no search form, and clearing the search does nothing.
 */
package com.meldavan.collect.plan.ui;

import com.meldavan.collect.plan.domain.CollectPlan;
import com.meldavan.collect.plan.domain.CollectPlanQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

/**
 * 界面风格类，CollectPlanView.java
 */
public class CollectPlanView extends AbstractMasterView{

	@Override
	public String getModelId() {
		return "collectPlan";
	}
	
	@Override
	public EOTForm getPropertyForm() {
		return new CollectPlanForm(new CollectPlan(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a new, empty data store, so every table form gets its own rather than
		// sharing one.
		EOTDataStore dataStore = new EOTDataStore();
		return new CollectPlanTableForm(dataStore,getModelId());
	}


	@Override
	protected void clearSearch() {
		
	}
	
	@Override
	public EOTSearchForm createSearchForm() {
		// No search form is offered; callers get null.
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new CollectPlan();
	}

	@Override
	public EOTForm createQueryForm() {
		return new CollectPlanQueryForm(new CollectPlanQuery(),getModelId());
	}
	
}
