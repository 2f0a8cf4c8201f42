/*
 * Persists one row of table EOT_MYBATIS_SELECT_INC through JPA and Hibernate annotations. The row
 * has a sequence-generated seqid, string id, namespace and refid, a numeric selectid and a content
 * column stored as a CLOB. getChildsID declares no child keys and getChildDataByFormId returns
 * null. The ordering and description hooks return fixed values.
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
@Table(name = "EOT_MYBATIS_SELECT_INC")
public class MYBATISINCLUDE extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * seqid is filled from the database sequence EOT_MYBATIS_SELECT_INC_seq when the row is
	 * inserted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="EOT_MYBATIS_SELECT_INC_seq")  
	@SequenceGenerator(name="EOT_MYBATIS_SELECT_INC_seq",sequenceName="EOT_MYBATIS_SELECT_INC_seq")
	private Long seqid;

	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public MYBATISINCLUDE(){
	}
	/**
	 * Does not read its argument. It stores -1 in seqid rather than leaving the field null.
	 */
	public MYBATISINCLUDE(EOTDefObj eotdefObj){
		setSeqid(-1L);
	}	
	
	public String getRefid() {
		return refid;
	}
	public void setRefid(String refid) {
		this.refid = refid;
	}
	public Long getSelectid() {
		return selectid;
	}
	public void setSelectid(Long selectid) {
		this.selectid = selectid;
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
	 * Hibernate's MaterializedClobType maps the CLOB to a plain String. EAGER fetching loads the
	 * content together with the rest of the row.
	 */
	@Lob
	@Basic(fetch=FetchType.EAGER)
	@Type(type = "org.hibernate.type.MaterializedClobType")
	@Column(name="CONTENT",columnDefinition="CLOB",nullable=true)
	private String content;

	@Column(name="NAMESPACE")
	private String namespace;
	@Column(name="selectid")
	private Long selectid;
	@Column(name="refid")
	private String refid;
	public List<EOTEntity> getChildDataByFormId(String formID_) {
			return null;
	}
	
	public String[] getChildsID() {
		return new String[]{};			
	}
	/**
	 * getChildsID returns no keys, so this entity declares no child lists for the superclass to
	 * distribute.
	 */
	public void distributeChild(String childID) {
		List childDatas = (List) getChilds().get(childID);
		super.distributeChild(childID);
		
	}
	public int compareTo(Object obj_) {
		return 0;
	}

	/**
	 * selectid is not in this list, so code that walks these names never reaches getSelectid.
	 */
	public String[] getAllProperties() {
		return new String[] { "id","content","namespace","seqid","refid"};
	}
	/**
	 * Returns the same five names, in the same order, as getAllProperties.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "id","content","namespace","seqid","refid"};
	}
	public String getDescription(){
		return null;
	}
}
