/*
 * Master view for employee grants under model id empGrant, supplying the property, table, search
 * and query forms and the entity type; the table form in turn creates the detail table of granted
 * employees. clearSearch does nothing here.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrantQuery;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrantSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EmpGrantView extends AbstractMasterView {
	public java.lang.String getModelId() {
		return "empGrant";
	}
	@Override
	public EOTForm getPropertyForm() {
		return new EmpGrantForm(new EmpGrant(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Every call returns a new table form over a new, empty data store.
		EOTDataStore dataStore = new EOTDataStore();
		EmpGrantTableForm tableForm = new EmpGrantTableForm(dataStore,getModelId());
		return tableForm;
	}

	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		// The search form is built on EmpGrantSearch and the query form on EmpGrantQuery, both
		// under the same model id.
		return new EmpGrantSearchForm(new EmpGrantSearch(),getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new EmpGrant();
	}

	@Override
	public EOTForm createQueryForm() {
		return new EmpGrantQueryForm(new EmpGrantQuery(),getModelId());
	}

}
