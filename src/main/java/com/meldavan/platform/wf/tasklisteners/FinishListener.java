/*
 * Activiti task listener with an empty notify body, so receiving a task event changes nothing.
 */
package com.meldavan.platform.wf.tasklisteners;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;

public class FinishListener implements TaskListener {

	public FinishListener() {
	}

	public void notify(DelegateTask delegateTask) {
	}

}
