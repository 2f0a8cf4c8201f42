/*
 * Holds one print plan row of eot_printplan: its name, file, creation date, data type, the table
 * and columns it reads or marks, and a list of PrintplanSet detail rows. The detail list is
 * reached through the form id "printplanSet". getChildsID names that id, getChildDataByFormId
 * hands the list out, and distributeChild merges incoming rows from the inherited getChilds map
 * into it before passing control to the superclass. getAllProperties lists the exposed property
 * paths, including nested paths through inputman.
 */
package com.meldavan.platform.common.printplan.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_printplan")
public class Printplan extends EOTEntity {
	/**
	 * Primary key taken from the database sequence eot_printplan_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_printplan_seq")
	@SequenceGenerator(name = "eot_printplan_seq", sequenceName = "eot_printplan_seq")
	private Long printplanid;
	@Column(name = "USESTATUS")
	private Long usestatus;
	@Transient
	@ManyToOne(fetch = FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	private EmployeeOfPlat inputman;
	@Column(name = "filename")
	private String filename;
	@Column(name = "CREDATE")
	private Date credate;
	@Column(name = "PRINTPLANNAME")
	private String printplanname;
	@Column(name = "datatype")
	private Long datatype;
	@Column(name = "printflagcolumn")
	private String printflagcolumn;
	@Column(name = "printdatecolumn")
	private String printdatecolumn;
	@Column(name = "printmanidcolumn")
	private String printmanidcolumn;

	@Column
	private String tablename;

	@Column
	private String incolname;

	@Column
	private String sqlrules;

	/**
	 * Detail rows kept under the form id "printplanSet". The list is null until addEfilesOpClasses
	 * or distributeChild creates it.
	 */
	@Transient
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "printplan", fetch = FetchType.EAGER)
	@Fetch(FetchMode.JOIN)
	private List<PrintplanSet> printplanSets;
	
	/**
	 * Plain numeric id kept apart from the inputman object; getAllProperties reaches the person
	 * only through inputman paths.
	 */
	@Column
	private Long inputmanid;

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getIncolname() {
		return incolname;
	}

	public void setIncolname(String incolname) {
		this.incolname = incolname;
	}

	public String getSqlrules() {
		return sqlrules;
	}

	public void setSqlrules(String sqlrules) {
		this.sqlrules = sqlrules;
	}

	@Deprecated
	public List<PrintplanSet> getPrintplanSets() {
		return printplanSets;
	}

	@Deprecated
	public void setPrintplanSets(List<PrintplanSet> printplanSets) {
		this.printplanSets = printplanSets;
	}

	/**
	 * Appends one detail row, creating the list on first use; the row's own printplan and
	 * printplanid are left unchanged.
	 */
	public void addEfilesOpClasses(PrintplanSet printplanSet) {
		if (printplanSets == null) {
			printplanSets = new ArrayList<PrintplanSet>();
		}
		printplanSets.add(printplanSet);
	}

	public String getPrintflagcolumn() {
		return printflagcolumn;
	}

	public void setPrintflagcolumn(String printflagcolumn) {
		this.printflagcolumn = printflagcolumn;
	}

	public String getPrintdatecolumn() {
		return printdatecolumn;
	}

	public void setPrintdatecolumn(String printdatecolumn) {
		this.printdatecolumn = printdatecolumn;
	}

	public String getPrintmanidcolumn() {
		return printmanidcolumn;
	}

	public void setPrintmanidcolumn(String printmanidcolumn) {
		this.printmanidcolumn = printmanidcolumn;
	}

	public Long getDatatype() {
		return datatype;
	}

	public void setDatatype(Long datatype) {
		this.datatype = datatype;
	}

	public Long getPrintplanid() {
		return printplanid;
	}

	public void setPrintplanid(Long printplanid) {
		this.printplanid = printplanid;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	@Deprecated
	public EmployeeOfPlat getInputman() {
		return inputman;
	}

	@Deprecated
	public void setInputman(EmployeeOfPlat inputman) {
		this.inputman = inputman;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public Date getCredate() {
		return credate;
	}

	public void setCredate(Date credate) {
		this.credate = credate;
	}

	public String getPrintplanname() {
		return printplanname;
	}

	public void setPrintplanname(String printplanname) {
		this.printplanname = printplanname;
	}

	/**
	 * Returns 0 for every argument, so all plans compare as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String getDescription() {
		return null;
	}

	@Override
	public Object getObj() {
		return null;
	}

	/**
	 * Returns the live detail list, not a copy, for "printplanSet" and null for any other id. A
	 * null id throws NullPointerException because equals is called on it.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		if (childFormId.equals("printplanSet")) {
			List<EOTEntity> details = (List) printplanSets;
			return details;
		}
		return null;
	}

	// 明细表对应的formId
	public String[] getChildsID() {
		String[] ret = { "printplanSet" };
		return ret;
	}

	/**
	 * Merges the rows stored under childFormId in getChilds into printplanSets, then lets the
	 * superclass finish. A row already present is removed and its deepClone copy appended, so it
	 * moves to the end, while new rows are simply appended. Example: incoming [A, B] with
	 * printplanSets [A, C] gives [C, A', B].
	 */
	public void distributeChild(String childFormId) {
		List list = (List) this.getChilds().get(childFormId);
		if (childFormId.equals("printplanSet")) {
			List<PrintplanSet> detailsData = this.getPrintplanSets();
			// Creates and attaches an empty list so the adds below land in printplanSets.
			if (detailsData == null) {
				detailsData = new ArrayList<PrintplanSet>();
				this.setPrintplanSets(detailsData);
			}
			if (list != null && list.size() > 0) {
				// 明细实体已存在时，以其深拷贝替换
				for (int i = 0; i < list.size(); i++) {
					if (detailsData.contains((PrintplanSet) list.get(i))) {
						try {
							EOTEntity entity = ((PrintplanSet) list.get(i))
									.deepClone();
							detailsData.remove((PrintplanSet) list.get(i));
							detailsData.add((PrintplanSet) entity);
						} catch (Exception e) {
							// If deepClone fails, the stack trace is printed, the existing row is
							// removed and the incoming row itself is appended.
							e.printStackTrace();
							detailsData.remove((PrintplanSet) list.get(i));
							detailsData.add((PrintplanSet) list.get(i));
						}
					} else {
						detailsData.add((PrintplanSet) list.get(i));
					}
				}
			} else {
				// With no incoming rows for "printplanSet", the method returns here and
				// super.distributeChild is skipped; other form ids always reach it.
				return;
			}
		}
		super.distributeChild(childFormId);
	}

	/**
	 * Dotted entries such as "inputman.employeeName" are paths through the inputman object;
	 * inputmanid itself is not listed.
	 */
	public String[] getAllProperties() {
		String[] ret = { "printplanid", "usestatus", "inputman.employeeId",
				"inputman.employeeName", "inputman.opcode", "filename",
				"credate", "printplanname", "datatype", "printflagcolumn",
				"printdatecolumn", "printmanidcolumn", "tablename",
				"incolname", "sqlrules" };
		return ret;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	public Long getInputmanid() {
		return inputmanid;
	}
}
