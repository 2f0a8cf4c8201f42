/*
 * Master view for the sendSmInfo model that ties together the table, edit, search and query forms.
 * Each form is built fresh with a new empty domain object and the same model id, and the table
 * form starts from a new empty data store.
 */
package com.meldavan.platform.authorization.sendsminfo.ui;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfoQuery;
import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfoSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

/**
 * 
 * 
 * 短信发送表
 * 
 */

public class SendSmInfoView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "sendSmInfo";
	}

	public EOTForm getPropertyForm() {
		return new SendSmInfoForm(new SendSmInfo(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		EOTDataStore store = new EOTDataStore();
		return new SendSmInfoTableForm(store, getModelId());
	}

	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new SendSmInfoSearchForm(new SendSmInfoSearch(), getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new SendSmInfo();
	}

	@Override
	public EOTForm createQueryForm() {
		return new SendSmInfoQueryForm(new SendSmInfoQuery(), getModelId());
	}

}
