/*
 * Maps one logistics record, a row of EOT_LOGISTICS_RECORD, as a JPA entity. A record holds a
 * tracking number, the carrier company id, dates, flags, a fee and the ids of the sender,
 * recipient, input person, company and department. Only those ids are stored. The matching
 * LogisticsCompany and LogisticsMan objects live in transient fields that callers fill in
 * themselves, and getAllProperties reaches into them through dotted paths such as sender.manname.
 * The remaining EOTEntity overrides supply no child data and treat all records as equal.
 */
package com.meldavan.platform.common.logisticsrecord.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.richclient.EOTDefObj;

import java.math.BigDecimal;
import java.util.Date;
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
@Table(name="EOT_LOGISTICS_RECORD")
public class LogisticsRecord extends EOTEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * Left null until the record is saved, when the value is drawn from the database sequence
	 * EOT_LOGISTICS_RECORD_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_LOGISTICS_RECORD_seq")
	@SequenceGenerator(name = "EOT_LOGISTICS_RECORD_seq", sequenceName = "EOT_LOGISTICS_RECORD_seq")
	private Long recordid;
	public void setRecordid(Long recordid){
		this.recordid = recordid;
	}
	public Long getRecordid(){
		return recordid;
	}
	
	public LogisticsRecord(){
	}
	
	/**
	 * Ignores defObj and only sets the inherited status to EOTConstant.EOTSTATUS_NULL; every
	 * record field stays null.
	 */
	public LogisticsRecord(EOTDefObj defObj){
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	@Column(name="TRACKINGNO")
	private String trackingno;
	@Column(name="LOGISTICSCOMPANYID")
	private Long logisticscompanyid;
	/**
	 * Not persisted: only logisticscompanyid is stored, and this object is lost on every load
	 * unless the caller sets it again.
	 */
	@Transient
	private LogisticsCompany logisticsCompany;
	@Column(name="FINISHDATE")
	private Date finishdate;
	@Column(name="CREDATE")
	private Date credate;
	@Column(name="INOUTFLAG")
	private Long inoutflag;
	@Column(name="TYPE")
	private Long type;
	@Column(name="MEMO")
	private String memo;
	@Column(name="INPUTMANID")
	private Long inputmanid;
	@Column(name="ENTRYID")
	private Long entryid;
	@Column(name="USESTATUS")
	private Long usestatus;
	@Column(name="GOODSMSG")
	private String goodsmsg;
	@Column(name="RECIPIENTID")
	private Long recipientid;
	/**
	 * With no name given, JPA uses the field name as the column name, so these three map to
	 * MONTHLYACCOUNT, TRANSFEE and BUSINESSKEY.
	 */
	@Column
	private String monthlyaccount;
	@Column
	private BigDecimal transfee;
	@Column
	private Long businesskey;
	/**
	 * Transient like sender below; recipientid and senderid are the stored links, and these
	 * objects only carry display data such as names and addresses.
	 */
	@Transient
	private LogisticsMan recipient;
	@Column(name="SENDERID")
	private Long senderid;
	@Transient
	private LogisticsMan sender;
	@Column(name="COMPANYID")
	private Long companyid;
	@Column(name="DEPTID")
	private Long deptid;
	
	public Long getBusinesskey() {
		return businesskey;
	}
	public void setBusinesskey(Long businesskey) {
		this.businesskey = businesskey;
	}
	public String getMonthlyaccount() {
		return monthlyaccount;
	}
	public void setMonthlyaccount(String monthlyaccount) {
		this.monthlyaccount = monthlyaccount;
	}
	public void setTrackingno(String trackingno){
		this.trackingno = trackingno;
	}
	public String getTrackingno(){
		return trackingno;
	}
	
	public void setLogisticscompanyid(Long logisticscompanyid){
		this.logisticscompanyid = logisticscompanyid;
	}
	public Long getLogisticscompanyid(){
		return logisticscompanyid;
	}
	
	public void setFinishdate(Date finishdate){
		this.finishdate = finishdate;
	}
	public Date getFinishdate(){
		return finishdate;
	}
	
	public void setCredate(Date credate){
		this.credate = credate;
	}
	public Date getCredate(){
		return credate;
	}
	
	public void setInoutflag(Long inoutflag){
		this.inoutflag = inoutflag;
	}
	public Long getInoutflag(){
		return inoutflag;
	}
	
	public void setType(Long type){
		this.type = type;
	}
	public Long getType(){
		return type;
	}
	
	public void setMemo(String memo){
		this.memo = memo;
	}
	public String getMemo(){
		return memo;
	}
	
	public void setInputmanid(Long inputmanid){
		this.inputmanid = inputmanid;
	}
	public Long getInputmanid(){
		return inputmanid;
	}
	
	/**
	 * Overrides the inherited setter so that the value lands in this class's mapped USESTATUS
	 * column.
	 */
	@Override
	public void setUsestatus(Long usestatus){
		this.usestatus = usestatus;
	}
	public Long getUsestatus(){
		return usestatus;
	}
	
	public void setGoodsmsg(String goodsmsg){
		this.goodsmsg = goodsmsg;
	}
	public String getGoodsmsg(){
		return goodsmsg;
	}
	
	public void setRecipientid(Long recipientid){
		this.recipientid = recipientid;
	}
	public Long getRecipientid(){
		return recipientid;
	}
	
	public void setSenderid(Long senderid){
		this.senderid = senderid;
	}
	public Long getSenderid(){
		return senderid;
	}
	
	public void setCompanyid(Long companyid){
		this.companyid = companyid;
	}
	public Long getCompanyid(){
		return companyid;
	}
	
	public void setDeptid(Long deptid){
		this.deptid = deptid;
	}
	public Long getDeptid(){
		return deptid;
	}
	
	
	public LogisticsCompany getLogisticsCompany() {
		return logisticsCompany;
	}
	
	public void setLogisticsCompany(LogisticsCompany logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}
	
	public LogisticsMan getRecipient() {
		return recipient;
	}
	
	public void setRecipient(LogisticsMan recipient) {
		this.recipient = recipient;
	}
	
	public LogisticsMan getSender() {
		return sender;
	}
	
	public void setSender(LogisticsMan sender) {
		this.sender = sender;
	}
	
	public BigDecimal getTransfee() {
		return transfee;
	}
	public void setTransfee(BigDecimal transfee) {
		this.transfee = transfee;
	}
	/**
	 * Records have no child forms, so callers get null here and an empty array from getChildsID.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId){
		return null;
	}
	public String[] getChildsID() {
		return new String[]{};
	}
	/**
	 * Every record compares equal to any object, so sorting by natural order keeps the input
	 * order.
	 */
	public int compareTo(Object o) {
		return 0;
	}
 
	/**
	 * Lists property paths in display order: the stored columns first, then the sender, recipient
	 * and logisticsCompany paths. The dotted paths read the transient objects and yield nothing
	 * unless those objects were set.
	 */
	public String[] getAllProperties(){
		return new String[]{
			"trackingno","logisticscompanyid", // record header
			"finishdate", "credate", 

			"inoutflag", "type", "monthlyaccount", "transfee",

			"businesskey",
			"memo", "inputmanid", "usestatus", "goodsmsg",
			"recipientid",
			"senderid",
			"companyid", "deptid",  "recordid",
			// sender
			"sender.manname",
			"sender.manopcode",
			"sender.companyshortname",
			"sender.companyname",
			"sender.companyopcode",
			"sender.address",
			// recipient
			"recipient.manname",
			"recipient.manopcode",
			"recipient.companyshortname",
			"recipient.companyname",
			"recipient.companyopcode",
			"recipient.address",
			
			"logisticsCompany.companyname",
			"logisticsCompany.opcode" ,
			"entryid"
		};
	}

	/**
	 * A second list of property paths, reaching into inputMan and company as well as sender and
	 * recipient.
	 */
	public String[] getllPropertiesNew(){
		return new String[]{
			"trackingno","logisticscompanyid",
			"finishdate", "credate", 
			"inoutflag", "type", "monthlyaccount", 
			"memo", "inputMan.employeeId","inputMan.employeeName", "usestatus",
			"goodsmsg",
			"recipientid", "senderid",
			
			"company.companyid", "company.companyname","company.companyopcode", "deptid",  "recordid",
			// sender
			"sender.manname",
			"sender.manopcode",
			"sender.companyshortname",
			"sender.companyname",
			"sender.companyopcode",
			"sender.address",
			// recipient
			"recipient.manname",
			"recipient.manopcode",
			"recipient.companyshortname",
			"recipient.companyname",
			"recipient.companyopcode",
			"recipient.address",
		};
	}

	/**
	 * Records supply no description text.
	 */
	public String getDescription() {
		return null;
	}
	public Long getEntryid() {
		return entryid;
	}
	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}
}
