/*
 * Maps one row of EOT_MYBATIS_SELECTRESULTMAP as a persistent EOTEntity with a sequence-generated
 * seqid and a resultmapid column. It has no child forms, so the child hooks return null or an
 * empty id array. It reports a fixed property-name list to the framework.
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
@Table(name="EOT_MYBATIS_SELECTRESULTMAP")
public class SELECTRESULTMAP extends EOTEntity{

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "MYBATIS_SELECTRESULTMAP_SEQ")
    @SequenceGenerator(name = "MYBATIS_SELECTRESULTMAP_SEQ", sequenceName = "MYBATIS_SELECTRESULTMAP_SEQ")
	private Long seqid;	

	@Column(name="RESULTMAPID")
	private Long resultmapid;
	@Column(name="SELECTID")
	private Long selectid;
	
	public Long getResultmapid() {
		return resultmapid;
	}
	public void setResultmapid(Long resultmapid) {
		this.resultmapid = resultmapid;
	}
	public Long getSelectid() {
		return selectid;
	}
	public void setSelectid(Long selectid) {
		this.selectid = selectid;
	}
	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	
	public SELECTRESULTMAP() {}
	/**
	 * Ignores defobj and presets seqid to -1, so the key is not null, unlike an instance from the
	 * no-arg constructor.
	 */
	public SELECTRESULTMAP(EOTDefObj defobj) 
	{
		setSeqid(-1L); // 此行不能删除.
	}
	@Override
	public List<EOTEntity> getChildDataByFormId(String formId) {
		return null;
	}
	@Override
	public String[] getChildsID() 
	{
		return new String[] {};
	}
	/**
	 * Reads this form's list from getChilds() and then leaves all distribution to EOTEntity.
	 */
	@Override
        public void distributeChild(final String formName) {
        	List<EOTEntity> childDB = getChilds().get(formName);
        	super.distributeChild(formName);;
        }	
    /**
     * Returns 0 for any argument, so all instances order as equal.
     */
    @Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() 
	{	
		return new String[]{"selectid","resultmapid","seqid"};
	}
	public String[] getllPropertiesNew()
	{
		return new String[]{"selectid","resultmapid","seqid"};
	}
	
	@Override
	public String getDescription()
	{
		return null ;
	}
}
