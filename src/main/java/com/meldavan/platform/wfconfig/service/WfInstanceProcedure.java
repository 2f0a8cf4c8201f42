/*
 * The stored procedure deletewfinstancebybuskey_pro(buskey, wfname) that WfconfigService.cleanByPkid and
 * WfconfigWarnDataService.cleanWf call with "{call deletewfinstancebybuskey_pro(?,?)}", as an H2 Java
 * procedure (CREATE ALIAS in db/schema.sql). It removes the workflow instances whose business key is buskey
 * and whose process was deployed under the name wfname (act_re_deployment.name_, the name eot_wf_def and
 * eot_wf_warn_data keep): their runtime rows (tasks, candidates, variables, jobs, executions) and their
 * history, so that no to-do task of them is left.
 */
package com.meldavan.platform.wfconfig.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WfInstanceProcedure {

	/** 运行中及历史的流程实例 */
	private static final String FIND_INSTANCES = "select e.proc_inst_id_ from act_ru_execution e, act_re_procdef p, act_re_deployment d"
			+ " where e.proc_def_id_ = p.id_ and p.deployment_id_ = d.id_ and e.id_ = e.proc_inst_id_ and e.business_key_ = ? and d.name_ = ?"
			+ " union select h.proc_inst_id_ from act_hi_procinst h, act_re_procdef p, act_re_deployment d"
			+ " where h.proc_def_id_ = p.id_ and p.deployment_id_ = d.id_ and h.business_key_ = ? and d.name_ = ?";

	/** 按顺序删除（外键：先任务的候选人、变量，再任务，最后执行） */
	private static final String[] DELETES = {
			"delete from act_ru_identitylink where proc_inst_id_ = ? or task_id_ in (select id_ from act_ru_task where proc_inst_id_ = ?)",
			"delete from act_ru_variable where proc_inst_id_ = ?",
			"delete from act_ru_event_subscr where proc_inst_id_ = ?",
			"delete from act_ru_job where process_instance_id_ = ?",
			"delete from act_ru_task where proc_inst_id_ = ?",
			"update act_ru_execution set parent_id_ = null, super_exec_ = null where proc_inst_id_ = ?",
			"delete from act_ru_execution where proc_inst_id_ = ? and id_ <> proc_inst_id_",
			"delete from act_ru_execution where id_ = ?",
			"delete from act_hi_identitylink where proc_inst_id_ = ? or task_id_ in (select id_ from act_hi_taskinst where proc_inst_id_ = ?)",
			"delete from act_hi_detail where proc_inst_id_ = ?",
			"delete from act_hi_varinst where proc_inst_id_ = ?",
			"delete from act_hi_comment where proc_inst_id_ = ?",
			"delete from act_hi_attachment where proc_inst_id_ = ?",
			"delete from act_hi_taskinst where proc_inst_id_ = ?",
			"delete from act_hi_actinst where proc_inst_id_ = ?",
			"delete from act_hi_procinst where proc_inst_id_ = ?" };

	public static void deleteWfInstanceByBuskey(Connection conn, String buskey, String wfname) throws SQLException {
		List<String> instanceIds = new ArrayList<String>();
		PreparedStatement find = conn.prepareStatement(FIND_INSTANCES);
		try {
			find.setString(1, buskey);
			find.setString(2, wfname);
			find.setString(3, buskey);
			find.setString(4, wfname);
			ResultSet rs = find.executeQuery();
			while (rs.next()) {
				instanceIds.add(rs.getString(1));
			}
			rs.close();
		} finally {
			find.close();
		}
		for (String instanceId : instanceIds) {
			for (String sql : DELETES) {
				PreparedStatement ps = conn.prepareStatement(sql);
				try {
					for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++) {
						ps.setString(i, instanceId);
					}
					ps.executeUpdate();
				} finally {
					ps.close();
				}
			}
		}
	}
}
