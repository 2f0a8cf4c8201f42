/*
 * The usual column and row specs of the table form layout, taken from the JGoodies Forms
 * FormFactory (which is final).
 */
package com.meldavan.platform.gui.baseui.layout;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.RowSpec;

public final class FormFactory {

	public static final ColumnSpec DEFAULT_COLSPEC = com.jgoodies.forms.factories.FormFactory.DEFAULT_COLSPEC;

	public static final ColumnSpec LABEL_COMPONENT_GAP_COLSPEC = com.jgoodies.forms.factories.FormFactory.LABEL_COMPONENT_GAP_COLSPEC;

	public static final ColumnSpec RELATED_GAP_COLSPEC = com.jgoodies.forms.factories.FormFactory.RELATED_GAP_COLSPEC;

	public static final ColumnSpec UNRELATED_GAP_COLSPEC = com.jgoodies.forms.factories.FormFactory.UNRELATED_GAP_COLSPEC;

	public static final RowSpec DEFAULT_ROWSPEC = com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC;

	public static final RowSpec RELATED_GAP_ROWSPEC = com.jgoodies.forms.factories.FormFactory.RELATED_GAP_ROWSPEC;

	public static final RowSpec UNRELATED_GAP_ROWSPEC = com.jgoodies.forms.factories.FormFactory.UNRELATED_GAP_ROWSPEC;

	private FormFactory() {
	}
}
