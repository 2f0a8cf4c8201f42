/*
 * JPA entity for table EOT_LOGISTICS_COMPANY describing a logistics company. It holds the name and
 * code, warehouse id, print settings, sender and address details, location ids, and a range of
 * keys and codes. City, province and country are stored only as Long id columns. The matching
 * City, Province and Country objects are transient and are present only when a caller sets them.
 * getAllProperties names the columns as well as dotted paths into those transient objects.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.city.domain.City;
import com.meldavan.platform.common.country.domain.Country;
import com.meldavan.platform.common.province.domain.Province;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="EOT_LOGISTICS_COMPANY")
public class LogisticsCompany extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key taken from the EOT_LOGISTICS_COMPANY_seq sequence. It is named companyid rather
	 * than id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "EOT_LOGISTICS_COMPANY_seq")
	@SequenceGenerator(name = "EOT_LOGISTICS_COMPANY_seq", sequenceName = "EOT_LOGISTICS_COMPANY_seq")
	private Long companyid;

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	
	public LogisticsCompany() {
		
	}
	
	/**
	 * Ignores the EOTDefObj argument and sets eotstatus to EOTConstant.EOTSTATUS_NULL, which the
	 * no-argument constructor does not do.
	 */
	public LogisticsCompany(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	@Column(name = "WAREHID")
	private Long warehid;

	public void setWarehid(Long warehid){
		this.warehid=warehid;
	}
	
	public Long getWarehid(){
		return this.warehid;
	}
	
	/**
	 * Stored as a String, unlike the Long columns type and companytype further down. The three are
	 * separate columns.
	 */
	@Column(name="EXPRESS_TYPE")
	private String express_type;

	public String getExpress_type() {
		return express_type;
	}

	public void setExpress_type(String express_type) {
		this.express_type = express_type;
	}
	
	@Column(name="COMPANYTYPE")
	private Long companytype;
	

	
	public Long getCompanytype() {
		return companytype;
	}

	public void setCompanytype(Long companytype) {
		this.companytype = companytype;
	}

	// 公司名称
	@Column(name = "COMPANYNAME")
	private String companyname;

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanyname() {
		return this.companyname;
	}

	// 编码
	@Column(name = "OPCODE")
	private String opcode;

	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}

	public String getOpcode() {
		return this.opcode;
	}

	/**
	 * Long column that sits alongside printplanname below; this class defines no values for it.
	 */
	@Column(name = "PRINTEXPRESSNOTYPE")
	private Long printexpressnotype;

	public void setPrintexpressnotype(Long printexpressnotype) {
		this.printexpressnotype = printexpressnotype;
	}

	public Long getPrintexpressnotype() {
		return this.printexpressnotype;
	}

	// 报打模板名称
	@Column(name = "PRINTPLANNAME")
	private String printplanname;

	public void setPrintplanname(String printplanname) {
		this.printplanname = printplanname;
	}

	public String getPrintplanname() {
		return this.printplanname;
	}
	
	@Column(name = "INCEPTADDR")
	private String inceptaddr;

	public String getInceptaddr() {
		return inceptaddr;
	}

	public void setInceptaddr(String inceptaddr) {
		this.inceptaddr = inceptaddr;
	}
	
	
	@Column(name ="POSTCODE")
	private String postcode;

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	
	/**
	 * Only the id is persisted. The city field further down is transient, and nothing in this
	 * class fills it from this id.
	 */
	@Column(name="CITYID")
	private Long cityid;

	public Long getCityid() {
		return cityid;
	}

	public void setCityid(Long cityid) {
		this.cityid = cityid;
	}
	
	/**
	 * Long column that is listed last in getAllProperties, right after companytype.
	 */
	@Column(name ="REQUESTTYPE")
	private Long requesttype;

	public Long getRequesttype() {
		return requesttype;
	}

	public void setRequesttype(Long requesttype) {
		this.requesttype = requesttype;
	}
	
	@Column(name = "PROVINCEID")
	private Long provinceid;

	public Long getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(Long provinceid) {
		this.provinceid = provinceid;
	}
	
	@Column(name = "COUNTRYID")
	private Long countryid;

	public Long getCountryid() {
		return countryid;
	}

	public void setCountryid(Long countryid) {
		this.countryid = countryid;
	}
	
	@Column(name = "LICENSEID")
	private String licenseid;

	public String getLicenseid() {
		return licenseid;
	}

	public void setLicenseid(String licenseid) {
		this.licenseid = licenseid;
	}
	
	@Column(name = "EXPRESSKEY")
	private String expresskey;

	public String getExpresskey() {
		return expresskey;
	}

	public void setExpresskey(String expresskey) {
		this.expresskey = expresskey;
	}

	
	@Column(name = "EXPRESSURL")
	private String expressurl;

	/**
	 * Returns null rather than an empty list, so a caller iterating the result must check for null
	 * first.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String getExpressurl() {
		return expressurl;
	}

	public void setExpressurl(String expressurl) {
		this.expressurl = expressurl;
	}




	public String[] getChildsID() {
		return new String[0];
	}




	/**
	 * Always 0, so all companies compare as equal.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	/**
	 * Transient, so these are neither saved nor loaded with the row and stay null until their
	 * setters are called. Dotted names such as city.cityname in getAllProperties reach into these
	 * objects.
	 */
	@Transient
	private City city;
	@Transient
	private Province province;
	@Transient
	private Country country;

	public City getCity() {
		return city;
	}
	public void setCity(City city) {
		this.city = city;
	}
	public Province getProvince() {
		return province;
	}
	public void setProvince(Province province) {
		this.province = province;
	}
	public Country getCountry() {
		return country;
	}
	public void setCountry(Country country) {
		this.country = country;
	}

	/**
	 * Covers every column field plus the dotted transient paths. A field added to this class but
	 * not named here is missing from the returned list. Each call builds a new array.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[]{"warehid","printexpressnotype","express_type","companyname","opcode","companyid","printplanname","inceptaddr","postcode","cityid","provinceid","countryid","licenseid","expresskey","expressurl"
				,"city.cityname","city.cityopcode","province.provincename","province.provinceopcode","country.countryopcode","country.countryname","bigcharurl","type","partner","verify","sendphone","sendman","providertype","frombrancecode","licensename","settlementCode","companytype","requesttype"};
	}
	
	/**
	 * A separate, shorter list that is independent of getAllProperties, so editing one does not
	 * change the other.
	 */
	public String[] getllPropertiesNew() {
		return new String[]{"companyname","opcode","company.companyid","company.companyname","company.companyopcode"};
	}

	@Override
	public String getDescription() {
		return null;
	}

	/**
	 * The columns from bigcharurl through settlementCode are declared after the overridden
	 * methods. They are still mapped and are still named in getAllProperties.
	 */
	@Column(name = "BIGCHARURL")
	private String bigcharurl;

	public String getBigcharurl() {
		return bigcharurl;
	}

	public void setBigcharurl(String bigcharurl) {
		this.bigcharurl = bigcharurl;
	}
	
	@Column(name="TYPE")
	private Long type;

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}
	
	@Column(name="PARTNER")
	private String partner;

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}
	
	@Column(name="VERIFY")
	private String verify;

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}
	
	@Column(name = "SENDPHONE")
	private String sendphone;

	public String getSendphone() {
		return sendphone;
	}

	public void setSendphone(String sendphone) {
		this.sendphone = sendphone;
	}

	@Column(name = "SENDMAN")
	private String sendman;

	public String getSendman() {
		return sendman;
	}

	public void setSendman(String sendman) {
		this.sendman = sendman;
	}
	
	/**
	 * Long column. The lookups in ExpressProviderType take a Long with this same name and map ids
	 * 1 to 31 to carrier codes.
	 */
	@Column(name = "PROVIDERTYPE")
	private Long providertype;

	public Long getProvidertype() {
		return providertype;
	}

	public void setProvidertype(Long providertype) {
		this.providertype = providertype;
	}
	
	@Column(name="FROMBRANCECODE")
	private String frombrancecode;

	public String getFrombrancecode() {
		return frombrancecode;
	}

	public void setFrombrancecode(String frombrancecode) {
		this.frombrancecode = frombrancecode;
	}
	
	@Column(name="LICENSENAME")
	private String licensename;

	public String getLicensename() {
		return licensename;
	}

	public void setLicensename(String licensename) {
		this.licensename = licensename;
	}
	/**
	 * Mapped to SETTLEMENTCODE and listed as settlementCode in getAllProperties, the only
	 * camel-case name in that list.
	 */
	@Column(name="SETTLEMENTCODE")
	private String settlementCode;

	public String getSettlementCode() {
		return settlementCode;
	}

	public void setSettlementCode(String settlementCode) {
		this.settlementCode = settlementCode;
	}


}
