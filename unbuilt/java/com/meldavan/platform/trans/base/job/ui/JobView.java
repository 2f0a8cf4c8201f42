/*
 * Master view for the job model that supplies the framework's factory methods. Each form it
 * returns is built fresh on every call and shares the model id "job". The table form, the property
 * form, the search form over JobSearch and the query form over JobQuery are all created here.
 * Clearing the search does nothing.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.base.job.domain.JobQuery;
import com.meldavan.platform.trans.base.job.domain.JobSearch;

public class JobView extends AbstractMasterView {

    @Override
    public String getModelId() {
        return "job";
    }

    @Override
    public EOTForm getPropertyForm() {
        return new JobForm(new Job(),getModelId());
    }

    /**
     * 记录表格列表页面布局，table页面
     */
    @Override
    public EOTTableForm getTableForm() {
        // The table starts over an empty data store.
        EOTDataStore dataStore = new EOTDataStore();
        return new JobTableForm(dataStore,getModelId());
    }

    @Override
    protected void clearSearch() {
    }

    @Override
    public EOTSearchForm createSearchForm() {
        return new JobSearchForm(new JobSearch(),getModelId());
    }

    /**
     * Returns a new empty Job on each call as the entity type for this view.
     */
    @Override
    public EOTEntity getEOTEntity() {
        return new Job();
    }

    @Override
    public EOTForm createQueryForm() {
        return new JobQueryForm(new JobQuery(),getModelId());
    }

}
