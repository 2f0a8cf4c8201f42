package com.meldavan.platform.common.uisetting.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;

import org.hibernate.annotations.Type;

/**
 * 表格设置的公共列：全局设置（EOTTableFormParams）与用户设置（EOTUserTableFormParams）
 */
@MappedSuperclass
public abstract class AbstractTableFormParams extends EOTEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_tableform_params_seq")
	@SequenceGenerator(name = "eot_tableform_params_seq", sequenceName = "eot_tableform_params_seq")
	private Long seqid;

	@Column
	private String tableformid;

	@Lob
	@Basic(fetch = FetchType.EAGER)
	@Type(type="org.hibernate.type.MaterializedClobType")
	@Column(name = "CONTENT", columnDefinition = "CLOB", nullable = true)
	private String content;

	@Column
	/** 对象版本 */
	private Long version;

	@Column
	private Long inputmanid;

	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public String getTableformid() {
		return tableformid;
	}

	public void setTableformid(String tableformid) {
		this.tableformid = tableformid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public Long getInputmanid() {
		return inputmanid;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
