/*
 * A query form for op-log searches that wraps the given query entity under a model id, reuses that
 * id as the form id and declares no separators.
 */
package com.meldavan.platform.common.oplog.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EotOpLogQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 构造函数
	 * @param queryList
	 * @param modelid
	 */
	public EotOpLogQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		// An empty array means the query fields are not split into groups.
		return new String[]{};
	}

}
