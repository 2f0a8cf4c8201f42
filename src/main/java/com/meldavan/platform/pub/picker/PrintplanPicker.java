/*
 * Sets up a Picker for Printplan records with four builder fields, five table columns, a fixed
 * title string and Printplan as the entity type. autoReturn and autoSelect are not overridden
 * here.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class PrintplanPicker extends Picker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		formBuilder.add("printplanname");
		// filename and inputman.employeeName are the two fields added with a true second argument;
		// the other two fields use the one-argument form.
		formBuilder.add("filename", true);
		formBuilder.add("printplanid");
		formBuilder.add("inputman.employeeName", true);
		return formBuilder;
	}
	
	@Override
	public EOTEntity createNewEOTEntity() {
		return new Printplan();
	}

	@Override
	public String[] showColumns() {
		// credate is a column only and is not a builder field. inputman.employeeName is a nested
		// path through inputman.
		return new String[] { "printplanname","filename", "credate","inputman.employeeName","printplanid" };
	}

	@Override
	public String title() {
		return "选择打印方案";
	}

	@Override
	public Class entityClass() {
		return Printplan.class;
	}


}
