/*
 * Bridges Activiti workflow state and the business entities stored through the MyBatis DAO. Each
 * finder runs an Activiti task, runtime or history query over a page window, loads the matching
 * entity row, attaches the task, process instance or historic instance, and the process
 * definition, then fills the Page with the total count and result list and returns that same list.
 * The remaining methods read the current time from the database or the server and fall back to the
 * JVM clock when the lookup throws. Subclasses get the injected Activiti services through
 * protected fields.
 */
package com.meldavan.platform.server.service;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.server.dao.EOTMyBatisDao;
import com.meldavan.platform.util.workflow.Page;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.runtime.ProcessInstanceQuery;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 主要提供spring的object wiring 和 activiti的接口
 */
@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
  Logger                         logger            = Logger.getLogger(AbstractEOTService.class);

  /**
   * Selected by the bean name eOTMybatisDaoImp; every entity lookup and raw SQL statement below
   * goes through getDao().
   */
  @Autowired
  @Qualifier("eOTMybatisDaoImp")
  private EOTMyBatisDao          dao;

  /**
   * Injected by a SpEL expression that resolves the bean named propertiesReader.
   */
  @Value("#{propertiesReader}")
  private Properties             properties;

  /**
   * Protected, like taskService and historyService, so subclasses work against the same engine
   * services these finders query.
   */
  @Autowired
  protected RuntimeService       runtimeService;

  @Autowired
  protected TaskService          taskService;

  @Autowired
  protected HistoryService       historyService;

  /**
   * Private because only the two getProcessDefinition helpers use it.
   */
  @Autowired
  private RepositoryService      repositoryService;

  /**
   * Returns the user's assigned tasks plus candidate (claimable) tasks for one process definition
   * key, each wrapped in the entity whose primary key equals the process instance's business key.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findTodoTasksByKey(EntityProperty property, String userId, String subsystemid, Page<EOTEntity> page,
          int[] pageParams) {
    // Stays null if the subsystem id cannot be parsed or the parameter lookup throws, which
    // selects the candidate query without the subsystem filter below.
    String useSubsystemWFFlag = null;
    try {
      // A non-numeric subsystemid such as "abc" throws NumberFormatException here; it is caught
      // and execution continues with no flag.
      useSubsystemWFFlag = getSubSysParam(new Long(subsystemid), "useSubsystemWFFlag");
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<EOTEntity> results = new ArrayList<EOTEntity>();
    List<Task> tasks = new ArrayList<Task>();

    // The assigned-task query always filters on the subsystemid process variable, whatever the
    // flag; only the candidate query depends on it.
    TaskQuery todoQuery = taskService.createTaskQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .taskAssignee(userId)
            .processVariableValueEquals("subsystemid", subsystemid)
            .active()
            .orderByTaskId()
            .desc()
            .orderByTaskCreateTime()
            .desc();
    // 查询本人的待办任务
    List<Task> todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
    // Declared outside the branches because its count() is needed for the page total after the
    // loop.
    TaskQuery claimQuery = null;
    List<Task> unsignedTasks = null;
    // 通过子系统参数判断是否需要区分子系统，需要时按流程变量 subsystemid 查询
    if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
      claimQuery = taskService.createTaskQuery()
              .processDefinitionKey(property.getProcessDefinitionKey())
              .taskCandidateUser(userId)
              .processVariableValueEquals("subsystemid", subsystemid)
              .active()
              .orderByTaskId()
              .desc()
              .orderByTaskCreateTime()
              .desc();
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    } else {
      // 否则，直接根据流程定义key查询
      claimQuery = taskService.createTaskQuery()
              .processDefinitionKey(property.getProcessDefinitionKey())
              .taskCandidateUser(userId)
              .active()
              .orderByTaskId()
              .desc()
              .orderByTaskCreateTime()
              .desc();
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    }

    // Assigned tasks are added before candidate tasks, so each group keeps its own id-descending
    // order but the combined list is not re-sorted.
    if (todoList != null)
      tasks.addAll(todoList);

    if (unsignedTasks != null)
      tasks.addAll(unsignedTasks);

    // Both queries use the same page window, so with pageParams {0, 10} up to 10 assigned and 10
    // candidate tasks are merged, giving at most 20 entities.
    for (Task task : tasks) {
      String processInstanceId = task.getProcessInstanceId();
      ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
              .processInstanceId(processInstanceId)
              .active()
              .singleResult();
      // The business key must be a numeric string, because it is parsed with new Long to form the
      // primary key passed to findByPK.
      String businessKey = processInstance.getBusinessKey();
      EOTEntity eotEntity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      eotEntity.setTask(task);
      eotEntity.setProcessInstance(processInstance);
      eotEntity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));

      results.add(eotEntity);
    }

    // The total is the sum of both full query counts, not the page size: 7 assigned and 15
    // candidate tasks give 22.
    page.setTotalCount(todoQuery.count() + claimQuery.count());
    page.setResult(results);

    return results;
  }

  /**
   * 按执行id查询待办和待签任务
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findTodoTasksByKey(EntityProperty property, String userId, String subsystemid, Page<EOTEntity> page,
          int[] pageParams, String executionId) {

    // Same flag lookup as the other overload: parse failures and lookup errors leave the flag
    // null.
    String useSubsystemWFFlag = null;
    try {
      useSubsystemWFFlag = getSubSysParam(new Long(subsystemid), "useSubsystemWFFlag");
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<EOTEntity> results = new ArrayList<EOTEntity>();
    List<Task> tasks = new ArrayList<Task>();

    // 查询本人的待办任务
    List<Task> todoList = new ArrayList<Task>();
    TaskQuery todoQuery = null;
    // Four query shapes follow: subsystem filter on or off, times definition key present or blank;
    // every shape restricts to the given executionId.
    if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
      // A null, empty or whitespace-only key such as "  " drops the processDefinitionKey
      // condition, so tasks of any definition on that execution match.
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid
                + ",userid=" + userId + "property.getProcessDefinitionKey()="
                + property.getProcessDefinitionKey());
        todoQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskAssignee(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid
                + ",userid=" + userId);
        todoQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskAssignee(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      // The page window from pageParams is applied separately to the assigned and the candidate
      // query, as in the other overload.
      todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
    } else {
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        logger.error("获取任务当前人的ID区分子系统ID===========================================userid=" + userId + "executionId="
                + executionId);
        todoQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskAssignee(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务当前人的ID区分子系统ID===========================================userid=" + userId + "executionId="
                + executionId);
        todoQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskAssignee(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
    }
    System.out.println("todoList" + todoList);

    // Built with the same flag and key rules as the assigned query so both counts cover the same
    // scope.
    TaskQuery claimQuery = null;
    List<Task> unsignedTasks = null;
    // 通过子系统参数判断是否需要区分子系统，需要时按流程变量 subsystemid 查询
    if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
      // The candidate query repeats the key check instead of reusing a result, so the two queries
      // always agree on whether the key filter is applied.
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        logger.error("获取任务区分子系统ID===========================================subsystemid=" + subsystemid + ",userid="
                + userId + "property.getProcessDefinitionKey()=" + property.getProcessDefinitionKey());
        claimQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskCandidateUser(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务区分子系统ID===========================================subsystemid=" + subsystemid + ",userid="
                + userId);
        claimQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskCandidateUser(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    } else {
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        // 否则，不区分子系统，直接根据流程定义key查询
        logger.error("获取任务不区分子系统ID===========================================property.getProcessDefinitionKey()="
                + property.getProcessDefinitionKey() + "executionId=" + executionId);
        claimQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskCandidateUser(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务不区分子系统ID==========================================executionId=" + executionId + "userid="
                + userId);
        claimQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskCandidateUser(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    }
    System.out.println("unsignedTasks" + unsignedTasks);

    if (todoList != null)
      tasks.addAll(todoList);

    if (unsignedTasks != null)
      tasks.addAll(unsignedTasks);

    // Unlike the other overload, null tasks and tasks without a matching entity are skipped rather
    // than processed.
    for (Task task : tasks) {
      if (task == null) {
        continue;
      }
      String processInstanceId = task.getProcessInstanceId();
      ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
              .processInstanceId(processInstanceId)
              .active()
              .singleResult();
      processInstance.getBusinessKey();
      // 按流程实例id查询业务实体
      EOTEntity eotEntity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              "processInstanceId", processInstanceId);
      // Skipping entities that are not linked to this instance keeps results shorter than tasks,
      // while the page total below still counts every task.
      if (eotEntity == null) {
        continue;
      }
      eotEntity.setTask(task);
      eotEntity.setProcessInstance(processInstance);
      eotEntity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));
      results.add(eotEntity);
    }

    page.setTotalCount(todoQuery.count() + claimQuery.count()); // 待办和待签任务的总数相加
    page.setResult(results);

    return results;
  }

  /**
   * Lists every active process instance of any definition, newest instance id first, each joined
   * with its entity and its latest active task.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findRunningProcessInstaces(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery()
            .active()
            .orderByProcessInstanceId()
            .desc();
    // pageParams[0] is the first result index and pageParams[1] the maximum number of instances,
    // as Activiti's listPage takes them.
    List<ProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (ProcessInstance processInstance : list) {
      String businessKey = processInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessInstance(processInstance);
      entity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));
      results.add(entity);

      // Sorting by creation time descending and taking a window of one gives the most recently
      // created active task of this instance.
      List<Task> tasks = taskService.createTaskQuery()
              .processInstanceId(processInstance.getId())
              .active()
              .orderByTaskCreateTime()
              .desc()
              .listPage(0, 1);
      entity.setTask(tasks.get(0));
    }
    // query.count() ignores the page window, so the Page reports the total number of active
    // instances.
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Same as findRunningProcessInstaces but limited to instances of the definition key held by
   * property.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findRunningProcessInstacesByKey(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    // A null key here is handed straight to the query builder; no blank-key fallback is applied as
    // in the executionId overload.
    ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .active()
            .orderByProcessInstanceId()
            .desc();

    List<ProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (ProcessInstance processInstance : list) {
      String businessKey = processInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessInstance(processInstance);
      entity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));
      results.add(entity);

      List<Task> tasks = taskService.createTaskQuery()
              .processInstanceId(processInstance.getId())
              .active()
              .orderByTaskCreateTime()
              .desc()
              .listPage(0, 1);
      entity.setTask(tasks.get(0));
    }
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Lists finished instances from history, most recently ended first; no task is attached because
   * a finished instance has no active task.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findFinishedProcessInstaces(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery()
            .finished()
            .orderByProcessInstanceEndTime()
            .desc();

    // Historic instances come from HistoryService, so this also returns instances that are no
    // longer present in the runtime tables.
    List<HistoricProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (HistoricProcessInstance historicProcessInstance : list) {
      String businessKey = historicProcessInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessDefinition(getProcessDefinition(historicProcessInstance.getProcessDefinitionId()));
      // The historic instance is set instead of a runtime ProcessInstance, so callers read end
      // time and duration from it.
      entity.setHistoricProcessInstance(historicProcessInstance);
      results.add(entity);
    }
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Same as findFinishedProcessInstaces but limited to one process definition key.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findFinishedProcessInstacesByKey(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .finished()
            .orderByProcessInstanceEndTime()
            .desc();

    List<HistoricProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (HistoricProcessInstance historicProcessInstance : list) {
      String businessKey = historicProcessInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessDefinition(getProcessDefinition(historicProcessInstance.getProcessDefinitionId()));
      entity.setHistoricProcessInstance(historicProcessInstance);
      results.add(entity);
    }
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Returns every deployed definition of every key and version, unfiltered.
   */
  protected List<ProcessDefinition> getProcessDefinition() {
    List<ProcessDefinition> processDefinitionList = (List<ProcessDefinition>) this.repositoryService.createProcessDefinitionQuery()
            .list();
    return processDefinitionList;
  }

  /**
   * Looks up one definition by its unique id; every finder above calls this once per result row,
   * so each row costs a separate repository query.
   */
  protected ProcessDefinition getProcessDefinition(String processDefinitionId) {
    ProcessDefinition processDefinition = (ProcessDefinition) this.repositoryService.createProcessDefinitionQuery()
            .processDefinitionId(processDefinitionId)
            .singleResult();
    return processDefinition;
  }

  /**
   * 获取服务器时间，失败时返回本地时间
   */
  @Override
  public Date getServerDate() {
    // Delegates to getServerSysDate and returns the local JVM time if that call throws.
    try {
      return getServerSysDate();
    } catch (Exception e) {
      logger.error(e);
    }
    return new Date();
  }

  /**
   * Routed through fetchServerDate, which catches failures itself and falls back to the local
   * clock.
   */
  public Date getServerDateForLicenseCheck() {
    try {
      return fetchServerDate();
    } catch (Exception e) {
      logger.error(e);
    }
    return new Date();
  }

  private Date fetchServerDate() {
    try {
      return getServerSysDate();
    } catch (Exception e) {
      // 如果失败，返回本地时间
      logger.error(e);
    }
    return new Date();
  }

  public Date getServerDateFromDB() {
    // Oracle syntax: sysdate is the database server's clock and dual is its one-row table, so the
    // result is one row.
    String sql = "select sysdate from dual";
    try {
      List<Map> excuteSelect = this.getDao().executeSelect(sql);
      // The row map is keyed by the upper-case column name, so the value is read with "SYSDATE".
      Date object = (Date) excuteSelect.get(0).get("SYSDATE");
      return object;
    } catch (Exception e) {
      logger.error(e);
    }
    return new Date();
  }

  /**
   * 获取系统时间。
   * 
   * @return 系统时间
   * @param time
   *          要加减的时间。如： "+10" "-30"等。
   */
  public Date getServerDateFromDB(String time) {
    // time must not be null; only values starting with a sign are treated as an offset.
    if (time.startsWith("+") || time.startsWith("-")) {
      // 只允许算术表达式，防止SQL注入
      if (!time.matches("[0-9+\\-*/. ()]+")) {
        logger.error("invalid time offset: " + time);
        return new Date();
      }
      // For "+10" the statement becomes "select sysdate+10 resultdate from dual"; Oracle date
      // arithmetic counts in days, so that is ten days ahead and "-1/24" is one hour back.
      String sql = "select sysdate" + time + " resultdate from dual";
      try {
        List<Map> excuteSelect = this.getDao().executeSelect(sql);
        // Read by the alias RESULTDATE in upper case, matching how the row map keys the aliased
        // column.
        Date object = (Date) excuteSelect.get(0).get("RESULTDATE");
        return object;
      } catch (Exception e) {
        logger.error(e);
      }
    } else {
      // Any value without a leading sign, such as "10" or an empty string, is ignored and the
      // plain database time is returned.
      String sql = "select sysdate from dual";
      try {
        List<Map> excuteSelect = this.getDao().executeSelect(sql);
        Date object = (Date) excuteSelect.get(0).get("SYSDATE");
        return object;
      } catch (Exception e) {
        logger.error(e);
      }
    }
    // Reached only when one of the queries above throws; the exception has already been logged.
    return new Date();
  }

}
