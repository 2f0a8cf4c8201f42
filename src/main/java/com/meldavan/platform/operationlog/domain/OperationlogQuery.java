/*
 * Search criteria object for operation logs, used by the query form built in OperationlogView. It
 * holds one HighQuery per Operationlog column, created eagerly with the Java type of that column
 * so each criterion is present even before the user enters a value. The EOT query machinery reads
 * these through the getters named in getAllProperties.
 */
package com.meldavan.platform.operationlog.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class OperationlogQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

		/**
		 * Long matches the sequence-generated key type in Operationlog.
		 */
		private HighQuery logid = new HighQuery(Long.class);
		
		public void setLogid(HighQuery logid) {
			this.logid = logid;
		}

		public HighQuery getLogid() {
			return logid;
		}

		/**
		 * The string criteria (table form name and id, names, memo, batch, order and command) all
		 * use String.class, since these columns are text.
		 */
		private HighQuery tableformname = new HighQuery(String.class);

		public void setTableformname(HighQuery tableformname) {
			this.tableformname = tableformname;
		}

		public HighQuery getTableformname() {
			return tableformname;
		}
		private HighQuery tableformid = new HighQuery(String.class);

		public void setTableformid(HighQuery tableformid) {
			this.tableformid = tableformid;
		}

		public HighQuery getTableformid() {
			return tableformid;
		}
		private HighQuery opchname = new HighQuery(String.class);

		public void setOpchname(HighQuery opchname) {
			this.opchname = opchname;
		}

		public HighQuery getOpchname() {
			return opchname;
		}
		private HighQuery openname = new HighQuery(String.class);

		public void setOpenname(HighQuery openname) {
			this.openname = openname;
		}

		public HighQuery getOpenname() {
			return openname;
		}
		private HighQuery memo = new HighQuery(String.class);

		public void setMemo(HighQuery memo) {
			this.memo = memo;
		}

		public HighQuery getMemo() {
			return memo;
		}
		/**
		 * Long, not String: the type column is numeric in Operationlog.
		 */
		private HighQuery type = new HighQuery(Long.class);

		public void setType(HighQuery type) {
			this.type = type;
		}

		public HighQuery getType() {
			return type;
		}
		private HighQuery batchno = new HighQuery(String.class);

		public void setBatchno(HighQuery batchno) {
			this.batchno = batchno;
		}

		public HighQuery getBatchno() {
			return batchno;
		}
		private HighQuery orderid = new HighQuery(String.class);

		public void setOrderid(HighQuery orderid) {
			this.orderid = orderid;
		}

		public HighQuery getOrderid() {
			return orderid;
		}
		private HighQuery commandname = new HighQuery(String.class);

		public void setCommandname(HighQuery commandname) {
			this.commandname = commandname;
		}

		public HighQuery getCommandname() {
			return commandname;
		}
		private HighQuery commandid = new HighQuery(String.class);

		public void setCommandid(HighQuery commandid) {
			this.commandid = commandid;
		}

		public HighQuery getCommandid() {
			return commandid;
		}
		/**
		 * Date-typed so the logdate criterion compares against the column as a date.
		 */
		private HighQuery logdate = new HighQuery(Date.class);

		public void setLogdate(HighQuery logdate) {
			this.logdate = logdate;
		}

		public HighQuery getLogdate() {
			return logdate;
		}
		/**
		 * Long, matching Operationlog.employeeid.
		 */
		private HighQuery employeeid = new HighQuery(Long.class);

		public void setEmployeeid(HighQuery employeeid) {
			this.employeeid = employeeid;
		}

		public HighQuery getEmployeeid() {
			return employeeid;
		}

		/**
		 * Always 0, the same as Operationlog, so query objects have no ordering.
		 */
		public int compareTo(Object o) {
			return 0;
		}


				
		/**
		 * Returns the 16 names of Operationlog.getllPropertiesNew in the same order.
		 * processinstanceid, wf_status and eotstatus have no HighQuery field in this class.
		 */
		public String[] getAllProperties() {
		return new String[] {"tableformname","tableformid","opchname","openname","processinstanceid",	"wf_status",	
					"eotstatus","memo","type","batchno","orderid","commandname","commandid",
					"logdate",	"employeeid",	"logid"};
		}

		/**
		 * No text label is given for a query object.
		 */
		@Override
		public String getDescription() {
			return null;
		}

}
