/*
 * Spring Rich Client view whose control is a new NavMainPanel; it registers as an application
 * listener but ignores every event.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.support.AbstractView;

public class NavMainView extends AbstractView implements ApplicationListener {
    
    @Override
    protected JComponent createControl() {
          return new NavMainPanel();
    }

	public void onApplicationEvent(ApplicationEvent e) {
	}
    
}
