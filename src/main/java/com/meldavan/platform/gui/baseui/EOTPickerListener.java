/*
 * Callback for pickers: fillBack returns a chosen value, and the focus methods report focus
 * changes.
 */
package com.meldavan.platform.gui.baseui;

public interface EOTPickerListener {
	
	public boolean fillBack(String pickerName,Object value);

	public void lostFocus();
	public void gainFocus();

}
