/*
 * Master view for operation logs, all under model id operationlog. It supplies the base view with
 * the pieces it assembles. These are a table form over a new, empty data store, an
 * OperationlogForm for details, and an OperationlogQueryForm over a fresh OperationlogQuery for
 * searching. It offers no separate search form, and clearing the search does nothing.
 */
package com.meldavan.platform.operationlog.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.operationlog.domain.Operationlog;
import com.meldavan.platform.operationlog.domain.OperationlogQuery;

/**
 * Operationlog Main View.
 */
public class OperationlogView extends AbstractMasterView {

	public OperationlogView() {
	}

	public String getModelId() {
		return "operationlog";
	}

	public EOTForm getPropertyForm() {
		return new OperationlogForm(new Operationlog(), getModelId());

	}

	/**
	 * Each call makes a new EOTDataStore, so a table form never shares rows with an earlier one.
	 */
	public EOTTableForm getTableForm() {
		EOTDataStore dataStore = new EOTDataStore();
		return new OperationlogTableForm(dataStore, getModelId());
	}

	protected void clearSearch() {

	}

	/**
	 * Null here means the view has no search form beyond the query form from createQueryForm.
	 */
	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity() {
		return new Operationlog();
	}

	/**
	 * A new OperationlogQuery each time, so its criteria start with only their types set.
	 */
	public EOTForm createQueryForm() {
		return new OperationlogQueryForm(new OperationlogQuery(), getModelId());
	}

}
