package com.meldavan.platform.server.service.activiti;

import org.springframework.stereotype.Service;

/**
 * 流程定义处理类。EOTServerAction与AbstractEOTService按类型注入本bean。
 */
@Service
public class WorkflowProcessDefinitionService {

}
