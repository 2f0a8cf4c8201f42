/*
 * Persistent record of one logged operation, mapped to EOT_OPERATION_LOG. It stores which table
 * form and record the operation touched, the command run, the batch and order, the employee and
 * the date. Its property-name arrays tell the generic EOT UI and server code which fields to show
 * and copy. The tree, ordering and description hooks are stubs, so the record has no children,
 * sorts as equal to everything and has no text label.
 */
package com.meldavan.platform.operationlog.domain;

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

/**
 * Operationlog domain class. 
 */
@Entity
@Table(name="EOT_OPERATION_LOG")
public class Operationlog extends EOTEntity {
	
	private static final long serialVersionUID = 1L;

		

	/**
	 * The key comes from the database sequence EOT_OPERATION_LOG_seq, so a new record has a null
	 * logid until it is persisted.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="EOT_OPERATION_LOG_seq")
	@SequenceGenerator(name="EOT_OPERATION_LOG_seq",sequenceName="EOT_OPERATION_LOG_seq")
	private Long logid;

	public Long getLogid() {
		return logid;
	}

	public void setLogid(Long logid) {
		this.logid = logid;
	}

        public Operationlog() {
    	}	

		@Override
		public String getDescription() {
			return null;
		}

        /**
         * The argument is never read; this constructor differs from the no-argument one only in
         * setting eotstatus to EOTSTATUS_NULL.
         */
        public Operationlog(EOTDefObj eotDefObj) {
    		setEotstatus(EOTConstant.EOTSTATUS_NULL);
    	}

	@Column(name = "TABLEFORMNAME")
	private String tableformname;
	public void setTableformname(String tableformname) {
		this.tableformname = tableformname;
	}
	public String getTableformname() {
		return tableformname;
	}
	@Column(name = "TABLEFORMID")
	private String tableformid;
	public void setTableformid(String tableformid) {
		this.tableformid = tableformid;
	}
	public String getTableformid() {
		return tableformid;
	}
	@Column(name = "OPCHNAME")
	private String opchname;
	public void setOpchname(String opchname) {
		this.opchname = opchname;
	}
	public String getOpchname() {
		return opchname;
	}
	@Column(name = "OPENNAME")
	private String openname;
	public void setOpenname(String openname) {
		this.openname = openname;
	}
	public String getOpenname() {
		return openname;
	}
	@Column(name = "MEMO")
	private String memo;
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getMemo() {
		return memo;
	}
	/**
	 * Unlike the other descriptive columns, type is numeric, so query criteria on it are built
	 * with Long (see OperationlogQuery).
	 */
	@Column(name = "TYPE")
	private Long type;
	public void setType(Long type) {
		this.type = type;
	}
	public Long getType() {
		return type;
	}
	@Column(name = "BATCHNO")
	private String batchno;
	public void setBatchno(String batchno) {
		this.batchno = batchno;
	}
	public String getBatchno() {
		return batchno;
	}
	@Column(name = "ORDERID")
	private String orderid;
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getOrderid() {
		return orderid;
	}
	@Column(name = "COMMANDNAME")
	private String commandname;
	public void setCommandname(String commandname) {
		this.commandname = commandname;
	}
	public String getCommandname() {
		return commandname;
	}
	@Column(name = "COMMANDID")
	private String commandid;
	public void setCommandid(String commandid) {
		this.commandid = commandid;
	}
	public String getCommandid() {
		return commandid;
	}
	@Column(name = "LOGDATE")
	private Date logdate;
	public void setLogdate(Date logdate) {
		this.logdate = logdate;
	}
	public Date getLogdate() {
		return logdate;
	}
	@Column(name = "EMPLOYEEID")
	private Long employeeid;
	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}
	public Long getEmployeeid() {
		return employeeid;
	}
	
	/**
	 * Returns null, not an empty list, so callers that walk child records must check for null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String id) {
		return null;
	}

	/**
	 * An empty array means no child collections are declared, which matches the null from
	 * getChildDataByFormId.
	 */
	public String[] getChildsID() {
		return new String[0];
	}

	/**
	 * Always returns 0, so any sort of these records keeps no defined order and sorted collections
	 * treat all of them as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}


	
	/**
	 * Lists the 13 fields declared in this class, in column order with logid last; a newly mapped
	 * column must be added here to be picked up.
	 */
	public String[] getAllProperties() {
		return new String[] {"tableformname","tableformid","opchname","openname","memo","type","batchno","orderid","commandname","commandid",
				"logdate",	"employeeid",	"logid"};
	}
	
	/**
	 * Holds the same 13 names plus processinstanceid, wf_status and eotstatus, which this class
	 * does not declare, for 16 in all; the order matches the array in
	 * OperationlogQuery.getAllProperties.
	 */
	public String[] getllPropertiesNew() {
		return new String[] {"tableformname","tableformid","opchname","openname",
				"processinstanceid",	"wf_status",	"eotstatus",
				"memo","type","batchno","orderid","commandname","commandid",
				"logdate",	"employeeid",	"logid"};
	}

}
