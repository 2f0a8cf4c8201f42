/*
 * Spring-managed server action for permission modules that adds no behaviour of its own. It only
 * holds the EOTService injected under the qualifier moduleService and hands it back through
 * getService.
 */
package com.meldavan.platform.authorization.module.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 权限模块管理类
 * 
 * 
 */
@Component
public class ModuleAction extends EOTServerAction {
  private static final long serialVersionUID = 1L;
  Logger logger = Logger.getLogger(ModuleAction.class);
  public EOTService service;

  public EOTService getService() {
    return service;
  }

  /**
   * Selects the service bean by the name moduleService; startup wiring depends on a bean with that
   * exact name.
   */
  @Autowired
  @Qualifier("moduleService")
  public void setService(EOTService service) {
    this.service = service;
  }
}
