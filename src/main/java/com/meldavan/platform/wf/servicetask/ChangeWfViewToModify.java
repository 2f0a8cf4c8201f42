/*
 * Activiti service task that copies the process variable wf_modifyview into wf_view; when
 * wf_modifyview is null or empty, wf_view keeps its current value.
 */
package com.meldavan.platform.wf.servicetask;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.JavaDelegate;

public class ChangeWfViewToModify implements JavaDelegate{
	public void execute(DelegateExecution execution) throws Exception {
    	String wf_modifyview = (String)execution.getVariable("wf_modifyview");
		if(wf_modifyview!=null&&wf_modifyview.length()>0){
			execution.setVariable("wf_view", wf_modifyview);
		}
	}
}
