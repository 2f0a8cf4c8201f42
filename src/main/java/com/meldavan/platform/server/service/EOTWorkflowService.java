/*
 * Links the platform's business entities to the Activiti engine in both directions. Starting a
 * workflow saves the entity, uses its id as the process business key and then writes the new
 * process instance id back onto the entity. The finder methods run Activiti task, runtime or
 * history queries, parse each business key back into a Long, load the entity through the DAO and
 * attach the task, instance and definition to it. Other finders instead wrap tasks in EOTTask or
 * EOTHisTask views that carry the task's wf_view variable. The paged variants pass pageParams as a
 * firstResult/maxResults pair to listPage and report totals through the Page object.
 */
package com.meldavan.platform.server.service;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.util.workflow.Page;
import com.meldavan.platform.wf.domain.EOTHisTask;
import com.meldavan.platform.wf.domain.EOTTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.history.HistoricVariableInstanceQuery;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.repository.ProcessDefinitionQuery;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.runtime.ProcessInstanceQuery;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eOTWorkflowService")
@Transactional
public class EOTWorkflowService extends AbstractEOTService {
	private static Logger logger = LoggerFactory
			.getLogger(EOTWorkflowService.class);

	/**
	 * Every entity save, update and findByPK in this class goes through this DAO via getDao(), so
	 * replacing it with setDao changes all of them at once.
	 */
	@Autowired
	@Qualifier("eOTWorkflowDao")
	private EOTDao dao;

	@Autowired
	private RuntimeService runtimeService;

	@Autowired
	protected TaskService taskService;

	@Autowired
	protected HistoryService historyService;

	@Autowired
	protected RepositoryService repositoryService;

	/**
	 * In this class it is used only by startWorkflow, to record who started a process.
	 */
	@Autowired
	private IdentityService identityService;

	@Override
	public RuntimeService getRuntimeService() {
		return runtimeService;
	}

	@Override
	public void setRuntimeService(RuntimeService runtimeService) {
		this.runtimeService = runtimeService;
	}

	@Override
	public TaskService getTaskService() {
		return taskService;
	}

	@Override
	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	@Override
	public HistoryService getHistoryService() {
		return historyService;
	}

	@Override
	public void setHistoryService(HistoryService historyService) {
		this.historyService = historyService;
	}

	@Override
	public RepositoryService getRepositoryService() {
		return repositoryService;
	}

	@Override
	public void setRepositoryService(RepositoryService repositoryService) {
		this.repositoryService = repositoryService;
	}

	@Override
	public IdentityService getIdentityService() {
		return identityService;
	}

	@Override
	public void setIdentityService(IdentityService identityService) {
		this.identityService = identityService;
	}

	@Override
	public EOTDao getDao() {
		return dao;
	}

	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	@Override
	public ProcessInstance startWorkflow(EntityProperty property,
			EOTEntity entity, Map<String, Object> variables) throws Exception {

		// This runs before the id check, so any change it makes to the entity reaches the insert
		// or the later update.
		this.resetEntity(entity);
		// Only an entity with no id is inserted; an existing one keeps its row and is only updated
		// below. The save must assign the id, because the next statements call toString on it.
		if (entity.getEOTId() == null)
			getDao().save(entity);
		logger.debug("save entity: {}", entity);

		// The business key is the id in decimal text, and the finders turn it back with new
		// Long(businessKey): id 42 becomes "42" and then 42L again.
		String businessKey = entity.getEOTId().toString();

		// Setting the authenticated user before the start makes the engine record this employee id
		// as the initiator. That is the value startedBy(userId) matches in findMyTodoTasks and
		// findMyFinishTasks, so those callers must pass the employee id as text.
		identityService.setAuthenticatedUserId(getServerUserinfo().getUser().getEmployeeId()
				.toString());
		ProcessInstance processInstance = runtimeService
				.startProcessInstanceByKey(property.getProcessDefinitionKey(),
						businessKey, variables);
		String processInstanceId = processInstance.getId();
		// The instance id exists only after the start, so a second write is needed. Both writes
		// share this method's transaction.
		entity.setProcessInstanceId(processInstanceId);
		getDao().update(entity);
		logger.debug("start process of {key={}, bkey={}, pid={}, variables={}}",
				"leave", businessKey, processInstanceId, variables);
		return processInstance;
	}

