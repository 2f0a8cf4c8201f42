/*
 * Carries one finished task from Activiti history together with its historic process instance and
 * two display labels, the workflow name and its view name.
 */
package com.meldavan.platform.wf.domain;

import java.io.Serializable;

import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricTaskInstance;

/**
 * 历史代办
 */
public class EOTHisTask implements Serializable {

	private static final long serialVersionUID = 1L;
	private HistoricTaskInstance task;
	private HistoricProcessInstance processInstance;
	/** 流程名称 */
	private String wf_Name;
	/** 流程描述 */
	private String wf_ViewName;

	/**
	 * All four values are stored exactly as given, with no null checks.
	 */
	public EOTHisTask(HistoricProcessInstance processInstance,HistoricTaskInstance task,String wf_Name,String wf_ViewName){
		this.processInstance=processInstance;
		this.task=task;
		this.wf_Name=wf_Name;
		this.wf_ViewName=wf_ViewName;
	}

	public HistoricTaskInstance getTask() {
		return task;
	}

	public void setTask(HistoricTaskInstance task) {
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

	public HistoricProcessInstance getProcessInstance() {
		return processInstance;
	}

	public void setProcessInstance(HistoricProcessInstance processInstance) {
		this.processInstance = processInstance;
	}

	/**
	 * Joins the workflow name and the process business key with a colon, so leave and 42 give
	 * leave:42. processInstance must be non-null here, or this throws NullPointerException.
	 */
	public String toString(){
		return wf_Name+":"+processInstance.getBusinessKey();
	}



}
