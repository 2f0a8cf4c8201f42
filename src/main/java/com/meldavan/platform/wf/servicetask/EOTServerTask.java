package com.meldavan.platform.wf.servicetask;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

/**
 * Activiti service task that, on every run, sets wf_view to "goodsView" and test0001 to a fixed
 * string.
 */
public class EOTServerTask implements JavaDelegate{

	public void execute(DelegateExecution execution) throws Exception {
		execution.setVariable("wf_view", "goodsView");
		execution.setVariable("test0001", "test0001");
	}

}
