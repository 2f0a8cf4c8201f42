/*
 * Master view for print template configurations that creates the property, table, search and query
 * forms, each with the model id printTempConfig from getModelId. The table form it builds is the
 * one that in turn creates the detail child table.
 */
package com.meldavan.platform.printtempconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfig;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfigQuery;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfigSearch;

public class PrintTempConfigView extends AbstractMasterView {
	
	public String getModelId(){
		return "printTempConfig";
	}
	
	/**
	 * Every form takes its id from getModelId, so changing that string renames all of them
	 * together.
	 */
	public EOTForm getPropertyForm() {
		return new PrintTempConfigForm(new PrintTempConfig(),this.getModelId());
	}

	public EOTTableForm getTableForm() {
		// Each call makes a new table form with its own empty data store; the view does not reuse
		// one.
		EOTDataStore ds = new EOTDataStore();		
		return new PrintTempConfigTableForm(ds,this.getModelId());
	}
	
	/**
	 * Left empty, so clearing the search does nothing beyond what the caller does.
	 */
	protected void clearSearch(){
		
	}

	public EOTSearchForm createSearchForm(){
		// The search form is built on a PrintTempConfigSearch, not on the PrintTempConfig entity
		// itself.
		return new PrintTempConfigSearchForm(new PrintTempConfigSearch(),this.getModelId());
	}
	
	/**
	 * 获得实体对象
	 */
	public EOTEntity getEOTEntity() {
		return new PrintTempConfig();
	}

	public EOTForm createQueryForm() {
		// The query form is built on a PrintTempConfigQuery, a separate type from the search
		// entity.
		return new PrintTempConfigQueryForm(new PrintTempConfigQuery(),this.getModelId());
	}
	
	
}
