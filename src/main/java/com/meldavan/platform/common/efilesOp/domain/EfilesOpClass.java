/*
 * Entity for child rows of eot_efiles_op_class, numbered from the eot_efiles_op_class_seq
 * sequence. Each row is tied to its EfilesOp parent by a copied openname string rather than by a
 * stored object reference. EfilesOpClassTableForm names openname as its parent relation, so this
 * column carries the link.
 */
package com.meldavan.platform.common.efilesOp.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_efiles_op_class")
public class EfilesOpClass extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name="seqid")
	@GeneratedValue(strategy=GenerationType.AUTO,generator="eot_efiles_op_class_seq")
	@SequenceGenerator(name = "eot_efiles_op_class_seq", sequenceName = "eot_efiles_op_class_seq")
	private Long seqid;
	
	@Column(name="classname")
	private String classname;
	
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	private EfilesOp efilesOp;
	
	@Column(name="usestatus")
	private Long usestatus;
	
	/**
	 * No column name is given, so by default JPA mapping the column takes the field name,
	 * openname.
	 */
	@Column
	private String openname;

	/**
	 * Every new instance starts with an empty EfilesOp attached, so getEfilesOp returns null only
	 * if null is set later.
	 */
	public EfilesOpClass() {
		EfilesOp efilesOp = new EfilesOp();
		setEfilesOp(efilesOp);
	}

	public Long getUsestatus() {
		return usestatus;
	}
	
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	@Deprecated
	public EfilesOp getEfilesOp() {
		return efilesOp;
	}

	@Deprecated
	public void setEfilesOp(EfilesOp efilesOp) {
		this.efilesOp = efilesOp;
	}
	
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * efilesOp is absent from this list because it is not a mapped column.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[]{"classname","openname", "seqid", "usestatus"};
	}

	@Override
	public String getDescription() {
		return null;
	}
	
	public void setOpenname(String openname) {
		this.openname = openname;
	}
	public String getOpenname() {
		return openname;
	}
}
