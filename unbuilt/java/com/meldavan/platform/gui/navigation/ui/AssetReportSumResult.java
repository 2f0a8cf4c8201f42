/*
 * Carries one row of summed asset figures for a report: total acquisition cost, beginning cost,
 * current-month depreciation, net salvage, accumulated depreciation and a quantity. Every field
 * starts at BigDecimal.ZERO, so a row that was never filled reads as all zeros rather than nulls.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssetReportSumResult extends VO implements Serializable{

	private BigDecimal	acquisitionCost = BigDecimal.ZERO;		// sum(asset.acquisition_cost) as total_cost,
	private BigDecimal	initialDepreciateCost = BigDecimal.ZERO;//	sum(asset.initial_deprec_cost) as beg_cost, 
	private BigDecimal	currentMonthDepreciate = BigDecimal.ZERO;//	 sum(decode(summary.create_status,'JOB',summary.pro_dep_amt,0)) as  PRO_DEP_AMT,
	private BigDecimal	netSalvage = BigDecimal.ZERO;//	sum(asset.net_salvage),
	private BigDecimal	depreciatedAccm = BigDecimal.ZERO;//sum(asset.Depreciated_Accm),
	/**
	 * qty is a BigDecimal like the money totals, so a summed quantity is held in the same type as
	 * the other sums.
	 */
	private BigDecimal	qty = BigDecimal.ZERO;
	
	public BigDecimal getNetSalvage() {
		return netSalvage;
	}
	/**
	 * Setters store their argument unchanged; passing null replaces the zero default with null.
	 */
	public void setNetSalvage(BigDecimal netSalvage) {
		this.netSalvage = netSalvage;
	}
	public BigDecimal getAcquisitionCost() {
		return acquisitionCost;
	}
	public void setAcquisitionCost(BigDecimal acquisitionCost) {
		this.acquisitionCost = acquisitionCost;
	}
	public BigDecimal getCurrentMonthDepreciate() {
		return currentMonthDepreciate;
	}
	public void setCurrentMonthDepreciate(BigDecimal currentMonthDepreciate) {
		this.currentMonthDepreciate = currentMonthDepreciate;
	}
	public BigDecimal getDepreciatedAccm() {
		return depreciatedAccm;
	}
	public void setDepreciatedAccm(BigDecimal depreciatedAccm) {
		this.depreciatedAccm = depreciatedAccm;
	}
	public BigDecimal getInitialDepreciateCost() {
		return initialDepreciateCost;
	}
	public void setInitialDepreciateCost(BigDecimal initialDepreciateCost) {
		this.initialDepreciateCost = initialDepreciateCost;
	}
	public BigDecimal getQty() {
		return qty;
	}
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
	
}
