/*
 * Master view for modules under the model id module. getTableForm builds a ModuleTableForm over a
 * fresh EOTDataStore, and through that table's createChildForm it carries a nested group table.
 * getPropertyForm, createQueryForm and getEOTEntity give the edit form, the query form and a blank
 * Module. No search form is created.
 */
package com.meldavan.platform.authorization.module.ui;

import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.authorization.module.domain.ModuleQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class ModuleView extends AbstractMasterView{

	@Override
	public String getModelId() {
		 return "module";
	}

	@Override
	public EOTForm getPropertyForm() {
		
		return new  ModuleForm(new Module(),getModelId());
	}

	 
	@Override
	public EOTTableForm getTableForm() {
		// Each call makes a new data store, so two calls return tables over separate stores.
		EOTDataStore moduleListsource=new EOTDataStore();
		EOTTableForm EOTTableForm = new ModuleTableForm(moduleListsource, getModelId());
	    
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
		return new Module();
	}

	@Override
	public EOTForm createQueryForm() { 
		return new ModuleQueryForm(new ModuleQuery(),getModelId());
	}

}
