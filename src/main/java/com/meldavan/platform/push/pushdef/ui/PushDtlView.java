/*
 * Builds the screen for push details under the model id "pushDtl": a table backed by a new empty
 * data store, a PushDtlForm for editing and a PushDtlQueryForm for criteria. There is no search
 * form.
 */
package com.meldavan.platform.push.pushdef.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.push.pushdef.domain.PushDtl;
import com.meldavan.platform.push.pushdef.domain.PushDtlQuery;

/**
 * 推送明细组件：PushDtl类对应的操作View
 */
public class PushDtlView extends EgspView {
    @Override
    public String getModelId() {
        return "pushDtl";
    }
    
    
    @Override
    public EOTForm getPropertyForm() {
        return new PushDtlForm(new PushDtl(),getModelId());
    }

    /**
     * Each call makes a new, empty data store, so tables from separate calls share no rows.
     */
    @Override
    public EOTTableForm getTableForm() {
        EOTDataStore dataStore = new EOTDataStore();
        return new PushDtlTableForm(dataStore,getModelId());
    }

    @Override
    protected void clearSearch() {
        
    }

    /**
     * This view offers no search form, so clearSearch has nothing to reset.
     */
    @Override
    public EOTSearchForm createSearchForm() {
       return null;
    }
    
	@Override
	public EOTEntity getEOTEntity() {
		return new PushDtl();
	}
	
	 @Override
	 public EOTForm createQueryForm(){
		 return new PushDtlQueryForm(new PushDtlQuery(),getModelId());
	 }
}
