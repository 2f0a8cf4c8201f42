/*
 * Holds search criteria for logistics records, with one HighQuery per searchable record column.
 * Each HighQuery is created with the Java type of its column: Long, String or Date. The field
 * names match LogisticsRecord's property names, and getAllProperties lists exactly these fifteen,
 * so criteria and record columns line up by name. Unlike the record, it offers no criteria for
 * monthlyaccount, transfee, businesskey or entryid, and none for sender or recipient paths.
 */
package com.meldavan.platform.common.logisticsrecord.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class LogisticsRecordQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Each criterion is created up front, so the getters never return null unless a setter is
	 * passed null.
	 */
	private HighQuery recordid = new HighQuery(Long.class);
	public void setRecordid(HighQuery recordid){
		this.recordid = recordid;
	}
	public HighQuery getRecordid(){
		return recordid;
	}
	
	private HighQuery trackingno = new HighQuery(String.class);
	public void setTrackingno(HighQuery trackingno){
		this.trackingno = trackingno;
	}
	public HighQuery getTrackingno(){
		return trackingno;
	}
	
	private HighQuery logisticscompanyid = new HighQuery(Long.class);
	public void setLogisticscompanyid(HighQuery logisticscompanyid){
		this.logisticscompanyid = logisticscompanyid;
	}
	public HighQuery getLogisticscompanyid(){
		return logisticscompanyid;
	}
	
	/**
	 * Date criteria such as finishdate and credate are created with Date.class, matching the
	 * java.util.Date columns of the record.
	 */
	private HighQuery finishdate = new HighQuery(Date.class);
	public void setFinishdate(HighQuery finishdate){
		this.finishdate = finishdate;
	}
	public HighQuery getFinishdate(){
		return finishdate;
	}


	private HighQuery credate = new HighQuery(Date.class);
	public void setCredate(HighQuery credate){
		this.credate = credate;
	}
	public HighQuery getCredate(){
		return credate;
	}
	
	private HighQuery inoutflag = new HighQuery(Long.class);
	public void setInoutflag(HighQuery inoutflag){
		this.inoutflag = inoutflag;
	}
	public HighQuery getInoutflag(){
		return inoutflag;
	}
	
	private HighQuery type = new HighQuery(Long.class);
	public void setType(HighQuery type){
		this.type = type;
	}
	public HighQuery getType(){
		return type;
	}
	
	private HighQuery memo = new HighQuery(String.class);
	public void setMemo(HighQuery memo){
		this.memo = memo;
	}
	public HighQuery getMemo(){
		return memo;
	}
	
	private HighQuery inputmanid = new HighQuery(Long.class);
	public void setInputmanid(HighQuery inputmanid){
		this.inputmanid = inputmanid;
	}
	public HighQuery getInputmanid(){
		return inputmanid;
	}
	

	private HighQuery usestatus = new HighQuery(Long.class);
	public void setUsestatus(HighQuery usestatus){
		this.usestatus = usestatus;
	}
	public HighQuery getUsestatus(){
		return usestatus;
	}
	
	private HighQuery goodsmsg = new HighQuery(String.class);
	public void setGoodsmsg(HighQuery goodsmsg){
		this.goodsmsg = goodsmsg;
	}
	public HighQuery getGoodsmsg(){
		return goodsmsg;
	}
	
	private HighQuery recipientid = new HighQuery(Long.class);
	public void setRecipientid(HighQuery recipientid){
		this.recipientid = recipientid;
	}
	public HighQuery getRecipientid(){
		return recipientid;
	}
	
	/**
	 * Filters on the stored sender id only; the sender's name or company cannot be searched from
	 * here.
	 */
	private HighQuery senderid = new HighQuery(Long.class);
	public void setSenderid(HighQuery senderid){
		this.senderid = senderid;
	}
	public HighQuery getSenderid(){
		return senderid;
	}
	
	private HighQuery companyid = new HighQuery(Long.class);
	public void setCompanyid(HighQuery companyid){
		this.companyid = companyid;
	}
	public HighQuery getCompanyid(){
		return companyid;
	}
	
	private HighQuery deptid = new HighQuery(Long.class);
	public void setDeptid(HighQuery deptid){
		this.deptid = deptid;
	}
	public HighQuery getDeptid(){
		return deptid;
	}
	
	/**
	 * Every query object compares equal to any other, just as LogisticsRecord does.
	 */
	public int compareTo(Object o) {
		return 0;
	}
	
	/**
	 * Names the fifteen criteria fields, recordid last, in the same spelling as the record's
	 * properties, so a name from this list reads the matching column on LogisticsRecord.
	 */
	public String[] getAllProperties(){
		return new String[]{
			"trackingno", // record header
			"logisticscompanyid","finishdate", "credate", 

			"inoutflag", "type", "memo", 
			
			"inputmanid", "usestatus",
			"goodsmsg",
			
			"recipientid", "senderid",
			
			
			"companyid", "deptid",  "recordid",
		};
	}

	/**
	 * Query objects supply no description text.
	 */
	public String getDescription() {
		return null;
	}
}
