/*
 * Search form over a Transform, which TransformView supplies as a TransformSearch. The model id is
 * set only as the component id and is not passed to the superclass.
 */
package com.meldavan.platform.trans.base.transform.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.transform.domain.Transform;

public class TransformSearchForm extends EOTSearchForm {
    private static final long serialVersionUID = 1L;

    public TransformSearchForm(Transform transform, String modelid) {
        super(transform);
        setId(modelid);
    }


    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }

}
