/*
 * A fixed two-entry option list that pairs display text with the Long codes 0 and 1. CheckboxField
 * reads it through the static checkList.
 */
package com.meldavan.platform.gui.baseui.checkbox.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表字典
 */
public class CheckInfo {
	
	/**
	 * The list is built once when the class loads. It is a public mutable list, so any change to
	 * it is seen by every later selection dialog.
	 */
	public static List<CheckInfo> checkList = defaultcheckList();
	
	private String name;
	
	private Long value;

	/**
	 * Each call returns a new list ordered with code 0 first, then code 1.
	 */
	public static List<CheckInfo> defaultcheckList() {
		List<CheckInfo> checkList = new ArrayList<CheckInfo>();
		
		CheckInfo yesInfo = new CheckInfo("否", 0L);
		CheckInfo noInfo = new CheckInfo("是", 1L);
		checkList.add(yesInfo);
		checkList.add(noInfo);
		
		return checkList;
	}
	
	public CheckInfo(String name, Long value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	

}
