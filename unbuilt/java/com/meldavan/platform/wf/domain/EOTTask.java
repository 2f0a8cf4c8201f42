/*
 * Serializable holder that pairs an Activiti task with its process instance, a workflow category
 * name and the view name used to preview it. toString joins the category and the instance's
 * business key.
 */
package com.meldavan.platform.wf.domain;

import java.io.Serializable;

import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;

/*
 * 工作流任务
 */
public class EOTTask implements Serializable{
	private static final long serialVersionUID = 1L;
	private Task task;
	private ProcessInstance processInstance;
	private String wf_Name;//工作流类别
	
	private String wf_ViewName;//工作流预览的View名称
	
	public EOTTask(ProcessInstance processInstance, Task task,
			String wf_Name, String wf_ViewName) {
		this.processInstance = processInstance;
		this.task = task;
		this.wf_Name = wf_Name;
		this.wf_ViewName = wf_ViewName;
	}
	public Task getTask() {
		return task;
	}
	public void setTask(Task task) {
		this.task = task;
	}
	public String getWf_Name() {
		return wf_Name;
	}
	public void setWf_Name(String wfName) {
		wf_Name = wfName;
	}
	public String getWf_ViewName() {
		return wf_ViewName;
	}
	public void setWf_ViewName(String wfViewName) {
		wf_ViewName = wfViewName;
	}
	public ProcessInstance getProcessInstance() {
		return processInstance;
	}
	public void setProcessInstance(ProcessInstance processInstance) {
		this.processInstance = processInstance;
	}
	
	@Override
	public String toString() {
		// processInstance must be non-null or this throws NullPointerException. For example,
		// category "leave" with business key "42" prints "leave:42".
		return wf_Name+":"+processInstance.getBusinessKey();
	}
}
