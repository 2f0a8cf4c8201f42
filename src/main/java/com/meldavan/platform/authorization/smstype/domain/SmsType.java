/*
 * Persistent record of an SMS business type, mapped to table EOT_MESSAGE_TYPE, holding its
 * validity dates, enabled flag, resend flag and interval. SmsTypeService and the table form read
 * usestatus as 0 for disabled and 1 for enabled. getAllProperties names every persisted field.
 */
package com.meldavan.platform.authorization.smstype.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "EOT_MESSAGE_TYPE")
public class SmsType extends EOTEntity {

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_MESSAGE_TYPE_seq")
	@SequenceGenerator(name = "EOT_MESSAGE_TYPE_seq", sequenceName = "EOT_MESSAGE_TYPE_seq")
	private Long				seqid;
	@Column(name = "BUSITYPE")
	private Long				busitype;					 //短信业务类型
	@Column(name = "STARTDATE")
	private Date				startdate;					 //开始日期
	@Column(name = "ENDDATE")
	private Date				enddate;					 //截止日期
	@Column(name = "USESTATUS")
	private Long				usestatus;					 //启用状态
	@Column(name = "ENTRYID")
	private Long				entryid;
	@Column(name = "CREDATE")
	private Date				credate;					 //创建日期
	@Column(name = "REPEATFLAG")
	private Long				repeatflag;					 //是否重发
	/**
	 * Stored as text; the table form gives new rows "60".
	 */
	@Column(name = "INTERVAL")
	private String				interval;					 //时间间隔

	
	public Long getSeqid() {
		return seqid;
	}
	public void setSeqid(Long id) {
		this.seqid = id;
	}

	public SmsType(){
	}

	/**
	 * Sets only the EOT status to EOTSTATUS_NULL and reads no field from the argument, so every
	 * column stays null.
	 */
	public SmsType(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getBusitype() {
		return busitype;
	}

	public void setBusitype(Long busitype) {
		this.busitype = busitype;
	}

	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public Long getUsestatus() {
		return usestatus;
	}
	/**
	 * Overrides the base entity's setter, so code that holds an EOTEntity reaches this field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}
	public Long getEntryid() {
		return entryid;
	}
	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}
	public Date getCredate() {
		return credate;
	}
	public void setCredate(Date credate) {
		this.credate = credate;
	}
	public Long getRepeatflag() {
		return repeatflag;
	}
	public void setRepeatflag(Long repeatflag) {
		this.repeatflag = repeatflag;
	}
	public String getInterval() {
		return interval;
	}
	public void setInterval(String interval) {
		this.interval = interval;
	}
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Each name must match a field above; seqid is listed last.
	 */
	public String[] getAllProperties() {
		return new String[] { "busitype",
				"startdate",
				"enddate",
				"usestatus",
				"entryid",
				"credate",
				"repeatflag",
				"interval",
				"seqid" };
	}

	public String getDescription() {
		return null;
	}

}
