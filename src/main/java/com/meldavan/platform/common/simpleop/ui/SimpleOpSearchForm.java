/*
 * Search form over the given entity whose component id is set to the model id.
 */
package com.meldavan.platform.common.simpleop.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class SimpleOpSearchForm extends EOTSearchForm {

	/**
	 * 构造函数
	 * @param simpleOp
	 * @param modelid
	 */
	public SimpleOpSearchForm(EOTEntity simpleOp, String modelid) {
		super(simpleOp,modelid);
		this.setId(modelid);
	}
}
