/*
 * Screen for the transform model id, which ties the Transform entity to its property, table,
 * search and query forms. Each factory method builds a new form around a fresh entity and
 * getModelId(), so all the forms share the id transform. The table form gets an empty
 * EOTDataStore, and clearSearch does nothing.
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
        return new TransformForm(new Transform(), getModelId());
    }

    @Override
    public EOTTableForm getTableForm() {
        EOTDataStore dataStore = new EOTDataStore();
        return new TransformTableForm(dataStore, getModelId());
    }

    @Override
    protected void clearSearch() {
    }

    @Override
    public EOTSearchForm createSearchForm() {
        // The search form binds a TransformSearch rather than a plain Transform.
        return new TransformSearchForm(new TransformSearch(), getModelId());
    }

    @Override
    public EOTEntity getEOTEntity() {
        return new Transform();
    }

    @Override
    public EOTForm createQueryForm() {
        return new TransformQueryForm(new TransformQuery(), getModelId());
    }

}
