/*
 * MyBatis-backed picker for choosing a shipment record through selectLogisticsRecordByExample in
 * the SystemMapper namespace. Only the tracking number is entered in the form, while the displayed
 * columns cover the record's own fields and those of its sender, recipient and logistics company.
 * The picker returns and selects automatically.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

public class LogisticsRecordPicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		// Tracking number is the only entry field this picker builds.
		builder.add("trackingno");
		
		return builder;
	}

	private static final long serialVersionUID = 1L;

	@Override
	public EOTEntity createNewEOTEntity() {
		return new LogisticsRecord();
	}



	
	@Override
	public String title() {
		return "选择快递记录";
	}

	@Override
	public Class entityClass() {
		return LogisticsRecord.class;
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
		return "selectLogisticsRecordByExample";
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
	public String[] showColumns() {
		// sender.*, recipient.* and logisticsCompany.* read through the related records, so each
		// row shows party and carrier details next to the raw id fields.
		return new String[]{"trackingno","logisticscompanyid","finishdate","credate","inoutflag",
				"type","monthlyaccount","transfee","businesskey","memo","inputmanid","usestatus", "goodsmsg",
				"recipientid","senderid","companyid","deptid", "recordid",
				"sender.manname","sender.manopcode","sender.companyshortname","sender.companyname","sender.companyopcode","sender.address",
				"recipient.manname","recipient.manopcode","recipient.companyshortname","recipient.companyname","recipient.companyopcode","recipient.address",
				"logisticsCompany.companyname","logisticsCompany.opcode"};
		 
	}



}
