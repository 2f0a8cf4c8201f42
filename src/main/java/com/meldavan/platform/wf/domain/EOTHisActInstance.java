/*
 * Wraps one Activiti history activity record with its result and message details, the applicant
 * and the approver, and a readable elapsed-time string. getUsetime derives that string from the
 * wrapped record whenever one is set. getAllProperties lists the dotted paths through these
 * objects that supply each value.
 */
package com.meldavan.platform.wf.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.util.Date;

import org.activiti.engine.history.HistoricActivityInstance;

public class EOTHisActInstance extends EOTEntity {

	private static final long serialVersionUID = 1L;
	
	private HistoricActivityInstance inst;
	private EOTHisActDetail result;
	private EOTHisActDetail message;
	private EmployeeOfPlat applyMan;//申请人
	private EmployeeOfPlat appMan;//审批人
	/**
	 * Cached duration text: getUsetime overwrites it whenever inst is set, so a value from
	 * setUsetime survives only while inst is null.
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

	public int compareTo(Object o) {
		return 0;
	}

	public String getDescription() {
		return null;
	}

	public String getUsetime() {
		 if(inst!=null){
			 Date startTime=inst.getStartTime();
			 Date endTime=inst.getEndTime();
			 // An activity that has not finished has no end time yet, so it is measured up to now.
			 if(endTime==null){
				 endTime=new Date();
			 }
			 // Each unit is the remainder after the larger units, using truncating division:
			 // 90061000 ms gives 1 day, 25-24=1 hour, 1501-1440-60=1 minute and
			 // 90061-86400-3600-60=1 second, so the text is 1天1小时1分1秒.
			 long l=endTime.getTime()-startTime.getTime();
				long day=l/(24*60*60*1000);
				long hour=(l/(60*60*1000)-day*24);
				long min=((l/(60*1000))-day*24*60-hour*60);
				long s=(l/1000-day*24*60*60-hour*60*60-min*60); 
				usetime=""+day+"天"+hour+"小时"+min+"分"+s+"秒";
		 }
		return usetime;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}

	public String[] getAllProperties() {
		return new String[]{"inst.activityName","inst.startTime","inst.endTime","inst.assignee","result.value","message.value",
				"appMan.employeeName","applyMan.employeeName","usetime"};
	}

}
