/*
 * JPA entity mapped to eot_print_templet_setting_dtl, one detail row per column setting of a print
 * template. The parent link is stored as the plain DOCID column, and the print plan link as the
 * PRINTPLANID column. The object references printplan and printTempConfig are @Transient and must
 * be filled by code. getAllProperties lists the plain fields plus nested printplan paths for the
 * EOTEntity framework.
 */
package com.meldavan.platform.printtempconfig.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_print_templet_setting_dtl")
public class PrintTempConfigDtl extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key, taken from the sequence eot_print_templet_dtl_seq on save.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_print_templet_dtl_seq")
	@SequenceGenerator(name = "eot_print_templet_dtl_seq", sequenceName = "eot_print_templet_dtl_seq")
	private Long dtlid;
	
	@Column(name = "COLNAME")
	private String colname;
	
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "PRINTPLANID")
	private Printplan printplan;
	
	@Column(name = "PRINTPLANID")
	private Long printplanid;
	
	@Column(name = "CHECKSQL")
	private String checksql;

	@Column(name = "SUBSYSTEMID")
	private Long subsystemid;

	/**
	 * Parent setting's docid, kept as a plain value. This is what actually ties a detail row to
	 * its PrintTempConfig in the table.
	 */
	@Column(name = "DOCID")
	private Long docid;

	public Long getDtlid() {
		return dtlid;
	}

	public void setDtlid(Long dtlid) {
		this.dtlid = dtlid;
	}

	public PrintTempConfigDtl() {

	}

	/**
	 * Ignores its argument and only marks the status as EOTSTATUS_NULL.
	 */
	public PrintTempConfigDtl(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	

	public String getColname() {
		return colname;
	}

	public void setColname(String colname) {
		this.colname = colname;
	}

	
	public Long getPrintplanid() {
		return printplanid;
	}

	public void setPrintplanid(Long printplanid) {
		this.printplanid = printplanid;
	}

	public String getChecksql() {
		return checksql;
	}

	public void setChecksql(String checksql) {
		this.checksql = checksql;
	}

	public Long getSubsystemid() {
		return subsystemid;
	}

	public void setSubsystemid(Long subsystemid) {
		this.subsystemid = subsystemid;
	}

	public Printplan getPrintplan() {
		return printplan;
	}

	public void setPrintplan(Printplan printplan) {
		this.printplan = printplan;
	}

	public Long getDocid() {
		return docid;
	}

	public void setDocid(Long docid) {
		this.docid = docid;
	}
	@Transient
    @ManyToOne(cascade = CascadeType.REFRESH, optional = false)
    @JoinColumn(name = "docid", referencedColumnName = "docid")
    private PrintTempConfig printTempConfig = new PrintTempConfig();

    public PrintTempConfig getPrintTempConfig() {
		return printTempConfig;
	}

	public void setPrintTempConfig(PrintTempConfig printTempConfig) {
		this.printTempConfig = printTempConfig;
	}

	public String getDescription() {
		return null;
	}


	/**
	 * Returns 0 for any argument, so ordering among details is undefined.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property paths for the framework. The printplan.* entries depend on printplan having been
	 * set in code.
	 */
	public String[] getAllProperties() {
		return new String[] { 
		        "docid",
		        "colname",
		        "checksql",
		        "subsystemid",
		        "dtlid",//主键
		        "printplan.printplanname",		        
				"printplan.printplanid"
				
		};
	}


	
}
