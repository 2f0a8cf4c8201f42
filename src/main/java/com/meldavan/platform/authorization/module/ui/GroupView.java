/*
 * Master view for groups under the model id group. getTableForm builds a GroupTableForm over a
 * fresh EOTDataStore, getPropertyForm and createQueryForm give the edit and query forms, and
 * getEOTEntity gives a blank Group. No search form is created, and clearSearch does nothing.
 */
package com.meldavan.platform.authorization.module.ui;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.GroupQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class GroupView extends AbstractMasterView{

	@Override
	public String getModelId() {
		 return "group";
	}

	@Override
	public EOTForm getPropertyForm() {
		
		return new  GroupForm(new Group(),getModelId());
	}

	 
	@Override
	public EOTTableForm getTableForm() {
		// Each call makes a new data store, so two calls return tables over separate stores.
		EOTDataStore rolestore=new EOTDataStore();
		EOTTableForm EOTTableForm = new GroupTableForm(rolestore, getModelId());
	    
		 return EOTTableForm;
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
		return new Group();
	}

	@Override
	public EOTForm createQueryForm() { 
		return new GroupQueryForm(new GroupQuery(),getModelId());
	}

}
