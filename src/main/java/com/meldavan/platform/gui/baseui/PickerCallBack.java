/*
 * Declares the callbacks a picker invokes with its PickerTable: a value change, a check of the
 * result, confirmation, cancellation and custom picker operations. Each of these is offered both
 * with and without a leading property name, and three distinct int codes are declared alongside
 * them.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;

public abstract interface PickerCallBack {

	/**
	 * Every overload that takes propertyName has a matching one without it, so implementers must
	 * supply both forms.
	 */
	public abstract int callbackValueChanged(String propertyName, int row,
			String columnName, PickerTable pickertable);

	public abstract boolean callbackCheckResult(String propertyName, int row,
			PickerTable pickertable);

	public abstract void callbackOk(String propertyName, int row,
			PickerTable pickertable);

	public abstract int callbackValueChanged(int row, String columnName,
			PickerTable pickertable);

	public abstract boolean callbackCheckResult(int row, PickerTable pickertable);

	public abstract void callbackOk(int row, PickerTable pickertable);

	public abstract void callbackCancel(String propertyName);

	public abstract void callbackCancel();
	
	public abstract void callCustomPickerOperation(String pickerName);
	
	public abstract void callCustomPickerOperation(String pickerName, boolean isSearched);

	
	public static final int CALLBACK_DONOTHING = 0;

	
	public static final int CALLBACK_DOCLOSE = 1;

	public static final int CALLBACK_DORESET = 2;
}
