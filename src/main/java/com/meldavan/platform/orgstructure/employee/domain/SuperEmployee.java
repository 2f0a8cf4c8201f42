/*
 * Holds the persisted columns of an employee record: the generated employeeid key, name, contact
 * and identity data, education and job data, and status flags. The department is kept as a raw
 * Long deptid. Several @Transient fields carry values that live only on the in-memory object and
 * are never written to the table. Almost every method is a plain accessor; the few generic ones
 * return the key, the name, a property list or fixed values.
 */
package com.meldavan.platform.orgstructure.employee.domain;

import com.meldavan.platform.base.EOTEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

/**
 * 职员
 * 
 */
@MappedSuperclass
public class SuperEmployee extends EOTEntity {

	private static final long serialVersionUID = 1L;

	public SuperEmployee() {
	}
	
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 身份验证用字符串
	 * 
	 **************************************/
	@Transient
	private String authenticationStr;

	/**
	 * Transient like authenticationStr, entryid and warehid, so anything stored here is lost once
	 * the entity is reloaded from the table.
	 */
	@Transient
	private Long subsystemid;

	/**
	 * Key for the employeeid column. The generator is named empseq but draws from the database
	 * sequence pub_employee_seq, and the value is null on a new object until persisted or set.
	 */
	@Id
	@Column(name = "employeeid")
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "empseq")
	@SequenceGenerator(name = "empseq", sequenceName = "pub_employee_seq")
	private Long employeeId;
	@Column(name = "employeename")
	private String employeeName;
	/**
	 * 非持久化别名，访问器读写employeeId
	 */
	@Transient
	private Long employeeid;
	/**
	 * 非持久化别名，访问器读写employeeName
	 */
	@Transient
	private String employeename;
	public Long getSubsystemid() {
		return subsystemid;
	}
	
	public void setSubsystemid(Long subsystemid) {
		this.subsystemid = subsystemid;
	}

	/**
	 * Works on the persisted employeeId, so setEmployeeid(5L) followed by getEmployeeId() returns
	 * 5 while the transient employeeid field stays null.
	 */
	public Long getEmployeeid() {
		return employeeId;
	}
	
	public void setEmployeeid(Long employeeid) {
		this.employeeId = employeeid;
	}
	
	public String getEmployeename() {
		return employeeName;
	}
	
	public void setEmployeename(String employeename) {
		this.employeeName = employeename;
	}
	
	/**
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 职员编号
	 * 
	 **************************************/
	@Column(name = "employeeno")
	private String employeeno;
	@Column(name = "opcode")
	private String opcode;
	@Column(name = "pinyin")
	private String pinyin;
	@Column(name = "sex")
	private Long sex;
	@Column(name = "birthdate")
	private Date birthdate;
	@Column(name = "idcard")
	private String idCard;
	@Column(name = "email")
	private String email;
	@Column(name = "phone")
	private String phone;
	@Column(name = "mobileno")
	private String mobileno;

	/**
	 * address and the separately mapped adress column below are two different columns, each with
	 * its own accessor pair.
	 */
	@Column(name = "address")
	private String address;

	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 备注
	 * 
	 **************************************/
	@Column
	private String memo;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 使用状态
	 * 
	 **************************************/
	@Column
	private Long usestatus;
	
	/**
	 * 学历
	 */
	@Column(name = "edulevel")
	private Integer edulevel;

	/**
	 * 专业
	 */
	@Column(name = "specialty")
	private String specialty;

	/**
	 * 教育经历
	 */
	@Column(name = "jobedu")
	private String jobedu;

	/**
	 *  职务
	 */
	@Column(name = "station")
	private String station;

	/**
	 *  自设选择
	 */
	@Column(name = "selfflag")
	private Long selfflag;
	
    @Column(name="financeno")
    private String financeno;
	
	/**
	 * A plain Long column with no association; nothing here ties it to a company entity.
	 */
	@Column(name="hiscompanyid")
	private Long hiscompanyid;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 经销商用，业务员对应的经销商ID
	 * 
	 **************************************/
	@Column(name="bp")
	private String bp;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 通道版使用职员信息：PDA密码
	 * 
	 **************************************/
	@Column(name="pdapass")
	private String pdapass;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 通道版使用职员信息：WEB登陆密码
	 * 
	 **************************************/
	@Column(name="webpass")
	private String webpass;
	
	/**
	 * warehids is a persisted String, while warehid further down is a transient Long; setting one
	 * does not change the other.
	 */
	@Column(name="warehids")
	private String warehids;
	
	@Column(name="adress")
	private String adress;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 通道版使用职员信息：插入时间
	 * 
	 **************************************/
	
	@Column(name="inserttimeforhis")
	private Date insertTimeForHis;
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 通道版使用职员信息：修改时间
	 * 
	 **************************************/
	@Column(name="operatetimeforhis")
	private Date operateTimeForHis;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 所属部门
	 * 
	 **************************************/
	@Column(name="deptid")
	private Long deptid;
	
	/**
	 * leavejobdate and leavejobstatus are independent columns; no accessor here keeps them in
	 * step.
	 */
	@Column(name="leavejobdate")
	private Date leavejobdate;
	
	@Column(name="leavejobstatus")
	private Long leavejobstatus;
	
	@Transient
	private Long entryid;
	
	@Transient
	private Long warehid;

	/**
	 * authenticationStr is transient, so a value set here is never persisted.
	 */
	@Deprecated
	public String getAuthenticationStr() {
		return authenticationStr;
	}
	
	@Deprecated
	public void setAuthenticationStr(String authenticationStr) {
		this.authenticationStr = authenticationStr;
	}

	/**
	 * deptid is the stored department id; no code here keeps EmployeeOfPlat's transient dept
	 * object in step with it.
	 */
	public Long getDeptid() {
		return deptid;
	}

	public void setDeptid(Long deptid) {
		this.deptid = deptid;
	}

	/**
	 * There are two selfflag setters. setSelfflag(null) resolves to this Long overload and clears
	 * the field, while setSelfflag(1) widens int to long and goes to the primitive overload below.
	 */
	public void setSelfflag(Long selfflag) {
		this.selfflag = selfflag;
	}

	public String getWebpass() {
		return webpass;
	}
	
	public void setWebpass(String webpass) {
		this.webpass = webpass;
	}
	

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getOpcode() {
		return opcode;
	}

	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public Long getSex() {
		return sex;
	}

	public void setSex(Long sex) {
		this.sex = sex;
	}

	public Date getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(Date birthdate) {
		this.birthdate = birthdate;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public Long getUsestatus() {
		return usestatus;
	}
	/**
	 * Overrides the EOTEntity setter but writes only this class's usestatus field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getEdulevel() {
		return edulevel;
	}

	public void setEdulevel(Integer edulevel) {
		this.edulevel = edulevel;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getJobedu() {
		return jobedu;
	}

	public void setJobedu(String jobedu) {
		this.jobedu = jobedu;
	}

	public String getStation() {
		return station;
	}

	public void setStation(String station) {
		this.station = station;
	}
	
	public Long getSelfflag() {
		return selfflag;
	}

	/**
	 * Primitive overload; the value is auto-boxed into the Long field, so this setter can never
	 * set it to null.
	 */
	public void setSelfflag(long selfflag) {
		this.selfflag = selfflag;
	}
	public String getFinanceno() {
		return financeno;
	}

	public void setFinanceno(String financeno) {
		this.financeno = financeno;
	}

	public Long getEntryid() {
		return entryid;
	}

	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}
	
	public Long getWarehid() {
		return warehid;
	}
	
	public void setWarehid(Long warehid) {
		this.warehid = warehid;
	}
	
	public Long getHiscompanyid() {
		return hiscompanyid;
	}

	public void setHiscompanyid(Long hiscompanyid) {
		this.hiscompanyid = hiscompanyid;
	}
	
	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getPdapass() {
		return pdapass;
	}

	public void setPdapass(String pdapass) {
		this.pdapass = pdapass;
	}
	
	public String getWarehids() {
		return warehids;
	}

	public void setWarehids(String warehids) {
		this.warehids = warehids;
	}
	
	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}
	
	public Date getInsertTimeForHis() {
		return insertTimeForHis;
	}

	public void setInsertTimeForHis(Date insertTimeForHis) {
		this.insertTimeForHis = insertTimeForHis;
	}

	public Date getOperateTimeForHis() {
		return operateTimeForHis;
	}

	public void setOperateTimeForHis(Date operateTimeForHis) {
		this.operateTimeForHis = operateTimeForHis;
	}
	
	public Date getLeavejobdate() {
		return leavejobdate;
	}

	public void setLeavejobdate(Date leavejobdate) {
		this.leavejobdate = leavejobdate;
	}
	
	public Long getLeavejobstatus() {
		return leavejobstatus;
	}

	public void setLeavejobstatus(Long leavejobstatus) {
		this.leavejobstatus = leavejobstatus;
	}
	
	/**
	 * Returns the name value itself, or null when unset, unlike SuperDept, which returns a fixed
	 * property name.
	 */
	public String getDescription() {
		return getEmployeeName();
	}
	
	/**
	 * Always returns 0, so any ordering built on it treats all employees as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Dotted entries starting with dept. navigate through EmployeeOfPlat's dept link, which is
	 * transient and therefore null on loaded records unless set.
	 */
	public String[] getAllProperties() {
		return new String[]{"employeeId","employeeName","pinyin","opcode","sex","birthdate","idCard","dept.deptId","dept.deptName","dept.opcode","email","phone","mobileno","address","memo","usestatus","edulevel","selfflag"};
	}
	public Object getObj() {
		return null;
	}
	/**
	 * Returns the same value as getEmployeeId(); the generated key doubles as the generic entity
	 * id.
	 */
	public Long getEOTId() {
		return getEmployeeId();
	}
	
	/**
	 * employeeno is a separate persisted column, independent of the generated employeeId key.
	 */
	public String getEmployeeno() {
		return employeeno;
	}
	
	public void setEmployeeno(String employeeno) {
		this.employeeno = employeeno;
	}
	
	

}
