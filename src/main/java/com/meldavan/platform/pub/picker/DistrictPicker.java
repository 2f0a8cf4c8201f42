/*
 * Picker for choosing a District, with code, name and id as both its entry fields and its
 * displayed columns. The title is looked up by the message key districtPicker.title, and the
 * picker returns and selects automatically.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.district.domain.District;
import com.meldavan.platform.common.district.domain.DistrictSearch;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class DistrictPicker extends Picker {


	private static final long serialVersionUID = 1L;


	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		
		builder.add("districtopcode");
		builder.add("districtname");
		builder.add("districtid");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		// The new entity is a DistrictSearch, while entityClass reports District.
		return new DistrictSearch();
	}


	@Override
	public String title() {
		// The title comes from the message key, so it follows whatever text the message source
		// holds for that key.
		return this.getMessage("districtPicker.title");
	}

	@Override
	public Class entityClass() {
		return District.class;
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
	public String[] showColumns() {
		return new String[]{"districtopcode","districtname","districtid"};
	}



}
