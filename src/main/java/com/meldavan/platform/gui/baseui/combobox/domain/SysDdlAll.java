/*
 * Maps one dictionary entry from "sys_ddl_all_v" and presents it as a combo box item. Its key is
 * ddlid, and its value, description and toString text are all ddlname. Equality and hashing cover
 * the eight columns other than usestatus. compareTo ranks all items alike, so any order comes from
 * wherever the list was built. changeToComboxItem copies just the ddlid and ddlname pair into a
 * LocalComboBoxItemSim.
 */
package com.meldavan.platform.gui.baseui.combobox.domain;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "sys_ddl_all_v")
public class SysDdlAll extends EOTEntity implements EOTComboboxItem,Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key; new rows take values from the database sequence sys_ddl_dtl_seq through the
	 * generator named sysddldtlseq.
	 */
	@Id
	@Column(name = "sysdtlid")
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sysddldtlseq")
	@SequenceGenerator(name = "sysddldtlseq", sequenceName = "sys_ddl_dtl_seq")
	private Long sysdtlid;	
	
	@Column(name = "sysid")
	private Long sysid;	

	@Column(name = "keyword")
	private String keyword;
	
	@Column(name = "tablecolumn")
	private String tablecolumn;	

	@Column(name = "ddlid")
	private String ddlid;
	
	
	@Column(name = "ddlname")
	private String ddlname;	

	@Column(name = "memo")
	private String memo;
	
	@Column(name = "comefrom")
	private String comefrom;

	/**
	 * Left out of equals and hashCode, so two entries that differ only in usestatus are equal and
	 * hash alike.
	 */
	@Column(name = "usestatus")
	private Long usestatus;
	

	public Long getSysdtlid() {
		return sysdtlid;
	}


	
	public void setSysdtlid(Long sysdtlid) {
		this.sysdtlid = sysdtlid;
	}



	public Long getSysid() {
		return sysid;
	}


	public void setSysid(Long sysid) {
		this.sysid = sysid;
	}


	public String getKeyword() {
		return keyword;
	}


	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}


	public String getTablecolumn() {
		return tablecolumn;
	}


	public void setTablecolumn(String tablecolumn) {
		this.tablecolumn = tablecolumn;
	}


	public String getDdlid() {
		return ddlid;
	}


	public void setDdlid(String ddlid) {
		this.ddlid = ddlid;
	}


	public String getDdlname() {
		return ddlname;
	}


	public void setDdlname(String ddlname) {
		this.ddlname = ddlname;
	}


	public String getMemo() {
		return memo;
	}


	public void setMemo(String memo) {
		this.memo = memo;
	}


	public String getComefrom() {
		return comefrom;
	}


	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}

	@Override
	public String getDescription() {
		return getDdlname();
	}


	/**
	 * Returns the display name, which is null when ddlname is unset.
	 */
	@Override
	public String toString() {
		return this.getDdlname();
	}


	public Long getUsestatus() {
		return usestatus;
	}


	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}


	/**
	 * Folds the eight compared fields with multiplier 31, in the same order as equals, and a null
	 * field adds 0. Leaving out usestatus keeps the hash consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((comefrom == null) ? 0 : comefrom.hashCode());
		result = prime * result + ((ddlid == null) ? 0 : ddlid.hashCode());
		result = prime * result + ((ddlname == null) ? 0 : ddlname.hashCode());
		result = prime * result + ((keyword == null) ? 0 : keyword.hashCode());
		result = prime * result + ((memo == null) ? 0 : memo.hashCode());
		result = prime * result
				+ ((sysdtlid == null) ? 0 : sysdtlid.hashCode());
		result = prime * result + ((sysid == null) ? 0 : sysid.hashCode());
		result = prime * result
				+ ((tablecolumn == null) ? 0 : tablecolumn.hashCode());
		return result;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of any subclass of SysDdlAll never equals
		// one of this class.
		if (getClass() != obj.getClass())
			return false;
		SysDdlAll other = (SysDdlAll) obj;
		if (comefrom == null) {
			if (other.comefrom != null)
				return false;
		} else if (!comefrom.equals(other.comefrom))
			return false;
		if (ddlid == null) {
			if (other.ddlid != null)
				return false;
		} else if (!ddlid.equals(other.ddlid))
			return false;
		if (ddlname == null) {
			if (other.ddlname != null)
				return false;
		} else if (!ddlname.equals(other.ddlname))
			return false;
		if (keyword == null) {
			if (other.keyword != null)
				return false;
		} else if (!keyword.equals(other.keyword))
			return false;
		if (memo == null) {
			if (other.memo != null)
				return false;
		} else if (!memo.equals(other.memo))
			return false;
		if (sysdtlid == null) {
			if (other.sysdtlid != null)
				return false;
		} else if (!sysdtlid.equals(other.sysdtlid))
			return false;
		if (sysid == null) {
			if (other.sysid != null)
				return false;
		} else if (!sysid.equals(other.sysid))
			return false;
		if (tablecolumn == null) {
			if (other.tablecolumn != null)
				return false;
		} else if (!tablecolumn.equals(other.tablecolumn))
			return false;
		return true;
	}

	/**
	 * Always returns 0, so every pair compares as equal. A stable sort keeps the input order, and
	 * a sorted set would keep only one element.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}


	/**
	 * The key is ddlid, while getValue and getDescription both give ddlname. For example, an entry
	 * with ddlid "1" and ddlname "Yes" yields key "1" and value "Yes".
	 */
	@Override
	public Object getKey() {
		return this.getDdlid();
	}


	@Override
	public Object getValue() {
		return this.getDdlname();
	}


	/**
	 * Offers no backing object; always returns null.
	 */
	@Override
	public Object getObj() {
		return null;
	}


	/**
	 * Builds a fresh item that carries only ddlid and ddlname; no other columns are copied.
	 */
	public LocalComboBoxItemSim changeToComboxItem() {
		LocalComboBoxItemSim sim = new LocalComboBoxItemSim();
		sim.setDdlid(this.getDdlid());
		sim.setDdlname(this.getDdlname());
		return sim;
	}
	
}
