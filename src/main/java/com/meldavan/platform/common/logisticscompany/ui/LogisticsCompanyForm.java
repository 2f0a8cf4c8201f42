/*
 * Edit form for a LogisticsCompany. Changing companyname fills the opcode field. The city and
 * country pickers are chained to the province and city fields: canInvokePicker blocks a picker
 * until the fields above it are set, and getPickerOtherWheres narrows the picker's list to the
 * chosen parent value.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.ObjectHelper;

import java.util.List;

public class LogisticsCompanyForm extends EOTForm {
	private static final long serialVersionUID = 1L;
	
	public LogisticsCompanyForm(LogisticsCompany logisticsCompany,String modelid){
		super(logisticsCompany, modelid);
		setId(modelid);
	}

	public String[] getFormSeparators(){
		return new String[]{"baseinfo","otherinfo"};
	}
	

	public void onValueChanged(String propertyName, Object value,
			Object oldValue) {
		if(propertyName.equals("companyname")){
			//根据物流公司名称 设置默认字符串到识别码字段
			setFirstCodeToColumn(value,"opcode");
		}
		super.onValueChanged(propertyName, value, oldValue);
	}
	
	public List<HighQuery> getPickerOtherWheres(String fieldName){
		//定义放回查询用的 结构
		LogisticsCompany transportAddress = (LogisticsCompany)this.getTmpFormObject();
		Long provinceid = transportAddress.getProvinceid();//省份
		// The base class's conditions come first; the province or city filter is appended to that
		// list.
		List<HighQuery> querylist = super.getPickerOtherWheres(fieldName);//添加追加查询条件
		//添加查询省份后面的条件。
		if("city.cityopcode".equals(fieldName) && !ObjectHelper.isNULL(provinceid)){
			HighQuery highQuery = HighQuery.createHighQuery("provinceid", (Long)this.getPropertyValue("provinceid"));
			querylist.add(highQuery);
		}
		
		//添加查询城市后面的条件。
		if("country.countryopcode".equals(fieldName)){
			HighQuery highQuery = HighQuery.createHighQuery("cityid", (Long)this.getPropertyValue("cityid"));
			querylist.add(highQuery);
		}
		return querylist;
	}
	@Override
	public boolean canInvokePicker(String fieldName) {
		LogisticsCompany takeAddress = (LogisticsCompany)this.getTmpFormObject();
		Long provinceid = takeAddress.getProvinceid();//省份
		Long cityid = takeAddress.getCityid();//城市
		if("city.cityopcode".equals(fieldName) && ObjectHelper.isNULL(provinceid)){
			this.showMessage("提示", "请先选择省份！");
			return false;
		}
		
		// Province is checked before city, so when both are empty only the province prompt is
		// shown.
		if("country.countryopcode".equals(fieldName)){
			if(ObjectHelper.isNULL(provinceid)){
				this.showMessage("提示", "请先选择省份！");
				return false;
			}
			if(ObjectHelper.isNULL(cityid)){
				this.showMessage("提示", "请先选择城市！");
				return false;
			}
		}
		return super.canInvokePicker(fieldName);
	}

	 
}
