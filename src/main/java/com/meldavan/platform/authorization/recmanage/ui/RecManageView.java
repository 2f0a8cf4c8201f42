/*
 * Master view that builds every piece of the RecManage screen under one model id. It uses a
 * RecManageForm for properties and a RecManageTableForm over a new EOTDataStore for the list. A
 * RecManageSearchForm and a RecManageQueryForm handle filtering, and a blank RecManage is the
 * entity prototype.
 */
package com.meldavan.platform.authorization.recmanage.ui;

import com.meldavan.platform.authorization.recmanage.domain.RecManage;
import com.meldavan.platform.authorization.recmanage.domain.RecManageQuery;
import com.meldavan.platform.authorization.recmanage.domain.RecManageSearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class RecManageView extends AbstractMasterView {

	   @Override
	     public String getModelId() {
	    	 return "recManage";
	     }

	  @Override
	    public EOTForm getPropertyForm() {
		  	return new RecManageForm( new RecManage(), this.getModelId());
		
	    }

	  @Override
	    public EOTTableForm getTableForm() {  
	    	 
	  		// Each call creates a new, empty data store, so table forms built by separate calls
	  		// never share loaded rows.
	  		EOTDataStore dataStore = new EOTDataStore();
	    
	  
	    	return new RecManageTableForm( dataStore,this.getModelId());
	    }


	    @Override
	    protected void clearSearch() {
	    
	    }

	    @Override
	    public EOTSearchForm createSearchForm() {
	    	// A RecManageSearch is passed where the search form's constructor expects a RecManage,
	    	// which the parameter type accepts.
	    	return new RecManageSearchForm(new RecManageSearch(), this.getModelId());
	    } 
	    
	      @Override
	      public EOTEntity getEOTEntity() {	  
	    	  return new RecManage();
	      }
	   
	      @Override
	    public EOTForm createQueryForm() {
	    	
	    	return new RecManageQueryForm(new RecManageQuery(), this.getModelId());
	    }
	 
	}
