/*
 * Sets up a Picker for provinces. It has three builder fields and the same three table columns, a
 * title looked up by the "provincePicker.title" message key, and autoReturn and autoSelect both
 * set to true.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.province.domain.Province;
import com.meldavan.platform.common.province.domain.ProvinceSearch;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

/**
 * <b>功能描述：</b> 省 picker
*/
public class ProvincePicker extends Picker {
	private static final long serialVersionUID = 1L;

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		formBuilder.add("provinceopcode");
		formBuilder.add("provincename");
		formBuilder.add("provinceid");
		return formBuilder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		// The new entity is a ProvinceSearch, while entityClass reports Province. The object
		// created here and the declared entity class are therefore different types.
		return new ProvinceSearch();
	}

	@Override
	public String title() {
		return getMessage("provincePicker.title");
	}

	@Override
	public Class entityClass() {
		return Province.class;
	}

	@Override
	public boolean autoReturn() {
		return true;
	}

	@Override
	public boolean autoSelect() {
		return true;
	}

	public String[] showColumns() {
		// The columns repeat the builder fields in the same order: opcode, name, then id.
		return new String[] { "provinceopcode", "provincename", "provinceid" };
	}
}
