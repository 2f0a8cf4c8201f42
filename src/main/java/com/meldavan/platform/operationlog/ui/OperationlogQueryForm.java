/*
 * Query form that binds an entity, in practice an OperationlogQuery, under the given model id,
 * which it also uses as its id.
 */
package com.meldavan.platform.operationlog.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * Operationlog Query Form.
 */
public class OperationlogQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public OperationlogQueryForm(EOTEntity formObject, String modelId) {
		super(formObject, modelId);
		setId(modelId);
	}

	/**
	 * An empty array means the query fields are not split into separator groups.
	 */
	public String[] getFormSeparators() {
		return new String[] {};
	}

}
