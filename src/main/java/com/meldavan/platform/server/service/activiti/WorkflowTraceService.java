package com.meldavan.platform.server.service.activiti;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.impl.RepositoryServiceImpl;
import org.activiti.engine.impl.persistence.entity.ProcessDefinitionEntity;
import org.activiti.engine.impl.pvm.process.ActivityImpl;
import org.activiti.engine.runtime.ProcessInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 流程跟踪处理类：给出流程实例所在流程定义的各个节点在流程图上的位置，并标出当前正在执行的节点。
 */
@Service
public class WorkflowTraceService {

	@Autowired
	protected RuntimeService runtimeService;

	@Autowired
	protected RepositoryService repositoryService;

	@Autowired
	protected HistoryService historyService;

	/**
	 * 流程跟踪：每个节点一条记录，含id、name、type、x、y、width、height与currentActiviti（是否当前节点）。
	 * 已结束的流程实例按历史记录取流程定义，没有当前节点。
	 */
	public List<Map<String, Object>> traceProcess(String processInstanceId) throws Exception {
		List<Map<String, Object>> activityInfos = new ArrayList<Map<String, Object>>();
		String processDefinitionId = null;
		List<String> activeActivityIds = new ArrayList<String>();
		ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
				.processInstanceId(processInstanceId).singleResult();
		if (processInstance != null) {
			processDefinitionId = processInstance.getProcessDefinitionId();
			activeActivityIds = runtimeService.getActiveActivityIds(processInstanceId);
		} else {
			HistoricProcessInstance historicProcessInstance = historyService.createHistoricProcessInstanceQuery()
					.processInstanceId(processInstanceId).singleResult();
			if (historicProcessInstance == null) {
				return activityInfos;
			}
			processDefinitionId = historicProcessInstance.getProcessDefinitionId();
		}
		ProcessDefinitionEntity processDefinition = (ProcessDefinitionEntity) ((RepositoryServiceImpl) repositoryService)
				.getDeployedProcessDefinition(processDefinitionId);
		addActivityInfos(processDefinition.getActivities(), activeActivityIds, activityInfos);
		return activityInfos;
	}

	private void addActivityInfos(List<ActivityImpl> activities, List<String> activeActivityIds,
			List<Map<String, Object>> activityInfos) {
		for (ActivityImpl activity : activities) {
			Map<String, Object> info = new HashMap<String, Object>();
			info.put("id", activity.getId());
			info.put("name", activity.getProperty("name"));
			info.put("type", activity.getProperty("type"));
			info.put("x", activity.getX());
			info.put("y", activity.getY());
			info.put("width", activity.getWidth());
			info.put("height", activity.getHeight());
			info.put("currentActiviti", activeActivityIds.contains(activity.getId()));
			activityInfos.add(info);
			// 子流程内的节点
			addActivityInfos(activity.getActivities(), activeActivityIds, activityInfos);
		}
	}
}
