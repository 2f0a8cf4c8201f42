/*
 * View for SELECTRESULTMAP records that hands the EgspView base its table form, property form,
 * query form and blank entity, all keyed by the model id sELECTRESULTMAP. It provides no search
 * form, so clearSearch has nothing to reset.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAPQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class SELECTRESULTMAPView extends EgspView {

    @Override
    public String getModelId() {
        return "sELECTRESULTMAP";
    }
    
    //Call Form 
  	@Override
  	public EOTForm getPropertyForm() {
  		return new SELECTRESULTMAPForm(new SELECTRESULTMAP(), getModelId());
  	}
  	@Override
  	public EOTTableForm getTableForm() {
  		// Each call builds a new, empty data store, so two table forms from this view never share
  		// rows.
  		EOTDataStore dataStore = new EOTDataStore();
  		
  		return new SELECTRESULTMAPTableForm( dataStore , getModelId());
  	}
  	
    @Override
    public EOTSearchForm createSearchForm() {
		return null;
	}
    @Override
    protected void clearSearch() {
	}
    @Override
    public EOTEntity getEOTEntity() {
		return new SELECTRESULTMAP();
	}
   @Override
    public EOTForm createQueryForm(){
	    return new SELECTRESULTMAPQueryForm(new SELECTRESULTMAPQuery(),  getModelId());
	}
}
