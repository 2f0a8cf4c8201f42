/*
 * Master view for OpHyperlink records that builds its property, table and advanced-query forms
 * under the one model id "opHyperlink".
 */
package com.meldavan.platform.common.ophyperlink.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlink;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class OpHyperlinkView extends AbstractMasterView {
	public String getModelId() {
		return "opHyperlink";
	}

	public EOTForm getPropertyForm() {
		return new OpHyperlinkForm( new OpHyperlink(),getModelId());
	}

	public EOTTableForm getTableForm() {
		// Each call gives the table form a new, empty data store.
		EOTDataStore dataStore = new EOTDataStore();

		return new OpHyperlinkTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {

	}

	public EOTSearchForm createSearchForm() {

		return null;
	}

	public EOTEntity getEOTEntity() {
		return new OpHyperlink();
	}
	//构建高级查询窗体
	public EOTForm createQueryForm(){
		// The advanced query form binds to an empty OpHyperlinkQuery, which is separate from the
		// entity being edited.
		return new OpHyperlinkQueryForm(new OpHyperlinkQuery(),getModelId());
	}
}
