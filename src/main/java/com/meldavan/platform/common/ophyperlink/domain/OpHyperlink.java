/*
 * JPA entity mapped to EOT_OP_HYPERLINK. Each row is one link definition: a source id (fromid), a
 * target op id and name (toopid, toopname), a condition string (wheres), the creator's id and a
 * creation date. Its detail rows (OpHyperlinkDtl) are not mapped as a JPA relation. They travel in
 * the transient list and point back to this row only through their own linkid column, which the
 * detail table form names as its parent relation. The property-name arrays tell the EOTEntity
 * framework which fields to expose, and getChildsID names "opHyperlinkDtl" as the child model.
 */
package com.meldavan.platform.common.ophyperlink.domain;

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
import javax.persistence.Transient;

@Entity
@Table(name = "EOT_OP_HYPERLINK")
public class OpHyperlink extends EOTEntity{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key comes from the database sequence EOT_OP_HYPERLINK_seq. The no-arg constructor
	 * leaves it null, and the EOTDefObj constructor presets it to -1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_OP_HYPERLINK_seq")
	@SequenceGenerator(name = "EOT_OP_HYPERLINK_seq", sequenceName = "EOT_OP_HYPERLINK_seq")
	private Long linkid;
	
	@Column(name = "LINKNAME")
	private String linkname;
	
	@Column(name = "FROMID")
	private String fromid;
	
	@Column(name = "TOOPID")
	private String toopid;
	
	/**
	 * This column has no explicit name, so JPA's default maps it to a column named after the
	 * field.
	 */
	@Column
	private String toopname;
	
	@Column(name = "WHERES")
	private String wheres;
	
	
	@Column(name = "INPUTMANID")
	private Long inputmanid;
	
	@Column(name = "CREDATE")
	private Date credate;
	
	
	
	/**
	 * JPA never reads or writes this field, so any caller that needs the details must load and set
	 * them separately.
	 */
	@Transient
	private List<OpHyperlinkDtl> list;
	 
	  public Long getLinkid() {
			return linkid;
		}

		public void setLinkid(Long linkid) {
			this.linkid = linkid;
		}
	
	  public OpHyperlink()
	  {
	  }
	  /**
	   * The eotDefObj argument is not used; the only effect is that linkid starts at -1 instead of
	   * null.
	   */
	  public OpHyperlink(EOTDefObj eotDefObj)
	  {
	    setLinkid( Long.valueOf(-1L));
	  }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getToopid() {
        return toopid;
    }

    public void setToopid(String toopid) {
        this.toopid = toopid;
    }

    public String getWheres() {
        return wheres;
    }

    public void setWheres(String wheres) {
        this.wheres = wheres;
    }
  
    public Long getInputmanid() {
        return inputmanid;
    }

    public void setInputmanid(Long inputmanid) {
        this.inputmanid = inputmanid;
    }
    
    public Date getCredate() {
        return credate;
    }

    public void setCredate(Date credate) {
        this.credate = credate;
    }

    public String getToopname() {
		return toopname;
	}

	public void setToopname(String toopname) {
		this.toopname = toopname;
	}

	public List<OpHyperlinkDtl> getList() {
		return list;
	}

	public void setList(List<OpHyperlinkDtl> list) {
		this.list = list;
	}

	public String[] getChildsID()
	  {
	    return new String[] { "opHyperlinkDtl" };
	  }
	
	/**
	 * Always returns 0, so every two links compare equal and a stable sort leaves them in their
	 * incoming order.
	 */
	public int compareTo(Object o)
	  {
	    return 0;
	  }
	  /**
	   * Includes toopname and the plain inputmanid. getllPropertiesNew instead drops toopname and
	   * reaches the creator through inputMan.employeeId and inputMan.employeeName.
	   */
	  public String[] getAllProperties()
	  {
	    return new String[] { 
	    		"linkname" , 
	    		"fromid" ,
	    		"toopid" ,
	    		"wheres" ,
	    		"inputmanid" ,
	    		"credate" ,
	    		"wf_status",
				"processinstanceid",
				"linkid","toopname"};
	  }
	  
	  public String[] getllPropertiesNew() {
			return new String[] { 
		    		"linkname" , 
		    		"fromid" ,
		    		"toopid" ,
		    		"wheres" ,
		    		"inputMan.employeeId" ,
		    		"inputMan.employeeName" ,
		    		"credate" ,
		    		"wf_status",
					"processinstanceid",
					"linkid"};
		}

	/**
	 * No description text is offered for a link; callers get null.
	 */
	public String getDescription()
	  {
	    return null;
	  }
	  
}
