/*
 * Pairs a key with a display value and owns the checkbox that represents it; getCheckBox copies
 * the value into the box's text on every call, so a setValue shows up the next time the box is
 * fetched.
 */
package com.meldavan.platform.gui.baseui.querydialog;

import javax.swing.JCheckBox;

public class QueryValue {

	private String key;
	private String value;
	private JCheckBox checkBox = new JCheckBox();
	
	public QueryValue(String key,String value){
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

	public JCheckBox getCheckBox() {
		checkBox.setText(getValue());
		return checkBox;
	}

	public void setCheckBox(JCheckBox checkBox) {
		this.checkBox = checkBox;
	}
	
	public void setSelect(boolean flag){
		this.checkBox.setSelected(flag);
	}
	
}
