/*
 * Combo box entry that is also an EOTEntity, keyed by ddlid and shown as ddlname. compareTo always
 * returns 0, so every item ranks equal, and equality and hashing come from EOTEntity.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTEntity;

public class LocalComboBoxItem extends EOTEntity implements EOTComboboxItem {
	private String ddlid;
	private String ddlname;
	
	public LocalComboBoxItem() {
		super();
	}
	
	public LocalComboBoxItem(String ddlid,String ddlname){
		super();
		this.ddlid=ddlid;
		this.ddlname=ddlname;
	}
	
	public String getDdlid() {
		return ddlid;
	}
	
	public void setDdlid(String ddlid) {
		this.ddlid = ddlid;
	}
	
	public String getDdlname() {
		return ddlname;
	}
	
	public void setDdlname(String ddlname) {
		this.ddlname = ddlname;
	}
	
	@Override
	public int compareTo(Object other) {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = super.equals(obj);
		return equals;
	}

	public String getDescription() {
		return null;
	}
	
	public Object getKey() {
		return this.getDdlid();
	}

	public Object getValue() {
		return this.getDdlname();
	}
	
	/**
	 * Returns the display name, which may be null when no name was set.
	 */
	public String toString() {
		String ddlname = this.getDdlname();
		return ddlname;
	}
}
