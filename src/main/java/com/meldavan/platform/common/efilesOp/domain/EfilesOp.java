/*
 * Entity for the eot_efiles_op table, keyed by openname. getAllProperties lists its three mapped
 * fields, and getChildsID names efilesOpClass, the model id of the child grid whose rows are
 * linked through openname.
 */
package com.meldavan.platform.common.efilesOp.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "eot_efiles_op")
public class EfilesOp extends EOTEntity {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned, not generated, so openname must be set before saving, and two records
	 * with the same openname collide on the primary key.
	 */
	@Id
	@GenericGenerator(name = "idGenerator", strategy = "assigned") 
	@GeneratedValue(generator = "idGenerator")
	@Column(name="openname")
	private String openname;
	
	@Column(name="USEEFILES")
	private Long useefiles;
	
	@Column(name="usestatus")
	private Long usestatus;

	public Long getUsestatus() {
		return usestatus;
	}
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public String getOpenname() {
		return openname;
	}

	public void setOpenname(String openname) {
		this.openname = openname;
	}

	public Long getUseefiles() {
		return useefiles;
	}

	public void setUseefiles(Long useefiles) {
		this.useefiles = useefiles;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		return new String[]{"openname", "useefiles", "usestatus"};
	}

	@Override
	public String getDescription() {
		return null;
	}
	
	/**
	 * Matches the "efilesOpClass" model id that EfilesOpTableForm.createChildForm gives the child
	 * grid.
	 */
	@Override
	public String[] getChildsID() {		
		return new String[]{"efilesOpClass"};
	}
}
