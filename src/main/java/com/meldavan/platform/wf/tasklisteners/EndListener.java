/*
 * Activiti task listener whose notify callback is empty, so task events trigger nothing here.
 */
package com.meldavan.platform.wf.tasklisteners;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;

public class EndListener implements TaskListener {
	
	public EndListener() {
	}



	public void notify(DelegateTask delegateTask) {
	}

}
