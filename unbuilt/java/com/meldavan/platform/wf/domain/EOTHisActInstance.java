/*
 * Display record for one step in a workflow's history. It wraps an Activiti historic activity
 * instance together with two detail records, a submitting employee, a handling employee and a
 * duration text. getUsetime derives the duration from the wrapped instance. getAllProperties lists
 * dotted property paths into these fields, ending with usetime.
 */
package com.meldavan.platform.wf.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.util.Date;

import org.activiti.engine.history.HistoricActivityInstance;

public class EOTHisActInstance extends EOTEntity{
	private static final long serialVersionUID = 1L;
	private HistoricActivityInstance inst;//历史步骤轨迹
	private EOTHisActDetail result;//汇报
	private EOTHisActDetail message;//批阅
	private EmployeeOfPlat applyMan;//提交人
	private EmployeeOfPlat appMan;//经办人
	/**
	 * Holds either the value given to setUsetime or the last computed text; getUsetime overwrites
	 * it whenever inst is set.
	 */
	private String usetime;
	
	
	public HistoricActivityInstance getInst() {
		return inst;
	}
	public void setInst(HistoricActivityInstance inst) {
		this.inst = inst;
	}
	public EOTHisActDetail getResult() {
		return result;
	}
	public void setResult(EOTHisActDetail result) {
		this.result = result;
	}
	public EOTHisActDetail getMessage() {
		return message;
	}
	public void setMessage(EOTHisActDetail message) {
		this.message = message;
	}
	public EmployeeOfPlat getAppMan() {
		return appMan;
	}
	public void setAppMan(EmployeeOfPlat appMan) {
		this.appMan = appMan;
	}
	
	public EmployeeOfPlat getApplyMan() {
		return applyMan;
	}
	public void setApplyMan(EmployeeOfPlat applyMan) {
		this.applyMan = applyMan;
	}
	/**
	 * Every instance compares equal to every other, so a stable sort such as Collections.sort
	 * keeps the input order.
	 */
	@Override
	public int compareTo(Object o) {
		return 0;
	}
	@Override
	public String getDescription() {
		return null;
	}
	public String getUsetime() {
		if(inst!=null){
			Date d1 = inst.getStartTime();
			Date d2 =  inst.getEndTime();
			// An activity that is still open has no end time, so the current time is used and the
			// result is the time elapsed so far.
			if(d2==null){
				d2 = new Date();
			}
            // Example: a diff of 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second,
            // giving "1天1小时1分1秒".
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别 
            long days = diff / (1000 * 60 * 60 * 24); 
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60); 
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);   
            long seconds = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60)-minutes*(1000*60))/(1000);
            StringBuffer sb = new StringBuffer();
            // Zero units are skipped, so 3600000 ms gives "1小时" and anything under one second
            // gives an empty string.
            if(days>0) {
            	 sb.append(days).append("天");
            }
            if(hours>0) {
            	sb.append(hours).append("小时");
            }
            if(minutes>0) {
            	sb.append(minutes).append("分");
            }
            if(seconds>0){
            	sb.append(seconds).append("秒");
            }
      
            
            
            usetime = sb.toString();
		}
		
		return usetime;
	}
	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}
	/**
	 * The paths go through this object's getters, so reading "usetime" triggers the duration
	 * calculation.
	 */
	public String[] getAllProperties() {
		return new String[] { "inst.activityName", "inst.startTime", "inst.endTime","inst.assignee",
				"result.value", "message.value","appMan.employeeName","applyMan.employeeName","usetime"};
	}
	

}
