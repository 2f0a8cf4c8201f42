/*
 * Sets up a Picker for Module records: four table columns, Module as the entity type and for new
 * entities, a fixed title string, and autoReturn and autoSelect both set to true. createBuilder
 * returns the form builder as it was received, so no form fields are added.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class ModulePicker extends Picker {

	private static final long serialVersionUID = 1L;

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		return formBuilder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new Module();
	}

	@Override
	public String[] showColumns() {
		
		return new String[]{"moduleid", "modulename_zh_cn", "modulename", "sortno"};
	}

	@Override
	public String title() {
		
		return "选择模块";
	}

	@Override
	public Class entityClass() {
		
		return Module.class;
	}

	@Override
	public boolean autoReturn() {
		
		return true;
	}

	@Override
	public boolean autoSelect() {
		
		return true;
	}

}
