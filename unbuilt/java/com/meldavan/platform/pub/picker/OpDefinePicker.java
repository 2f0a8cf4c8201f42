/*
 * Defines a selection dialog for OpDefine records. createBuilder lays out the query fields, and
 * showColumns names the result columns. createNewEOTEntity and entityClass supply the entity type,
 * and title reads the caption from the selectop message key.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

@SuppressWarnings("serial")
public class OpDefinePicker extends Picker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("opid");
		builder.add("opchname");
		// The opid and opchname fields are added before this row() call, and groupchname and
		// modulechname after it.
		builder.row();
		builder.add("groupchname");
		builder.add("modulechname");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new OpDefine();
	}

	@Override
	public String[] showColumns() {
		return new String[] { "opid", "opchname", "groupchname", "modulechname", "openname" };
	}

	@Override
	public String title() {
		return getMessage("selectop");
	}

	@Override
	public Class entityClass() {
		return OpDefine.class;
	}

}
