/*
 * Master screen for the model id "smsType". It creates the detail, table, search and query forms,
 * all sharing that id, and gives each a new empty SmsType, SmsTypeSearch or SmsTypeQuery as its
 * backing object. The table form gets a fresh data store on every call.
 */
package com.meldavan.platform.authorization.smstype.ui;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.authorization.smstype.domain.SmsTypeQuery;
import com.meldavan.platform.authorization.smstype.domain.SmsTypeSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class SmsTypeView extends AbstractMasterView {

	public String getModelId() {
		return "smsType";
	}

	public EOTForm getPropertyForm() {
		return new SmsTypeForm(new SmsType(), getModelId());
	}

	public EOTTableForm getTableForm() {

		EOTDataStore dataStore = new EOTDataStore();
		return new SmsTypeTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {
	}

	public EOTSearchForm createSearchForm() {
		return new SmsTypeSearchForm(new SmsTypeSearch(), getModelId());
	}
	
	public EOTEntity getEOTEntity() {
		return new SmsType();
	}

	public EOTForm createQueryForm() {
		
		return new SmsTypeQueryForm(new SmsTypeQuery(),getModelId());
	}

}
