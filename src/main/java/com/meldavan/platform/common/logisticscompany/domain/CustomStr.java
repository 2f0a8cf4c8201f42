/*
 * Holds five free-form user-defined strings on an EOTEntity, exposed as plain bean properties.
 * getAllProperties returns their names in order from one to five, and each name must match a
 * getter and setter pair here for name-based property access to reach the field.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTEntity;

public class CustomStr extends EOTEntity  {

	private String customstr1; // 用户自定义字符串1
	private String customstr2; // 用户自定义字符串2
	private String customstr3; // 用户自定义字符串3
	private String customstr4; // 用户自定义字符串4
	private String customstr5; // 用户自定义字符串5

	public String getCustomstr1() {
		return customstr1;
	}

	public void setCustomstr1(String customstr1) {
		this.customstr1 = customstr1;
	}

	public String getCustomstr2() {
		return customstr2;
	}

	public void setCustomstr2(String customstr2) {
		this.customstr2 = customstr2;
	}

	public String getCustomstr3() {
		return customstr3;
	}

	public void setCustomstr3(String customstr3) {
		this.customstr3 = customstr3;
	}

	public String getCustomstr4() {
		return customstr4;
	}

	public void setCustomstr4(String customstr4) {
		this.customstr4 = customstr4;
	}

	public String getCustomstr5() {
		return customstr5;
	}

	public void setCustomstr5(String customstr5) {
		this.customstr5 = customstr5;
	}
	
	public int compareTo(Object o) {
		return 0;
	}
	/**
	 * The array is built anew on each call, so a caller may change it without affecting later
	 * results.
	 */
	public String[] getAllProperties(){
		return new String[]{"customstr1","customstr2","customstr3","customstr4","customstr5"};
	}
}
