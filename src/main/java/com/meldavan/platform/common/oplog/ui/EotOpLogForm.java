/*
 * A property form bound to an EotOpLog entity; the model id it is given is also used as the form
 * id, and its fields fall under two separators.
 */
package com.meldavan.platform.common.oplog.ui;

import com.meldavan.platform.common.oplog.domain.EotOpLog;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EotOpLogForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public EotOpLogForm(EotOpLog eotOpLog, String modelid) {
		super(eotOpLog, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[]{"baseinfo", "otherinfo"};
	}
}
