/*
 * JPA entity for the eot_form_params table, which stores one text content per form id together
 * with a version and an input user id. The content is a CLOB mapped to a String through
 * Hibernate's MaterializedClobType and fetched eagerly, so loading a row always brings in the full
 * text. Ids come from the database sequence eot_tableform_params_seq.
 */
package com.meldavan.platform.common.uisetting.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "eot_form_params")
public class EOTFormParams extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The generator attribute must match the SequenceGenerator name. EOTUserFormParams declares
	 * the same generator and sequence.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_tableform_params_seq")
	@SequenceGenerator(name = "eot_tableform_params_seq", sequenceName = "eot_tableform_params_seq")
	private Long seqid;
    
	@Column
	private String formid;
	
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

	public String getFormid() {
		return formid;
	}

	public void setFormid(String formid) {
		this.formid = formid;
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

	/**
	 * Every pair of instances compares as equal, so a stable sort keeps their existing order.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
