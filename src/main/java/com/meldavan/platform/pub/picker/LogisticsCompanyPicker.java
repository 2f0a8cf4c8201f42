/*
 * MyBatis-backed picker for choosing a logistics company through selectLogisticsCompanyByExample
 * in the SystemMapper namespace. Its title can be replaced through setTitle; otherwise a fixed
 * Chinese title is used. Both the autoReturn/autoSelect and isAutoReturn/isAutoSelect pairs return
 * true.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;
import com.meldavan.platform.util.ObjectHelper;

public class LogisticsCompanyPicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("companyname");
		builder.add("opcode");
		builder.add("companyid");
		
		return builder;
	}

	private static final long serialVersionUID = 1L;

	@Override
	public EOTEntity createNewEOTEntity() {
		return new LogisticsCompany();
	}


	@Override
	public String[] showColumns() {
		return new String[]{"companyname","opcode","companyid"};
		
	}
	/**
	 * Optional title override; it stays null until setTitle is called.
	 */
	private String title;
	
	@Override
	public String title() {
		// The override is used when ObjectHelper.isNULL says it is set: after setTitle("X"),
		// title() returns "X"; if it was never set, the fixed title below is returned.
		if(!ObjectHelper.isNULL(this.getTitle())){
			return this.getTitle();
		}
		return "选择物流公司";
	}

	@Override
	public Class entityClass() {
		return LogisticsCompany.class;
	}

	@Override
	public boolean autoReturn() {
		return true;
	}

	@Override
	public boolean autoSelect() {
		return true;
	}

	@Override
	public String queryRequestName() {
		return "selectLogisticsCompanyByExample";
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}



	@Override
	public Long getVersion() {
		return 1L;
	}

	@Override
	public boolean isAutoReturn() {
		return true;
	}

	@Override
	public boolean isAutoSelect() {
		return true;
	}

	/**获取<b>title</b>值
	 * @return title
	 */
	public String getTitle() {
		return title;
	}

	/**设置<b>title</b>值
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	

}
