/*
 * Detail editor for one SqlGroup, split into "baseinfo" and "otherinfo" sections.
 */
package com.meldavan.platform.common.sqlgroup.ui;

import com.meldavan.platform.common.sqlgroup.domain.SqlGroup;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SqlGroupForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public SqlGroupForm(SqlGroup sqlGroup, String modelid) {
		super(sqlGroup, modelid);
		// The form id equals the model id, e.g. "sqlGroup" from SqlGroupView.
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
}
