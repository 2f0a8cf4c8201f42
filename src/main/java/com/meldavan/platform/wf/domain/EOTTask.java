/*
 * Carries one open Activiti task together with its running process instance and the workflow name
 * and view name used to show it, the live counterpart of EOTHisTask.
 */
package com.meldavan.platform.wf.domain;

import java.io.Serializable;

import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;

/**待办
 */
	public class EOTTask implements Serializable {

	private static final long serialVersionUID = 1L;
	private Task task;
	private ProcessInstance processInstance;
	/** 流程名称 */
	private String wf_Name;
	/** 流程描述 */
	private String wf_ViewName;

	/**
	 * Values are kept as passed in, without null checks.
	 */
	public EOTTask(ProcessInstance processInstance,Task task,String wf_Name,String wf_ViewName){
		this.processInstance=processInstance;
		this.task=task;
		this.wf_Name=wf_Name;
		this.wf_ViewName=wf_ViewName;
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

	public void setWf_Name(String wf_Name) {
		this.wf_Name = wf_Name;
	}

	public String getWf_ViewName() {
		return wf_ViewName;
	}

	public void setWf_ViewName(String wf_ViewName) {
		this.wf_ViewName = wf_ViewName;
	}

	public ProcessInstance getProcessInstance() {
		return processInstance;
	}

	public void setProcessInstance(ProcessInstance processInstance) {
		this.processInstance = processInstance;
	}

	/**
	 * Formats as name:businessKey, so a null processInstance makes this throw
	 * NullPointerException.
	 */
	public String toString(){
		return wf_Name+":"+processInstance.getBusinessKey();
	}

}
