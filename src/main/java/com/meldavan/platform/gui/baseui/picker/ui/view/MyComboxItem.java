/*
 * One column of a picker's result table in the column design dialog and in the saved column
 * configuration (JSON, read and written by PickerView): the column's property name (key) and its
 * title (value). Lists show the title.
 */
package com.meldavan.platform.gui.baseui.picker.ui.view;

import java.io.Serializable;

public class MyComboxItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;

	private String value;

	/** for reading the saved configuration */
	public MyComboxItem() {
	}

	public MyComboxItem(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value == null ? (key == null ? "" : key) : value;
	}
}
