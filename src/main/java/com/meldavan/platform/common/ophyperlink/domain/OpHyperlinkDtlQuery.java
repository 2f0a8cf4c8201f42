/*
 * Holds search criteria for detail rows. Each field is a HighQuery built with the Java type of the
 * matching column, so conditions can be typed per field. The class offers its criteria through
 * the names in getAllProperties and their getters and setters; wf_status is read through
 * EOTEntity's own getWf_status (a Long, null here), so the query leaves it out.
 */
package com.meldavan.platform.common.ophyperlink.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class OpHyperlinkDtlQuery  extends EOTEntity{
private static final long serialVersionUID = 1L;
    
    private HighQuery linkdtlid;
    private HighQuery processinstanceid;
    private HighQuery wf_status;
    private HighQuery qtype;
    private HighQuery tocolname;
    private HighQuery fromcolname;
    private HighQuery linkid;

	public OpHyperlinkDtlQuery()
    {   
		// Each class passed must match the field's type in OpHyperlinkDtl. For example, qtype and
		// linkid are Long there and Long here, while tocolname is String in both.
		linkdtlid =new HighQuery(Long.class);
		processinstanceid=new HighQuery(String.class);
		wf_status=new HighQuery(Long.class);
		qtype=new HighQuery(Long.class);
		tocolname=new HighQuery(String.class);
		fromcolname=new HighQuery(String.class);
		linkid=new HighQuery(Long.class);
	}

   /**
    * Always returns 0, so criteria objects never order against each other.
    */
   public int compareTo(Object o)
    {
        return 0;
    }

    public String[] getAllProperties()
    {
        return (new String[] {
           "processinstanceid","wf_status","qtype","tocolname","fromcolname","linkid" ,"linkdtlid"
        });
    }

    public String getDescription()
    {
        return null;
    }

	public HighQuery getLinkdtlid() {
		return linkdtlid;
	}

	public void setLinkdtlid(HighQuery linkdtlid) {
		this.linkdtlid = linkdtlid;
	}

	public HighQuery getProcessinstanceid() {
		return processinstanceid;
	}

	public void setProcessinstanceid(HighQuery processinstanceid) {
		this.processinstanceid = processinstanceid;
	}

	public HighQuery getQtype() {
		return qtype;
	}

	public void setQtype(HighQuery qtype) {
		this.qtype = qtype;
	}

	public HighQuery getTocolname() {
		return tocolname;
	}

	public void setTocolname(HighQuery tocolname) {
		this.tocolname = tocolname;
	}

	public HighQuery getFromcolname() {
		return fromcolname;
	}

	public void setFromcolname(HighQuery fromcolname) {
		this.fromcolname = fromcolname;
	}

	public HighQuery getLinkid() {
		return linkid;
	}

	public void setLinkid(HighQuery linkid) {
		this.linkid = linkid;
	}
}
