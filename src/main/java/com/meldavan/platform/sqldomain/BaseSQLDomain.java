/*
 * Base entity with no description and no ordering, since every comparison reports equality.
 */
package com.meldavan.platform.sqldomain;

import com.meldavan.platform.base.EOTEntity;

public class BaseSQLDomain extends EOTEntity{
	private static final long serialVersionUID = 1L;

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
