/*
 * Execution listener that records a normal end by setting the process variable wf_endtype to
 * normal, the counterpart of ExceptionalEndListener.
 */
package com.meldavan.platform.wf.executionlisteners;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;

//正常流程结束执行监听
public class NormalEndListener implements ExecutionListener {

	public void notify(DelegateExecution execution) throws Exception {
		execution.setVariable("wf_endtype", "normal");

	}

}
