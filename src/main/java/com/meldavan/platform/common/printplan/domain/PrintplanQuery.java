/*
 * Query counterpart of Printplan, holding one HighQuery per searchable field, each typed like the
 * matching Printplan field. getAllProperties lists the seven names, and each has a field and
 * getter here. The other Printplan fields cannot be searched through this class.
 */
package com.meldavan.platform.common.printplan.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class PrintplanQuery extends EOTEntity {
	@Override
	public String[] getAllProperties() {
		String[] ret = { "printplanid", "usestatus", "inputmanid",
				"filename", "credate","printplanname", "datatype" };
		return ret;
	}

	private HighQuery printplanid=new HighQuery(Long.class);

	private HighQuery usestatus=new HighQuery(Long.class);

	/**
	 * Built with the path "inputman.employeeId" as second argument, the same path
	 * Printplan.getAllProperties lists for its inputman.
	 */
	private HighQuery inputmanid=new HighQuery(Long.class,"inputman.employeeId");

	private HighQuery filename=new HighQuery(String.class);

	private HighQuery credate=new HighQuery(Date.class);

	private HighQuery printplanname=new HighQuery(String.class);
	
	/**
	 * Typed Long, like Printplan's datatype.
	 */
	private HighQuery datatype=new HighQuery(Long.class);

	public HighQuery getDatatype() {
    return datatype;
  }

  public void setDatatype(HighQuery datatype) {
    this.datatype = datatype;
  }

  public HighQuery getPrintplanid() {
		return printplanid;
	}

	public void setPrintplanid(HighQuery printplanid) {
		this.printplanid = printplanid;
	}

	public HighQuery getUsestatus() {
		return usestatus;
	}

	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}

	public HighQuery getInputmanid() {
		return inputmanid;
	}

	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}

	public HighQuery getFilename() {
		return filename;
	}

	public void setFilename(HighQuery filename) {
		this.filename = filename;
	}

	public HighQuery getCredate() {
		return credate;
	}

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	public HighQuery getPrintplanname() {
		return printplanname;
	}

	public void setPrintplanname(HighQuery printplanname) {
		this.printplanname = printplanname;
	}

	/**
	 * Returns 0 for any argument, so all query objects compare as equal.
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
}
