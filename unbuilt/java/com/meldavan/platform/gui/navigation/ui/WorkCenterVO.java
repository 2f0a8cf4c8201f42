/*
 * Holds one work center's identity, audit fields, grouping, and its machine and labor capacity
 * parameters, and derives a per-day load from whichever parameter set its type selects. Identity
 * is the workCenterId alone: equals, hashCode, toString and uniqueStr all use it, and compareTo
 * orders by it ignoring case. Work centers can form a tree through parentWorkCenter and the
 * workCenterItems set. The numeric parameters start at neutral values (quantity 1, performance
 * 100, hours 0), so a new instance yields zero workload until hours are set.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Value object for a "WorkCenter" in the model.
 */
public class WorkCenterVO extends VO implements Serializable,Comparable{

	/**
	 * Sort keys, each the wc-qualified name of a field of this class.
	 */
	public static final String ORDER_BY_WORKCENTERID = "wc.workCenterId";
	public static final String ORDER_BY_LASTCHANGEUSER = "wc.lastChangeUser";
	public static final String ORDER_BY_DEPARTMENT = "wc.department";
	public static final String ORDER_BY_DESCRIPTION = "wc.description";

	private String workCenterId;

	private String lastChangeUser = ""; // 最终修改者

	/**
	 * Filled once when the object is constructed; later edits must call setLastChangeDate, nothing
	 * here refreshes it.
	 */
	private Date lastChangeDate = BB2TimeFactory.getBB2Time(); // 最终修改时间

	private String origin = ""; // 由哪里创建

	private String workCenterGroupId = "";

	/**
	 * Unlike the other string fields this starts as null, so callers of its getter must allow for
	 * null.
	 */
	private String workCenterGroupFlag;

	private java.math.BigDecimal daysPerWeek = new BigDecimal(0.0); // 每星期多少天

	private String department = "";

	private String description = ""; // 描述信息

	// 成本中心
	private String costCenter = "";
	
	private String workCenterType = "";

	// 机器参数
	private BigDecimal machineQty = new BigDecimal(1.0);

	private BigDecimal machineHoursPerDay = new BigDecimal(0.0);

	/**
	 * Performance is a percentage: getWorkLoad divides it by 100, so 100 means full rated output.
	 */
	private BigDecimal machinePerformance = new BigDecimal(100.0);

	private BigDecimal machinePay = new BigDecimal(0.0);

	// 人工参数
	private BigDecimal workerQty = new BigDecimal(1.0);

	private BigDecimal workerHoursPerDay = new BigDecimal(0.0);

	private BigDecimal workerPerformance = new BigDecimal(100.0);

	private BigDecimal workerPay = new BigDecimal(0.0);

	/**
	 * Kept separately from the parent's workCenterItems; setting one side does not update the
	 * other, so callers must maintain both links.
	 */
	private WorkCenterVO parentWorkCenter = null;

	/**
	 * LinkedHashSet keeps children in insertion order, and because equals compares only
	 * workCenterId, a second child with an id already present is not added.
	 */
	private Set<WorkCenterVO> workCenterItems = new LinkedHashSet<WorkCenterVO>();
	

	private Set workCenterVendors = new HashSet();

	private String equipmentID = "";
	
	/**
	 * Stored independently of equipmentID; setting either one leaves the other unchanged.
	 */
	private EquipmentVO equipment = null;
	
	private String specific = "";
	
	// Default constructor
	public WorkCenterVO() {
	}

