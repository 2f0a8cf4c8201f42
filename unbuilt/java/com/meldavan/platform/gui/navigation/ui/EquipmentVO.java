/*
 * Holds one piece of equipment as a serializable value object: identification, description and
 * power rating, asset and cost data, run hours and a maintenance schedule, status, and a set of
 * maintenance items. Every field is read and written through plain getters and setters with no
 * checks, so values such as null pass straight through. Identity rests on equipmentId alone:
 * equals, hashCode and toString all read only that field, so two instances with the same id are
 * equal however much their other fields differ.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class EquipmentVO extends VO implements Serializable{
    /**
     * The only field that equals, hashCode and toString read; it starts null, and two instances
     * whose ids are both null count as equal.
     */
    private String equipmentId;
    private String ref = "";
    /**
     * Most string fields start as empty strings, but rate starts null, as do currentRunHours,
     * runHoursLimit, maintencePeriod, useplaces and datescrap, so callers must check these before
     * arithmetic or comparison.
     */
    private BigDecimal rate;
    /**
     * Starts at zero rather than null, so reading hrs before any set yields 0.
     */
    private Integer hrs = new Integer(0);
    private String departmentId = "";
    
    private String description = "";
    private String manufacturerId = "";
    private String model = "";
    /**
     * Starts at zero and is read together with powerUnit, which defaults to "KW"; setting one does
     * not change the other.
     */
    private BigDecimal totalPower = BigDecimal.ZERO;
    private String powerUnit = "KW";  //KILOWATT
	
    private String maintenanceBy = "";
    private String assetNum = "";     //EQUIPMENT NUMBER
    private String serial = "";
    private Date installedDate = null;
	
    /**
     * The cost defaults to zero while costCurrency defaults to an empty string, so a new instance
     * carries an amount with no currency until both are set.
     */
    private BigDecimal originalCost = BigDecimal.ZERO;
    private String costCurrency = "";
	
    /**
     * currentRunHours is a BigDecimal but runHoursLimit is an Integer, so comparing them needs a
     * conversion such as new BigDecimal(limit.intValue()); both start null.
     */
    private BigDecimal currentRunHours;
    private Integer runHoursLimit;
    /**
     * maintencePeriod starts null while periodUnit already defaults to "MONTH", so a unit can be
     * present without a count.
     */
    private Integer maintencePeriod;
    private String periodUnit = "MONTH";
    /**
     * Neither maintenance date is derived from the other or from the period; the setters only
     * store what they are given.
     */
    private Date lastMaintenanceDate = null;
    private Date nextScheduledMaintenanceDate = null;
    
    private String equipmentNotes = "";
    
    /**
     * A new instance starts with status "OK" until a caller sets another value.
     */
    private String status = "OK";
    
    private String type = "";
    private String useplaces;
    private java.util.Date datescrap;

    private String workCenterId = "";

    /**
     * Raw, untyped set that starts empty; being a HashSet, duplicate handling depends on the
     * stored items' own equals and hashCode.
     */
    private Set maintenanceItems = new HashSet();

    public String getEquipmentId() {
        return equipmentId;
    }
    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
    public String getRef() {
        return ref;
    }
    public void setRef(String ref) {
        this.ref = ref;
    }
    public BigDecimal getRate() {
        return rate;
    }
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
    public Integer getHrs() {
        return hrs;
    }
    public void setHrs(Integer hrs) {
        this.hrs = hrs;
    }
    public String getDepartmentId() {
        return departmentId;
    }
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
   
    
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getManufacturerId() {
        return manufacturerId;
    }
    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }
    public String getModel() {
        return model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public BigDecimal getTotalPower() {
        return totalPower;
    }
    public void setTotalPower(BigDecimal totalPower) {
        this.totalPower = totalPower;
    }
    public String getPowerUnit() {
        return powerUnit;
    }
    public void setPowerUnit(String powerUnit) {
        this.powerUnit = powerUnit;
    }
    public String getMaintenanceBy() {
        return maintenanceBy;
    }
    public void setMaintenanceBy(String maintenanceBy) {
        this.maintenanceBy = maintenanceBy;
    }
    /**
     * 设备编号
     */
    public String getAssetNum() {
        return assetNum;
    }

    public void setAssetNum(String assetNum) {
        this.assetNum = assetNum;
    }
    public String getSerial() {
        return serial;
    }
    public void setSerial(String serial) {
        this.serial = serial;
    }
    public Date getInstalledDate() {
        return installedDate;
    }
    public void setInstalledDate(Date installedDate) {
        this.installedDate = installedDate;
    }
    public BigDecimal getOriginalCost() {
        return originalCost;
    }
    public void setOriginalCost(BigDecimal originalCost) {
        this.originalCost = originalCost;
    }
    public String getCostCurrency() {
        return costCurrency;
    }
    public void setCostCurrency(String costCurrency) {
        this.costCurrency = costCurrency;
    }
    public BigDecimal getCurrentRunHours() {
        return currentRunHours;
    }
    public void setCurrentRunHours(BigDecimal currentRunHours) {
        this.currentRunHours = currentRunHours;
    }
    public Integer getMaintencePeriod() {
        return maintencePeriod;
    }
    public void setMaintencePeriod(Integer maintencePeriod) {
        this.maintencePeriod = maintencePeriod;
    }
    public String getPeriodUnit() {
        return periodUnit;
    }
    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }
    public Date getLastMaintenanceDate() {
        return lastMaintenanceDate;
    }
    public void setLastMaintenanceDate(Date lastMaintenanceDate) {
        this.lastMaintenanceDate = lastMaintenanceDate;
    }
    public Date getNextScheduledMaintenanceDate() {
        return nextScheduledMaintenanceDate;
    }
    public void setNextScheduledMaintenanceDate(Date nextScheduledMaintenanceDate) {
        this.nextScheduledMaintenanceDate = nextScheduledMaintenanceDate;
    }
    public String getEquipmentNotes() {
        return equipmentNotes;
    }
    public void setEquipmentNotes(String equipmentNotes) {
        this.equipmentNotes = equipmentNotes;
    }
    /**
     * Returns the set itself, not a copy, so adding or removing items through the result changes
     * this object.
     */
    public Set getMaintenanceItems() {
        return maintenanceItems;
    }
    public String getStatus() {
        return status;
    }
    /**
     * Stores the reference as given, without copying; passing null makes getMaintenanceItems
     * return null.
     */
    public void setMaintenanceItems(Set maintenanceItems) {
        this.maintenanceItems = maintenanceItems;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    
    /**
     * Prints only the id, so two objects with the same id and different details print alike.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("equipmentId", getEquipmentId())
            .toString();
    }
    
    /**
     * Returns false for null or any non-EquipmentVO, then compares ids only; an instance of a
     * subclass with the same id also compares equal.
     */
    public boolean equals(Object other) {
            if ( !(other instanceof EquipmentVO)) return false;
            EquipmentVO castOther = (EquipmentVO) other;
            return new EqualsBuilder()
                .append(getEquipmentId(), castOther.getEquipmentId())
                .isEquals();
    }

    /**
     * Hashes the same single field as equals, keeping the two consistent; changing equipmentId
     * after putting the object in a hash-based collection leaves it in the wrong bucket.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getEquipmentId())
            .toHashCode();
    }
    public Integer getRunHoursLimit() {
        return runHoursLimit;
    }
    public void setRunHoursLimit(Integer runHoursLimit) {
        this.runHoursLimit = runHoursLimit;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getUseplaces() {
        return useplaces;
    }
    public void setUseplaces(String useplaces) {
        this.useplaces = useplaces;
    }
    public java.util.Date getDatescrap() {
        return datescrap;
    }
    public void setDatescrap(java.util.Date datescrap) {
        this.datescrap = datescrap;
    }
    public String getWorkCenterId() {
        return workCenterId;
    }
    public void setWorkCenterId(String workCenterId) {
        this.workCenterId = workCenterId;
    }
}
