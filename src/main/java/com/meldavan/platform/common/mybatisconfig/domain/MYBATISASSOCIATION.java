/*
 * JPA entity for one row of EOT_MYBATIS_ASSOCIATION that extends EOTEntity for the platform's form
 * framework. seqid is the primary key and is drawn from the EOT_MYBATIS_ASSOCIATION_seq sequence.
 * The other fields are plain columns, except content, which is a CLOB loaded eagerly as a String.
 * Unlike MAPPERITEM, getAllProperties here names every mapped field except resultmapid.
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
@Table(name="EOT_MYBATIS_ASSOCIATION")
public class MYBATISASSOCIATION extends EOTEntity 
{


	private static final long serialVersionUID = 1L;
		/**
		 * Assigned from the sequence on insert; the no-arg constructor leaves it null and the
		 * EOTDefObj constructor sets it to -1.
		 */
		@Id
		@GeneratedValue(strategy=GenerationType.AUTO,generator="EOT_MYBATIS_ASSOCIATION_seq")
		@SequenceGenerator(name="EOT_MYBATIS_ASSOCIATION_seq",sequenceName="EOT_MYBATIS_ASSOCIATION_seq")
		private Long seqid;
	 
	 	@Column(name="ASSOCIATIONID")
	 	private Long associationid;
	 	@Column(name="ASSOCIATIONCOLS")
	 	private String associationcols;
	 	@Column(name="ASSOCIATIONWHERES")
	 	private String associationwheres;
	 	@Column(name="USEFLAG")
	 	private Long useflag;
	 	/**
	 	 * A String column, kept separate from the numeric resultmapid below; this class does not
	 	 * keep the two in step.
	 	 */
	 	@Column(name="RESULTMAP")
	 	private String resultmap;
	 	@Column(name="PROPERTY")
	 	private String property;
	 	@Column(name="JAVATYPE")
	 	private String javatype;
	 	@Column(name="NAMESPACE")
	 	private String namespace;
	 	/**
	 	 * The whole CLOB is read into the String when the row loads, because of
	 	 * MaterializedClobType and the EAGER fetch.
	 	 */
	 	@Lob  
		@Basic(fetch=FetchType.EAGER)  
		@Type(type="org.hibernate.type.MaterializedClobType")
		@Column(columnDefinition="CLOB",name="CONTENT", nullable = true)
	 	private String content;
	 	/**
	 	 * Mapped but not listed by getAllProperties or getllPropertiesNew.
	 	 */
	 	@Column(name="resultmapid")	 
	 	private Long resultmapid;
   
	 	public Long getSeqid() {
			return seqid;
		}
		public void setSeqid(Long seqid) {
			this.seqid = seqid;
		}
	public MYBATISASSOCIATION() {

	}
	/**
	 * Ignores eotDefObj; the only effect is that seqid starts at -1 instead of null.
	 */
	public MYBATISASSOCIATION(EOTDefObj eotDefObj)
	{

		setSeqid(-1L);

	}

	public Long getResultmapid() {
		return resultmapid;
	}

	public void setResultmapid(Long resultmapid) {
		this.resultmapid = resultmapid;
	}

	/**
	 * No child forms: this returns null, and getChildsID returns an empty array.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[]{};
	}

	@Override
	public void distributeChild(String childFormId) {
		List list=(List) this.getChilds().get(childFormId);
		
		super.distributeChild(childFormId);
	}

	/**
	 * Returns 0 for any argument, so all instances compare as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Ten names in field order, covering every mapped field except resultmapid.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[]{"associationid","associationcols","associationwheres","useflag","resultmap","property","javatype","namespace","content","seqid"};
	}

	/**
	 * Returns the same ten names in the same order as getAllProperties.
	 */
	public String[] getllPropertiesNew() {


		return new String[]{"associationid","associationcols","associationwheres","useflag","resultmap","property","javatype","namespace","content","seqid"};


	}

	
	public Long getAssociationid() {
		return associationid;
	}
	public void setAssociationid(Long associationid) {
		this.associationid = associationid;
	}
	public String getAssociationcols() {
		return associationcols;
	}
	public void setAssociationcols(String associationcols) {
		this.associationcols = associationcols;
	}
	public String getAssociationwheres() {
		return associationwheres;
	}
	public void setAssociationwheres(String associationwheres) {
		this.associationwheres = associationwheres;
	}
	public Long getUseflag() {
		return useflag;
	}
	public void setUseflag(Long useflag) {
		this.useflag = useflag;
	}
	public String getResultmap() {
		return resultmap;
	}
	public void setResultmap(String resultmap) {
		this.resultmap = resultmap;
	}
	public String getProperty() {
		return property;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	public String getJavatype() {
		return javatype;
	}
	public void setJavatype(String javatype) {
		this.javatype = javatype;
	}
	public String getNamespace() {
		return namespace;
	}
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * No description text is given; the method returns null.
	 */
	@Override
	public String getDescription() {
		return null;
	}

}