	/**
	 * Picks the machine or the labor parameters by an exact, case-sensitive match on the type; any
	 * other type, including the default empty string, yields zero.
	 */
	public BigDecimal getWorkLoad() {
		if (getWorkCenterType().equals("Machine")) {
			// Multiplies quantity, hours per day and performance percent, then divides by 100,
			// which always gives an exact decimal so no rounding mode is needed; for example 2
			// machines at 8 hours and 90 percent give 2 × 8 × 90 / 100 = 14.4.
			return this.machineQty.multiply(this.machineHoursPerDay).multiply(this.machinePerformance).divide(BigDecimal.valueOf(100));
		} else if (this.workCenterType.equals("Labor")) {
			return this.workerQty.multiply(this.workerHoursPerDay).multiply(this.workerPerformance).divide(BigDecimal.valueOf(100));
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Returns the machine quantity for every type, including Labor centers whose staffing is held
	 * in workerQty.
	 */
	public BigDecimal getQty(){
		return machineQty;
	}
	/**
	 * Access method for the workCenterId property.
	 * 
	 * @return the current value of the workCenterId property
	 */
	public String getWorkCenterId() {
		return workCenterId;
	}

	/**
	 * Setter method for the workCenterId property.
	 * 
	 * @param aWorkCenterId
	 *            the new value for the workCenterId property
	 */
	public void setWorkCenterId(String aWorkCenterId) {
		workCenterId = aWorkCenterId;
	}

	/**
	 * Access method for the lastChangeUser property.
	 * 
	 * @return the current value of the lastChangeUser property
	 */
	public String getLastChangeUser() {
		return lastChangeUser;
	}

	/**
	 * Setter method for the lastChangeUser property.
	 * 
	 * @param aLastChangeUser
	 *            the new value for the lastChangeUser property
	 */
	public void setLastChangeUser(String aLastChangeUser) {
		lastChangeUser = aLastChangeUser;
	}

	/**
	 * Access method for the origin property.
	 * 
	 * @return the current value of the origin property
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * Setter method for the origin property.
	 * 
	 * @param aOrigin
	 *            the new value for the origin property
	 */
	public void setOrigin(String aOrigin) {
		origin = aOrigin;
	}

	/**
	 * Access method for the daysPerWeek property.
	 * 
	 * @return the current value of the daysPerWeek property
	 */
	public BigDecimal getDaysPerWeek() {
		return daysPerWeek;
	}

	/**
	 * Setter method for the daysPerWeek property.
	 * 
	 * @param aDaysPerWeek
	 *            the new value for the daysPerWeek property
	 */
	public void setDaysPerWeek(BigDecimal aDaysPerWeek) {
		daysPerWeek = aDaysPerWeek;
	}

	/**
	 * Access method for the department property.
	 * 
	 * @return the current value of the department property
	 */
	public String getDepartment() {
		return department;
	}

	/**
	 * Setter method for the department property.
	 * 
	 * @param aDepartment
	 *            the new value for the department property
	 */
	public void setDepartment(String aDepartment) {
		department = aDepartment;
	}

	/**
	 * Access method for the description property.
	 * 
	 * @return the current value of the description property
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Setter method for the description property.
	 * 
	 * @param aDescription
	 *            the new value for the description property
	 */
	public void setDescription(String aDescription) {
		description = aDescription;
	}

	/**
	 * Access method for the lastChangeDate property.
	 * 
	 * @return the current value of the lastChangeDate property
	 */
	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	/**
	 * Setter method for the lastChangeDate property.
	 * 
	 * @param aLastChangeDate
	 *            the new value for the lastChangeDate property
	 */
	public void setLastChangeDate(Date aLastChangeDate) {
		lastChangeDate = aLastChangeDate;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return new ToStringBuilder(this).append("workCenterId",
				getWorkCenterId()).toString();
	}

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object other) {
		// A null argument fails the instanceof test and returns false; two objects whose ids are
		// both null compare as equal.
		if (!(other instanceof WorkCenterVO))
			return false;
		WorkCenterVO castOther = (WorkCenterVO) other;
		return new EqualsBuilder().append(this.getWorkCenterId(),
				castOther.getWorkCenterId()).isEquals();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Hashes the id only, matching equals, so objects with equal ids land in the same bucket
		// of workCenterItems or any other hash set.
		return new HashCodeBuilder().append(getWorkCenterId()).toHashCode();
	}

	public String uniqueStr() {
		// Produces the runtime class name, a '#', then the id, e.g.
		// com.meldavan.platform.gui.navigation.ui.WorkCenterVO#WC01 for id WC01.
		return super.getClass().getName() + "#" + getWorkCenterId();
	}

	public Set getWorkCenterVendors() {
		return workCenterVendors;
	}

	public void setWorkCenterVendors(Set workCenterVendors) {
		this.workCenterVendors = workCenterVendors;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public BigDecimal getMachineHoursPerDay() {
		return machineHoursPerDay;
	}

	public void setMachineHoursPerDay(BigDecimal machineHoursPerDay) {
		this.machineHoursPerDay = machineHoursPerDay;
	}

	public BigDecimal getMachinePay() {
		return machinePay;
	}

	public void setMachinePay(BigDecimal machinePay) {
		this.machinePay = machinePay;
	}

	public BigDecimal getMachinePerformance() {
		return machinePerformance;
	}

	public void setMachinePerformance(BigDecimal machinePerformance) {
		this.machinePerformance = machinePerformance;
	}

	public BigDecimal getMachineQty() {
		return machineQty;
	}

	public void setMachineQty(BigDecimal machineQty) {
		this.machineQty = machineQty;
	}

	public String getWorkCenterType() {
		return workCenterType;
	}

	public void setWorkCenterType(String workCenterType) {
		this.workCenterType = workCenterType;
	}

	public BigDecimal getWorkerPay() {
		return workerPay;
	}

	public void setWorkerPay(BigDecimal workerPay) {
		this.workerPay = workerPay;
	}

	public BigDecimal getWorkerPerformance() {
		return workerPerformance;
	}

	public void setWorkerPerformance(BigDecimal workerPerformance) {
		this.workerPerformance = workerPerformance;
	}

	public BigDecimal getWorkerQty() {
		return workerQty;
	}

	public void setWorkerQty(BigDecimal workerQty) {
		this.workerQty = workerQty;
	}

	public BigDecimal getWorkerHoursPerDay() {
		return workerHoursPerDay;
	}

	public void setWorkerHoursPerDay(BigDecimal workerHoursPerDay) {
		this.workerHoursPerDay = workerHoursPerDay;
	}

	public String getWorkCenterGroupId() {
		return workCenterGroupId;
	}

	public void setWorkCenterGroupId(String workCenterGroupId) {
		this.workCenterGroupId = workCenterGroupId;
	}

	public String getWorkCenterGroupFlag() {
		return workCenterGroupFlag;
	}

	public void setWorkCenterGroupFlag(String workCenterGroupFlag) {
		this.workCenterGroupFlag = workCenterGroupFlag;
	}
	

	/**
	 * Returns the live set rather than a copy, so changes made through it are seen by this object.
	 */
	public Set<WorkCenterVO> getWorkCenterItems() {
		return workCenterItems;
	}

	public void setWorkCenterItems(Set<WorkCenterVO> workCenterItems) {
		this.workCenterItems = workCenterItems;
	}

	public WorkCenterVO getParentWorkCenter() {
		return parentWorkCenter;
	}

	public void setParentWorkCenter(WorkCenterVO parentWorkCenter) {
		this.parentWorkCenter = parentWorkCenter;
	}

	public EquipmentVO getEquipment() {
		return equipment;
	}

	public void setEquipment(EquipmentVO equipment) {
		this.equipment = equipment;
	}

	public String getEquipmentID() {
		return equipmentID;
	}

	public void setEquipmentID(String equipmentID) {
		this.equipmentID = equipmentID;
	}

	public String getSpecific() {
		return specific;
	}

	public void setSpecific(String specific) {
		this.specific = specific;
	}

	@Override
	public int compareTo(Object o) {
		if(o instanceof WorkCenterVO){
			// Orders by id ignoring case, so WC01 and wc01 compare as 0 here even though equals
			// treats them as different.
			return this.workCenterId.compareToIgnoreCase(((WorkCenterVO)o).getWorkCenterId());
		}
		// Any argument that is not a WorkCenterVO is reported as equal in order.
		return 0;
	}

}
