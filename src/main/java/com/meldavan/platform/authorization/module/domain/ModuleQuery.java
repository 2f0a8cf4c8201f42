/*
 * Query-form model for modules that holds one HighQuery per searchable column. moduleid and sortno
 * are typed Long, and modulename is typed String. getAllProperties names those three fields, and
 * each getter and setter exposes or replaces its HighQuery object directly.
 */
package com.meldavan.platform.authorization.module.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 权限模块查询类
 * 
 * 
 */
public class ModuleQuery extends EOTEntity  {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Each field starts with its own HighQuery, so getters return non-null until a setter passes
	 * null.
	 */
	private HighQuery moduleid=new HighQuery(Long.class);
	private HighQuery sortno=new HighQuery(Long.class);
	private HighQuery modulename=new HighQuery(String.class);

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		return new String[]{"sortno","modulename","moduleid"};
	}

	public String getDescription() {
		return null;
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

  public HighQuery getModulename() {
    return modulename;
  }

  public void setModulename(HighQuery modulename) {
    this.modulename = modulename;
  }

}
