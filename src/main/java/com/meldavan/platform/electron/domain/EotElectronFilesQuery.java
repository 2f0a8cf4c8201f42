/*
 * Query-form counterpart of EotElectronFiles, giving each column a HighQuery built with that
 * column's Java type: Long for electronid and usestatus, String otherwise. All fields start
 * non-null, so every getter returns a usable HighQuery until a setter replaces it. This class
 * carries no JPA mapping. getAllProperties repeats the entity's list, including the inherited
 * eotstatus, processinstanceid and wf_status, which have no HighQuery field here.
 */
package com.meldavan.platform.electron.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** 
 * An POJO for table "EOT_ELECTRON_FILES". 
 *
 */
public class EotElectronFilesQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Long.class matches the entity's electronid type, so conditions on it are built as numbers
	 * rather than text.
	 */
	private HighQuery electronid = new HighQuery(Long.class);
	public void setElectronid(HighQuery electronid) {
		this.electronid = electronid;
	}
	public HighQuery getElectronid() {
		return electronid;
	}
	private HighQuery name = new HighQuery(String.class);
	public void setName(HighQuery name) {
		this.name = name;
	}
	public HighQuery getName() {
		return name;
	}
	private HighQuery englishname = new HighQuery(String.class);
	public void setEnglishname(HighQuery englishname) {
		this.englishname = englishname;
	}
	public HighQuery getEnglishname() {
		return englishname;
	}
	private HighQuery serverpath = new HighQuery(String.class);
	public void setServerpath(HighQuery serverpath) {
		this.serverpath = serverpath;
	}
	public HighQuery getServerpath() {
		return serverpath;
	}
	private HighQuery prefix = new HighQuery(String.class);
	public void setPrefix(HighQuery prefix) {
		this.prefix = prefix;
	}
	public HighQuery getPrefix() {
		return prefix;
	}
	private HighQuery usestatus = new HighQuery(Long.class);
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}
	public HighQuery getUsestatus() {
		return usestatus;
	}
	
	public String getDescription() {
		return null;
	}

	/**
	 * Returns 0 for any argument, so all query objects compare equal.
	 */
	public int compareTo(Object other) {
		return 0;
	}
	public String[] getAllProperties() {
		return new String[] {"name","englishname","serverpath","prefix","usestatus","eotstatus","processinstanceid","wf_status","electronid"};
	}
	
}
