/*
 * Spring Rich Client view whose createControl supplies no component and returns null.
 */
package com.meldavan.platform.authorization.roleopparamsetting.ui;

import javax.swing.JComponent;

import org.springframework.richclient.application.support.AbstractView;

public class EotRoleOpParamSetView extends AbstractView{

	@Override
	protected JComponent createControl() {
		return null;
	}

}
