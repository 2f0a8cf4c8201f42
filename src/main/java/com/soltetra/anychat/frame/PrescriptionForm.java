/*
 * Header form for a Prescription, laid out in baseinfo and otherinfo sections. It makes xshy
 * optional when the ERPType system parameter is "hydee" and required otherwise. ERPType is fetched
 * lazily through getSysParam and cached, as PrescriptionDtlForm does for zjm.
 */
package com.soltetra.anychat.frame;

import com.soltetra.anychat.domain.Prescription;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrescriptionForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public PrescriptionForm(Prescription prescription, String modelid) {
		super(prescription, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}

	private Logger logger = LoggerFactory.getLogger(PrescriptionForm.class);

	@Override
	public List<HighQuery> getPickerOtherWheres(String fieldName) {
		return super.getPickerOtherWheres(fieldName);
	}


	@Override
	protected Boolean isFieldNecessary(String field) {
		if (field.equals("xshy")) {
			String erpType = this.getERPType();
			if (erpType.equals("hydee")) {
				return false;
			}
			return true;
		}
		return super.isFieldNecessary(field);
	}

	// 缓存的系统参数 ERPType
	String ERPType = null;

	/**
	 * Failures are printed, and a null result is cached as "". Later calls therefore never query
	 * again and never return null.
	 */
	public String getERPType() {
		if (ERPType != null) {
			return ERPType;
		}

		try {
			ERPType = this.getSysParam("ERPType");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (ERPType == null) {
			ERPType = "";
		}

		return ERPType;
	}


}
