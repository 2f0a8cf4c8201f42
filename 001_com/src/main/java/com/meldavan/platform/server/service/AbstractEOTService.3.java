/*
 * Base workflow service for entities that are approved through an Activiti process, plus helpers
 * for print templates and template text. wfDoApprove reloads and locks the entity and checks its
 * status. It then completes the current user's pending tasks through wf_apptask and approveTasks.
 * Afterwards it asks the runtime whether the process instance has ended, marks the entity finished
 * or stopped, and fires the matching after-approval hook. getWfTaskParams and approveTasks look up
 * to-do tasks the same way, per subsystem of the current user. get_wf_variables rebuilds the
 * approval history from engine history tables, and QueryCallable lets selectByExample run as a
 * Callable.
 */
package com.meldavan.platform.server.service;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.service.activiti.WorkflowProcessDefinitionService;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.workflow.Page;
import com.meldavan.platform.wf.domain.EOTHisActDetail;
import com.meldavan.platform.wf.domain.EOTHisActInstance;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.activiti.engine.FormService;
import org.activiti.engine.HistoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.form.TaskFormData;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricActivityInstanceQuery;
import org.activiti.engine.history.HistoricDetail;
import org.activiti.engine.history.HistoricDetailQuery;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.impl.persistence.entity.HistoricDetailVariableInstanceUpdateEntity;
import org.activiti.engine.impl.persistence.entity.HistoricVariableInstanceEntity;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
	
	Logger logger = org.apache.log4j.Logger.getLogger(AbstractEOTService.class);

	private Map<String, Exception> exceptionCache = new HashMap<String, Exception>();

	@Value("#{propertiesReader}")
	private Properties properties;

	/**
	 * runtimeService tells whether a process instance is still running, taskService claims and
	 * completes tasks, and historyService supplies variables, starters and activity records that
	 * survive process completion.
	 */
	@Autowired
	protected RuntimeService runtimeService;
	@Autowired
	protected TaskService taskService;
	@Autowired
	protected HistoryService historyService;

	@Autowired
	private WorkflowTraceService workflowTraceService;
	@Autowired
	private WorkflowProcessDefinitionService workflowProcessDefinitionService;
	/**
	 * Used only by getWfTaskParams to read a task's form key.
	 */
	@Autowired
	private FormService formService;

	/**
	 * 获取打印模板
	 * 
	 * @param printTempletsStr
	 * @return java.util.List<com.meldavan.platform.common.printplan.domain.Printplan>
	 * @exception Exception
	 */
	public List getPrintTemplets(String printTempletsStr) throws Exception {
		// On success the result is a list, and on failure an EOTException is thrown, so callers
		// never receive null. A null or empty input yields an empty list.
		List printTemplets = null;
		try {
			if (printTempletsStr != null && printTempletsStr.length() > 0) {
				// Names are split on commas without trimming, so "A,B" binds ["A","B"] to the IN
				// list, while "A, B" would search for " B".
				String[] PrintTemplets = printTempletsStr.split(",");
				List printplanname = new ArrayList();
				for (int i = 0; i < PrintTemplets.length; i++) {
					printplanname.add(PrintTemplets[i]);
				}
				Map params = new HashMap();
				params.put("printplanname", printplanname);
				Long serverSubsystemid = getServerSubsystemid();
				params.put("warehid", serverSubsystemid);
				List executeHqlSelect = null;
				try {
					// The first half of the union returns the warehouse-specific template mapped
					// to each requested print type for this warehouse. The second half returns the
					// generic template by name when that warehouse has no mapping, so each name
					// yields either its override or its default.
					String sql = "select b.*\n"
							+ "  from tpl_warehouse_print a, eot_printplan b, eot_printplan c\n"
							+ " where a.printplanid = b.printplanid\n" + "   and a.printtype = c.printplanid\n"
							+ "   and c.printplanname in (:printplanname)\n" + "   and a.warehid = :warehid\n"
							+ "union all\n" + "select * from eot_printplan c\n"
							+ "where c.printplanname in (:printplanname)\n" + "and not exists (select *\n"
							+ "          from tpl_warehouse_print m\n"
							+ "         where m.printtype = c.printplanid\n" + "           and m.warehid = :warehid)";
					logger.error("获取打印模板===============" + params.toString());
					executeHqlSelect = this.selectForObjList(sql, params, Printplan.class);
					logger.error("获取打印模板===============" + executeHqlSelect.size());
				} catch (Exception e) {
					// A failed native query is only printed, so the name-only HQL fallback below
					// still runs.
					e.printStackTrace();
				}
				// An empty or failed native result falls back to matching by name alone, ignoring
				// the warehouse.
				if (executeHqlSelect != null && executeHqlSelect.size() > 0) {
					printTemplets = executeHqlSelect;
				} else {
					String hql = "from Printplan as printPlan where printPlan.printplanname in (:printplanname)";
					printTemplets = this.getDao().executeHqlSelect(hql, params);
				}
			} else {
				printTemplets = new ArrayList();
			}
		} catch (Exception e) {
			// Only the original message is logged; callers see a fixed EOTException text.
			logger.error(e.getMessage());
			throw new EOTException("查询打印模板失败");
		}

		return printTemplets;

	}

	/**
	 * Replaces every occurrence of src by rescanning from the start after each substitution. For
	 * example, ("a{x}b{x}", "{x}", "1") gives "a1b{x}" and then "a1b1".
	 */
	public String replaceTemplate(String value, String src, String target) {
		int p = 0;
		while (true) {
			p = value.indexOf(src);
			if (p < 0) {
				break;
			}
			value = value.substring(0, p) + target + value.substring(p + src.length());
		}
		return value;
	}

	/**
	 * Replaces each "{序号...}" placeholder with currentvalue. A comma followed by a width, as in
	 * "{序号,4}", sends the number and that width to formatLength. For example, "NO{序号,4}" with "7"
	 * gives p=2 and seqname "序号,4", so len=4 and the result is "NO" + formatLength(7, 4).
	 */
	public String replaceSequence(String value, String currentvalue) {
		int p = 0;
		while (true) {
			p = value.indexOf("{序号");
			if (p < 0) {
				break;
			}
			int p1 = value.indexOf("}", p + 1);
			// An opening placeholder without a closing brace ends the scan and leaves the rest of
			// the text unchanged.
			if (p1 < 0) {
				break;
			}
			// seqname drops the opening brace but keeps the keyword, so the comma index is
			// searched inside it.
			String seqname = value.substring(p + 1, p1);
			int p2 = seqname.indexOf(",");
			if (p2 < 0) {
				value = value.substring(0, p) + currentvalue + value.substring(p1 + 1);
			} else {
				int len = 0;
				try {
					// An unparseable width leaves len at 0. In the comma form, currentvalue must
					// parse as an int, or a NumberFormatException escapes.
					len = Integer.parseInt(seqname.substring(p2 + 1));
				} catch (Exception e) {
				}
				value = value.substring(0, p) + formatLength(Integer.parseInt(currentvalue), len)
						+ value.substring(p1 + 1);
			}
		}
		return value;
	}

	@Override
	public Map getWfTaskParams(EntityProperty property, String processInstanceId) throws Exception {
		Map map = new HashMap();
		// Offset 0 with a size of Integer.MAX_VALUE - 1 fetches all matching tasks in a single
		// page.
		int[] pageParams = new int[] { 0, Integer.MAX_VALUE - 1 };
		List subsystemids = null;
		try {
			// A failed subsystem lookup is only printed, and the method falls back to the single
			// server subsystem below.
			subsystemids = getSubsystemids(getServerUserid());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<EOTEntity> findTodoTasksByKey = new ArrayList();
		if (subsystemids != null && subsystemids.size() > 0) {
			for (int i = 0; i < subsystemids.size(); i++) {
				// Each row must be a HashMap holding "subsystemid"; any other row type fails the
				// cast.
				Map smap = (HashMap) subsystemids.get(i);
				EOTMap dataMap = new EOTMap(smap);
				Long subsystemid = dataMap.getLong("subsystemid");
				logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid);
				List<EOTEntity> findTodoTasksByKey_t = this.findTodoTasksByKey(property, this.getServerUserid() + "",
						subsystemid + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams, processInstanceId);
				if (findTodoTasksByKey_t != null && findTodoTasksByKey_t.size() > 0) {
					findTodoTasksByKey.addAll(findTodoTasksByKey_t);
				}
			}
		} else {
			findTodoTasksByKey = this.findTodoTasksByKey(property, this.getServerUserid() + "",
					this.getServerSubsystemid() + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams,
					processInstanceId);
		}
		// "taskid" is overwritten for each task until the first one with a non-blank form key
		// stops the loop. The map therefore holds the first form-bearing task, or else the last
		// task id without "formKey", or is empty when there are no tasks.
		for (int i = 0; i < findTodoTasksByKey.size(); i++) {
			EOTEntity eotEntity = findTodoTasksByKey.get(i);
			TaskFormData taskFormData = formService.getTaskFormData(eotEntity.getTask().getId());
			String formKey = taskFormData.getFormKey();

			map.put("taskid", eotEntity.getTask().getId());
			if (formKey != null && formKey.trim().length() > 0) {
				map.put("formKey", formKey);
				break;
			}
		}
		return map;
	}

	/**
	 * 流程引擎审批
	 * @param entity 需要审批的entity
	 * @param variables 流程变量，其中"wf_appresult"为审批结果，未设置时按"1"处理
	 * @return boolean
	 * @exception Throwable
	 */
	@Override
	public boolean wfDoApprove(EOTEntity entity, EntityProperty property, Map<String, Object> variables) throws Throwable {
		boolean successFlag = false;
		// The entity's process instance id is used as the execution id in every runtime and
		// history query below.
		String executionId = entity.getProcessInstanceId();
		// Reloading with a lock serializes concurrent approvals of the same record. resetEOTParams
		// carries the request parameters over from the submitted entity.
		EOTEntity targetEntity = this.reloadEOTEntityWithLock(entity);
		targetEntity.resetEOTParams(entity);

		Object object = variables.get("wf_appresult");
		String wf_result = "";
		if (object != null) {
			wf_result = object.toString();
		} else {
			// The default result is also written into variables so that the completed task and the
			// gateways see "1".
			wf_result = "1";
			variables.put("wf_appresult", "1");
		}

		Long wf_status = targetEntity.getWf_status();
		// A null status is treated as 0 before the comparison, avoiding a NullPointerException.
		wf_status = wf_status == null ? 0L : wf_status;

		// Only executing or rejected records may be approved; any other status is reported as
		// already approved.
		if (!wf_status.equals(EOTConstant.WF_STATUS_EXECUTING) && !wf_status.equals(EOTConstant.WF_STATUS_REJECTED)) {
			throw new EOTException("已经审批过了！");
		} else {
			int[] pageParams = new int[] { 0, Integer.MAX_VALUE - 1 };
			int times = 0;
			// This first pass uses the caller's result and sits outside the try, so an
			// EOTException for "no pending task" reaches the caller.
			this.wf_apptask(entity, property, variables, executionId, targetEntity, wf_result, pageParams);
			try {
				// For results "1" and "3", later passes run with "1" and complete further tasks
				// that now fall to the same user in this process. Consecutive nodes of one
				// approver therefore finish in a single call.
				if (wf_result.equals("1") || wf_result.equals("3")) {
					variables.put("wf_appresult", "1");
					// keep approving until no more tasks are found (then an exception ends the loop)
					while (this.wf_apptask(entity, property, variables, executionId, targetEntity, "1",
							pageParams)) {
					}
				}

			} catch (Exception e) {
				// The exception that ends the loop is expected and only printed, so execution
				// continues to the end-of-process check.
				e.printStackTrace();
			}

			ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
					.processInstanceId(executionId).singleResult();

			// A null instance means the completions above ended the process.
			if (processInstance == null) {
				List<HistoricVariableInstance> list = historyService.createHistoricVariableInstanceQuery()
						.executionId(executionId).variableName("wf_endtype").list();
				// If the process never set wf_endtype, the default of "exceptional" routes the
				// entity to the stopped branch.
				String wf_endtype = "exceptional";
				if (list != null && list.size() > 0) {
					HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list.get(0);
					wf_endtype = (String) var.getValue();
				}

				// The finished path needs result "1" or "3" and a recorded wf_endtype of "normal".
				// The hook name comes from variables first and from history second.
				if (wf_result != null && (wf_result.equals("1") || wf_result.equals("3"))
						&& wf_endtype.equals("normal")) {

					this.wf_finished(targetEntity);
					String wf_endevent = (String) variables.get("wf_endevent");
					if (wf_endevent == null || wf_endevent.trim().length() <= 0) {
						list = historyService.createHistoricVariableInstanceQuery().executionId(executionId)
								.variableName("wf_endevent").list();
						if (list != null && list.size() > 0) {
							HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list.get(0);
							wf_endevent = (String) var.getValue();
						}
					}

					doAfterApp(targetEntity, null, variables, wf_endevent);
				} else if (wf_result != null && wf_result.equals("4") || wf_endtype.equals("exceptional")) {
					this.wf_stoped(targetEntity);
					String wf_stopevent = (String) variables.get("wf_stopevent");
					if (wf_stopevent == null || wf_stopevent.trim().length() <= 0) {
						list = historyService.createHistoricVariableInstanceQuery().executionId(executionId)
								.variableName("wf_stopevent").list();
						if (list != null && list.size() > 0) {
							HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list.get(0);
							wf_stopevent = (String) var.getValue();
						}
					}
					doAfterApp(targetEntity, null, variables, wf_stopevent);
				}
				targetEntity.setSuccessMsg("审批完成！");
			} else {
				targetEntity.setSuccessMsg("本次审批成功，已进入下一审批节点！");
			}

			// Copies the reloaded state back so the caller's object carries the new status and
			// message.
			BeanUtils.copyProperties(targetEntity, entity);
			successFlag = true;
		}
		return successFlag;
	}

	@Override
	public boolean wf_apptask(EOTEntity entity, EntityProperty property, Map<String, Object> variables,
			String executionId, EOTEntity targetEntity, String wf_result, int[] pageParams) throws Exception {
		return approveTasks(entity, property, variables, executionId, targetEntity, wf_result, pageParams);

	}

	/**
	 * Gathers the to-do tasks the same way as getWfTaskParams and throws EOTException when there
	 * are none. Otherwise it completes every task and returns true. Result "2" marks the entity
	 * rejected and runs the named reject hook. Any other result except "1" resets the status to
	 * executing and runs doAfterApp with an empty name. doActionAfterApp runs after every
	 * completed task.
	 */
	private boolean approveTasks(EOTEntity entity, EntityProperty property, Map<String, Object> variables,
			String executionId, EOTEntity targetEntity, String wf_result, int[] pageParams) throws Exception {
		List<EOTEntity> findTodoTasksByKey = new ArrayList<EOTEntity>();
		List subsystemids = null;
		try {
			subsystemids = this.getSubsystemids(this.getServerUserid());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (subsystemids != null && subsystemids.size() > 0) {
			for (int i = 0; i < subsystemids.size(); i++) {
				Map map = (HashMap) subsystemids.get(i);
				EOTMap dataMap = new EOTMap(map);
				Long subsystemid = dataMap.getLong("subsystemid");
				logger.error(
						"获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid
								+ "executionId=" + executionId);

				List<EOTEntity> findTodoTasksByKey_t = this.findTodoTasksByKey(property, this.getServerUserid() + "",
						subsystemid + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams, executionId);
				if (findTodoTasksByKey_t != null && findTodoTasksByKey_t.size() > 0) {
					findTodoTasksByKey.addAll(findTodoTasksByKey_t);
				}
			}

		} else {
			logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + this.getServerSubsystemid()
					+ "executionId=" + executionId);
			findTodoTasksByKey = this.findTodoTasksByKey(property, this.getServerUserid() + "",
					this.getServerSubsystemid() + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams,
					executionId);
		}
		if (findTodoTasksByKey == null || findTodoTasksByKey.size() <= 0) {
			throw new EOTException("您没有权限执行当前审批，请查看审批流");
		} else {
			try {
				for (int j = 0; j < findTodoTasksByKey.size(); j++) {
					EOTEntity e = findTodoTasksByKey.get(j);
					if (e.getTask() != null) {
						if (e.getTask().getAssignee() == null || e.getTask().getAssignee().equals("")) {

							// Claiming gives an unassigned task this user as assignee.
							// get_wf_variables later parses that assignee as an employee id.
							taskService.claim(e.getTask().getId(), this.getServerUserid() + "");
						}

						ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
								.processInstanceId(executionId).singleResult();
						String startUserid = "";
						// A process that is no longer running is found only in history, so the
						// starter comes from the historic process instance.
						if (processInstance == null) {
							HistoricProcessInstance singleResult = historyService
									.createHistoricProcessInstanceQuery().processInstanceId(executionId)
									.singleResult();
							startUserid = singleResult.getStartUserId();
						} else {
							List<HistoricVariableInstance> list = historyService
									.createHistoricVariableInstanceQuery().processInstanceId(executionId)
									.variableName("initiator").list();
							if (list != null && list.size() > 0) {
								HistoricVariableInstance historicVariableInstance = list.get(0);
								startUserid = (String) historicVariableInstance.getValue();
							} else {
								HistoricProcessInstance singleResult = historyService
										.createHistoricProcessInstanceQuery().processInstanceId(executionId)
										.singleResult();
								startUserid = singleResult.getStartUserId();
							}

							HistoricProcessInstance singleResult = historyService
									.createHistoricProcessInstanceQuery().processInstanceId(executionId)
									.singleResult();
							startUserid = singleResult.getStartUserId();
						}
						// The starter id is passed as wf_startuserid so that process expressions
						// and checkCanApp can refer to it.
						variables.put("wf_startuserid", startUserid);
						// The return value is not checked, so a subclass stops an approval by
						// throwing before complete runs.
						checkCanApp(e, e.getTask(), variables);
						// Completing with the whole variables map turns wf_appresult,
						// wf_startuserid and the caller's entries into process variables.
						taskService.complete(e.getTask().getId(), variables);

						e.getTask().getProcessVariables();
						if (wf_result != null && wf_result.equals("2")) {
							setWfStatusToReject(targetEntity);
							String wf_rejectevent = (String) variables.get("wf_rejectevent");
							if (wf_rejectevent == null || wf_rejectevent.trim().length() <= 0) {
								List list = historyService.createHistoricVariableInstanceQuery()
										.executionId(executionId).variableName("wf_rejectevent").list();
								if (list != null && list.size() > 0) {
									HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list
											.get(0);
									wf_rejectevent = (String) var.getValue();
								}
							}
							if (wf_rejectevent != null && wf_rejectevent.length() > 0) {
								doAfterApp(entity, e.getTask(), variables, wf_rejectevent);
							}
						} else if (wf_result != null && !wf_result.equals("1")) {
							setWfStatusToExecuting(targetEntity);
							doAfterApp(entity, e.getTask(), variables, "");
						}

						doActionAfterApp(entity, e.getTask(), variables, "");
					}

				}
				return true;

			} catch (Exception e) {
				logger.error("审批失败", e);
				// An EOTException is rethrown unchanged to keep its message. Any other exception
				// is logged and replaced by a generic one, and the remaining tasks in the list are
				// not processed.
				if (e instanceof EOTException) {
					throw e;
				}
				e.printStackTrace();
				throw new EOTException("审批失败");
			}
		}

	}

	/**
	 * Hook that runs before each completion and allows the approval by default.
	 */
	public boolean checkCanApp(EOTEntity e, Task task, Map variables) throws Exception {
		return true;
	}

	/**
	 * Builds the approval history ordered by end time, then by activity id. Exclusive gateways and
	 * service tasks are skipped, and each remaining node is wrapped with its approver plus the
	 * wf_appresult and wf_appmemo values recorded at that node.
	 */
	public List get_wf_variables(String processInstanceId) {
		HistoricActivityInstanceQuery actInsts = this.historyService.createHistoricActivityInstanceQuery()
				.processInstanceId(processInstanceId).orderByHistoricActivityInstanceEndTime().asc()
				.orderByHistoricActivityInstanceId().asc();
		List<HistoricActivityInstance> list = actInsts.list();

		List wf_list = new ArrayList();

		for (int i = 0; i < list.size(); i++) {
			HistoricActivityInstance historicActivityInstance = (HistoricActivityInstance) list.get(i);
			if (historicActivityInstance.getActivityType().equals("exclusiveGateway")
					|| historicActivityInstance.getActivityType().equals("serviceTask")) {
				continue;
			}
			EOTHisActInstance hisActInst = new EOTHisActInstance();
			hisActInst.setDbStatus(EOTConstant.DBSTATUS_SAVED);
			hisActInst.setInst(historicActivityInstance);
			String assignee = historicActivityInstance.getAssignee();
			if (assignee != null) {
				// The assignee must be a numeric employee id, or parseLong throws.
				Long empid = Long.parseLong(assignee);

				EmployeeOfPlat emp = (EmployeeOfPlat) getDao().findByPK(EmployeeOfPlat.class, "employeeId", empid);
				hisActInst.setAppMan(emp);
			}
			wf_list.add(hisActInst);

			// Limiting the details to this activity instance ties each result and memo to the node
			// that recorded it.
			HistoricDetailQuery detailQuery = this.historyService.createHistoricDetailQuery()
					.processInstanceId(processInstanceId)

					.activityInstanceId(historicActivityInstance.getId());

			List<HistoricDetail> list2 = detailQuery.list();
			for (int j = 0; j < list2.size(); j++) {
				// Every detail is cast as a variable update, so the history must hold no other
				// kind of detail.
				HistoricDetailVariableInstanceUpdateEntity historicDetail = (HistoricDetailVariableInstanceUpdateEntity) list2
						.get(j);
				String name = historicDetail.getName();
				if (name.equalsIgnoreCase("wf_appresult")) {
					EOTHisActDetail detail = new EOTHisActDetail();
					detail.setName(historicDetail.getName());
					// Unlike the memo below, the result value is converted without a null check,
					// so it must be non-null.
					detail.setValue(historicDetail.getValue().toString());
					detail.setVariableTypeName(historicDetail.getVariableTypeName());
					hisActInst.setResult(detail);
				} else if (name.equalsIgnoreCase("wf_appmemo")) {
					EOTHisActDetail detail = new EOTHisActDetail();
					detail.setName(historicDetail.getName());
					if (historicDetail.getValue() != null) {
						detail.setValue(historicDetail.getValue().toString());
					}
					detail.setVariableTypeName(historicDetail.getVariableTypeName());
					hisActInst.setMessage(detail);
				}

			}
		}

		return wf_list;
	}

	protected void setWfStatusToExecuting(EOTEntity targetEntity) {
		targetEntity.setWf_status(EOTConstant.WF_STATUS_EXECUTING);
		// The status change is persisted immediately on the locked entity that wfDoApprove
		// reloaded.
		getDao().update(targetEntity);

	}

	protected void setWfStatusToReject(EOTEntity targetEntity) {
		targetEntity.setWf_status(EOTConstant.WF_STATUS_REJECTED);
		getDao().update(targetEntity);
	}

	/**
	 * Delegates to invokeAfterAppMethod with a method name taken from the wf_*event variables. The
	 * task argument is unused here but is available to overrides.
	 */
	protected void doAfterApp(EOTEntity entity, Task task, Map<String, Object> variables, String wf_method)
			throws Exception {
		invokeAfterAppMethod(entity, variables, wf_method);

	}

	/**
	 * No-op hook that runs after every completed task, whatever the result.
	 */
	protected void doActionAfterApp(EOTEntity entity, Task task, Map<String, Object> variables, String wf_method) {
	}

	/**
	 * Non-static inner class, so it runs selectByExample on its enclosing service instance. It can
	 * be handed to an ExecutorService, and call returns the query's list.
	 */
	class QueryCallable implements Callable {
		private String namespace;
		private String queryId;
		private List queryList;

		public QueryCallable(String namespace, String queryId, List tempList) {
			this.namespace = namespace;
			this.queryId = queryId;
			this.queryList = tempList;
		}

		public List runQuery() throws Exception {
			List EOTEntitys = AbstractEOTService.this.selectByExample(namespace, queryId, queryList);
			return EOTEntitys;
		}

		@Override
		public Object call() throws Exception {
			return runQuery();
		}
	}
}
