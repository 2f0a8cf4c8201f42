/*
 * Master screen for user messages under model id eOTUserMessage. It joins three parts: a query
 * form over a fresh EOTUserMessageQuery, a table form over a new EOTDataStore, and a property form
 * over an empty EOTUserMessage. It has no search form, and clearSearch does nothing.
 */
package com.meldavan.platform.common.chsetting.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessageQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EOTUserMessageView extends AbstractMasterView {

	@Override
	public String  getModelId() {
		 return "eOTUserMessage";
	}

	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		// Returns null, so this view offers no separate search form.
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		
		return new EOTUserMessage();
	}

	@Override
	public EOTForm createQueryForm() {
		return  new EOTUserMessageQueryForm(new EOTUserMessageQuery(),getModelId());
	}
	
	@Override
	public EOTForm getPropertyForm() {

		return new  EOTUserMessageForm(new EOTUserMessage(),getModelId());
	}
	
	@Override
	public EOTTableForm getTableForm() {
		// Each call builds a new data store, so two table forms from this view never share rows.
		EOTDataStore  eOTUserMessageDataStore = new EOTDataStore();
		return new EOTUserMessageTableForm(eOTUserMessageDataStore,getModelId());
	}

}
