/*
 * Server action for transforms, built like TransLogAction: Spring injects the EOTService bean
 * named transformService, and getService returns it. The service field is public, so it can also
 * be read or replaced directly without the setter.
 */
package com.meldavan.platform.trans.base.transform.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Transform Action处理类 
 */
@Component
public class TransformAction extends EOTServerAction
{
  private static final long serialVersionUID = 1L;
  public EOTService service;

  public EOTService getService()
  {
    return service;
  }

  /**
   * set the Transform service injection method
   * 
   * @param service
   *            The Transform Service
   */
  @Autowired
  @Qualifier("transformService")
  public void setService(EOTService service)
  {
    this.service = service;
  }
}
