/*
 * Master maintenance view for the transLog model. Every factory method builds a new component
 * keyed by the model id: a table form on an empty data store, a TransLogForm, a search form over
 * TransLogSearch and a query form over TransLogQuery. The view has no fields, so each call returns
 * an independent instance.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;
import com.meldavan.platform.trans.base.log.domain.TransLogQuery;
import com.meldavan.platform.trans.base.log.domain.TransLogSearch;

/**
 * Master Page of Table Maintain
 *
 */
public class TransLogView extends AbstractMasterView {

    @Override
    public String getModelId() {
        return "transLog";
    }

    @Override
    public EOTForm getPropertyForm() {
        return new TransLogForm(new TransLog(), this.getModelId());
    }

    @Override
    public EOTTableForm getTableForm() {
        // Each table form gets its own new data store, so two calls never share loaded rows.
        EOTDataStore dataStore = new EOTDataStore();
        return new TransLogTableForm(dataStore, this.getModelId());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void clearSearch() {
    }

    @Override
    public EOTSearchForm createSearchForm() {
        // TransLogSearch is passed where TransLogSearchForm expects a TransLog, so it must be a
        // subtype of TransLog.
        return new TransLogSearchForm(new TransLogSearch(), this.getModelId());
    }

    @Override
    public EOTEntity getEOTEntity() {
        return new TransLog();
    }

    @Override
    public EOTForm createQueryForm() {
        return new TransLogQueryForm(new TransLogQuery(), this.getModelId());
    }
}
