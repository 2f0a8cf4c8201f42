package com.meldavan.platform.common.ftpConfig.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * FTP配置：FTP服务器地址、端口、账号、密码、根路径与用途（usetype，字典PUB_FTPTYPE）
 */
@Entity
@Table(name = "eot_ftp_config")
public class FtpConfig extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_ftp_config_seq")
	@SequenceGenerator(name = "eot_ftp_config_seq", sequenceName = "eot_ftp_config_seq")
	private Long seqid;

	@Column(name = "PATH")
	private String path;

	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "USERNAME")
	private String username;

	@Column(name = "POST")
	private Long post;

	@Column(name = "USETYPE")
	private Long usetype;

	@Column(name = "IPADDR")
	private String ipaddr;

	@Column(name = "USESTATUS")
	private Long usestatus;

	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Long getPost() {
		return post;
	}

	public void setPost(Long post) {
		this.post = post;
	}

	public Long getUsetype() {
		return usetype;
	}

	public void setUsetype(Long usetype) {
		this.usetype = usetype;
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
	public String[] getAllProperties() {
		return new String[] { "seqid", "path", "password", "username", "post", "usetype", "ipaddr", "usestatus" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
