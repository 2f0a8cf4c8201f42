/*
 * Holds one HighQuery condition per searchable FtpConfig field. seqid and post are typed Long;
 * path and username are typed String. Each field starts as a fresh HighQuery, so a new query
 * object is usable without setup. The setters replace a condition as a whole.
 */
package com.meldavan.platform.common.ftpConfig.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

/**
 * FtpConfig query conditions.
 * 
 */
public class FtpConfigQuery extends EOTEntity {

	// Fields

	/**
	 * 序号
	 */
	private HighQuery seqid = new HighQuery(Long.class);

	/**
	 * 服务器地址
	 */
	private HighQuery path = new HighQuery(String.class);

	/**
	 * 账号
	 */
	private HighQuery username = new HighQuery(String.class);

	/**
	 * 端口
	 */
	private HighQuery post = new HighQuery(Long.class);


	public HighQuery getSeqid() {
		return seqid;
	}

	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getPath() {
		return path;
	}

	public void setPath(HighQuery path) {
		this.path = path;
	}

	public HighQuery getUsername() {
		return username;
	}

	public void setUsername(HighQuery username) {
		this.username = username;
	}

	public HighQuery getPost() {
		return post;
	}

	public void setPost(HighQuery post) {
		this.post = post;
	}

	@Override
	public int compareTo(Object o) {

		return 0;
	}

	@Override
	public String getDescription() {

		return null;
	}

	@Override
	public String[] getAllProperties() {

		// These names follow the getter names, for example "post" to getPost. A new field needs an
		// entry here as well as its getter and setter.
		return new String[] { "seqid", "path", "username", "post" };
	}

}
