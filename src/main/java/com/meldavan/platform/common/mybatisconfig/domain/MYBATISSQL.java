/*
 * Persists one row of table EOT_MYBATIS_SQL. The row has a sequence-generated seqid, string id and
 * namespace, content stored as a CLOB, and string prefix, alias and tablename columns. The
 * EOTDefObj constructor sets seqid to -1, and the child hooks report no children. The two
 * property-name lists differ: getAllProperties includes prefix, alias and tablename, while
 * getllPropertiesNew lists only the first four fields.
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
@Table(name = "EOT_MYBATIS_SQL")
public class MYBATISSQL extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * seqid is filled from the database sequence EOT_MYBATIS_SQL_seq when the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="EOT_MYBATIS_SQL_seq")  
	@SequenceGenerator(name="EOT_MYBATIS_SQL_seq",sequenceName="EOT_MYBATIS_SQL_seq")
	private Long seqid;

	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public MYBATISSQL(){
	}
	/**
	 * Does not read its argument. It stores -1 in seqid rather than leaving the field null.
	 */
	public MYBATISSQL(EOTDefObj eotdefObj){
		setSeqid(-1L);
	}	
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	
	public String getNamespace() {
		return namespace;
	}
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	@Column(name="ID")
	private String id;
	/**
	 * MaterializedClobType maps the CLOB to a String, and the content loads eagerly with the row.
	 */
	@Lob
	@Basic(fetch=FetchType.EAGER)
	@Type(type = "org.hibernate.type.MaterializedClobType")
	@Column(name="CONTENT",columnDefinition="CLOB",nullable=true)
	private String content;

	@Column(name="NAMESPACE")
	private String namespace;
	/**
	 * The accessors for prefix, alias and tablename appear after the property-name methods.
	 */
	@Column(name="prefix")
	private String prefix;
	@Column(name="alias")
	private String alias;
	@Column(name="TABLENAME")
	private String tablename;
	public List<EOTEntity> getChildDataByFormId(String formID_) {
			return null;
	}
	
	public String[] getChildsID() {
		return new String[]{};			
	}
	public void distributeChild(String childID) {
		List childDatas = (List) getChilds().get(childID);
		super.distributeChild(childID);
		
	}
	public int compareTo(Object obj_) {
		return 0;
	}

	/**
	 * Seven names. A caller that walks them reaches prefix, alias and tablename through getPrefix,
	 * getAlias and getTablename.
	 */
	public String[] getAllProperties() {
		return new String[] { "id","content","namespace","seqid","prefix","alias","tablename"};
	}
	/**
	 * Leaves out prefix, alias and tablename, so code that uses this list sees only id, content,
	 * namespace and seqid.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "id","content","namespace","seqid"};
	}
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getTablename() {
		return tablename;
	}
	public void setTablename(String tablename) {
		this.tablename = tablename;
	}
	public String getDescription(){
		return null;
	}
}
