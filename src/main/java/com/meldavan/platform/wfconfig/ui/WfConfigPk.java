/*
 * Holds the single Long pkid typed into the cleanByPkid dialog of WfconfigTableForm.
 * getAllProperties reports "pkid" as its only property.
 */
package com.meldavan.platform.wfconfig.ui;

import com.meldavan.platform.base.EOTEntity;

public class WfConfigPk extends EOTEntity {
	private static final long serialVersionUID = 1L;
	private Long pkid;

	/**
	 * Always returns 0, so any two instances compare as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "pkid" };
	}

	public String getDescription() {
		return null;
	}

	public Long getPkid() {
		return pkid;
	}

	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}
}
