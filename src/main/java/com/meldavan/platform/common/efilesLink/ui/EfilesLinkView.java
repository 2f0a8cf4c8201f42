/*
 * Master view for the "efilesLink" model. It supplies an EfilesLinkTableForm over a new empty data
 * store, an EfilesLinkForm for editing, an EfilesLinkQueryForm for querying and a blank EfilesLink
 * entity, all keyed by the same model id. It builds no search form and clearSearch does nothing.
 */
package com.meldavan.platform.common.efilesLink.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.efilesLink.domain.EfilesLink;
import com.meldavan.platform.common.efilesLink.domain.EfilesLinkQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EfilesLinkView extends AbstractMasterView{

	@Override
	public String getModelId() {
		return "efilesLink";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EfilesLinkForm(new EfilesLink(),getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
	       // Each call creates its own data store, so table forms never share one.
	       EOTDataStore dataStore = new EOTDataStore();
           
			return new EfilesLinkTableForm(dataStore,getModelId());
	}   

	@Override
	protected void clearSearch() {
		
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new EfilesLink();
	}

	@Override
	public EOTForm createQueryForm() {
		EOTForm ret = new EfilesLinkQueryForm(new EfilesLinkQuery(), getModelId());
		return ret;
	}
}
