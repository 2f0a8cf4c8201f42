/*
 * Entity holding one customtype string, reachable through its getter and setter and reported as
 * its only property name.
 */
package com.meldavan.platform.gui.baseui.customtype.domain;

import com.meldavan.platform.base.EOTEntity;

/**
 * Customm Type Domain
 * 
 *
 */
public class CustomType extends EOTEntity {
	/**
	 * Customized Type
	 */
	private String customtype;

	public String getCustomtype() {
		return customtype;
	}
	public void setCustomtype(String customtype) {
		this.customtype = customtype;
	}

	@Override
	public int compareTo(Object other) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// The one name listed matches the customtype field and its getter and setter above.
		return new String[] {"customtype" };
	}

}
