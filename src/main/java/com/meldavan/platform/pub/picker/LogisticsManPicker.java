/*
 * MyBatis-backed picker for choosing a sender or recipient, queried through
 * selectLogisticsManByExample in the SystemMapper namespace. The form lays out only name, op code
 * and company name, while the displayed columns also carry contact and company details.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

/** 收发件人picker
 */
public class LogisticsManPicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("manname");
		builder.add("manopcode");
		builder.add("companyname");
		
		return builder;
	}

	private static final long serialVersionUID = 1L;

	@Override
	public EOTEntity createNewEOTEntity() {
		return new LogisticsMan();
	}


	@Override
	public String[] showColumns() {
		// Eleven columns are shown, more than the three entry fields, including address, phones,
		// message and the ids.
		return new String[]{"manname","companyshortname","companyname","address","telephone",
							"mobilephone","companyid","manopcode","companyopcode","message","manid"};
		
	}
	
	@Override
	public String title() {
		return "选择收/发件人";
	}

	@Override
	public Class entityClass() {
		return LogisticsMan.class;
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
		return "selectLogisticsManByExample";
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}



	@Override
	public Long getVersion() {
		return 1L;
	}



}
