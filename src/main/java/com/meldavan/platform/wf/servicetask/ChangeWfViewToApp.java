/*
 * Activiti service task that copies the process variable wf_appview into wf_view; when wf_appview
 * is null or empty, wf_view keeps its value.
 */
package com.meldavan.platform.wf.servicetask;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

public class ChangeWfViewToApp implements JavaDelegate{
	public void execute(DelegateExecution execution) throws Exception {
    	String wf_appview = (String)execution.getVariable("wf_appview");
		if(wf_appview!=null&&wf_appview.length()>0){
			execution.setVariable("wf_view", wf_appview);
		}
	}

}
