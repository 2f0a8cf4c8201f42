/*
 * Base for SQL result rows: compareTo reports every pair as equal, and getDescription returns
 * null.
 */
package com.meldavan.platform.sqldomain;

import com.meldavan.platform.base.EOTEntity;

public class BaseSQLDomain extends EOTEntity {
	
	private static final long serialVersionUID = 1L;

	public int compareTo(Object obj) {
		return 0;
	}
	
	@Override
	public String getDescription() {
		return null;
	}

	
}
