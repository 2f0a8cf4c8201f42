/*
 * Maps a row of the pub_province table to a JPA entity built on EOTEntity, holding a
 * sequence-generated id, an opcode, a name and a use status. Persistence fills the fields through
 * the plain getters and setters. getDescription exposes the name as display text, and
 * getAllProperties lists the mapped property names for generic code that walks them by name.
 */
package com.meldavan.platform.common.province.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.city.domain.City;
import com.meldavan.platform.richclient.EOTDefObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="pub_province")
public class Province extends EOTEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The id comes from the database sequence pub_province_seq through the named generator, so a
	 * new Province carries no id until persistence assigns one.
	 */
	@Id
	@Column(name="provinceid")
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "pub_province_seq")
	@SequenceGenerator(name = "pub_province_seq", sequenceName = "pub_province_seq")
	private Long provinceid;
	@Column(name="provinceopcode")
	private String provinceopcode;
	@Column(name="provincename")
	private String provincename;
	/**
	 * With no name given, usestatus maps to the column of the same name.
	 */
	@Column
	private Long usestatus;
	@Transient
	@OneToMany(mappedBy="province",fetch=FetchType.LAZY)
	@Fetch(FetchMode.JOIN)
	private List<City> cities = new ArrayList();
	
	@Deprecated
	public List<City> getCities() {
		return cities;
	}
	@Deprecated
	public void setCities(List<City> cities) {
		this.cities = cities;
	}
	 public Province(){
		                    
	 }
	 
	 public Long getProvinceid() {
			return provinceid;
		}
	 public void setProvinceid(Long provinceid) {
			this.provinceid = provinceid;
		}
		public String getProvinceopcode() {
			return provinceopcode;
		}
		public void setProvinceopcode(String provinceopcode) {
			this.provinceopcode = provinceopcode;
		}
		public String getProvincename() {
			return provincename;
		}
		public void setProvincename(String provincename) {
			this.provincename = provincename;
		}
		
		public Long getUsestatus() {
			return usestatus;
		}
		/**
		 * Overrides a setter declared higher in the EOTEntity hierarchy, so generic code that sets
		 * the status through the base type lands on this field.
		 */
		@Override
		public void setUsestatus(Long usestatus) {
			this.usestatus = usestatus;
		}


		public String getDescription() {
			return this.getProvincename();
		}
	/**
	 * Sets only the eotstatus marker to EOTConstant.EOTSTATUS_NULL; every mapped field stays null.
	 */
	public  Province(EOTDefObj eotDefObj){
		                    this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Builds a new array on each call, ordered opcode, name, id, status, which differs from the
	 * field order.
	 */
	public String[] getAllProperties() {
		return new String[]{
				"provinceopcode",
				"provincename",
				"provinceid",
				"usestatus"};
	}
}
