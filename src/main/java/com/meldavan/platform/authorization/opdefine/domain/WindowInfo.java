/*
 * Maps one window record to the eot_window_info table, with a sequence-generated Long key, a ukey
 * string and a window name read and written through plain accessors.
 */
package com.meldavan.platform.authorization.opdefine.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="eot_window_info")
public class WindowInfo extends EOTEntity {
	
	/**
	 * The id stays null on a new instance, and the persistence provider assigns it from the
	 * eot_window_info_seq sequence.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator= "eot_window_info_seq")
	@SequenceGenerator(name="eot_window_info_seq",sequenceName="eot_window_info_seq")
	private Long windowid;
	
	@Column(name="ukey")
	private String ukey;
	
	@Column(name="windowname")
	private String windowname;

	public Long getWindowid() {
		return windowid;
	}

	public void setWindowid(Long windowid) {
		this.windowid = windowid;
	}

	public String getUkey() {
		return ukey;
	}

	public void setUkey(String ukey) {
		this.ukey = ukey;
	}

	public String getWindowname() {
		return windowname;
	}

	public void setWindowname(String windowname) {
		this.windowname = windowname;
	}

	/**
	 * Returns 0 for any argument, so every WindowInfo orders as equal to any other object.
	 */
	@Override
	public int compareTo(Object other) {
		return 0;
	}

}
