package com.meldavan.platform.common.mybatisconfig.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * MyBatis resultMap定义：id、type（类名）、名称、对应表、命名空间及生成的XML内容
 */
@Entity
@Table(name = "EOT_MYBATIS_RESULTMAP")
public class RESULTMAP extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_MYBATIS_RESULTMAP_seq")
	@SequenceGenerator(name = "EOT_MYBATIS_RESULTMAP_seq", sequenceName = "EOT_MYBATIS_RESULTMAP_seq")
	private Long seqid;

	@Column(name = "ID")
	private String id;

	@Column(name = "TYPE")
	private String type;

	@Column(name = "NAME")
	private String name;

	@Column(name = "TABLENAME")
	private String tablename;

	@Column(name = "BASECONTENT")
	private String basecontent;

	@Column(name = "CONTENT")
	private String content;

	@Column(name = "NAMESPACE")
	private String namespace;

	@Column(name = "ALIAS")
	private String alias;

	@Column(name = "PREFIX")
	private String prefix;

	@Column(name = "GENCONTENTFLAG")
	private Long gencontentflag;

	@Column(name = "USESTATUS")
	private Long usestatus;

	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getBasecontent() {
		return basecontent;
	}

	public void setBasecontent(String basecontent) {
		this.basecontent = basecontent;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Long getGencontentflag() {
		return gencontentflag;
	}

	public void setGencontentflag(Long gencontentflag) {
		this.gencontentflag = gencontentflag;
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
		return new String[] { "seqid", "id", "type", "name", "tablename", "basecontent", "content", "namespace", "alias", "prefix", "gencontentflag", "usestatus" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
