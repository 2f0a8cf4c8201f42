/*
 * Sets up a Picker for Role records. roleid, rolename and roleopcode serve as both the builder
 * fields and the table columns. The title is a fixed string, new entities are Role instances, and
 * autoReturn and autoSelect both return true.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class RolePicker extends Picker {
	private static final long serialVersionUID = 1L;

	public EOTTableFormBuilder createBuilder(
			EOTTableFormBuilder formBuilder) {
		formBuilder.add("roleid");
		formBuilder.add("rolename");
		formBuilder.add("roleopcode");
		return formBuilder;
	}

	public EOTEntity createNewEOTEntity() {
		return new Role();
	}

	public String[] showColumns() {
		return new String[] { "roleid","rolename","roleopcode"  };
	}
	
	public String title() {
		return "选择角色";
	}

	public boolean autoReturn() {
		return true;
	}

	public boolean autoSelect() {
		return true;
	}

	@Override
	public Class entityClass() {
		return Role.class;
	}

}
