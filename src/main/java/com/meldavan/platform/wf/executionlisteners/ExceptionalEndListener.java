/*
 * Execution listener that records an abnormal end by setting the process variable wf_endtype to
 * exceptional, the value NormalEndListener replaces with normal.
 */
package com.meldavan.platform.wf.executionlisteners;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

//非正常流程结束执行监听
public class ExceptionalEndListener implements ExecutionListener {

	public void notify(DelegateExecution execution) throws Exception {
		execution.setVariable("wf_endtype", "exceptional");

	}

}
