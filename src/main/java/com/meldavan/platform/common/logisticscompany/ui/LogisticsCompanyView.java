/*
 * Master view for logistics companies that builds the property, table and query forms under the
 * model id "logisticsCompany". The table it builds also opens the LogisticscomTransfer and
 * ExpressnoPool child tables. It supplies no search form, and clearSearch does nothing.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompanyQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class LogisticsCompanyView extends AbstractMasterView{

	public String getModelId() {
		return "logisticsCompany";
	}

	public EOTForm getPropertyForm(){
		return new LogisticsCompanyForm(new LogisticsCompany(),getModelId());
	}

	public EOTTableForm getTableForm(){ 
		// Each call builds a new table backed by a newly created EOTDataStore.
		EOTDataStore dataStore = new EOTDataStore();
		return new LogisticsCompanyTableForm(dataStore,getModelId());
	}

	@Override
	protected void clearSearch() {
		
	}

	public EOTSearchForm createSearchForm() {
		
		return null;
	}

	

	public EOTEntity getEOTEntity() {
		return new LogisticsCompany();
	}

	public EOTForm createQueryForm() {
		return new LogisticsCompanyQueryForm(new LogisticsCompanyQuery(),getModelId());
	}
}
