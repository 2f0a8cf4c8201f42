/*
 * Runs an Activiti approval workflow for a business entity and lists a user's pending tasks.
 * startWorkflow(entity, property, map) locks and reloads the entity and turns the map into process
 * variables. It then starts the process through the three-argument startWorkflow, approves the
 * first task at once through wf_apptask, and queries again to see whether the flow has already
 * ended. Status changes go through wf_started, wf_finished and wf_stoped, and each of these sets
 * wf_status and calls update. The findTodoTasks overloads merge tasks assigned to the user with
 * tasks the user may claim, and can filter the claimable ones by subsystem.
 */
package com.meldavan.platform.server.service;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.workflow.Page;
import com.meldavan.platform.wf.domain.EOTTask;
import com.meldavan.platform.wf.record.domain.WfRecord;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import org.activiti.engine.IdentityService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService{
	Logger log = Logger.getLogger(AbstractEOTService.class);
	

	@SuppressWarnings("rawtypes")
	private Map<String, Exception> exceptionCache = new HashMap<String, Exception>();

	/**
	 * Injected by SpEL from the bean named propertiesReader.
	 */
	@Value("#{propertiesReader}")
	private Properties properties;

	@Autowired
	protected RuntimeService runtimeService;
	@Autowired
	protected TaskService taskService;
	@Autowired
	private WorkflowTraceService workflowTraceService;// 流程跟踪处理类
	@Autowired
	private IdentityService identityService;


	/**
	 * Adapts the enclosing service's selectByExample to a raw Callable, so the query can be
	 * submitted as a task; call() returns the result list as Object.
	 */
	class QueryCallable implements Callable {

		private String namespace;
		private String queryId;
		private List queryList;

		public QueryCallable(String namespace, String queryId, List queryList) {
			this.namespace = namespace;
			this.queryId = queryId;
			this.queryList = queryList;
		}

		public List runQuery() throws Exception {
			List<EOTEntity> EOTEntitys = selectByExample(namespace, queryId,
					queryList);
			return EOTEntitys;
		}

		@Override
		public Object call() throws Exception {
			return runQuery();
		}

	}
	/**
	 * Looks up a public method named wf_method with parameters (EOTEntity, Map) on the runtime
	 * subclass and invokes it on this instance. A null or empty name does nothing. getMethod finds
	 * only public methods, inherited ones included.
	 */
	private void invokeAfterAppMethod(EOTEntity entity, Map<String, Object> variables, String wf_method){
		if(wf_method!=null&&wf_method.length()>0){
			try{
				@SuppressWarnings({ "rawtypes", "unchecked" })
				Class<? extends AbstractEOTService> serviceClass = (Class<? extends AbstractEOTService>) this.getClass();
				Method method = serviceClass.getMethod(wf_method, EOTEntity.class,
						Map.class);
				method.invoke(this, entity, variables);
			}catch (Exception e){
				log.error("执行审批后逻辑错误", e);
				// Reflection wraps an exception thrown by the target method in
				// InvocationTargetException, so an EOTException raised by the hook is unwrapped
				// and rethrown as is. Any other failure, including NoSuchMethodException (whose
				// cause is null), becomes a new EOTException that names the method.
				Throwable cause = e.getCause();
				if (cause instanceof EOTException) {
					 throw (EOTException) cause;
				}else {
					e.printStackTrace();
					throw new EOTException("没有定义"+wf_method+"方法");
				}
			}
		}

	}
	/**
	 * 每次只启动一个工作流,entity需要loadwitLock
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean startWorkflow(EOTEntity entity, EntityProperty property, Map map)
			throws Exception {
		boolean successFlag = false;
		Map<String, Object> variables = new HashMap<String, Object>();
		// When the hook returns false, no process is started: only the locked reload gets the
		// message, and the method reports success.
		if (!doBeforeWfStart(entity)) { // 工作流启动前的操作
			EOTEntity entityOfDB = reloadEOTEntityWithLock(entity);
			entityOfDB.setFaildMsg("不需审批,操作成功！");
			successFlag = true;
			return successFlag;
		}

		EOTEntity entityOfDB = reloadEOTEntityWithLock(entity); // 只有加锁后才能更新状态
		entityOfDB.resetEOTParams(entity);

		String processInstanceId = entityOfDB.getProcessInstanceId();
		// A non-empty processInstanceId means the entity was already submitted. The method returns
		// false and does not copy the reloaded state back onto the caller's entity.
		if (!ObjectHelper.isNULL(processInstanceId)) {
			entity.setFaildMsg("已经送审过了！");
			successFlag = false;
		} else {

			Set keySet = map.keySet();
			ProcessInstance processInstance = null;
			BeanWrapperImpl beanWarpper = new BeanWrapperImpl(entityOfDB);
			Iterator iterator = keySet.iterator();
			// Each key except wf_view names a property of the reloaded entity, and its value in
			// map names the process variable. For example, map {"amount":"wf_amount"} stores
			// getAmount() under "wf_amount". Keys that are not readable properties throw, get
			// printed and are skipped.
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (key != null && !key.equals("wf_view")) {
					try {
						Object propertyValue = beanWarpper.getPropertyValue(key);
						variables.put(map.get(key).toString(), propertyValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Runs after the loop, so a raw map entry overwrites a property value stored under the
			// same name.
			variables.putAll(map);
			// The default is the current user's subsystem as a string. If getServerSubsystemid
			// returns null, the concatenation yields "null".
			if(!map.containsKey("subsystemid")){
				variables.put("subsystemid", getServerSubsystemid()+"");
			}
			processInstance = startWorkflow(property, entityOfDB,
					variables);
			// A null instance means isNeedWfImp declined the flow. The entity is marked finished
			// and doAfterApp runs with the wf_endevent taken from the caller's map.
			if (processInstance == null) {
				wf_finished(entityOfDB);
				entityOfDB.setFaildMsg("不需审批,操作成功！");
				String wf_endevent = (String) map.get("wf_endevent");
				this.doAfterApp(entityOfDB, null, variables, wf_endevent);
				successFlag = true;
			} else {
				wf_started(entityOfDB);

				// The submitter's first task is approved straight away with result "1". Parameters
				// from the request courier are merged afterwards, so they can override the result
				// and memo. pageParams spans 0 to Integer.MAX_VALUE - 1. Any failure is only
				// printed, so the started process stays in place.
				try {
					int[] pageParams = new int[] { 0, Integer.MAX_VALUE - 1 };
					variables.put("wf_appresult", "1");
					variables.put("wf_appmemo", "通过");
					Courier reqCourier = getReqCourier();
					if (reqCourier != null) {
						variables.putAll(reqCourier.getParamMap());
					}
					this.wf_apptask(entity, property, variables,
							entity.getProcessInstanceId(), entity,
							"1", pageParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If that first approval ended the process, the instance is no longer in the
				// runtime tables, so the entity is treated as finished. Here wf_endevent is read
				// from variables, which also hold the map and courier entries.
				processInstance = runtimeService.createProcessInstanceQuery()
						.processInstanceId(entityOfDB.getProcessInstanceId())
						.singleResult();
				if (processInstance == null) {
					wf_finished(entityOfDB);
					String wf_endevent = (String) variables.get("wf_endevent");
					this.doAfterApp(entityOfDB, null, variables, wf_endevent);
					entityOfDB.setFaildMsg("不需审批,操作成功！");
					successFlag = true;
				} else {
					entityOfDB.setSuccessMsg("送审成功！");
				}

			}
			// Copies from source to target: the caller's entity receives the reloaded entity's
			// status, processInstanceId and messages.
			BeanUtils.copyProperties(entityOfDB, entity);
		}
		return successFlag;
	}
	/**
	 * Builds a WfRecord header row from the arguments and saves it; nothing checks for an existing
	 * row with the same wf_busikey.
	 */
	public void addWfRecord(String recordname, Long wf_busikey,
			String wf_abstract, String tablename, String pkname, Long pkvalue,
			String wf_name, String wf_view, String wf_actionname,
			Long subsystemid, String wf_type) {
		WfRecord wfRecord = new WfRecord();
		wfRecord.setRecordname(recordname);
		wfRecord.setWf_busikey(wf_busikey);
		wfRecord.setTablename(tablename);
		wfRecord.setWf_abstract(wf_abstract);
		wfRecord.setPkname(pkname);
		wfRecord.setPkvalue(pkvalue);
		wfRecord.setWf_name(wf_name);
		wfRecord.setWf_view(wf_view);
		wfRecord.setWf_actionname(wf_actionname);
		wfRecord.setSubsystemid(subsystemid);
		wfRecord.setWf_type(wf_type);
		getDao().save(wfRecord);

	}

	/**
	 * Requires a header row for wf_busikey, found through findByPK, and throws EOTException when
	 * there is none.
	 */
	public void addWfRecordDtl(Long wf_busikey, String wf_abstract,
			String tablename, String pkname, Long pkvalue) {
		WfRecord wfRecord = getDao().findByPK(WfRecord.class, "wf_busikey",
				wf_busikey);
		if (wfRecord == null) {
			throw new EOTException("没有插入实例总单");
		}
		WfRecordDtl wfRecordDtl = new WfRecordDtl();
		wfRecordDtl.setTablename(tablename);
		wfRecordDtl.setPkname(pkname);
		wfRecordDtl.setPkvalue(pkvalue);
		wfRecordDtl.setWf_abstract(wf_abstract);
		getDao().save(wfRecordDtl);
	}

	/**
	 * Each status helper sets wf_status and persists through update, so the argument must be the
	 * instance meant to be saved.
	 */
	protected void wf_finished(EOTEntity eotentity) {
		eotentity.setWf_status(EOTConstant.WF_STATUS_FINISHED);
		update(eotentity);

	}

	protected void wf_stoped(EOTEntity eotentity) {
		eotentity.setWf_status(EOTConstant.WF_STATUS_STOPED);
		update(eotentity);
	}

	public void wf_started(EOTEntity eotentity) {
		eotentity.setWf_status(EOTConstant.WF_STATUS_EXECUTING);
		update(eotentity);
	}

	/**
	 * Starts the process for property's definition key with the given variables. It returns null
	 * when isNeedWfImp declines, and otherwise the new instance.
	 */
	public ProcessInstance startWorkflow(EntityProperty property,
			EOTEntity entity, Map<String, Object> variables) throws Exception {
		String wf_noentityflag = (String) variables.get("wf_noentityflag");
		// 对应找不到实体时可以启动流程,不过需要在variables中传值businessKey和设定wf_busikey
		String businessKey = (String) variables.get("businessKey");
		// With wf_noentityflag blank, the entity is saved if it has no id yet, and its id becomes
		// the business key unless the variables supply businessKey. With the flag set, the entity
		// is not touched, so the caller must supply businessKey and wf_busikey.
		if (wf_noentityflag == null || wf_noentityflag.trim().length() <= 0) {
			resetEntity(entity);
			if (entity.getEOTId() == null) {
				getDao().save(entity);
			}
			if (entity.getEOTId() == null) {
				throw new EOTException("对应实体没有重写getEOTId()");
			}
			if (businessKey == null || businessKey.trim().length() <= 0) {
				businessKey = entity.getEOTId().toString();
			}
		}

		if (variables == null) {// 缺省设置
			variables = new HashMap<String, Object>();
			variables.put("processDefinitionKey", property
					.getProcessDefinitionKey());

		}
		// isNeedWf only delegates to the overridable isNeedWfImp.
		if (!isNeedWf(entity, variables)) {
			return null;
		}

		Long wf_busikey = (Long) variables.get("wf_busikey");
		String wf_sendappmanid = (String) variables.get("wf_sendappmanid");
		// The submitter is chosen in order: wf_sendappmanid from the variables, then the current
		// employee id, then "0". setAuthenticatedUserId makes Activiti record this id as the
		// instance's start user.
		if (wf_sendappmanid == null) {
			Long serverUserid = getServerUserid();
			if (serverUserid != null) {
				wf_sendappmanid = serverUserid.toString();// 设定缺省报名人就是当前人(注意前台必须有界面传入)
			}

		}
		if (wf_sendappmanid == null) {
			wf_sendappmanid = "0";
		}
		identityService.setAuthenticatedUserId(wf_sendappmanid);

		// Both values overwrite, as strings, whatever the caller passed under the same names.
		// Lookup failures are only printed.
		try {
			if (getServerSubsystemid() != null) {
				variables.put("subsystemid",
						getServerSubsystemid() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (getServerDeptid() != null) {
				variables.put("wf_sendappdeptid", getServerDeptid()
						+ "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The definition key always comes from property, never from a processDefinitionKey
		// variable.
		ProcessInstance processInstance = runtimeService
				.startProcessInstanceByKey(
						property.getProcessDefinitionKey(), businessKey,
						variables);
		// The instance id is stored on the entity and saved.
		if (wf_noentityflag == null || wf_noentityflag.trim().length() <= 0) {
			String processInstanceId = processInstance.getId();
			entity.setProcessInstanceId(processInstanceId);
			getDao().update(entity); // 缺省数据库中存在processinstance字段(设置成功标记)
			// With a positive wf_busikey, the matching eot_wf_record row is linked by a
			// named-parameter update. If no row matched, a new header row is inserted whose
			// pkvalue is businessKey parsed as a Long.
			if (wf_busikey != null && wf_busikey > 0
					&& processInstanceId != null
					&& processInstanceId.trim().length() > 0) {
				String sql = "update eot_wf_record t set t.processinstanceid=:processinstanceid where t.wf_busikey=:wf_busikey";
				Map params = new HashMap();
				params.put("processinstanceid", processInstanceId);
				params.put("wf_busikey", wf_busikey);
				System.err.println(sql);
				System.out.println(processInstanceId);
				System.out.println(wf_busikey);
				int size = getDao().executeUpdate(sql, params);
				if (size == 0) {
					String wf_abstract = (String) variables.get("wf_abstract");
					String tablename = (String) variables.get("tablename");
					String pkname = (String) variables.get("pkname");
					String wf_name = (String) variables.get("wf_name");
					String wf_view = (String) variables.get("wf_view");
					String wf_actionname = (String) variables
							.get("wf_actionname");
					Long subsystemid = (Long) variables.get("subsystemid");
					String wf_type = (String) variables.get("wf_type");
					addWfRecord(wf_name, wf_busikey, wf_abstract, tablename,
							pkname, new Long(businessKey), wf_name, wf_view,
							wf_actionname, subsystemid, wf_type);
				}
			}

		}

		return processInstance;
	}

	/**
	 * 后台获取当前用户信息 -user-depid
	 *
	 * @throws Exception
	 */
	protected Long getServerDeptid() throws Exception {//deptid
		// Like the two helpers below, reads the EmployeeOfPlat from getServerUserinfo().getUser()
		// and returns null when there is no user.
		EmployeeOfPlat tuser = getServerUserinfo().getUser();
		if (tuser == null){
			return null;
		}
		return tuser.getDeptid();
	}

	/**
	 * 后台获取当前用户信息 -user-subsystemid
	 *
	 * @throws Exception
	 */
	protected Long getServerSubsystemid() throws Exception {//subsystemid
		EmployeeOfPlat tuser = getServerUserinfo().getUser();
		if (tuser == null){
			return null;
		}
			return tuser.getSubsystemid();
	}
	/**
	 * 后台获取当前用户信息 -user-employeeId
	 *
	 * @throws Exception
	 */
	protected Long getServerUserid() throws Exception {
		EmployeeOfPlat tuser =  getServerUserinfo().getUser();
		if (tuser == null){
			return null;
		}
		return tuser.getEmployeeId();
	}

	/**
	 * Default hook: true, so the process always starts. Overrides return false to skip approval.
	 */
	protected boolean doBeforeWfStart(EOTEntity entity) {// 如果为true表示要执行流程,否则不需要执行
		return true;
	}

	private boolean isNeedWf(EOTEntity entity, Map params) throws Exception {
		return isNeedWfImp(entity, params);
	}

	/**
	 * Default true. Overrides decide per entity and variables; false makes startWorkflow treat the
	 * entity as approved without a process.
	 */
	protected boolean isNeedWfImp(EOTEntity entity, Map params)
			throws Exception {
		return true;
	}

	/**
	 * If the subsystem id is not numeric or the parameter lookup fails, the flag stays null and
	 * claimable tasks are not filtered by subsystem.
	 */
	@Transactional(readOnly = true)
	public List findTodoTasks(String userId, String subsystemid) {
		// 通过调用API获取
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
		new ArrayList<Task>();
		List<Task> tasks = new ArrayList<Task>();
		// Tasks assigned to the user come first, then tasks the user is a candidate for. Both
		// queries are ordered by task id descending, then by creation time descending.
		TaskQuery todoQuery = taskService.createTaskQuery()
				.taskAssignee(userId).active().orderByTaskId().desc()
				.orderByTaskCreateTime().desc();
		List<Task> todoList = todoQuery.list();
		TaskQuery claimQuery = null;
		List<Task> unsignedTasks = null;// @TODO优化，如果用户存在很多岗位呢
		// With flag "1", candidate tasks are limited to processes whose subsystemid variable
		// equals the given string. This matches because startWorkflow stores subsystemid as a
		// string.
		if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
			claimQuery = taskService.createTaskQuery()
					.taskCandidateUser(userId)
					.processVariableValueEquals("subsystemid", subsystemid)
					.active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.list();
		} else {
			claimQuery = taskService.createTaskQuery()
					.taskCandidateUser(userId).active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.list();
		}

		if (todoList != null) {
			tasks.addAll(todoList);
		}
		if (unsignedTasks != null) {
			tasks.addAll(unsignedTasks);
		}
		List eotTasks = new ArrayList<EOTTask>();
		// Wraps each task in an EOTTask together with its active process instance, that instance's
		// definition key, and the wf_view variable read through the task.
		for (int i = 0; i < tasks.size(); i++) {
			Task task = (Task) tasks.get(i);
			ProcessInstance processInstance = null;
			processInstance = (ProcessInstance) map.get(task
							.getProcessInstanceId());
			if (processInstance == null) {
				processInstance = runtimeService.createProcessInstanceQuery()
						.processInstanceId(task.getProcessInstanceId()).active()
						.singleResult();
			}
			String wf_view = (String) taskService.getVariable(task.getId(),
					"wf_view");
			EOTTask eotTask = new EOTTask(processInstance, task,
					processInstance.getProcessDefinitionKey(), wf_view);
			eotTasks.add(eotTask);
		}
		return eotTasks;
	}

	/**
	 * Paged variant that returns the business entities behind the tasks, not EOTTask wrappers.
	 */
	@Transactional(readOnly = true)
	public List<EOTEntity> findTodoTasks(EntityProperty property,
			String userId, String subsystemid, Page<EOTEntity> page,
			int[] pageParams) {
		// 通过调用API获取
		String useSubsystemWFFlag = null;
		try {
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		// 设置待办任务
		// 已经签收的任务
		List<Task> tasks = new ArrayList<Task>();
		TaskQuery todoQuery = taskService.createTaskQuery()
				.taskAssignee(userId).active().orderByTaskId().desc()
				.orderByTaskCreateTime().desc();// 跟代办更有关系的排序方式
		// pageParams holds (firstResult, maxResults). Each of the two queries is paged separately,
		// so pageParams {0, 10} can yield up to 10 assigned plus 10 claimable tasks.
		List<Task> todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
		// 未被签收的任务
		List<Task> unsignedTasks = null;
		TaskQuery claimQuery = null;// @TODO优化，如果用户存在很多岗位呢
		if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
			claimQuery = taskService.createTaskQuery()
					.taskCandidateUser(userId)
					.processVariableValueEquals("subsystemid", subsystemid)
					.active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
		} else {
			claimQuery = taskService.createTaskQuery()
					.taskCandidateUser(userId).active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
		}

		if (todoList != null) {
			tasks.addAll(todoList);
		}
		if (unsignedTasks != null) {
			tasks.addAll(unsignedTasks);
		}
		for (Task task : tasks){
			String processInstanceId = task.getProcessInstanceId();
			ProcessInstance processInstance = runtimeService
					.createProcessInstanceQuery()
					.processInstanceId(processInstanceId).active()
					.singleResult();
			// The business key is parsed as a Long and used as the primary key of property's
			// entity class. This is the id that startWorkflow sets as business key by default.
			String businessKey = processInstance.getBusinessKey();

			EOTEntity eotEntity = (EOTEntity) getDao().findByPK(property.getEntityClass(), property.getEntityPkName(),new Long(businessKey));
			eotEntity.setTask(task);
			eotEntity.setProcessInstance(processInstance);
			eotEntity.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(eotEntity);
		}
		// The total is the sum of both unpaged query counts, so it can exceed the number of rows
		// returned on this page.
		page.setTotalCount(todoQuery.count() + claimQuery.count());
		page.setResult(results);
		return results;
	}
}
