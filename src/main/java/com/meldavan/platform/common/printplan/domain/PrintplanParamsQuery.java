/*
 * Query counterpart of PrintplanParams. Each stored field has a HighQuery of the same name, built
 * with that field's Java type: Long for ids and numbers, Date for appdate, and String for column
 * names, tablename and wheres. getAllProperties returns those twelve names in the same order as
 * PrintplanParams, so every listed name has a matching getter here. The class carries no entity
 * annotation, so JPA maps it to no table.
 */
package com.meldavan.platform.common.printplan.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class PrintplanParamsQuery extends EOTEntity {
  private static final long serialVersionUID = 1L;
  /**
   * Every HighQuery field is non-null at construction. The setters replace the whole object and
   * will store null if given it.
   */
  private HighQuery paramsid = new HighQuery(Long.class);
  private HighQuery usestatus = new HighQuery(Long.class);
  private HighQuery appmanid = new HighQuery(Long.class);
  /**
   * Built with Date.class, matching the Date type of appdate in PrintplanParams.
   */
  private HighQuery appdate = new HighQuery(Date.class);
  private HighQuery printplanid = new HighQuery(Long.class);
  private HighQuery windowid = new HighQuery(Long.class);
  private HighQuery opportunity = new HighQuery(Long.class);
  /**
   * The five String-typed criteria start here and run through wheres.
   */
  private HighQuery printmanidcolumn = new HighQuery(String.class);
  private HighQuery printdatacolumn = new HighQuery(String.class);
  private HighQuery printflagcolumn = new HighQuery(String.class);
  private HighQuery tablename = new HighQuery(String.class);
  private HighQuery wheres = new HighQuery(String.class);

	/**
	 * Returns 0 for any argument, so all query objects compare as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	
	/**
	 * paramsid comes last here, while among the field declarations it comes first.
	 */
	public String[] getAllProperties() {
		String[] ret = { "usestatus", "appmanid", "appdate","printplanid",
				"windowid", "opportunity", "printmanidcolumn", "printdatacolumn", "printflagcolumn", "tablename", "wheres","paramsid"};
		return ret;
	}

	
	public String getDescription() {
		return null;
	}

	
	
	/**
	 * Returns the held HighQuery object itself, so changes made through it are seen by this query.
	 */
	public HighQuery getParamsid() {
    return paramsid;
  }

  
  
  public void setParamsid(HighQuery paramsid) {
    this.paramsid = paramsid;
  }

  public HighQuery getUsestatus() {
    return usestatus;
  }

  
  
  public void setUsestatus(HighQuery usestatus) {
    this.usestatus = usestatus;
  }

  
  
  public HighQuery getAppmanid() {
    return appmanid;
  }

  
  
  public void setAppmanid(HighQuery appmanid) {
    this.appmanid = appmanid;
  }

  
  
  public HighQuery getAppdate() {
    return appdate;
  }

  
  
  public void setAppdate(HighQuery appdate) {
    this.appdate = appdate;
  }

  
  
  public HighQuery getPrintplanid() {
    return printplanid;
  }

  
  
  public void setPrintplanid(HighQuery printplanid) {
    this.printplanid = printplanid;
  }

  
  
  public HighQuery getWindowid() {
    return windowid;
  }

  
  
  public void setWindowid(HighQuery windowid) {
    this.windowid = windowid;
  }

  
  
  public HighQuery getOpportunity() {
    return opportunity;
  }

  
  
  public void setOpportunity(HighQuery opportunity) {
    this.opportunity = opportunity;
  }

  
  
  public HighQuery getPrintmanidcolumn() {
    return printmanidcolumn;
  }

  
  
  public void setPrintmanidcolumn(HighQuery printmanidcolumn) {
    this.printmanidcolumn = printmanidcolumn;
  }

  
  
  public HighQuery getPrintdatacolumn() {
    return printdatacolumn;
  }

  
  
  public void setPrintdatacolumn(HighQuery printdatacolumn) {
    this.printdatacolumn = printdatacolumn;
  }

  
  
  public HighQuery getPrintflagcolumn() {
    return printflagcolumn;
  }

  
  
  public void setPrintflagcolumn(HighQuery printflagcolumn) {
    this.printflagcolumn = printflagcolumn;
  }

  
  
  public HighQuery getTablename() {
    return tablename;
  }

  
  
  public void setTablename(HighQuery tablename) {
    this.tablename = tablename;
  }

  
  
  public HighQuery getWheres() {
    return wheres;
  }

  
  
  public void setWheres(HighQuery wheres) {
    this.wheres = wheres;
  }

}
