/*
 * Configures a picker for Transform records. id, name and priority go into the form. The list also
 * shows the id and name reached through fromDataSource and toDataSource, plus classname and
 * status. New entities are empty Transform objects, and both auto flags return true.
 */
package com.meldavan.platform.trans.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.trans.base.transform.domain.Transform;

public class TransformPicker extends Picker {

	private static final long serialVersionUID = 1L;

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		formBuilder.add("transformid");
		formBuilder.add("transformname");
		formBuilder.add("priority");			
		
		return formBuilder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new Transform();
	}

	@Override
	public String title() {
		return getMessage("选择转换");
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.meldavan.platform.gui.baseui.picker.Picker#entityClass()
	 */
	@Override
	public Class entityClass() {
		return Transform.class;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.meldavan.platform.gui.baseui.picker.Picker#autoReturn()
	 */
	@Override
	public boolean autoReturn() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.meldavan.platform.gui.baseui.picker.Picker#autoSelect()
	 */
	@Override
	public boolean autoSelect() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.meldavan.platform.gui.baseui.picker.Picker#showColumns()
	 */
	@Override
	public String[] showColumns() {
		// Dotted entries follow a path through the fromDataSource and toDataSource references.
		// None of them, nor classname or status, is added as a form field in createBuilder.
		return new String[] { "transformid", "transformname", "priority",
				"fromDataSource.datasourceid", "fromDataSource.datasourcename",
				"toDataSource.datasourceid", "toDataSource.datasourcename","classname","status"};
	}

}
