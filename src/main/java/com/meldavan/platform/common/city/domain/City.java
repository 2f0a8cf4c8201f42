/*
 * Maps a row of pub_city to a JPA entity holding a city code, name and usestatus, with the links
 * to a province and a district stored as plain provinceid and districtid columns. The Province and
 * District object fields are marked @Transient, so JPA neither loads nor saves them despite their
 * @ManyToOne mapping; they hold values only when code sets them. getAllProperties exposes nested
 * province and district paths next to the flat columns.
 */
package com.meldavan.platform.common.city.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.district.domain.District;
import com.meldavan.platform.common.province.domain.Province;
import com.meldavan.platform.richclient.EOTDefObj;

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

@Entity
@Table(name = "pub_city")
public class City extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key drawn from the pub_city_seq sequence when the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "pub_city_seq")
	@SequenceGenerator(name = "pub_city_seq", sequenceName = "pub_city_seq")
	private Long cityid;

	public Long getCityid() {
		return cityid;
	}

	public void setCityid(Long cityid) {
		this.cityid = cityid;
	}

	@Column(name = "CITYOPCODE")
	private String cityopcode;

	public String getCityopcode() {
		return cityopcode;
	}

	public void setCityopcode(String cityopcode) {
		this.cityopcode = cityopcode;
	}

	@Column(name = "CITYNAME")
	private String cityname;

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	@Transient
	@ManyToOne
	@Fetch(value = FetchMode.JOIN)
	@JoinColumn(name = "provinceid")
	private Province province;

	
	@Deprecated
	public Province getProvince() {
		return province;
	}

	
	@Deprecated
	public void setProvince(Province province) {
		this.province = province;
	}

	@Transient
	@ManyToOne
	@Fetch(value = FetchMode.JOIN)
	@JoinColumn(name = "districtid")
	private District district;

	
	@Deprecated
	public District getDistrict() {
		return district;
	}

	
	@Deprecated
	public void setDistrict(District district) {
		this.district = district;
	}

	@Column(name = "USESTATUS")
	private Long usestatus;

	public City() {

	}

	/**
	 * Ignores its argument and only marks the entity EOTSTATUS_NULL.
	 */
	public City(EOTDefObj defObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * The province.* and district.* paths read through the transient objects, so they carry values
	 * only when those objects have been set.
	 */
	public String[] getAllProperties() {
		return new String[] { "cityopcode", "cityname", "province.provinceid", "province.provincename", "province.provinceopcode",
				"district.districtid", "district.districtname", "district.districtopcode", "usestatus", "cityid" };
	}

	public String getDescription() {
		return null;
	}

    @Column
    private Long provinceid;
    public void setProvinceid(Long provinceid){
    this.provinceid=provinceid;
    }
    public Long getProvinceid(){
    return this.provinceid;
    }

    @Column
    private Long districtid;
    public void setDistrictid(Long districtid){
    this.districtid=districtid;
    }
    public Long getDistrictid(){
    return this.districtid;
    }
}
