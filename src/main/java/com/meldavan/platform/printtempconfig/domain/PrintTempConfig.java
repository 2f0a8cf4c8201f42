/*
 * JPA entity mapped to eot_print_templet_setting, one row per print template setting. Plain
 * columns hold name, summmary, tableformid and opid. The op association and the detail list are
 * marked @Transient, so persistence leaves them unfilled and they hold only what code sets.
 * getAllProperties and getChildsID give EOTEntity machinery the property paths and the child id to
 * work with.
 */
package com.meldavan.platform.printtempconfig.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_print_templet_setting")
public class PrintTempConfig extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key, drawn from the database sequence eot_print_templet_setting_seq when the entity
	 * is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_print_templet_setting_seq")
	@SequenceGenerator(name = "eot_print_templet_setting_seq", sequenceName = "eot_print_templet_setting_seq")
	private Long docid;

	public Long getDocid() {
		return docid;
	}

	public void setDocid(Long docid) {
		this.docid = docid;
	}

	public PrintTempConfig() {

	}

	/**
	 * The argument is ignored. This constructor only sets the entity status to EOTSTATUS_NULL.
	 */
	public PrintTempConfig(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	/**
	 * Holds the operation's key as a plain column value; the op field is not mapped to it.
	 */
	@Column(name = "OPID")
	private Long opid;
	
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@JoinColumn(name = "opid")
	private OpDefine op ;
	
	@Column(name = "NAME")
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Column(name = "SUMMMARY")
	private String summmary;

	public String getSummmary() {
		return summmary;
	}

	public void setSummmary(String summmary) {
		this.summmary = summmary;
	}

	@Column(name = "TABLEFORMID")
	private String tableformid;

	public String getTableformid() {
		return tableformid;
	}

	public void setTableformid(String tableformid) {
		this.tableformid = tableformid;
	}
	
	
	@Transient
    @OneToMany(mappedBy = "printTempConfig", fetch = FetchType.LAZY)
    private List<PrintTempConfigDtl> printTempConfigDtls = new ArrayList<PrintTempConfigDtl>();
    

    public List<PrintTempConfigDtl> getPrintTempConfigDtls() {
		return printTempConfigDtls;
	}

	public void setPrintTempConfigDtls(List<PrintTempConfigDtl> printTempConfigDtls) {
		this.printTempConfigDtls = printTempConfigDtls;
	}

	public String getDescription() {
		return null;
	}

	/**
	 * Names the single child collection id, "printTempConfigDtl".
	 */
	public String[] getChildsID() {
		return new String[] { "printTempConfigDtl" };
	}

	/**
	 * Always returns 0, so any sort treats every instance as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property paths exposed to the framework, including nested op.* paths that resolve only when
	 * op has been set.
	 */
	public String[] getAllProperties() {
		return new String[] { "name",
				"summmary",
				"tableformid",
		        
		        "docid",//主键
		        
				"op.opid",
				"op.opchname",
				"op.opcode"
		};
	}
	public Long getOpid() {
		return opid;
	}

	public void setOpid(Long opid) {
		this.opid = opid;
	}


	public OpDefine getOp() {
		return op;
	}

	public void setOp(OpDefine op) {
		this.op = op;
	}

}