	@SuppressWarnings("unused")
	@Transactional(readOnly = true)
	public List findMyTodoTasks(String userId, String subsystemid) {

		String useSubsystemWFFlag = null;

		try {
			// new Long throws NumberFormatException for a null or non-numeric subsystem id. Both
			// catches only print the trace, so the flag stays null and the listing goes on.
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

		Map map = new HashMap();
		List lres = new ArrayList();
		List<Task> tasks = new ArrayList<Task>();

		// The cutoff comes from getServerDateFromDB with the same argument used in
		// findMyFinishTasks, so the to-do and finished lists cover the same window.
		Date serverDateFromDB = getServerDateFromDB("-30");

		// Results run from the oldest start to the newest, so the task list keeps that process
		// order.
		HistoricProcessInstanceQuery hisprocQuery = historyService
				.createHistoricProcessInstanceQuery().startedAfter(
						serverDateFromDB).startedBy(userId).unfinished()
				.orderByProcessInstanceStartTime().asc();

		List<HistoricProcessInstance> processInstances = hisprocQuery.list();

		for (int i = 0; i < processInstances.size(); i++) {
			HistoricProcessInstance hpi = processInstances.get(i);
			// Ordering by create time ascending and keeping get(0) picks the earliest active task.
			// A process with no active task contributes nothing.
			TaskQuery taskQuery = taskService.createTaskQuery().active()
					.processInstanceId(hpi.getId()).orderByTaskCreateTime()
					.asc();
			List<Task> ts = taskQuery.list();
			if (ts != null && ts.size() > 0)
				tasks.add(ts.get(0));
		}

		List eotTasks = new ArrayList();
		for (int i = 0; i < tasks.size(); i++) {
			Task task = tasks.get(i);

			ProcessInstance processInstance = null;
			processInstance = (ProcessInstance) map.get(task
					.getProcessInstanceId());

			if (processInstance == null) {
				// Because of active(), the task's instance must not be suspended: singleResult
				// then finds no row and the EOTTask constructor call dereferences the result.
				processInstance = runtimeService.createProcessInstanceQuery()
						.processInstanceId(task.getProcessInstanceId())
						.active().singleResult();
			}

			// TaskService.getVariable looks in the task's local scope first and then in the
			// enclosing execution scopes, so a process-level wf_view is found here as well.
			String wf_view = (String) taskService.getVariable(task.getId(),
					"wf_view");

			EOTTask eotTask = new EOTTask(processInstance, task,
					processInstance.getProcessDefinitionKey(), wf_view);
			eotTasks.add(eotTask);

		}

		return eotTasks;
	}

	@Transactional(readOnly = true)
	public List findMyFinishTasks(String userId, String subsystemid) {
		String useSubsystemWFFlag = null;
		try {
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

		Map map = new HashMap();
		List lres = new ArrayList();
		List tasks = new ArrayList();
		Date serverDateFromDB = getServerDateFromDB("-30");
		HistoricProcessInstanceQuery hisprocQuery = historyService
				.createHistoricProcessInstanceQuery().startedBy(userId)
				.startedAfter(serverDateFromDB).finished()
				.orderByProcessInstanceStartTime().desc();
		List<HistoricProcessInstance> hProcessInstances = hisprocQuery.list();
		HistoricTaskInstanceQuery taskQuery = historyService
				.createHistoricTaskInstanceQuery().taskAssignee(userId)
				.taskCompletedAfter(serverDateFromDB);
		List<HistoricTaskInstance> completedTasks = taskQuery.list();
		List eotTasks = new ArrayList();

		// Collects the instance ids already represented by a completed task, so the second loop
		// does not list those processes again.
		Vector pid = new Vector();
		for (int i = 0; i < completedTasks.size(); i++) {
			HistoricTaskInstance task = completedTasks.get(i);
			String processInstanceId = task.getProcessInstanceId();
			// History keeps a row for running processes too, so a task completed in a process that
			// is still running is listed here with that unfinished instance.
			HistoricProcessInstance hProcessInstance = historyService
					.createHistoricProcessInstanceQuery()
					.processInstanceId(processInstanceId).singleResult();

			String processDefinitionId = task.getProcessDefinitionId();
			ProcessDefinitionQuery processDefinitionQuery = repositoryService
					.createProcessDefinitionQuery().processDefinitionId(
							processDefinitionId);
			ProcessDefinition processDefinition = processDefinitionQuery
					.singleResult();
			pid.add(processInstanceId);

			String wf_view = "";
			if (task != null) {
				// A history query by task id finds only variables stored locally on that task,
				// unlike the runtime lookup in findMyTodoTasks. When several match, the first is
				// used; when none match, wf_view stays empty.
				HistoricVariableInstanceQuery hisVariableQuery = historyService
						.createHistoricVariableInstanceQuery()
						.taskId(task.getId()).variableName("wf_view");
				List vList = hisVariableQuery.list();
				if (vList != null && vList.size() > 0) {
					HistoricVariableInstance historicVariableInstance = (HistoricVariableInstance) vList
							.get(0);
					wf_view = (String) historicVariableInstance.getValue();
				}
			}

			EOTHisTask eotTask = new EOTHisTask(hProcessInstance, task,
					processDefinition.getKey(), wf_view);
			eotTasks.add(eotTask);
		}

		// add finished processes started by the user that are not yet covered by a completed task
		for (int i = 0; i < hProcessInstances.size(); i++) {

			HistoricProcessInstance hProcessInstance = hProcessInstances.get(i);

			String id = hProcessInstance.getId();
			if (pid.contains(id)) {
				continue;
			}

			String processDefinitionId = hProcessInstance
					.getProcessDefinitionId();
			ProcessDefinitionQuery processDefinitionQuery = repositoryService
					.createProcessDefinitionQuery().processDefinitionId(
							processDefinitionId);
			ProcessDefinition processDefinition = processDefinitionQuery
					.singleResult();

			// Descending create time with get(0) picks the most recently created task in that
			// process that was completed after the cutoff. If there is none, the entry is built
			// with a null task and an empty wf_view.
			HistoricTaskInstanceQuery hisTaskQuery = historyService
					.createHistoricTaskInstanceQuery().processInstanceId(id)
					.orderByTaskCreateTime().desc();

			System.out.println("#####################" + id);
			List<HistoricTaskInstance> taskList = hisTaskQuery
					.taskCompletedAfter(serverDateFromDB).list();
			System.out.println("#####################" + taskList.size());
			HistoricTaskInstance task = null;

			if (taskList != null && taskList.size() > 0)
				task = taskList.get(0);

			String wf_view = "";

			if (task != null) {
				HistoricVariableInstanceQuery hisVariableQuery = historyService
						.createHistoricVariableInstanceQuery()
						.taskId(task.getId()).variableName("wf_view");
				List vList = hisVariableQuery.list();
				if (vList != null && vList.size() > 0) {
					HistoricVariableInstance historicVariableInstance = (HistoricVariableInstance) vList
							.get(0);
					wf_view = (String) historicVariableInstance.getValue();
				}
			}
			EOTHisTask eotTask = new EOTHisTask(hProcessInstance, task,
					processDefinition.getKey(), wf_view);
			eotTasks.add(eotTask);
		}

		return eotTasks;
	}

	@Override
	@Transactional(readOnly = true)
	public List findTodoTasks(String userId, String subsystemid) {
		String useSubsystemWFFlag = null;

		try {
			// 取得系统参数 是否用分系统流程标志
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

		Map map = new HashMap();
		List lres = new ArrayList();
		List<Task> tasks = new ArrayList<Task>();
		TaskQuery query = taskService.createTaskQuery().taskAssignee(userId)
				.active().orderByTaskId().desc().orderByTaskCreateTime().desc();
		List todoList = query.list();
		TaskQuery candidateQuery = null;
		List unsignedTasks = null;
		// When the flag is "1", candidate tasks are limited to processes whose subsystemid
		// variable equals the given String value. Assigned tasks are never filtered by subsystem.
		if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
			candidateQuery = taskService.createTaskQuery().taskCandidateUser(userId)
					.active().processVariableValueEquals("subsystemid",
							subsystemid).orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = candidateQuery.list();
		} else {
			candidateQuery = taskService.createTaskQuery().taskCandidateUser(userId)
					.active().orderByTaskId().desc().orderByTaskCreateTime()
					.desc();
			unsignedTasks = candidateQuery.list();
		}

		if (todoList != null) {
			tasks.addAll(todoList);
		}

		if (unsignedTasks != null) {
			tasks.addAll(unsignedTasks);
		}

		List eotTasks = new ArrayList();
		for (int i = 0; i < tasks.size(); i++) {
			try {
				Task task = tasks.get(i);
				ProcessInstance processInstance = null;
				processInstance = (ProcessInstance) map.get(task
						.getProcessInstanceId());
				if (processInstance == null) {
					processInstance = runtimeService
							.createProcessInstanceQuery()
							.processInstanceId(task.getProcessInstanceId())
							.active().singleResult();
				}
				String wf_view = (String) taskService.getVariable(
						task.getId(), "wf_view");

				EOTTask eotTask = new EOTTask(processInstance, task,
						processInstance.getProcessDefinitionKey(), wf_view);
				eotTasks.add(eotTask);
			} catch (Exception ex) {
				logger.error("获取审核任务报错", ex);
			}
		}

		return eotTasks;
	}

	@Override
	@Transactional(readOnly = true)
	public List<EOTEntity> findTodoTasks(EntityProperty property,
			String userId, String subsystemid, Page<EOTEntity> page,
			int[] pageParams) {

		String useSubsystemWFFlag = null;
		try {
			// 取得系统参数 是否用分系统流程标志
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {

			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

		List<EOTEntity> results = new ArrayList<EOTEntity>();
		List<Task> tasks = new ArrayList<Task>();
		TaskQuery query = taskService.createTaskQuery()
				.processDefinitionKey(property.getProcessDefinitionKey()).taskAssignee(userId)
				.active().orderByTaskId().desc().orderByTaskCreateTime().desc();
		List<Task> todoList = query.list();
		TaskQuery candidateQuery = null;
		List<Task> unsignedTasks = null;
		if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
			candidateQuery = taskService.createTaskQuery()
					.processDefinitionKey(property.getProcessDefinitionKey()).taskCandidateUser(userId)
					.active().processVariableValueEquals("subsystemid",
							subsystemid).orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = candidateQuery.list();
		} else {
			candidateQuery = taskService.createTaskQuery()
					.processDefinitionKey(property.getProcessDefinitionKey()).taskCandidateUser(userId)
					.active().orderByTaskId().desc().orderByTaskCreateTime()
					.desc();
			unsignedTasks = candidateQuery.list();
		}

		if (todoList != null) {
			tasks.addAll(todoList);
		}

		if (unsignedTasks != null) {
			tasks.addAll(unsignedTasks);
		}

		tasks = pageOf(tasks, pageParams);

		for (Task task : tasks) {
			String processInstanceId = task.getProcessInstanceId();

			ProcessInstance processInstance = runtimeService
					.createProcessInstanceQuery()
					.processInstanceId(processInstanceId).active()
					.singleResult();
			String businessKey = processInstance.getBusinessKey();
			// Every task here belongs to property's process definition key, whose business key is
			// numeric and points to a row of property's entity class; a missing row fails on the
			// setTask call below.
			EOTEntity eotEntity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			eotEntity.setTask(task);
			eotEntity.setProcessInstance(processInstance);
			eotEntity.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(eotEntity);
		}
		// count() runs each query again without paging, so the total covers all matching tasks,
		// not just this page.
		long totalCount = query.count() + candidateQuery.count();
		page.setTotalCount(totalCount);
		page.setResult(results);
		return results;

	}

	@Transactional(readOnly = true)
	public List<EOTEntity> findTodoTasksByKey(EntityProperty property,
			String userId, Page<EOTEntity> page, int[] pageParams) {
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		List<Task> tasks = new ArrayList<Task>();
		TaskQuery query = taskService
				.createTaskQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.taskAssignee(userId).active().orderByTaskId().desc()
				.orderByTaskCreateTime().desc();
		List<Task> todoList = query.listPage(pageParams[0], pageParams[1]);
		TaskQuery candidateQuery = taskService
				.createTaskQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.taskCandidateUser(userId).active().orderByTaskId().desc()
				.orderByTaskCreateTime().desc();
		List<Task> unsignedTasks = candidateQuery
				.listPage(pageParams[0], pageParams[1]);
		tasks.addAll(todoList);
		tasks.addAll(unsignedTasks);
		for (Task task : tasks) {
			String processInstanceId = task.getProcessInstanceId();

			ProcessInstance processInstance = runtimeService
					.createProcessInstanceQuery()
					.processInstanceId(processInstanceId).active()
					.singleResult();
			String businessKey = processInstance.getBusinessKey();
			EOTEntity leave = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			leave.setTask(task);
			leave.setProcessInstance(processInstance);
			leave.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(leave);
		}

		long totalCount = query.count() + candidateQuery.count();
		page.setTotalCount(totalCount);
		page.setResult(results);
		return results;
	}

	@Transactional(readOnly = true)
	public List<EOTEntity> findTodoTasksByKey(EntityProperty property,
			String userId, Page<EOTEntity> page, int[] pageParams,
			String executionId) {
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		List<Task> tasks = new ArrayList<Task>();
		TaskQuery query = taskService
				.createTaskQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.executionId(executionId).taskAssignee(userId).active()
				.orderByTaskId().desc().orderByTaskCreateTime().desc();

		List<Task> todoList = query.listPage(pageParams[0], pageParams[1]);

		TaskQuery candidateQuery = taskService
				.createTaskQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.executionId(executionId).taskCandidateUser(userId).active()
				.orderByTaskId().desc().orderByTaskCreateTime().desc();

		List<Task> unsignedTasks = candidateQuery
				.listPage(pageParams[0], pageParams[1]);

		tasks.addAll(todoList);
		tasks.addAll(unsignedTasks);
		for (Task task : tasks) {
			if (task == null) {
				continue;
			}
			String processInstanceId = task.getProcessInstanceId();

			ProcessInstance processInstance = runtimeService
					.createProcessInstanceQuery()
					.processInstanceId(processInstanceId).active()
					.singleResult();
			String businessKey = processInstance.getBusinessKey();
			EOTEntity leave = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			if (leave == null) {
				continue;
			}
			leave.setTask(task);
			leave.setProcessInstance(processInstance);
			leave.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(leave);
		}

		long totalCount = query.count() + candidateQuery.count();
		page.setTotalCount(totalCount);
		page.setResult(results);
		return results;
	}

	@Override
	@Transactional(readOnly = true)
	public List<EOTEntity> findRunningProcessInstaces(EntityProperty property,
			Page<EOTEntity> page, int[] pageParams) {
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		ProcessInstanceQuery query = runtimeService
				.createProcessInstanceQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.active().orderByProcessInstanceId().desc();
		List<ProcessInstance> list = query.listPage(pageParams[0],
				pageParams[1]);
		for (ProcessInstance processInstance : list) {
			String businessKey = processInstance.getBusinessKey();
			EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			entity.setProcessInstance(processInstance);
			entity.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(entity);

			// listPage(0, 1) with descending create time fetches only the most recently created
			// active task. Each listed instance must have one, or get(0) throws.
			List<Task> tasks = taskService.createTaskQuery()
					.processInstanceId(processInstance.getId()).active()
					.orderByTaskCreateTime().desc().listPage(0, 1);
			entity.setTask(tasks.get(0));
		}
		page.setTotalCount(query.count());
		page.setResult(results);
		return results;
	}

	@Override
	@Transactional(readOnly = true)
	public List<EOTEntity> findRunningProcessInstacesByKey(
			EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		ProcessInstanceQuery query = runtimeService
				.createProcessInstanceQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.active().orderByProcessInstanceId().desc();
		List<ProcessInstance> list = query.listPage(pageParams[0],
				pageParams[1]);
		for (ProcessInstance processInstance : list) {
			String businessKey = processInstance.getBusinessKey();
			EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			entity.setProcessInstance(processInstance);
			entity.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(entity);
			List<Task> tasks = taskService.createTaskQuery()
					.processInstanceId(processInstance.getId()).active()
					.orderByTaskCreateTime().desc().listPage(0, 1);
			entity.setTask(tasks.get(0));
		}
		page.setTotalCount(query.count());
		page.setResult(results);
		return results;
	}

	@Override
	@Transactional(readOnly = true)
	public List<EOTEntity> findFinishedProcessInstaces(EntityProperty property,
			Page<EOTEntity> page, int[] pageParams) {
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		HistoricProcessInstanceQuery query = historyService
				.createHistoricProcessInstanceQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.finished().orderByProcessInstanceEndTime().desc();
		List<HistoricProcessInstance> list = query.listPage(pageParams[0],
				pageParams[1]);
		for (HistoricProcessInstance historicProcessInstance : list) {
			String businessKey = historicProcessInstance.getBusinessKey();
			EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			entity.setProcessDefinition(getProcessDefinition(historicProcessInstance
					.getProcessDefinitionId()));
			entity.setHistoricProcessInstance(historicProcessInstance);
			results.add(entity);
		}
		page.setTotalCount(query.count());
		page.setResult(results);
		return results;
	}

	/**
	 * 获取已完成的流程实例 带有流程定义和流程定义名称 根据流程key
	 */

	@Override
	@Transactional(readOnly = true)
	public List<EOTEntity> findFinishedProcessInstacesByKey(
			EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		HistoricProcessInstanceQuery query = historyService
				.createHistoricProcessInstanceQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.finished().orderByProcessInstanceEndTime().desc();
		List<HistoricProcessInstance> list = query.listPage(pageParams[0],
				pageParams[1]);
		for (HistoricProcessInstance historicProcessInstance : list) {
			String businessKey = historicProcessInstance.getBusinessKey();
			EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
					property.getEntityPkName(), new Long(businessKey));
			entity.setProcessDefinition(getProcessDefinition(historicProcessInstance
					.getProcessDefinitionId()));
			entity.setHistoricProcessInstance(historicProcessInstance);
			results.add(entity);
		}
		page.setTotalCount(query.count());
		page.setResult(results);
		return results;
	}

	@Override
	protected List<ProcessDefinition> getProcessDefinition() {
		List<ProcessDefinition> processDefinitionList = repositoryService
				.createProcessDefinitionQuery().list();
		return processDefinitionList;
	}

	@Override
	protected ProcessDefinition getProcessDefinition(String processDefinitionId) {
		ProcessDefinition processDefinition = repositoryService
				.createProcessDefinitionQuery()
				.processDefinitionId(processDefinitionId).singleResult();
		return processDefinition;
	}

	/**
	 * Looks the employee up by its employeeId property through the same workflow DAO used for the
	 * business entities.
	 */
	public EmployeeOfPlat getEmployeeByID(Long employeeId) {
		EmployeeOfPlat emp = this.getDao().findByPK(
				EmployeeOfPlat.class, "employeeId", employeeId);
		return emp;
	}

}
