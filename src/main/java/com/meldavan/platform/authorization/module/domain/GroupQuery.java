/*
 * Query-form model for groups that holds one HighQuery per searchable field. Ids and the sort
 * number are typed Long and the name is typed String. getAllProperties lists those four fields.
 */
package com.meldavan.platform.authorization.module.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class GroupQuery extends EOTEntity  {
	
	private static final long serialVersionUID = 1L;
	private HighQuery groupid=new HighQuery(Long.class);
	private HighQuery groupname=new HighQuery(String.class);
	private HighQuery moduleid=new HighQuery(Long.class);
	private HighQuery sortno=new HighQuery(Long.class);

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[]{"groupname","moduleid","sortno","groupid"};
	}

	public String getDescription() {
		return null;
	}

	public HighQuery getGroupid() {
		return groupid;
	}

	public void setGroupid(HighQuery groupid) {
		this.groupid = groupid;
	}

	public HighQuery getGroupname() {
		return groupname;
	}

	public void setGroupname(HighQuery groupname) {
		this.groupname = groupname;
	}

	public HighQuery getModuleid() {
		return moduleid;
	}

	public void setModuleid(HighQuery moduleid) {
		this.moduleid = moduleid;
	}

	public HighQuery getSortno() {
		return sortno;
	}

	public void setSortno(HighQuery sortno) {
		this.sortno = sortno;
	}
}
