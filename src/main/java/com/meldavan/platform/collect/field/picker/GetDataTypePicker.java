/*
 * Configures a picker that lists columns as CollectField rows showing name, type and length, with
 * column_name as the only field on its search form. Rows come from the query command
 * "collectDealData_getDataType", and new blank rows are CollectField instances, matching
 * entityClass.
 */
package com.meldavan.platform.collect.field.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.collect.field.domain.CollectField;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class GetDataTypePicker extends Picker {
	private static final long serialVersionUID = 1L;

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("column_name");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new CollectField();
	}

	@Override
	public String[] showColumns() {
		return new String[] { "column_name", "data_type", "data_length" };
	}

	@Override
	public String title() {
		// The title goes through getMessage instead of being shown as a literal.
		return getMessage("选择字段");
	}

	@Override
	public Class entityClass() {
		return CollectField.class;
	}

	@Override
	public boolean autoReturn() {
		return true;
	}

	@Override
	public boolean autoSelect() {
		return true;
	}

	@Override
	public String getPickerQueryCommand() {
		return "collectDealData_getDataType";
	}
}
