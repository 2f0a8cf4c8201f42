/*
 * JPA entity for table EOT_LOGISTICS_EXPRESSNO, with one row per express number. Each row records
 * the owning company id, the creation date, the id the number was used for, and a usage status.
 * The key comes from the EOT_LOGISTICS_EXPRESSNO_seq sequence, and the remaining methods meet the
 * EOTEntity contract with fixed or empty results.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="EOT_LOGISTICS_EXPRESSNO")
public class ExpressnoPool extends EOTEntity{
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_LOGISTICS_EXPRESSNO_seq")
	@SequenceGenerator(name = "EOT_LOGISTICS_EXPRESSNO_seq", sequenceName = "EOT_LOGISTICS_EXPRESSNO_seq")
	private Long id;
	public void setId(Long id){
		this.id=id;
	}
	public Long getId(){
		return this.id;
	}
	
	public ExpressnoPool() {
		
	}
	
	/**
	 * The EOTDefObj argument is ignored. Only eotstatus is set, to EOTConstant.EOTSTATUS_NULL,
	 * which the no-argument constructor leaves unset.
	 */
	public ExpressnoPool(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	//运单号
	@Column(name="EXPRESSNO")
	private String expressno;

	public void setExpressno(String expressno){
		this.expressno=expressno;
	}
	public String getExpressno(){
		return this.expressno;
	}
	//运单使用ID
	@Column(name="OUTID")
	private Long outid;

	public void setOutid(Long outid){
		this.outid=outid;
	}
	public Long getOutid(){
		return this.outid;
	}
	//运单使用状态
	@Column(name="USESTATUS")
	private Long usestatus;

	/**
	 * Overrides the EOTEntity setter and stores the value in this class's own USESTATUS field,
	 * which getUsestatus reads back.
	 */
	@Override
	public void setUsestatus(Long usestatus){
		this.usestatus=usestatus;
	}
	public Long getUsestatus(){
		return this.usestatus;
	}
	//运单生成日期
	@Column(name="CREDATE")
	private Date credate;

	public void setCredate(Date credate){
		this.credate=credate;
	}
	public Date getCredate(){
		return this.credate;
	}
	//运单所属物流公司ID
	@Column(name="LOGISCOMPANYID")
	private Long logiscompanyid;

	public void setLogiscompanyid(Long logiscompanyid){
		this.logiscompanyid=logiscompanyid;
	}
	public Long getLogiscompanyid(){
		return this.logiscompanyid;
	}
	
	public String getDescription() {
		return null;
	}

	/**
	 * Always 0, so every instance compares equal to every other and sorting gives no meaningful
	 * order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String[] getChildsID() {
		return new String[0];
	}

	/**
	 * Lists only the six mapped fields. getllPropertiesNew adds eotstatus, wf_status and
	 * processinstanceid, and its list equals the one returned by
	 * ExpressnoPoolQuery.getAllProperties.
	 */
	public String[] getAllProperties() {
		return new String[]{"expressno","outid","usestatus","credate","logiscompanyid","id"};
	}

	public String[] getllPropertiesNew() {
		return new String[]{"expressno","outid","usestatus","eotstatus","wf_status","processinstanceid","credate","logiscompanyid","id"};
	}
}
