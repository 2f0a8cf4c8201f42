/*
 * Persists one row of table EOT_MYBATIS_RESULTMAP_DETAIL. The row holds a sequence-generated
 * seqid, numeric resultmapid, detailid and type, and string property, javaType, resultMap and
 * content. The four numeric fields have explicit column names, and the four string fields use
 * default names. The EOTDefObj constructor sets seqid to -1, and the child hooks report no
 * children.
 */
package com.meldavan.platform.common.mybatisconfig.domain;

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
@Table(name = "EOT_MYBATIS_RESULTMAP_DETAIL")
public class RESULTMAPDETAIL extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * seqid is filled from the database sequence RESULTMAP_DETAIL_SEQ when the row is inserted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="RESULTMAP_DETAIL_SEQ")  
	@SequenceGenerator(name="RESULTMAP_DETAIL_SEQ",sequenceName="RESULTMAP_DETAIL_SEQ")
	private Long seqid;

	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public RESULTMAPDETAIL(){
	}
	/**
	 * Does not read its argument. It stores -1 in seqid rather than leaving the field null.
	 */
	public RESULTMAPDETAIL(EOTDefObj eotdefObj){
		setSeqid(-1L);
	}	
	
	@Column(name="RESULTMAPID")
	private Long resultmapid;
	@Column(name="DETAILID")
	private Long detailid;
	@Column(name="TYPE")
	private Long type;
	@Column
	private String property;
	@Column
	private String javaType;
	@Column
	private String resultMap;
	@Column
	private String content;
	public Long getResultmapid() {
		return resultmapid;
	}
	public void setResultmapid(Long resultmapid) {
		this.resultmapid = resultmapid;
	}
	public Long getDetailid() {
		return detailid;
	}
	public void setDetailid(Long detailid) {
		this.detailid = detailid;
	}
	public Long getType() {
		return type;
	}
	public void setType(Long type) {
		this.type = type;
	}
	public String getProperty() {
		return property;
	}
	public void setProperty(String property) {
		this.property = property;
	}
	public String getJavaType() {
		return javaType;
	}
	public void setJavaType(String javaType) {
		this.javaType = javaType;
	}
	public String getResultMap() {
		return resultMap;
	}
	public void setResultMap(String resultMap) {
		this.resultMap = resultMap;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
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
	 * Eight names: the four numeric fields first, then the four string fields.
	 */
	public String[] getAllProperties() {
		return new String[] { "resultmapid","detailid","type","seqid","property","javaType","resultMap","content"};
	}
	/**
	 * Only resultmapid, detailid, type and seqid. The four string fields are left out.
	 */
	public String[] getllPropertiesNew() {
		return new String[] { "resultmapid","detailid","type","seqid"};
	}
	public String getDescription(){
		return null;
	}
}
