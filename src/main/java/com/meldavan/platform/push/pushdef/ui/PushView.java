/*
 * Builds the screen for push definitions under the model id "push": a PushTableForm on a new empty
 * data store, a PushForm for editing and a PushQueryForm holding a fresh PushQuery. There is no
 * search form.
 */
package com.meldavan.platform.push.pushdef.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.push.pushdef.domain.Push;
import com.meldavan.platform.push.pushdef.domain.PushQuery;

/**
 * 推送定义组件：Push类对应的操作View
 */
public class PushView extends EgspView {
    @Override
    public String getModelId() {
        return "push";
    }
    
    
    @Override
    public EOTForm getPropertyForm() {
        return new PushForm(new Push(),getModelId());
    }

    @Override
    public EOTTableForm getTableForm() {
        EOTDataStore dataStore = new EOTDataStore();
        return new PushTableForm(dataStore,getModelId());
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
		return new Push();
	}
	
	 @Override
	 public EOTForm createQueryForm(){
		 return new PushQueryForm(new PushQuery(),getModelId());
	 }
}
