/*
 * Query-only entity carrying the NoRuleEntity marker; compareTo ranks all instances equal, and
 * getObj and getDescription return null.
 */
package com.meldavan.platform.base;

public class EOTQueryEntity extends EOTEntity implements NoRuleEntity {

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public Object getObj() {
		return null;
	}

	
	
}
