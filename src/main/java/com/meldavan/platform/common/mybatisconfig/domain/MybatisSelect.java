/*
 * Persists one row of table EOT_MYBATIS_SELECT. The row has a sequence-generated seqid, content
 * stored as a CLOB, names for the parameter type, result map and result type, and string id,
 * namespace, tables, columns and wheres. getChildsID names seven child keys, unlike the other
 * entities here. Even so, distributeChild does nothing for any of them and getChildDataByFormId
 * returns null. parametertype starts with a fixed class name, so a new record carries that value
 * until it is set.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "EOT_MYBATIS_SELECT")
public class MybatisSelect extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * seqid is filled from the database sequence EOT_MYBATIS_SELECT_SEQ when the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="EOT_MYBATIS_SELECT_SEQ")  
	@SequenceGenerator(name="EOT_MYBATIS_SELECT_SEQ",sequenceName="EOT_MYBATIS_SELECT_SEQ")
	private Long seqid;

	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public MybatisSelect(){
	}
	/**
	 * Does not read its argument. It stores -1 in seqid, and parametertype keeps its default
	 * value.
	 */
	public MybatisSelect(EOTDefObj eotdefObj){
		setSeqid(-1L);
	}	
	
	/**
	 * MaterializedClobType maps the CLOB to a String, and the content loads eagerly with the row.
	 */
	@Lob
	@Basic(fetch=FetchType.EAGER)
	@Type(type = "org.hibernate.type.MaterializedClobType")
	@Column(name="CONTENT",columnDefinition="CLOB",nullable=true)
	private String content;
	/**
	 * Every new instance starts with this class name, whichever constructor builds it, until
	 * setParametertype replaces it.
	 */
	@Column(name="PARAMETERTYPE")
	private String parametertype = "com.meldavan.platform.server.dao.EOTExample";
	@Column(name="RESULTMAP")
	private String resultmap;
	@Column(name="resulttype")
	private String resulttype;
	@Column(name="ID")
	private String id;
	@Column(name="namespace")
	private String namespace;
	@Column(name="tables")
	private String tables;
	@Column(name="columns")
	private String columns;
	@Column(name="wheres")
	private String wheres;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getParametertype() {
		return parametertype;
	}
	public void setParametertype(String parametertype) {
		this.parametertype = parametertype;
	}
	public String getResultmap() {
		return resultmap;
	}
	public void setResultmap(String resultmap) {
		this.resultmap = resultmap;
	}
	public String getResulttype() {
		return resulttype;
	}
	public void setResulttype(String resulttype) {
		this.resulttype = resulttype;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNamespace() {
		return namespace;
	}
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	public String getTables() {
		return tables;
	}
	public void setTables(String tables) {
		this.tables = tables;
	}
	public String getColumns() {
		return columns;
	}
	public void setColumns(String columns) {
		this.columns = columns;
	}
	public String getWheres() {
		return wheres;
	}
	public void setWheres(String wheres) {
		this.wheres = wheres;
	}
	public List<EOTEntity> getChildDataByFormId(String formID_) {
			return null;
	}
	
	/**
	 * Builds a new seven-key array on every call, always in the same order.
	 */
	public String[] getChildsID() {
		return new String[]{"rESULTMAP","mYBATISASSOCIATION","mAPPERITEM","sELECTINCLUDE","mYBATISINCLUDE","mYBATISSQL","sELECTRESULTMAP"};			
	}
	/**
	 * The body is empty and does not call super.distributeChild, so nothing happens for any of the
	 * seven keys.
	 */
	public void distributeChild(String childID) {
	}
	public int compareTo(Object obj_) {
		return 0;
	}

	/**
	 * Includes tables, columns and wheres but not resulttype or namespace, so code that walks this
	 * list never reaches those two getters.
	 */
	public String[] getAllProperties() {
		return new String[] { "content","parametertype","resultmap","id","seqid","tables","columns","wheres"};
	}
	/**
	 * The five names from getAllProperties without tables, columns and wheres.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "content","parametertype","resultmap","id","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
