/*
 * Configures a picker for Job records. jobid, jobname and status become form fields, and the same
 * three plus memo become list columns. New entities are empty Job objects, and both auto flags
 * return true.
 */
package com.meldavan.platform.trans.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.trans.base.job.domain.Job;

public class JobPicker extends Picker {

	private static final long serialVersionUID = 1L;

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		
		formBuilder.add("jobid");
		formBuilder.add("jobname");
		formBuilder.add("status");

		return formBuilder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new Job();
	}

	@Override
	public String title() {
		return getMessage("选择作业");
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.meldavan.platform.gui.baseui.picker.Picker#entityClass()
	 */
	@Override
	public Class entityClass() {
		return Job.class;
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
		// The trailing comma after memo is legal in a Java array initializer and adds no element,
		// so this array has exactly four columns.
		return new String[] { "jobid", "jobname", "status",
				"memo", };
	}

}
