/*
 * Grid of PrescriptionDtl rows tied to a parent prescription through the prescriptionid column,
 * with each row edited in a PrescriptionDtlForm. New rows come from beforeNew, which copies xshy,
 * xshyid and zjm from the current last row. Every insert or update then runs calTotal over all
 * rows. Rows load through the MyBatis path and show no line numbers, filtering, commands or child
 * grid.
 */
package com.soltetra.anychat.frame;

import ca.odell.glazedlists.EventList;

import com.soltetra.anychat.domain.PrescriptionDtl;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class PrescriptionDtlTableForm extends EOTTableForm implements ApplicationListener{

	public PrescriptionDtlTableForm(
			HierarchicalFormModel parentFormModel,
			String property,String formId) {
		super(parentFormModel, property,formId);
	}
	
	public PrescriptionDtlTableForm(
			EOTDataStore dataStore,String formId) {
		super(dataStore, formId);
		
	}

	/**
	 * All column properties are offered as filter columns, although isFilterable returns false.
	 */
	@Override
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * No child form is built for the detail rows.
	 */
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		return null;

	}
	
	@Override
	public EOTEntity beforeNew() {
		PrescriptionDtl prescriptionDtl = new PrescriptionDtl();
		prescriptionDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		prescriptionDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		//获取最后一行的数据，并充填到新的数据中
		try {

			// The last row of getFinalEventList is the copy source. With an empty list, the new
			// line keeps only its initial usestatus and eotstatus. Any exception, such as a row of
			// another type, is printed and the partly filled entity is still returned.
			EventList finalEventList = this.getFinalEventList();
			if(finalEventList!=null&&finalEventList.size()>0){
				PrescriptionDtl lastDtl = (PrescriptionDtl)finalEventList.get(finalEventList.size()-1);
				prescriptionDtl.setXshy(lastDtl.getXshy());
				prescriptionDtl.setXshyid(lastDtl.getXshyid());
				prescriptionDtl.setZjm(lastDtl.getZjm());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return prescriptionDtl;
	}

	@Override
	public EOTForm getPropertyForm() {
		// Row editor; the model id "prescriptionDtl" also becomes the form's id inside the
		// PrescriptionDtlForm constructor.
		return new PrescriptionDtlForm(new PrescriptionDtl(), "prescriptionDtl");
	}
	
	
	@Override
	public String getParentRelateName() throws Exception {
		return "prescriptionid";
	}
	
	
	@Override
	public boolean canModify() {
		// All three permissions go through checkParantData, which returns false, so new, modify
		// and delete are refused alike.
		return checkParantData();
	}

	@Override
	public boolean canNew() {
		return checkParantData();
	}

	@Override
	public boolean canDelete() {

		return checkParantData();
	}

	
	public boolean checkParantData(){
		return false;
	}
	

	@Override
	public void handleNewObject(EOTEntity object) {
		super.handleNewObject(object);
		// calTotal runs after the base class has handled the new object.
		this.calTotal();
	}
	
	@Override
	public void handleUpdatedObject(EOTEntity object) {
		super.handleUpdatedObject(object);
		this.calTotal();
	}

	//计算总的应收金额
	public void calTotal(){
		// Adds total_line over every row in getFinalEventList, counting null as zero. For rows of
		// 33.75, null and 10.00 the sum is 43.75.
		EventList finalEventList = this.getFinalEventList();
        BigDecimal total = BigDecimal.ZERO;
		for(int i=0;i<finalEventList.size();i++){
			PrescriptionDtl dtl = (PrescriptionDtl)finalEventList.get(i);
			BigDecimal total_line = dtl.getTotal_line();
			if(total_line==null){
				total_line = BigDecimal.ZERO;
			}
			total = total.add(total_line);
		}

	}
	
	
	 private Logger logger = LoggerFactory.getLogger(PrescriptionDtlTableForm.class); 
	 
	 @Override
	 public boolean isMybatisQuery() {
		 return true;
	 }
	 
	 
	 @Override
	 protected boolean isUseLineNum() {
		 return false;
	 }
	 
	 
	 @Override
	protected void registerCommands() {
	
	}
	 
	 
	 protected List registerLocalCommands() {
		 List commands = new ArrayList();
		 return commands;
	}
	 
	 
	 @Override
	public boolean isFilterable() {
		return false;
	}
	 
	 @Override
	 protected boolean isUseSum() {
		 return super.isUseSum();
	 }
	
}
