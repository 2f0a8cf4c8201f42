/*
 * JPA entity for the eot_vidiochat_config table. It holds a POST number, an IPADDR string and a
 * USESTATUS value, keyed by seqid, and inherits eotstatus from EOTEntity.
 */
package com.meldavan.platform.common.vidiochatconfig.domain;

import com.meldavan.platform.base.EOTConstant;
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
@Table(name = "eot_vidiochat_config")
public class VidiochatConfig extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * AUTO generation with the named generator draws ids from the eot_vidiochat_config_seq
	 * database sequence. seqid stays null until the entity is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_vidiochat_config_seq")
	@SequenceGenerator(name = "eot_vidiochat_config_seq", sequenceName = "eot_vidiochat_config_seq")
	private Long seqid;
	
	@Column(name = "POST")
	private Long post;
	
	@Column(name = "IPADDR")
	private String ipaddr;
	
	/**
	 * The service looks up rows whose usestatus equals 1L. Rows created from the table form start
	 * at EOTConstant.USESTATUS_INITIAL instead.
	 */
	@Column(name="USESTATUS")
	private Long usestatus;
	
	
	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public VidiochatConfig() {
		super();
	}

	public VidiochatConfig(EOTDefObj eotDefObj) {
		super();
		// Entities built through this constructor start at EOTSTATUS_NULL, while the no-argument
		// constructor leaves eotstatus to EOTEntity.
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getPost() {
		return post;
	}

	public void setPost(Long post) {
		this.post = post;
	}

	public String getIpaddr() {
		return ipaddr;
	}

	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}
	public Long getUsestatus() {
		return usestatus;
	}
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// The list includes the inherited eotstatus. Any new column must be added here and in
		// getllPropertiesNew, which returns the same names.
		return new String[] { "post", "ipaddr", "eotstatus", "usestatus", "seqid" };
	}

	public String[] getllPropertiesNew() {

		return new String[] { "post", "ipaddr", "eotstatus", "usestatus", "seqid" };
	}

	@Override
	public String getDescription() {
		return null;
	}
}
