/*
 * Maps table eot_printplan_childs as an entity with a sequence-generated printchildid and a
 * printplanid held in column USESTATUS. It has no accessors, and compareTo and getDescription
 * return fixed values.
 */
package com.meldavan.platform.common.printplan.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "eot_printplan_childs")
public class Planchilds extends EOTEntity {
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_printplan_childs_seq")
	@SequenceGenerator(name = "eot_printplan_childs_seq", sequenceName = "eot_printplan_childs_seq")
	private Long printchildid;
	
	@Column(name = "USESTATUS")
	private Long printplanid;


	/**
	 * Returns 0 for any argument, so every instance compares as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	public String getDescription() {
		return null;
	}
	
	
}
