/*
 * Base entity for dynamic query beans: compareTo ranks all instances as equal, and getDescription
 * always returns null.
 */
package com.meldavan.platform.common.simpleop.domain;

import com.meldavan.platform.base.EOTEntity;

public class SimpleOpQuery extends EOTEntity {
	
	/* 
	 * @see com.meldavan.platform.base.EOTEntity#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	
	@Override
	public String getDescription(){
		return null;
	}
}
