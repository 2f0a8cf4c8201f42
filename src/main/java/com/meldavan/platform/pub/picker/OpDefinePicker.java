/*
 * Sets up a Picker for OpDefine records. createBuilder lays out five form fields, and showColumns
 * names six table columns. The title comes from getMessage with the "selectop" key rather than a
 * fixed string.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class OpDefinePicker extends Picker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		formBuilder.add("opid");
		formBuilder.add("opcode");
		formBuilder.add("opchname");
		// The row() call splits the fields into two groups: opid, opcode and opchname come before
		// it, and groupchname and modulechname come after it.
		formBuilder.row();
		formBuilder.add("groupchname");
		formBuilder.add("modulechname");
		return formBuilder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new OpDefine();
	}

	@Override
	public String[] showColumns() {

		// openname is listed as a table column but is not added to the builder.
		return new String[] { "opid", "opchname", "opcode", 
				"groupchname", "modulechname", "openname"};
	}

	@Override
	public String title() {
		return this.getMessage("selectop");
	}

	@Override
	public Class entityClass() {
		return OpDefine.class;
	}
}
