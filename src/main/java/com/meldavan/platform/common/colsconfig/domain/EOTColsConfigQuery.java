/*
 * Query criteria for column configurations with a single String-typed HighQuery on attributeName.
 * getAllProperties names only that field, and compareTo treats all instances as equal.
 */
package com.meldavan.platform.common.colsconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EOTColsConfigQuery extends EOTEntity {

	
	private static final long serialVersionUID = 1L;

	public EOTColsConfigQuery() {
		     
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}
	
	private HighQuery attributeName = new HighQuery(String.class);

	@Override
	public String getDescription() {
		// Returns null, so there is no description text for this criteria object.
		return null;
	}

	@Override
	public String[] getAllProperties() {
		return   new String[]{"attributeName"};
	}

	public HighQuery getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(HighQuery attributeName) {
		this.attributeName = attributeName;
	}
}
