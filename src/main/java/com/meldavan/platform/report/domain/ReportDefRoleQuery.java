/*
 * Query-condition holder for ReportDefRole: each stored column gets a HighQuery typed Long or
 * String to match the entity field's Java type. Every field starts non-null, so a caller can fill
 * in conditions without creating the holder objects first.
 */
package com.meldavan.platform.report.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 报表单权限对象ReportDefRole
 * 
 */
public class ReportDefRoleQuery extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 报表单权限ID
	 */
	private HighQuery reportdefroleid = new HighQuery(Long.class);
	
	public void setReportdefroleid(HighQuery reportdefroleid){this.reportdefroleid=reportdefroleid;}

	public HighQuery getReportdefroleid(){return reportdefroleid;}
    /**
	 * 报表定义主单id
	 */
	private HighQuery reportdefid = new HighQuery(Long.class);
	public void setReportdefid(HighQuery reportdefid){this.reportdefid=reportdefid;}

	public HighQuery getReportdefid(){return reportdefid;}
	/**
	 * 备注
	 */
	private HighQuery memo = new HighQuery(String.class);
	public void setMemo(HighQuery memo){this.memo=memo;}

	public HighQuery getMemo(){return memo;}
	/**
	 * 权限定义SQL
	 */
	private HighQuery dtlwheres = new HighQuery(String.class);
	public void setDtlwheres(HighQuery dtlwheres){this.dtlwheres=dtlwheres;}

	public HighQuery getDtlwheres(){return dtlwheres;}
	/**
	 * 定义角色
	 */
	private HighQuery roleid = new HighQuery(Long.class);
	public void setRoleid(HighQuery roleid){this.roleid=roleid;}

	public HighQuery getRoleid(){return roleid;}
	/**
	 * 定义角色成员
	 */
	private HighQuery assigneeid = new HighQuery(Long.class);
	public void setAssigneeid(HighQuery assigneeid){this.assigneeid=assigneeid;}

	public HighQuery getAssigneeid(){return assigneeid;}

	/**
	 * Always 0, so instances never order against each other.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Matches ReportDefRole.getllPropertiesNew. There are no role or assignee paths, because this
	 * class has no such fields.
	 */
	public String[] getAllProperties() {
		return new String[]{"reportdefid","eotstatus","wf_status","processinstanceid","memo","dtlwheres","roleid","assigneeid", "reportdefroleid"};
	}

	public String getDescription() {
		return null;
	}

}
