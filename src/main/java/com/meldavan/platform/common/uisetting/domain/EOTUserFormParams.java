/*
 * JPA entity for the eot_user_form_params table, with the same columns as EOTFormParams: form id,
 * eagerly fetched CLOB content mapped to a String, version and input user id. Because the fetch is
 * eager, loading a row always reads the whole content text.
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
@Table(name = "eot_user_form_params")
public class EOTUserFormParams extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Shares the generator and the sequence eot_tableform_params_seq with EOTFormParams, so ids in
	 * both tables come from one counter and none is handed out to both.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_tableform_params_seq")
	@SequenceGenerator(name = "eot_tableform_params_seq", sequenceName = "eot_tableform_params_seq")
	private Long seqid;
    
	@Column
	private String formid;
	
	/**
	 * MaterializedClobType reads the whole CLOB into the String. columnDefinition fixes the column
	 * type to CLOB when Hibernate generates the schema.
	 */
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
	 * Every pair of instances compares as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
