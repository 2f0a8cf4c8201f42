/*
 * Holds one prescription record as a JPA-mapped entity of the EOT framework, with one field per
 * column and plain accessors. Identity is the sequence-generated prescriptionid: hashCode uses
 * only it, and equals requires the superclass check, the same runtime class and an equal id. The
 * record declares no child forms, so child lookups return nothing, and compareTo treats all
 * records as equal. The transient putInOrderFlag, together with doublesignflag, feeds the
 * deprecated getImageName.
 */
package com.soltetra.anychat.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

public class Prescription extends EOTEntity{

    private static final long serialVersionUID = 1L;
	/**
	 * Primary key drawn from the Gresa_Prescription_seq sequence when the entity is inserted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO,generator="Gresa_Prescription_seq")
	@SequenceGenerator(name="Gresa_Prescription_seq",sequenceName="Gresa_Prescription_seq") 
	private Long prescriptionid;
	@Column(name="EXECUTEFLAG")
	private Long executeflag;
	@Column(name = "SERIALNUMBER")
	private String serialnumber;//医保住院号
	@Column(name = "USEDAY")
	private java.util.Date useday;//用药日期
	@Column(name = "SECTION")
	private Long section;//科室ID
	@Column(name = "ADDRESS")
	private String address;//地址
	@Column(name = "PHONE")
	private String phone;//电话
	@Column(name = "BIRTHDAY")
	private java.util.Date birthday;//出生年月
	@Column(name = "SEX")
	private String sex;//性别
	@Column(name = "DOCTOR")
	private String doctor;//医师
	@Column(name = "PRESCRIPTIONNUMBER")
	private String prescriptionnumber;//处方编号
	@Column(name = "CREDATE")
	private java.util.Date credate;//收单时间
	@Column(name = "DIAGNOSIS")
	private String diagnosis;//诊断
	@Column(name = "PATIENT")
	private String patient;//病人
	@Column(name = "MEDICALANDHEALTHORGANIZATIONS")
	private String medicalandhealthorganizations;//医疗机构代码
	@Column(name = "IDCODE")
	private String idcode;//病人身份证号
	/**
	 * The column name differs from the field: appmemo is stored in reason, while getAllProperties
	 * lists it as appmemo.
	 */
	@Column(name = "reason")
	private String appmemo;//申请事由
	@Column(name = "startdate")
	private java.util.Date startdate;//有效开始日期
	@Column(name = "enddate")
	private java.util.Date enddate;//有效结束日期
	@Column(name = "usestatus")
	private Long usestatus;//处方使用情况
	@Column(name = "medicinetype")
	private Long medicinetype;//用药类型
	/**
	 * Kept as BigDecimal so the total holds exact decimal places.
	 */
	@Column(name = "total")
	private BigDecimal total;//处方总价
	/**
	 * Starts at 0, so a new record takes the plain branch of getImageName's review check.
	 */
	@Column(name = "DOUBLESIGNFLAG")
	private Long doublesignflag = 0l;//复核标志，0未复核，1复核通过,2复核未通过,
	/**
	 * Not persisted; it starts at 0 on every instance, including ones built when loading rows, and
	 * only getImageName reads it here.
	 */
	@Transient
	private Long putInOrderFlag = 0l;
	/**
	 * Column annotations without a name map these fields to columns named after the fields
	 * themselves.
	 */
	@Column
	private String xshyid;
	@Column
	private String xshy;
	/**
	 * Stored as plain Long ids rather than mapped relations.
	 */
	@Column
	private Long shenfangmanid;
	@Column
	private Long peifangmanid;
	@Column
	private Long companyid;//机构ID
	@Column
	private Long inputmanid;//录入人ID
	
	/**
	 * No-argument constructor that JPA needs to build instances when loading rows.
	 */
	public   Prescription() {}


	
	/**
	 * The EOTDefObj argument is not read; the constructor only marks the entity's EOT status as
	 * EOTSTATUS_NULL.
	 */
	public Prescription (EOTDefObj eotDefObj) {
	 
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}


	public Long getSection() {
		return section;
	}



	public Long getPrescriptionid() {
		return prescriptionid;
	}



	public void setPrescriptionid(Long prescriptionid) {
		this.prescriptionid = prescriptionid;
	}



	public void setSection(Long section) {
		this.section = section;
	}



	public String getAddress() {
		return address;
	}



	public void setAddress(String address) {
		this.address = address;
	}



	public String getPhone() {
		return phone;
	}



	public void setPhone(String phone) {
		this.phone = phone;
	}



	public java.util.Date getBirthday() {
		return birthday;
	}



	public void setBirthday(java.util.Date birthday) {
		this.birthday = birthday;
	}



	public String getSex() {
		return sex;
	}



	public void setSex(String sex) {
		this.sex = sex;
	}



