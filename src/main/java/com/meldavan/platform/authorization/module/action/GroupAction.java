/*
 * Spring-managed server action for permission groups that adds no behaviour of its own. It only
 * holds the EOTService injected under the qualifier groupService and hands it back through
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
 * 权限分组action
 * 
 */
@Component
public class GroupAction extends EOTServerAction {
  private static final long serialVersionUID = 1L;
  Logger logger = Logger.getLogger(GroupAction.class);
  public EOTService service;

  public EOTService getService() {
    return service;
  }

  /**
   * Selects the service bean by the name groupService, so the wiring depends on a bean with that
   * exact name.
   */
  @Autowired
  @Qualifier("groupService")
  public void setService(EOTService service) {
    this.service = service;
  }
  
}
