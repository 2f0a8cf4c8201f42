/*
 * Master view for maintaining print plan parameters on their own, under the model id
 * printplanParams. It pairs a PrintplanParamsTableForm over a new empty data store with a
 * PrintplanParamsForm for single rows and a PrintplanParamsQueryForm over a PrintplanParamsQuery.
 * No search form is provided.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.common.printplan.domain.PrintplanParamsQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

/**
 * 打印方案参数定义视图<br>
 */
public class PrintplanParamsView extends AbstractMasterView {

	public PrintplanParamsView() {
		super();

	}

	public String getModelId() {
		return "printplanParams";
	}

	@SuppressWarnings("unchecked")
	@Override
	public EOTForm getPropertyForm() {
		return new PrintplanParamsForm(new PrintplanParams(), getModelId());
	}

	@SuppressWarnings("unchecked")
	public EOTTableForm getTableForm() {
		// Each call creates a new data store, so table forms from separate calls do not share one.
		EOTDataStore dataStore = new EOTDataStore();
		return new PrintplanParamsTableForm(dataStore, getModelId());
	}

	/**
	 * Left empty, since createSearchForm returns null and there are no search fields to reset.
	 */
	@Override
	protected void clearSearch() {
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}


	@Override
	public EOTEntity getEOTEntity() {
		// Returns a new empty entity on every call.
		return new PrintplanParams();
	}

	@Override
	public EOTForm createQueryForm() {
		return new PrintplanParamsQueryForm(new PrintplanParamsQuery(), this.getModelId());
	}


}
