/*
 * Detail editor for one SqlItem, split into "baseinfo" and "otherinfo" sections.
 */
package com.meldavan.platform.common.sqlgroup.ui;

import com.meldavan.platform.common.sqlgroup.domain.SqlItem;
import com.meldavan.platform.gui.baseui.EOTForm;

public class SqlItemForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public SqlItemForm(SqlItem sqlItem, String modelid) {
		super(sqlItem, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
}