	public String getDoctor() {
		return doctor;
	}



	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}



	public String getPrescriptionnumber() {
		return prescriptionnumber;
	}



	public void setPrescriptionnumber(String prescriptionnumber) {
		this.prescriptionnumber = prescriptionnumber;
	}



	public java.util.Date getCredate() {
		return credate;
	}



	public void setCredate(java.util.Date credate) {
		this.credate = credate;
	}



	public String getDiagnosis() {
		return diagnosis;
	}



	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}



	public String getPatient() {
		return patient;
	}



	public void setPatient(String patient) {
		this.patient = patient;
	}


	public String getSerialnumber() {
		return serialnumber;
	}



	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}



	public String getMedicalandhealthorganizations() {
		return medicalandhealthorganizations;
	}



	public void setMedicalandhealthorganizations(
			String medicalandhealthorganizations) {
		this.medicalandhealthorganizations = medicalandhealthorganizations;
	}


	public String getIdcode() {
		return idcode;
	}



	public void setIdcode(String idcode) {
		this.idcode = idcode;
	}


	public String getAppmemo() {
		return appmemo;
	}



	public void setAppmemo(String appmemo) {
		this.appmemo = appmemo;
	}


	public java.util.Date getStartdate() {
		return startdate;
	}



	public void setStartdate(java.util.Date startdate) {
		this.startdate = startdate;
	}



	public java.util.Date getEnddate() {
		return enddate;
	}



	public void setEnddate(java.util.Date enddate) {
		this.enddate = enddate;
	}



	public Long getUsestatus() {
		return usestatus;
	}



	/**
	 * Overrides the EOTEntity setter so the value goes into this class's own mapped field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}


	public java.util.Date getUseday() {
		return useday;
	}



	public void setUseday(java.util.Date useday) {
		this.useday = useday;
	}


	public Long getMedicinetype() {
		return medicinetype;
	}



	public void setMedicinetype(Long medicinetype) {
		this.medicinetype = medicinetype;
	}


	public Long getExecuteflag() {
		return executeflag;
	}



	public void setExecuteflag(Long executeflag) {
		this.executeflag = executeflag;
	}

	public BigDecimal getTotal() {
		return this.total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	
	public Long getDoublesignflag() {
		return doublesignflag;
	}

	public void setDoublesignflag(Long doublesignflag) {
		this.doublesignflag = doublesignflag;
	}

	@Deprecated
	public Long getPutInOrderFlag() {
		return putInOrderFlag;
	}
	
	@Deprecated
	public void setPutInOrderFlag(Long putInOrderFlag) {
		this.putInOrderFlag = putInOrderFlag;
	}
	
	@Transient
	private String imageName;
	
	/**
	 * Returns the id as text, with the 整理后 suffix only when putInOrderFlag equals 1; every
	 * doublesignflag branch leads to the plain id. Example: id 42 with putInOrderFlag 1 gives
	 * 42整理后, and with 0 gives 42; a null id yields the text null.
	 */
	@Deprecated
	public String getImageName() {
		if(getPutInOrderFlag() - 1 == 0)
			return getPrescriptionid() + "整理后";
		if(getDoublesignflag() == null)
			return getPrescriptionid() + "";
		if(getDoublesignflag() - 0 == 0)
			return getPrescriptionid() + "";
		if(getPutInOrderFlag() - 1 == 0)
			return getPrescriptionid() + "整理后";
		else
			return getPrescriptionid() + "";
	}
	@Deprecated
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	/**
	 * No child forms exist for this entity, so a lookup by form id returns null and getChildsID
	 * gives an empty array.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String []{};
	}

	/**
	 * Fetches the child list for the form id, then leaves the actual distribution to EOTEntity.
	 */
	@Override
	public void distributeChild(String childFormId) {
		List<EOTEntity> childs = getChilds().get(childFormId);
		super.distributeChild(childFormId);
	}

	/**
	 * Every record compares as equal, so a stable sort keeps the existing order.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property names exposed to the framework. Dotted entries such as retailStore.placepointname
	 * name nested paths rather than fields declared here, and section, executeflag, companyid,
	 * inputmanid, shenfangmanid and peifangmanid are not listed.
	 */
	@Override
	public String[] getAllProperties() {
		return new String[]{"prescriptionAppMan.employeeId","prescriptionAppMan.employeeName","prescriptionMan.employeeId",
				"prescriptionMan.employeeName","address","phone","birthday","sex","retailStore.placepointid","retailStore.placepointname",
				"inputMan.employeeId","inputMan.employeeName","doctor","prescriptionnumber","credate","diagnosis","patient",
				"medicalandhealthorganizations","prescriptionid","idcode","appmemo","startdate","enddate","usestatus","serialnumber",
				"useday","medicinetype","total","doublesignflag","xshyid","xshy"};
	}

	@Override
	public String getDescription() {
		return null;
	}
	/**
	 * The hash depends only on prescriptionid, matching equals; a record whose id is still null
	 * hashes to 31 (31 times 1 plus 0).
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((prescriptionid == null) ? 0 : prescriptionid.hashCode());
		return result;
	}

	/**
	 * Beyond the identity shortcut, equality needs EOTEntity.equals to agree, the same concrete
	 * class and equal ids; two records with null ids count as equal when the superclass check
	 * passes.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Prescription other = (Prescription) obj;
		if (prescriptionid == null) {
			if (other.prescriptionid != null)
				return false;
		} else if (!prescriptionid.equals(other.prescriptionid))
			return false;
		return true;
	}

	public void setShenfangmanid(Long shenfangmanid) {
		this.shenfangmanid = shenfangmanid;
	}

	public Long getShenfangmanid() {
		return shenfangmanid;
	}

	public void setPeifangmanid(Long peifangmanid) {
		this.peifangmanid = peifangmanid;
	}

	public Long getPeifangmanid() {
		return peifangmanid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public Long getCompanyid() {
		return companyid;
	}

	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	public Long getInputmanid() {
		return inputmanid;
	}



	public String getXshyid() {
		return xshyid;
	}



	public void setXshyid(String xshyid) {
		this.xshyid = xshyid;
	}


	public String getXshy() {
		return xshy;
	}



	public void setXshy(String xshy) {
		this.xshy = xshy;
	}
}
