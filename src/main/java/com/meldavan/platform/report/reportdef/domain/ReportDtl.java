/*
 * Persistent detail row of a report definition in table eot_report_dtl, linked to its ReportDoc
 * through reportid. Each row describes one field: its name, type, qtype, classType and default
 * value. It is a leaf entity: it declares no child form ids and returns null child data.
 */
package com.meldavan.platform.report.reportdef.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="eot_report_dtl")
public class ReportDtl extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The key comes from the sequence eot_report_dtl_seq when the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_report_dtl_seq")
	@SequenceGenerator(name = "eot_report_dtl_seq", sequenceName = "eot_report_dtl_seq")
	private Long reportdtlid;
	public Long getReportdtlid() {
		return reportdtlid;
	}
	public void setReportdtlid(Long reportdtlid) {
		this.reportdtlid = reportdtlid;
	}
	public ReportDtl(){}
	public ReportDtl(EOTDefObj eotDefObj){
		// Starts the id at -1, while the no-arg constructor leaves it null; the EOTDefObj argument
		// is not read.
		this.setReportdtlid(-1L);
	}
	@Override
	public void distributeChild(String childFormId) {
		List <ReportDtl> elist = (List <ReportDtl>) (List) this.getChilds().get(childFormId);
		// The base class does all of the child distribution.
		super.distributeChild(childFormId);
	}
    @Column(name="FIELDNAME")
	private String fieldname;
    @Column(name="TYPE")
	private Long type;
    /**
     * No column name is given, so JPA maps reportid and classType to columns named after the
     * fields.
     */
    @Column
	private Long reportid;
    @Column
	private Long classType;
    @Column(name="QTYPE")
	private Long qtype;
    @Column(name="DEFVALUE")
	private String defvalue;

	public Long getReportid() {
		return reportid;
	}
	public void setReportid(Long reportid) {
		this.reportid = reportid;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() {
		// Includes classType, which getllPropertiesNew leaves out; both keep the other six names
		// in the same order.
		return new String[]{"reportid","fieldname","type","qtype","defvalue","reportdtlid","classType"};
	}
	public String[] getllPropertiesNew() {
		return new String[]{"reportid","fieldname","type","qtype","defvalue","reportdtlid"};
	}
	@Override
	public String getDescription() {
		return null;
	}
	public String getFieldname() {
		return fieldname;
	}
	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}
	public Long getType() {
		return type;
	}
	public void setType(Long type) {
		this.type = type;
	}
	public Long getQtype() {
		return qtype;
	}
	public void setQtype(Long qtype) {
		this.qtype = qtype;
	}
	public String getDefvalue() {
		return defvalue;
	}
	public void setDefvalue(String defvalue) {
		this.defvalue = defvalue;
	}
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		// Returns null rather than an empty list, so callers must check for null before iterating.
		return null;
	}
	@Override
	public String[] getChildsID() {
		return new String[] {};
	}
	public Long getClassType() {
		return classType;
	}
	public void setClassType(Long classType) {
		this.classType = classType;
	}
    

}
