/*
 * Edits one RESULTMAPDETAIL record under the two sections baseinfo and otherinfo. It regenerates
 * the content property whenever the resultMap value changes.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.gui.baseui.EOTForm;

public class RESULTMAPDETAILForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public RESULTMAPDETAILForm(RESULTMAPDETAIL resultMapDetail, String modelid) {
		super(resultMapDetail, modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}

	/*
	 * When the result map changes, builds an <association> element from the
	 * property, javaType and resultMap values and stores it in "content".
	 */
	@Override
	public void onValueChanged(String propertyName, Object value,
			Object oldValue) {
		// Content is rebuilt only here, so later edits to property or javaType are not reflected
		// until resultMap changes again, and an unset property or javaType appears as the text
		// null. For example, the values user, User and userMap give <association property="user"
		// on the first line, javaType="User" on the next, and resultMap="userMap"></association>
		// on the last.
		if (propertyName.equals("resultMap")) {
			String propertyValue = (String) getPropertyValue("property");
			String type = (String) getPropertyValue("javaType");
			String resultMap = (String) value;
			StringBuffer sb = new StringBuffer();
			sb.append("<association property=\"" + propertyValue + "\"\n");
			sb.append("      javaType=\"" + type + "\"\n");
			sb.append("      resultMap=\"" + resultMap + "\"></association>");
			System.out.println(sb.toString());
			this.setPropertyValueSilent("content", sb.toString());
		}
		super.onValueChanged(propertyName, value, oldValue);
	}

}
