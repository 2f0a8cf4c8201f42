/*
 * Holds one HighQuery criterion for each VidiochatConfig column, used as the entity behind the
 * query form. Each criterion is created with its column's Java type: Long for seqid, post and
 * usestatus, and String for ipaddr. Because every field starts with a criterion, the getters
 * return null only after a setter stores null.
 */
package com.meldavan.platform.common.vidiochatconfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * 查询搜索字段实例类
 *
 */
public class VidiochatConfigQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;

	private HighQuery seqid=new HighQuery(Long.class);
	
	private HighQuery post=new HighQuery(Long.class);
	
	private HighQuery ipaddr=new HighQuery(String.class);
	
	private HighQuery usestatus=new HighQuery(Long.class);
	
	
	public HighQuery getSeqid() {
		return seqid;
	}
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}
	public HighQuery getPost() {
		return post;
	}
	public void setPost(HighQuery post) {
		this.post = post;
	}
	public HighQuery getIpaddr() {
		return ipaddr;
	}
	public void setIpaddr(HighQuery ipaddr) {
		this.ipaddr = ipaddr;
	}
	public HighQuery getUsestatus() {
		return usestatus;
	}
	public void setUsestatus(HighQuery usestatus) {
		this.usestatus = usestatus;
	}
	@Override
	public String getDescription() {

		return null;
	}

	@Override
	public String[] getAllProperties() {
		// Unlike VidiochatConfig, this list leaves out eotstatus, because the class declares no
		// criterion for it.
		return new String[] { "post", "ipaddr", "usestatus", "seqid" };

	}
	@Override
	public int compareTo(Object o) {

		return 0;
	}
}
