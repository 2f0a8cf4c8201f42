/*
 * Master view for print plan records that supplies the base view with its parts: the model id
 * printplan, detail, query and search forms, a table form over a new empty data store, and blank
 * Printplan entities. Each factory method builds a fresh object on every call, and the model id
 * doubles as the form id.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.domain.PrintplanQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTObjectTable;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class PrintplanView extends AbstractMasterView{

	@Override
	public String getModelId() {
		return "printplan";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new PrintplanForm(new Printplan(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
        EOTDataStore dataStore = new EOTDataStore();
         PrintplanTableForm  printplanTableform = new PrintplanTableForm(dataStore,getModelId());
         return printplanTableform;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new Printplan();
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new PrintplanSearchForm(new Printplan(),getModelId());
	}

	/**
	 * The table is built from the inherited dataStore field and column list, then wrapped with the
	 * filter columns.
	 */
	@Override
	public EOTObjectTable getNewEOTable() throws Throwable {
		EOTObjectTable table = this.createSubTable("printplan",dataStore,getTableCols());
		return this.createTable(table,getFilterCols());
	}

	/**
	 * Clearing binds a blank Printplan to the search form, so every criterion returns to the
	 * entity's defaults.
	 */
	@Override
	protected void clearSearch() {
		Printplan printplan = new Printplan();
		getSearchForm().setFormObject(printplan);
	}

	@Override
	public EOTForm createQueryForm() {
		return new PrintplanQueryForm(new PrintplanQuery(),getModelId());
	}

}
