/*
 * Holds search criteria for link definitions, one HighQuery per column, each built with the Java
 * type of the entity field it filters, each with its getter and setter; wf_status is read through
 * EOTEntity's own getWf_status (a Long, null here), so the query leaves it out. wf_status and
 * processinstanceid are not named in getAllProperties.
 */
package com.meldavan.platform.common.ophyperlink.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

public class OpHyperlinkQuery  extends EOTEntity{
 private static final long serialVersionUID = 1L;
    
	private HighQuery linkid;
    private HighQuery linkname;
    private HighQuery fromid;
    private HighQuery toopid;
    private HighQuery wheres;
    private HighQuery inputmanid;
    private HighQuery credate;
    private HighQuery wf_status;
    private HighQuery processinstanceid;
    
    public HighQuery getLinkid() {
		return linkid;
	}

	public void setLinkid(HighQuery linkid) {
		this.linkid = linkid;
	}

	/**
	 * The types follow OpHyperlink: credate uses Date.class, inputmanid and linkid use Long.class,
	 * and the text columns use String.class.
	 */
	public OpHyperlinkQuery()
    {   
		linkid=new HighQuery(Long.class);
		linkname=new HighQuery(String.class);
		fromid=new HighQuery(String.class);
		toopid=new HighQuery(String.class);
		wheres=new HighQuery(String.class);
	    inputmanid=new HighQuery(Long.class);
		credate=new HighQuery(Date.class);
		wf_status=new HighQuery(Long.class);
		processinstanceid=new HighQuery(String.class);
	}

	public HighQuery getLinkname() {
		return linkname;
	}

	public void setLinkname(HighQuery linkname) {
		this.linkname = linkname;
	}

	public HighQuery getFromid() {
		return fromid;
	}

	public void setFromid(HighQuery fromid) {
		this.fromid = fromid;
	}

	public HighQuery getToopid() {
		return toopid;
	}

	public void setToopid(HighQuery toopid) {
		this.toopid = toopid;
	}

	public HighQuery getWheres() {
		return wheres;
	}

	public void setWheres(HighQuery wheres) {
		this.wheres = wheres;
	}

	public HighQuery getInputmanid() {
		return inputmanid;
	}

	public void setInputmanid(HighQuery inputmanid) {
		this.inputmanid = inputmanid;
	}

	public HighQuery getCredate() {
		return credate;
	}

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	/**
	 * Always returns 0, so no order is defined between query objects.
	 */
	public int compareTo(Object o)
    {
        return 0;
    }

    /**
     * Names seven of the nine criteria; the constructor's wf_status and processinstanceid are left
     * out of this list.
     */
    public String[] getAllProperties()
    {
        return (new String[] {
           "linkname","fromid","toopid","wheres","inputmanid","credate","linkid"
        });
    }

    public String getDescription()
    {
        return null;
    }

	public HighQuery getProcessinstanceid() {
		return processinstanceid;
	}

	public void setProcessinstanceid(HighQuery processinstanceid) {
		this.processinstanceid = processinstanceid;
	}
}
