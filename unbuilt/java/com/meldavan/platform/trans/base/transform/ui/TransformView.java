/*
 * Maintenance view for the transform model, built on EgspView rather than on the master view the
 * log screen uses. Each factory returns a new component keyed by "transform": a table form on a
 * new data store, a TransformForm, a search form over TransformSearch and a query form over
 * TransformQuery. The view keeps no fields, so nothing is shared between calls.
 */
package com.meldavan.platform.trans.base.transform.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.base.transform.domain.TransformQuery;
import com.meldavan.platform.trans.base.transform.domain.TransformSearch;

public class TransformView extends EgspView {
    @Override
    public String getModelId() {
        return "transform";
    }

    @Override
    public EOTForm getPropertyForm() {
        return new TransformForm(new Transform(), this.getModelId());
    }

    @Override
    public EOTTableForm getTableForm() {
        // A new empty data store for each call keeps table instances from sharing rows.
        EOTDataStore dataStore = new EOTDataStore();
        return new TransformTableForm(dataStore, this.getModelId());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void clearSearch() {
    }

    @Override
    public EOTSearchForm createSearchForm() {
        return new TransformSearchForm(new TransformSearch(), this.getModelId());
    }

    @Override
    public EOTEntity getEOTEntity() {
        return new Transform();
    }

    @Override
    public EOTForm createQueryForm() {
        return new TransformQueryForm(new TransformQuery(), this.getModelId());
    }
}
