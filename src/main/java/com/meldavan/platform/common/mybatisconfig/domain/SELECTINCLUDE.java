/*
 * Maps one row of EOT_MYBATIS_SELECT_INCLUDE as a persistent EOTEntity holding a
 * sequence-generated seqid and an includeid column. It declares no child forms, so the child hooks
 * return null or an empty id array. It reports a fixed property-name list to the framework.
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
import javax.persistence.Transient;

@Entity
@Table(name = "EOT_MYBATIS_SELECT_INCLUDE")
public class SELECTINCLUDE extends EOTEntity {

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_MYBATIS_SELECT_INCLUDE_seq")
    @SequenceGenerator(name = "EOT_MYBATIS_SELECT_INCLUDE_seq", sequenceName = "EOT_MYBATIS_SELECT_INCLUDE_seq")	
	private Long seqid;
	// EOT_MYBATIS_SELECT_INCLUDE has no SELECTID column (db/schema.sql), so the link is kept in
	// memory only, for the child form's parent property.
	@Transient
	private Long selectid;
	@Column(name="INCLUDEID")
	private Long includeid;
	public Long getSelectid() {
		return selectid;
	}
	public void setSelectid(Long selectid) {
		this.selectid = selectid;
	}
	public Long getIncludeid() {
		return includeid;
	}
	public void setIncludeid(Long includeid) {
		this.includeid = includeid;
	}
	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}
	public SELECTINCLUDE() {}
	/**
	 * Ignores defobj and presets seqid to -1, so the key is not null, unlike an instance from the
	 * no-arg constructor.
	 */
	public SELECTINCLUDE(EOTDefObj defobj) {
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
     * Returns 0 for any argument, so every instance orders as equal to every other.
     */
    @Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String[] getAllProperties() 
	{
		return new String[]{"selectid","includeid","seqid"};
	}
	public String[] getllPropertiesNew()
	{
		return new String[]{"selectid","includeid","seqid"};
	}
	@Override
	public String getDescription()
	{
		return null ;
	}
}
