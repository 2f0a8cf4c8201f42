/*
 * JPA entity for a row of pub_country, with its id taken from the pub_country_seq sequence and
 * plain columns for name, operation code, pinyin, use status and two grade values. The link to a
 * city is held two ways: the persisted cityid column and a City object that setParentEntity fills.
 * Equality and hashing rest on the id and the name only.
 */
package com.meldavan.platform.common.country.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.city.domain.City;
import com.meldavan.platform.richclient.EOTDefObj;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@SuppressWarnings("serial")
@Entity
@Table(name = "pub_country")
public class Country extends EOTEntity { 
	
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator="pub_country_seq")
	@SequenceGenerator(name="pub_country_seq",sequenceName="pub_country_seq")
	private Long countryid;

	public Long getCountryid() {
		return countryid;
	}

	public void setCountryid(Long countryid) {
		this.countryid = countryid;
	}

	public Country() {
	}
	
	/**
	 * Sets the entity status to EOTSTATUS_NULL. The no-argument constructor does not do this and
	 * leaves the status to EOTEntity.
	 */
	public Country(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	@Column(name = "OTCGRADE")
	private Long otcgrade;
	
	@Column(name = "USESTATUS")
	private Long usestatus;
	
	@Column(name = "HOSGRADE")
	private Long hosgrade;
	
	@Column(name = "COUNTRYOPCODE")
	private String countryopcode;
	
	@Column(name = "COUNTRYPINYIN")
	private String countrypinyin;
	
	@Column(name = "COUNTRYNAME")
	private String countryname;

	@Transient
	@ManyToOne(cascade = CascadeType.REFRESH, optional = false)
	@Fetch(value = FetchMode.JOIN)
	@JoinColumn(name = "cityid", referencedColumnName = "cityid")
	private City city = new City();
	
	@Column
	private Long cityid;

	
	@Deprecated
	public City getCity() {
		return city;
	}

	@Deprecated
	public void setCity(City city) {
		this.city = city;
	}
	
	
	public Long getUsestatus() {
		return usestatus;
	}

	/**
	 * Overrides the EOTEntity setter so the value is stored in this class's USESTATUS field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Returns dotted property paths, some of which reach into the city object, so resolving them
	 * needs a non-null city. getllPropertiesNew lists the same five country properties without the
	 * city paths.
	 */
	public String[] getAllProperties() {
		return new String[]{"city.cityid", "city.cityname", "city.cityid", "city.cityopcode", "countryopcode",
				"countrypinyin", "countryname", "countryid", "usestatus"};
	}

	public String[] getllPropertiesNew() {
		return new String[]{"countryname", "countryopcode", "countrypinyin", "countryid", "usestatus"};
	}

	public String getDescription() {
		return null;
	}

	public Long getOtcgrade() {
		return otcgrade;
	}

	public void setOtcgrade(Long otcgrade) {
		this.otcgrade = otcgrade;
	}

	public Long getHosgrade() {
		return hosgrade;
	}

	public void setHosgrade(Long hosgrade) {
		this.hosgrade = hosgrade;
	}

	public String getCountryopcode() {
		return countryopcode;
	}

	public void setCountryopcode(String countryopcode) {
		this.countryopcode = countryopcode;
	}

	public String getCountrypinyin() {
		return countrypinyin;
	}

	public void setCountrypinyin(String countrypinyin) {
		this.countrypinyin = countrypinyin;
	}

	public String getCountryname() {
		return countryname;
	}

	public void setCountryname(String countryname) {
		this.countryname = countryname;
	}



	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines the id and the name with the multiplier 31. With both null the result is 31 *
		// (31 * 1 + 0) + 0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((countryid == null) ? 0 : countryid.hashCode());
		result = prime * result + ((countryname == null) ? 0 : countryname.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// EOTEntity's own equality must hold first. Only then are the class and the two fields
		// compared, so equal ids and names are not enough on their own.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Country other = (Country) obj;
		// A null id matches only another null id, so two countries without ids but with the same
		// name compare equal.
		if (countryid == null) {
			if (other.countryid != null)
				return false;
		} else if (!countryid.equals(other.countryid))
			return false;
		if (countryname == null) {
			if (other.countryname != null)
				return false;
		} else if (!countryname.equals(other.countryname))
			return false;
		return true;
	}

	@Override
	public String toString() {
		
		// Shows the name only, and returns null when no name has been set.
		return countryname;
	}

	@Override
	public void setParentEntity(EOTEntity parentEntity) {
		// The cast requires the parent to be a City. Any other EOTEntity raises ClassCastException
		// before the superclass records the parent.
		setCity((City)parentEntity);
		super.setParentEntity(parentEntity);
	}

	
	public void setCityid(Long cityid) {
		this.cityid = cityid;
	}

	public Long getCityid() {
		return cityid;
	}
	
	

}
