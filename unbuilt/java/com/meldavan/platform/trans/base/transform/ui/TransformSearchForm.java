/*
 * Search form over a Transform. TransformView passes a TransformSearch here, so that type must
 * extend Transform. The model id sets only the form id.
 */
package com.meldavan.platform.trans.base.transform.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.transform.domain.Transform;

public class TransformSearchForm extends EOTSearchForm {
	
	private static final long serialVersionUID = 1L;

	public TransformSearchForm(Transform transform, String modelid) {
		super(transform);
		this.setId(modelid);	
	}

    @Override
    public String[] getFormSeparators() {
        return new String[0];
    }	

}
