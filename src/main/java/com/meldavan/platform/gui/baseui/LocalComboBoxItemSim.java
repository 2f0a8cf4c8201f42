/*
 * Plain combo box entry keyed by ddlid and shown as ddlname, with no entity base class and no
 * description or message text.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTComboboxItem;

public class LocalComboBoxItemSim implements EOTComboboxItem {
	private String ddlid;
	private String ddlname;
	
	public LocalComboBoxItemSim() {
		super();
	}

	public LocalComboBoxItemSim(String ddlid, String ddlname) {
		super();
		this.ddlid = ddlid;
		this.ddlname = ddlname;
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
	public Object getKey() {
		return this.getDdlid();
	}
	
	@Override
	public Object getValue() {
		return this.getDdlname();
	}
	
	/**
	 * Returns an empty string for a missing name, so the combo box never shows "null".
	 */
	@Override
	public String toString() {
		Object value = this.getValue();
		if(value == null){
			return "";
		}
		
		return value.toString();
	}

	public String getEot_message() {
		return null;
	}

}
