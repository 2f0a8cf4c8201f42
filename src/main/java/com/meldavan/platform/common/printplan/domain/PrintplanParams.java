/*
 * Stores one row of EOT_PRINTPLAN_PARAMS. Each row links a printplanid and a windowid with a
 * target tablename, a wheres string and the column names printflagcolumn, printdatacolumn and
 * printmanidcolumn, plus appmanid, appdate, opportunity and usestatus. It has no child forms:
 * getChildsID is empty, getChildDataByFormId returns null and distributeChild only defers to the
 * superclass. Two name lists are offered: getAllProperties with the twelve fields declared here,
 * and getllPropertiesNew with three more names added.
 */
package com.meldavan.platform.common.printplan.domain;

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

@Entity
@Table(name = "EOT_PRINTPLAN_PARAMS")
public class PrintplanParams extends EOTEntity {
  private static final long serialVersionUID = 1L;
  /**
   * Key taken from sequence EOT_PRINTPLAN_PARAMS_seq on insert.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_PRINTPLAN_PARAMS_seq")
  @SequenceGenerator(name="EOT_PRINTPLAN_PARAMS_seq",sequenceName="EOT_PRINTPLAN_PARAMS_seq")
  private Long paramsid;
  
  public Long getParamsid() {
    return paramsid;
  }
  
  public void setParamsid(Long paramsid) {
    this.paramsid = paramsid;
  }
  
  public PrintplanParams() {
  }
  
  /**
   * The eotDefObj argument is never read; the constructor only sets paramsid to -1.
   */
  public PrintplanParams(EOTDefObj eotDefObj) {
    this.setParamsid(-1L);
  }

  /**
   * A Long here, matching the type of usestatus in Printplan.
   */
  @Column(name = "USESTATUS")
	private Long usestatus;

  @Column(name = "APPMANID")
	private Long appmanid;

  @Column(name = "APPDATE")
	private Date appdate;

  @Column(name = "PRINTPLANID")
	private Long printplanid;

  @Column(name = "WINDOWID")
	private Long windowid;

  @Column(name = "OPPORTUNITY")
	private Long opportunity;

  @Column(name = "PRINTMANIDCOLUMN")
	private String printmanidcolumn;

  @Column(name = "PRINTDATACOLUMN")
	private String printdatacolumn;

  @Column(name = "PRINTFLAGCOLUMN")
	private String printflagcolumn;

  @Column(name = "TABLENAME")
	private String tablename;

  /**
   * Free text held as a String; nothing in this class parses or checks it.
   */
  @Column(name = "WHERES")
	private String wheres;

  public Long getUsestatus() {
		return usestatus;
	}

  public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

  public Long getAppmanid() {
		return appmanid;
	}

  public void setAppmanid(Long appmanid) {
		this.appmanid = appmanid;
	}

  public Date getAppdate() {
		return appdate;
	}

  public void setAppdate(Date appdate) {
		this.appdate = appdate;
	}

  public Long getPrintplanid() {
		return printplanid;
	}

  public void setPrintplanid(Long printplanid) {
		this.printplanid = printplanid;
	}

  public Long getWindowid() {
		return windowid;
	}

  public void setWindowid(Long windowid) {
		this.windowid = windowid;
	}

  public Long getOpportunity() {
		return opportunity;
	}

  public void setOpportunity(Long opportunity) {
		this.opportunity = opportunity;
	}

  public String getPrintmanidcolumn() {
		return printmanidcolumn;
	}

  public void setPrintmanidcolumn(String printmanidcolumn) {
		this.printmanidcolumn = printmanidcolumn;
	}

  public String getPrintdatacolumn() {
		return printdatacolumn;
	}

  public void setPrintdatacolumn(String printdatacolumn) {
		this.printdatacolumn = printdatacolumn;
	}

  public String getPrintflagcolumn() {
		return printflagcolumn;
	}

  public void setPrintflagcolumn(String printflagcolumn) {
		this.printflagcolumn = printflagcolumn;
	}

  public String getTablename() {
		return tablename;
	}

  public void setTablename(String tablename) {
		this.tablename = tablename;
	}

  public String getWheres() {
		return wheres;
	}

  public void setWheres(String wheres) {
		this.wheres = wheres;
	}

  @Override
  public List<EOTEntity> getChildDataByFormId(String childFormId) {
    return null;
	}

  /**
   * An empty array, so this entity declares no child form ids.
   */
  @Override
  public String[] getChildsID() {
    return new String[0];
	}

  /**
   * Delegates to super.distributeChild with no merging of its own, unlike Printplan.
   */
  @Override
  public void distributeChild(String childFormId) {
    List list = (List) this.getChilds().get(childFormId);
    super.distributeChild(childFormId);
	}

  /**
   * Returns 0 for any argument, so every instance compares as equal.
   */
  @Override
  public int compareTo(Object o) {
    return 0;
	}

  @Override
  public String getDescription() {
    return null;
  }

  /**
   * The names match the twelve fields declared here, with paramsid last; the array fixes the
   * order.
   */
  @Override
  public String[] getAllProperties() {
    String[] ret = { "usestatus", "appmanid", "appdate", "printplanid",
        "windowid", "opportunity", "printmanidcolumn", "printdatacolumn",
        "printflagcolumn", "tablename", "wheres", "paramsid" };
    return ret;
  }

  /**
   * The same names as getAllProperties, with eotstatus, wf_status and processinstanceid inserted
   * after appdate; those three are not fields of this class.
   */
  public String[] getllPropertiesNew() {
    String[] ret = { "usestatus", "appmanid", "appdate", "eotstatus",
        "wf_status", "processinstanceid", "printplanid", "windowid",
        "opportunity", "printmanidcolumn", "printdatacolumn", "printflagcolumn",
        "tablename", "wheres", "paramsid" };
    return ret;

  }



}
