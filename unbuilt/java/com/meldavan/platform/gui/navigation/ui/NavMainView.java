/*
 * Exposes the navigation panel as a rich-client view: each createControl call builds a new
 * NavMainPanel, and application events are received but ignored.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.support.AbstractView;

public class NavMainView extends AbstractView implements ApplicationListener{
	
	@Override
	protected JComponent createControl() {
		return new NavMainPanel();
	}

	@Override
	public void onApplicationEvent(ApplicationEvent event) {
		
	}

}
