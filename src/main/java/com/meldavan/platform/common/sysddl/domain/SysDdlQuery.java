/*
 * Holds search criteria for SysDdl lists. Each searchable field is a HighQuery typed with the Java
 * class of its column value: Long for sysid and usestatus, String for keyword and tablecolumn.
 * memo has no criterion. The criteria are created eagerly, so the getters return null only after a
 * setter passes null.
 */
package com.meldavan.platform.common.sysddl.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SysDdlQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private HighQuery sysid = new HighQuery(Long.class);

	public HighQuery getSysid() {
		return sysid;
	}

	public void setSysid(HighQuery sysid) {
		this.sysid = sysid;
	}

	private HighQuery keyword = new HighQuery(String.class);

	public HighQuery getKeyword() {
		return keyword;
	}

	public void setKeyword(HighQuery keyword) {
		this.keyword = keyword;
	}

	private HighQuery tablecolumn = new HighQuery(String.class);

	public HighQuery getTablecolumn() {
		return tablecolumn;
	}

	public void setTablecolumn(HighQuery tablecolumn) {
		this.tablecolumn = tablecolumn;
	}

	private HighQuery usestatus = new HighQuery(Long.class);

	public HighQuery getUsestatus() {
		return usestatus;
	}

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Lists only the four criterion fields, in declaration order.
		return new String[] { "sysid", "keyword", "tablecolumn", "usestatus" };
	}

	@Override
	public String getDescription() {
		return null;
	}
}
