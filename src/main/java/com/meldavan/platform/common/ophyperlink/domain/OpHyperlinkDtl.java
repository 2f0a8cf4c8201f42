/*
 * JPA entity for eot_op_hyperlink_dtl. Each row pairs one column of a link's source table
 * (fromcolname) with one column of its target (tocolname) and carries a qtype number. It refers to
 * its parent OpHyperlink only through the plain linkid column, with no JPA association. The edit
 * form fills both column names from combo boxes, and the table form starts new rows with qtype 1.
 */
package com.meldavan.platform.common.ophyperlink.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "eot_op_hyperlink_dtl")
public class OpHyperlinkDtl  extends EOTEntity{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key comes from the sequence eot_op_hyperlink_dtl_seq. It is null after the no-arg
	 * constructor and -1 after the EOTDefObj one.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_op_hyperlink_dtl_seq")
	@SequenceGenerator(name = "eot_op_hyperlink_dtl_seq", sequenceName = "eot_op_hyperlink_dtl_seq")
	private Long linkdtlid;
	
	    @Column(name = "QTYPE")
	    private Long qtype;

	    @Column(name = "TOCOLNAME")
	    private String tocolname;
	    
	    @Column(name = "FROMCOLNAME")
	    private String fromcolname;
		
	    /*linkid具体linkid为页面上select的数据*/
	    @Column
	    private Long linkid;

		public Long getLinkdtlid() {
			return linkdtlid;
		}

		public void setLinkdtlid(Long linkdtlid) {
			this.linkdtlid = linkdtlid;
		}
	    
	    public OpHyperlinkDtl()
	    {
	    }
	    
	    /**
	     * The eotDefObj argument is ignored; only the key is preset to -1.
	     */
	    public OpHyperlinkDtl(EOTDefObj eotDefObj)
	    {
	      setLinkdtlid( Long.valueOf(-1L));
	    }

	    public Long getQtype() {
	        return qtype;
	    }

	    public void setQtype(Long qtype) {
	        this.qtype = qtype;
	    }

	    public String getTocolname() {
	        return tocolname;
	    }

	    public void setTocolname(String tocolname) {
	        this.tocolname = tocolname;
	    }

	    public String getFromcolname() {
	        return fromcolname;
	    }

	    public void setFromcolname(String fromcolname) {
	        this.fromcolname = fromcolname;
	    }

	
	    public Long getLinkid() {
	        return linkid;
	    }

	    public void setLinkid(Long linkid) {
	        this.linkid = linkid;
	    }

	    
	    /**
	     * Always returns 0, so no ordering is defined between detail rows.
	     */
	    public int compareTo(Object o)
		  {
		    return 0;
		  }

		  /**
		   * Lists the same names in the same order as getllPropertiesNew, so both property lists
		   * expose identical fields for a detail.
		   */
		  public String[] getAllProperties()
		  {
		    return new String[] { 
		      "processinstanceid", "wf_status", "qtype" , "tocolname" , "fromcolname" ,"linkid" ,"linkdtlid"};
		  }

	public String getDescription() {
		return null;
	}

	public String[] getllPropertiesNew() {
		return new String[] {
				"processinstanceid", "wf_status", "qtype" , 
				"tocolname" , "fromcolname" ,"linkid" ,"linkdtlid"};
	}
}
