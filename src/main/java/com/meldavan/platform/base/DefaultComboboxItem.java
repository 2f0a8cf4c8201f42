package com.meldavan.platform.base;

import java.io.Serializable;

/**
 * 下拉框选项：键、显示值，显示时为值的文本
 */
public class DefaultComboboxItem implements EOTComboboxItem, Serializable {

	private static final long serialVersionUID = 1L;

	private Object key;

	private Object value;

	public DefaultComboboxItem(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public Object getKey() {
		return key;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public String getEot_message() {
		return null;
	}

	@Override
	public String toString() {
		return value == null ? "" : value.toString();
	}
}
