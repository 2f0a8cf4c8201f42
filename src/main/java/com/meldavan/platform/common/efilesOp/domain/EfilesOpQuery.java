/*
 * Holds the criteria for the efilesOp view's query form: each field is a HighQuery criterion, and
 * EfilesOpView passes a fresh instance to EfilesOpQueryForm.
 */
package com.meldavan.platform.common.efilesOp.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EfilesOpQuery extends EOTEntity {
	private HighQuery openname=new HighQuery(String.class,"openname");
	
	/**
	 * Unlike openname, only the value type Long is passed here, with no property name.
	 */
	private HighQuery useefiles=new HighQuery(Long.class);

	public HighQuery getUseefiles() {
		return useefiles;
	}

	public void setUseefiles(HighQuery useefiles) {
		this.useefiles = useefiles;
	}

	public HighQuery getOpenname() {
		return openname;
	}

	public void setOpenname(HighQuery openname) {
		this.openname = openname;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		return new String[]{"openname", "useefiles"};
	}

	@Override
	public String getDescription() {
		return null;
	}
}
