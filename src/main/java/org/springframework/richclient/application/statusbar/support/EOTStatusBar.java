/*
 * The platform's status bar, supplied by EOTPlatformLifecycleAdvisor: a message line at the foot
 * of the main window showing the request messages and errors of EOTReqHelper and the views
 * (errors in red).
 */
package org.springframework.richclient.application.statusbar.support;

public class EOTStatusBar extends DefaultStatusBar {

	public EOTStatusBar() {
		super();
	}
}
