/*
 * Query criteria for LogisticsCompany, limited to companyid, companyname and opcode. Each is a
 * HighQuery created with the property's Java type, so it is null only if a setter replaces it with
 * null. getAllProperties names exactly these three, and compareTo and getDescription return fixed
 * values.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 物流公司查询类
 *
 */
public class LogisticsCompanyQuery extends EOTEntity{
	private static final long serialVersionUID = 1L;
	
	private HighQuery companyid = new HighQuery(
			Long.class);
	public void setCompanyid(HighQuery companyid){
		this.companyid=companyid;
	}
	public HighQuery  getCompanyid(){
		return this.companyid;
	}
	
	private HighQuery companyname = new HighQuery(
			String.class);
	public void setCompanyname(HighQuery companyname){
		this.companyname=companyname;
	}
	public HighQuery  getCompanyname(){
		return this.companyname;
	}
	
	private HighQuery opcode = new HighQuery(
			String.class);
	public void setOpcode(HighQuery opcode){
		this.opcode=opcode;
	}
	public HighQuery  getOpcode(){
		return this.opcode;
	}

	@Override
	public String[] getAllProperties() {
		return new String[]{"companyname","opcode","companyid"};
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}
	

}
