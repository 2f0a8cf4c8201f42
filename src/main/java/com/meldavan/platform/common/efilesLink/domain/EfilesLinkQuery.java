/*
 * Query-form counterpart of EfilesLink that holds one HighQuery condition per property. Each
 * HighQuery carries its column's value type, Long for linkid and String for the rest. The class
 * has no entity annotation and maps to no table.
 */
package com.meldavan.platform.common.efilesLink.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class EfilesLinkQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field starts as a fresh HighQuery, so its getter returns non-null until a setter stores
	 * null.
	 */
	private HighQuery linkid=new HighQuery(Long.class);

	public void setLinkid(HighQuery linkid){
		this.linkid = linkid;
	}
	public HighQuery getLinkid(){
		return linkid;
	}
	private HighQuery openname= new HighQuery(java.lang.String.class);

	public void setOpenname(HighQuery openname) {
		this.openname = openname;
	}

	public HighQuery getOpenname() {
		return this.openname;
	}

	private HighQuery toopenname= new HighQuery(java.lang.String.class);

	public void setToopenname(HighQuery toopenname) {
		this.toopenname = toopenname;
	}

	public HighQuery getToopenname() {
		return this.toopenname;
	}

	private HighQuery classname= new HighQuery(java.lang.String.class);

	public void setClassname(HighQuery classname) {
		this.classname = classname;
	}

	public HighQuery getClassname() {
		return this.classname;
	}

	private HighQuery steclassname= new HighQuery(java.lang.String.class);

	public void setSteclassname(HighQuery steclassname) {
		this.steclassname = steclassname;
	}

	public HighQuery getSteclassname() {
		return this.steclassname;
	}

	private HighQuery sqlwheres= new HighQuery(java.lang.String.class);

	public void setSqlwheres(HighQuery sqlwheres) {
		this.sqlwheres = sqlwheres;
	}

	public HighQuery getSqlwheres() {
		return this.sqlwheres;
	}

	private HighQuery params= new HighQuery(java.lang.String.class);

	public void setParams(HighQuery params) {
		this.params = params;
	}

	public HighQuery getParams() {
		return this.params;
	}

	private HighQuery memo= new HighQuery(java.lang.String.class);

	public void setMemo(HighQuery memo) {
		this.memo = memo;
	}

	public HighQuery getMemo() {
		return this.memo;
	}
	

	
	/**
	 * No description is provided, so callers receive null.
	 */
	@Override
	public String getDescription() {
		return null;
	}

	/**
	 * Same property names, in the same order, as EfilesLink.getAllProperties, so the two lists
	 * must change together.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[] {"openname","toopenname","classname","steclassname","sqlwheres","params","eotstatus","wf_status","processinstanceid","memo","linkid"};
	}


	@Override
	public int compareTo(Object obj) {
		return 0;
	}

}
