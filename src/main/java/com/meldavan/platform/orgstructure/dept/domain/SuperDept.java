/*
 * Holds the persisted columns shared by company records mapped to pub_company: the generated
 * companyid key, name, op code, pinyin, print counters, status and memo. The parent and
 * entering-employee references are kept as raw Long ids rather than associations. Subclasses add
 * the table mapping and any object links. hashCode folds six value fields so it stays consistent
 * with the subclass equals, and the remaining generic methods return fixed values.
 */
package com.meldavan.platform.orgstructure.dept.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;

/**
 * 单位
 * 
 */
@MappedSuperclass
public class SuperDept extends EOTEntity {
	private static final long serialVersionUID = 1L;

	public SuperDept() {
	}
	public SuperDept(EOTDefObj obj) {
		// Only marks the new object with EOTConstant.EOTSTATUS_NULL; obj is not read and no column
		// is filled.
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	/**
	 * 构造函数
	 * @param deptId
	 * @param deptName
	 * @param opcode
	 * @param pinyin
	 * @param parentDept
	 * @param inputman
	 * @param credate
	 * @param memo
	 */
	public SuperDept(Long deptId, String deptName, String opcode,
			String pinyin, DeptOfPlatForm parentDept, EmployeeOfPlat inputman,
			Date credate, String memo) {
		// The six scalar fields are assigned, and parentcompanyid and inputmanid are taken from
		// the ids of parentDept and inputman when they are given.
		this.deptId = deptId;
		this.deptName = deptName;
		this.opcode = opcode;
		this.pinyin = pinyin;
		this.credate = credate;
		this.memo = memo;
		this.parentcompanyid = (parentDept == null) ? null : parentDept.getDeptId();
		this.inputmanid = (inputman == null) ? null : inputman.getEmployeeId();
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 自设标记
	 * 
	 **************************************/
	@Column(name="selfflag")
	private Long selfflag;
	public Long getSelfflag() {
		return selfflag;
	}
	public void setSelfflag(Long selfflag) {
		this.selfflag = selfflag;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 打印人ID
	 * 
	 **************************************/
	@Column(name="printmanid")
	private Long printmanid;
	public Long getPrintmanid() {
		return printmanid;
	}
	public void setPrintmanid(Long printmanid) {
		this.printmanid = printmanid;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 打印次数
	 * 
	 **************************************/
	@Column(name="printflag")
	private Long printflag;
	public Long getPrintflag() {
		return printflag;
	}
	public void setPrintflag(Long printflag) {
		this.printflag = printflag;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 最后打印日期
	 * 
	 **************************************/
	@Column(name="printdate")
	private Date printdate;
	public Date getPrintdate() {
		return printdate;
	}
	public void setPrintdate(Date printdate) {
		this.printdate = printdate;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 核算号码
	 * 
	 **************************************/
	@Column(name="financeno")
	private String  financeno;
	
	public String getFinanceno() {
		return financeno;
	}
	public void setFinanceno(String financeno) {
		this.financeno = financeno;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 使用状态
	 * 
	 **************************************/
	@Column
	private Long usestatus;	
	public Long getUsestatus() {
		return usestatus;
	}
	/**
	 * Overrides the EOTEntity setter and writes this class's own usestatus column field.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 备注
	 * 
	 **************************************/	
	@Column(name = "memo")
	private String memo;
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 实体ID
	 * 
	 **************************************/
	
	@Id
	@Column(name = "companyid")
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "pub_company_seq")
    @SequenceGenerator(name = "pub_company_seq", sequenceName = "pub_company_seq") 
	private Long deptId;
	

	/**
	 * The companyid key uses GenerationType.AUTO with the pub_company_seq generator, so the
	 * provider assigns it when the entity is persisted; on a new instance it is null until then
	 * unless set here.
	 */
	public Long getDeptId() {
		return deptId;
	}
	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 名称
	 * 
	 **************************************/
	@Column(name = "companyname")
	private String deptName;
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 拼音助记符
	 * 
	 **************************************/
	@Column(name = "companyopcode")
	private String opcode;
	public String getOpcode() {
		return opcode;
	}
	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 拼音
	 * 
	 **************************************/
	@Column(name = "companypinyin")
	private String pinyin;
	public String getPinyin() {
		return pinyin;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 录入时间
	 * 
	 **************************************/
    @Column(name = "credate")
	private Date credate;
	public Date getCredate() {
		return credate;
	}
	public void setCredate(Date credate) {
		this.credate = credate;
	}
	
	/**
	 * Returns the property name "deptName", not the name value, so callers get the same literal
	 * for every record.
	 */
	public String getDescription() {
		return "deptName";
	}
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 父级
	 * 
	 **************************************/
	@Column(name = "parentcompanyid")
	private Long parentcompanyid;
	
	/**************************************
	 * 
	 * <EOTFJT:Simple Creator self.>
	 * 录入人
	 * 
	 **************************************/
    @Column(name = "inputmanid")
	private Long inputmanid;
	

	/**
	 * These Long columns are the persisted form of the parent company and entering-employee links;
	 * they are the same columns DeptOfPlatForm names on its transient join fields.
	 */
	public Long getParentcompanyid() {
		return parentcompanyid;
	}
	public void setParentcompanyid(Long parentcompanyid) {
		this.parentcompanyid = parentcompanyid;
	}
	public Long getInputmanid() {
		return inputmanid;
	}
	public void setInputmanid(Long inputmanid) {
		this.inputmanid = inputmanid;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Folds six fields with the usual 31 multiplier, and a null field adds 0. With all six
		// null the result goes 1, 31, 961 and so on up to 31^6 = 887503681. Ids of linked records,
		// print data and flags do not affect it.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((credate == null) ? 0 : credate.hashCode());
		result = prime * result + ((deptId == null) ? 0 : deptId.hashCode());
		result = prime * result
				+ ((deptName == null) ? 0 : deptName.hashCode());
		result = prime * result + ((memo == null) ? 0 : memo.hashCode());
		result = prime * result + ((opcode == null) ? 0 : opcode.hashCode());
		result = prime * result + ((pinyin == null) ? 0 : pinyin.hashCode());
		return result;
	}

	/**
	 * Always returns 0, so every sort or ordered collection built on it treats all records as
	 * equal in order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Property paths for generic handling; dotted entries such as inputman.employeeName navigate
	 * into the associated EmployeeOfPlat rather than naming columns of this class.
	 */
	public String[] getAllProperties() {
		return new String[]{"deptName","opcode","pinyin","deptId", "inputman.employeeId", "inputman.employeeName", "inputman.opcode", "printflag", "usestatus","printdate","credate","memo","repairselfflag"};
	}
	/**
	 * Always returns null; there is no wrapped object to hand back.
	 */
	public Object getObj() {
		return null;
	}
	
	
}
