/*
 * Edits one PrescriptionDtl line. When quantity or price changes, it recomputes total_line from
 * quantity, price and discount. It also makes zjm optional when the ERPType system parameter is
 * "hydee"; that parameter is read once through getSysParam and cached on the form.
 */
package com.soltetra.anychat.frame;

import com.soltetra.anychat.domain.PrescriptionDtl;
import com.meldavan.platform.gui.baseui.EOTForm;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrescriptionDtlForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public PrescriptionDtlForm(PrescriptionDtl prescriptionDtl, String modelid) {
		super(prescriptionDtl, modelid);
		setId(modelid);

	}

	@Override
	public String[] getFormSeparators() {		
		return new String[]{"baseinfo","otherinfo"};
	}

	/**
	 * Only goodsqty and price trigger the recalculation, so changing discount alone leaves
	 * total_line unchanged until one of them changes. Every property still reaches
	 * super.onValueChanged afterwards.
	 */
	public void onValueChanged(String propertyName, Object value,
			Object oldValue) {
		if(propertyName.equals("goodsqty")||propertyName.equals("price")){
			BigDecimal price = (BigDecimal)getPropertyValue("price");
			BigDecimal goodsqty = (BigDecimal)getPropertyValue("goodsqty");
			BigDecimal discount = (BigDecimal)getPropertyValue("discount");
			if(price==null){
				price=BigDecimal.ZERO;
			}
			if(goodsqty==null){
				goodsqty=BigDecimal.ZERO;
			}
			// A missing, zero or negative discount counts as 100, so the line is charged in full.
			if(discount==null||discount.compareTo(BigDecimal.ZERO)<=0){
				discount = new BigDecimal(100);
			}
			// Example: goodsqty 3, price 12.50 and discount 90 give 37.50 / 100 = 0.375, and 0.375
			// × 90 = 33.75. Dividing by 100 always terminates, so divide without a scale cannot
			// throw here.
			BigDecimal bd = goodsqty.multiply(price).divide(new BigDecimal(100)).multiply(discount);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal total_line = new BigDecimal(bd.toString());
			this.setPropertyValueSilent("total_line", total_line);
		}
		super.onValueChanged(propertyName, value, oldValue);
	}
	
	@Override
	public boolean checkCanFillBack(String property, Object selected) {
		if(property.equals("goods.opcode")){
		}
		return super.checkCanFillBack(property, selected);
	}
	
	@Override
	public boolean checkValue(String fieldName, Object newValue, Object oldValue) {
		if(fieldName.equals("goodsqty")){
		}
			
		return super.checkValue(fieldName, newValue, oldValue);
	}

	 private Logger logger = LoggerFactory.getLogger(PrescriptionDtlForm.class); 
	 @Override
	
	 protected Boolean isFieldNecessary(String field) {
		 // zjm is optional only for "hydee"; any other value, including the empty string cached
		 // when the parameter is missing, makes it required.
		 if(field.equals("zjm")){
			 String erpType = this.getERPType();
			 if(erpType.equals("hydee")){
				 return false;
			 }
			 return true;
		 }
		return super.isFieldNecessary(field);
	} 
		 
		 String ERPType = null;
		 
		 /**
		  * A failed or null lookup is cached as "", so the parameter is fetched at most once and
		  * callers never get null back.
		  */
		 public String getERPType(){
			 if(ERPType!=null){
				 return ERPType;
			 }
			 
			 try {
				ERPType = this.getSysParam("ERPType");
			} catch (Exception e) {
				e.printStackTrace();
			}
			 
			 if(ERPType==null){
				 ERPType = "";
			 }
			 
			 return ERPType;
		 }

}
