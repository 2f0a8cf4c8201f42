/*
 * Exposes the trans-log service to the server action layer: Spring injects the bean named
 * transLogService, which is TransLogService, and getService hands it back. Requests thus pass from
 * this action to TransLogService, then to TransLogDao, which works on TransLog rows.
 */
package com.meldavan.platform.trans.base.log.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * TransLog Action处理类
 */
@Component
public class TransLogAction extends EOTServerAction
{
  private static final long serialVersionUID = 1L;
  public EOTService service;

  public EOTService getService()
  {
    return service;
  }

  /**
   * set the TransLog service injection method
   * 
   * @param service
   *            The TransLog Service
   */
  @Autowired
  @Qualifier("transLogService")
  public void setService(EOTService service)
  {
    this.service = service;
  }

}
