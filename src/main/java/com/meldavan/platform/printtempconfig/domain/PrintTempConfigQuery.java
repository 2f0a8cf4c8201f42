/*
 * Search criteria for print template settings. Each field is a HighQuery created with the Java
 * type of the value it filters, so it is never null unless replaced. getAllProperties names the
 * five criteria the framework reads: roleid, name, summmary, tableformid and docid.
 */
package com.meldavan.platform.printtempconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class PrintTempConfigQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	
	private HighQuery docid = new HighQuery(Long.class);

	public HighQuery getDocid() {
		return docid;
	}

	public void setDocid(HighQuery docid) {
		this.docid = docid;
	}
	
	/**
	 * A criterion with no matching field on PrintTempConfig.
	 */
	private HighQuery roleid = new HighQuery(Long.class);

	public HighQuery getRoleid() {
		return roleid;
	}

	public void setRoleid(HighQuery roleid) {
		this.roleid = roleid;
	}
	
	
	private HighQuery name = new HighQuery(String.class);

	public HighQuery getName() {
		return name;
	}

	public void setName(HighQuery name) {
		this.name = name;
	}
	private HighQuery summmary = new HighQuery(String.class);

	public HighQuery getSummmary() {
		return summmary;
	}

	public void setSummmary(HighQuery summmary) {
		this.summmary = summmary;
	}
	
	private HighQuery tableformid = new HighQuery(Long.class);

	public HighQuery getTableformid() {
		return tableformid;
	}

	public void setTableformid(HighQuery tableformid) {
		this.tableformid = tableformid;
	}

	public String getDescription() {

		return null;
	}

	/**
	 * Always 0; criteria objects have no ordering.
	 */
	public int compareTo(Object o) {

		return 0;
	}

	public String[] getAllProperties() {
		return new String[] { "roleid","name","summmary","tableformid","docid" };
	}

}
