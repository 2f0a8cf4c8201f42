/*
 * View for SELECTINCLUDE records that hands the EgspView base the parts it assembles: a table
 * form, a property form, a query form and a blank entity, all keyed by the model id sELECTINCLUDE.
 * It provides no search form, so clearSearch has nothing to reset.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDEQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class SELECTINCLUDEView extends EgspView {

    @Override
    public String getModelId() {
        return "sELECTINCLUDE";
    }
    
    //Call Form 
  	@Override
  	public EOTForm getPropertyForm() {
  		return new SELECTINCLUDEForm(new SELECTINCLUDE(), getModelId());
  	}
  	@Override
  	public EOTTableForm getTableForm() {
  		// Each call builds a new, empty data store, so two table forms from this view never share
  		// rows.
  		EOTDataStore dataStore = new EOTDataStore();
  		
  		return new SELECTINCLUDETableForm( dataStore , getModelId());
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
		return new SELECTINCLUDE();
	}
   @Override
    public EOTForm createQueryForm(){
	    return new SELECTINCLUDEQueryForm(new SELECTINCLUDEQuery(),  getModelId());
	}
}
