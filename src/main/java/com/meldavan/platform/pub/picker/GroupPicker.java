/*
 * Picker for choosing a Group with a fixed Chinese title. It shows group id, both name fields,
 * sort number and the module id, and returns and selects automatically.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class GroupPicker extends Picker{
	
	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		// The builder is returned untouched, so this picker adds no entry fields of its own.
		return builder;
	}

	private static final long serialVersionUID = 1L;

	@Override
	public EOTEntity createNewEOTEntity() {
		return new Group();
	}


	@Override
	public String[] showColumns() {
		// module.moduleid reads the id of the Group's related module.
		return new String[]{"groupid","groupname_zh_cn","groupname","sortno","module.moduleid"};
		
	}
	
	@Override
	public String title() {
		return "选择分组";
	}

	@Override
	public Class entityClass() {
		return Group.class;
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
