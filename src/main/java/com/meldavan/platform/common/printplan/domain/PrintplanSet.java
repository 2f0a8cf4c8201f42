/*
 * Holds one detail row of eot_printplan_set, naming a table, a column, a related column, a value
 * column and a key name for a print plan. It keeps both a numeric printplanid column and an
 * in-memory Printplan reference. Printplan groups these rows under the form id "printplanSet".
 */
package com.meldavan.platform.common.printplan.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_printplan_set")
public class PrintplanSet extends EOTEntity {
	/**
	 * Key taken from sequence eot_printplan_set_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_printplan_set_seq")
	@SequenceGenerator(name = "eot_printplan_set_seq", sequenceName = "eot_printplan_set_seq")

	private Long setseqid;

	/**
	 * Set by the constructor, so a new row always starts with a fresh Printplan; setPrintplan can
	 * later replace it or set it to null.
	 */
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private Printplan printplan;

	@Column(name = "TABLENAME")
	private String tablename;

	@Column(name = "COLUMNNAME")
	private String columnname;

	@Column(name = "RELATECOLUM")
	private String relatecolum;

	@Column(name = "valuecolumn")
	private String valuecolumn;

	@Column(name = "pkname")
	private String pkname;

	/**
	 * Held as a String here, while Printplan and PrintplanParams hold usestatus as Long.
	 */
	@Column(name = "usestatus")
	private String usestatus;

	/**
	 * Stored apart from printplan; nothing here keeps it equal to printplan's printplanid.
	 */
	@Column
	private Long printplanid;

	/**
	 * Each construction also builds a new, empty Printplan, including when many rows are created
	 * at once.
	 */
	public PrintplanSet() {
		Printplan printplan = new Printplan();
		setPrintplan(printplan);
	}

	public String getUsestatus() {
		return usestatus;
	}

	public void setUsestatus(String usestatus) {
		this.usestatus = usestatus;
	}

	public Long getSetseqid() {
		return setseqid;
	}

	public void setSetseqid(Long setseqid) {
		this.setseqid = setseqid;
	}

	@Deprecated
	public Printplan getPrintplan() {
		return printplan;
	}

	@Deprecated
	public void setPrintplan(Printplan printplan) {
		this.printplan = printplan;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getColumnname() {
		return columnname;
	}

	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}

	public String getRelatecolum() {
		return relatecolum;
	}

	public void setRelatecolum(String relatecolum) {
		this.relatecolum = relatecolum;
	}

	public String getValuecolumn() {
		return valuecolumn;
	}

	public void setValuecolumn(String valuecolumn) {
		this.valuecolumn = valuecolumn;
	}

	public String getPkname() {
		return pkname;
	}

	public void setPkname(String pkname) {
		this.pkname = pkname;
	}

	/**
	 * Returns 0 for any argument.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String getDescription() {
		return null;
	}

	public void setPrintplanid(Long printplanid) {
		this.printplanid = printplanid;
	}

	public Long getPrintplanid() {
		return printplanid;
	}
}
