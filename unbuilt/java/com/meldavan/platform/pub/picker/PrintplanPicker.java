/*
 * Defines a selection dialog for Printplan records. createBuilder lists four query fields and
 * showColumns lists five result columns. credate appears only as a column and has no query field.
 * title reads its caption from the selPrintplan message key.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

@SuppressWarnings("serial")
public class PrintplanPicker extends Picker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("printplanname");
		builder.add("filename", true);
		builder.add("printplanid");
		// The dotted path reaches employeeName on the associated inputman object rather than a
		// direct Printplan property.
		builder.add("inputman.employeeName", true);
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new Printplan();
	}

	@Override
	public String[] showColumns() {
		return new String[] { "printplanname", "filename", "credate", "inputman.employeeName", "printplanid" };
	}

	@Override
	public String title() {
		return getMessage("selPrintplan");
	}

	@Override
	public Class entityClass() {
		return Printplan.class;
	}

}
