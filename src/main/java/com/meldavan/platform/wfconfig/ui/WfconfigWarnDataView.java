/*
 * Provides the master view for WfconfigWarnData, keyed everywhere by the model id
 * "wfconfigWarnData". It builds the property form, the table form and the query form, each over a
 * new domain or query object, and returns a new WfconfigWarnData as its entity. No search form is
 * created, and clearSearch does nothing.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnDataQuery;

public class WfconfigWarnDataView extends AbstractMasterView {
	public String getModelId(){
  		return "wfconfigWarnData";
	}

	public	EOTForm	getPropertyForm(){
		return	new	WfconfigWarnDataForm(new WfconfigWarnData(),getModelId());
	}

      	public EOTTableForm getTableForm(){
        	// Each call builds a separate data store, so every table form gets its own store.
        	EOTDataStore dataStore=new EOTDataStore();
		return	new WfconfigWarnDataTableForm(dataStore,getModelId());
	}

    protected void clearSearch(){};
  
    public EOTSearchForm createSearchForm(){
        return null;
  	}

  	public EOTEntity getEOTEntity(){
  		return new WfconfigWarnData();
  	}
  
  	public EOTForm createQueryForm(){
    		return	new WfconfigWarnDataQueryForm(new WfconfigWarnDataQuery(),getModelId());
  	}
}
