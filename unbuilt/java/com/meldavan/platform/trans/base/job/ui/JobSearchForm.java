/*
 * Search form over a Job-typed search object. The model id is not passed to the base class but set
 * afterwards as the form id, and no separators are shown.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.job.domain.Job;

public class JobSearchForm extends EOTSearchForm {
    private static final long serialVersionUID = 1L;

    public JobSearchForm(Job obj, String modelid) {
        super(obj);
        setId(modelid);
    }

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }

}
