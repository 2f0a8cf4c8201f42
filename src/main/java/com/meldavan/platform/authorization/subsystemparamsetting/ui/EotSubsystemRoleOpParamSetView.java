/*
 * Spring Rich Client view whose createControl supplies no component and returns null.
 */
package com.meldavan.platform.authorization.subsystemparamsetting.ui;

import javax.swing.JComponent;

import org.springframework.richclient.application.support.AbstractView;

public class EotSubsystemRoleOpParamSetView extends AbstractView{

	@Override
	protected JComponent createControl() {
		return null;
	}

}
