/*
 * JPA entity for the eot_picker_def table. Each row is one picker definition, holding its name, a
 * class name, a target property name and a use status kept as a String. Ids are drawn from the
 * database sequence eot_picker_def_seq through the named generator, and every field maps to a
 * column of the same name.
 */
package com.meldavan.platform.common.uisetting.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "eot_picker_def")
public class EOTPickerDef extends EOTEntity {
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_picker_def_seq")
	@SequenceGenerator(name = "eot_picker_def_seq", sequenceName = "eot_picker_def_seq")
	private Long seqid;
    
	@Column
	private String pickername;

	@Column
	private String pickerclass;
	
	@Column
	private String propertyname;
	
	/**
	 * Stored as text here, unlike the Long use status that SysDdlDtlTableForm sets on SysDdlDtl.
	 */
	@Column
	private String usestatus;
	

	public Long getSeqid() {
		return seqid;
	}

	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public String getPickername() {
		return pickername;
	}

	public void setPickername(String pickername) {
		this.pickername = pickername;
	}

	public String getPickerclass() {
		return pickerclass;
	}

	public void setPickerclass(String pickerclass) {
		this.pickerclass = pickerclass;
	}

	public String getPropertyname() {
		return propertyname;
	}

	public void setPropertyname(String propertyname) {
		this.propertyname = propertyname;
	}

	public String getUsestatus() {
		return usestatus;
	}
	public void setUsestatus(String usestatus) {
		this.usestatus = usestatus;
	}
	
	/**
	 * All instances compare as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	
	/**
	 * Lists three of the columns; seqid and usestatus are left out.
	 */
	@Override
	public String[] getAllProperties() {
		String[]  attlist = {"pickername","pickerclass","propertyname"};
		return attlist;
	}

}
