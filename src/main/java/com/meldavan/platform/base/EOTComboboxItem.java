/*
 * Contract for a combo box entry: a key, a value and a message string.
 */
package com.meldavan.platform.base;

public interface EOTComboboxItem {
	public Object getKey();
	public Object getValue();
	public String getEot_message();
}
