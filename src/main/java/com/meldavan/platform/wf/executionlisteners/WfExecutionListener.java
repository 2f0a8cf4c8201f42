/*
 * Execution listener that copies routing settings from its field expressions into process
 * variables for later steps to read. Activiti injects each Expression field by name from the
 * listener's field configuration, and notify evaluates each one against the current execution.
 */
package com.meldavan.platform.wf.executionlisteners;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.delegate.ExecutionListener;
import org.activiti.engine.delegate.Expression;

public class WfExecutionListener implements ExecutionListener {

	private static String HORIZONTAL="HORIZONTAL";
	private static String VERTICAL="VERTICAL";

	private Expression wf_assigntype;// 指定流转类型 横向流转 竖向流转 指定流转
	private Expression wf_appdeptid;//指定流转的部门id
	private Expression wf_stationid;//指定流转的岗位
	private Expression wf_subsystemid;//指定流转子系统

	public void notify(DelegateExecution execution) throws Exception {
		if (wf_appdeptid != null) {
			String expressionText = wf_appdeptid.getExpressionText();
			System.out.println(expressionText);
		}
		// Defaults are written first, so wf_appdeptid (-1) and wf_assigntype (VERTICAL) always
		// exist afterwards. A configured expression that yields a non-null value then overwrites
		// them.
		execution.setVariable("wf_appdeptid", "-1");
		execution.setVariable("wf_assigntype", "VERTICAL");
		if (wf_assigntype != null) {
			Object wf_assigntypevalue = wf_assigntype.getValue(execution);
			if (wf_assigntypevalue != null) {
				execution.setVariable("wf_assigntype", wf_assigntypevalue.toString());
			}
		}
		if (wf_appdeptid != null) {
			Object wf_appdeptidvalue = wf_appdeptid.getValue(execution);
			if (wf_appdeptidvalue != null) {
				execution.setVariable("wf_appdeptid", wf_appdeptidvalue.toString());
				System.out.println("指定了审批部门wf_appdeptid" + wf_appdeptidvalue.toString());
			}
		}

		// Station and subsystem get no default, so when their field is absent or evaluates to
		// null, any value already on the execution stays in place.
		if (wf_stationid != null) {
			Object wf_stationidvalue = wf_stationid.getValue(execution);
			if (wf_stationidvalue != null) {
				execution.setVariable("wf_stationid", wf_stationidvalue.toString());
				System.out.println("指定了审批账套wf_stationid" + wf_stationidvalue.toString());
			}
		}

		if (wf_subsystemid != null) {
			Object wf_subsystemidvalue = wf_subsystemid.getValue(execution);
			if (wf_subsystemidvalue != null) {
				// Stored under subsystemid, not wf_subsystemid, so readers must use that name.
				execution.setVariable("subsystemid", wf_subsystemidvalue.toString());
				System.out.println("指定了审批账套subsystemid" + wf_subsystemidvalue.toString());
			}
		}

	}
}
