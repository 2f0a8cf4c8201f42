/*
 * Server action component whose operations come from EOTServerAction. It only supplies the service
 * they run against: the bean named transLogService, which Spring injects.
 */
package com.meldavan.platform.trans.base.log.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TransLogAction extends EOTServerAction {

    private static final long serialVersionUID = 1L;
    public EOTService service;

    @Override
    public EOTService getService() {
        return service;
    }

    /**
     * The qualifier selects the transLogService bean by name. The field is public as well, so it
     * can also be assigned directly.
     */
    @Autowired
    @Qualifier("transLogService")
    public void setService(EOTService service) {
        this.service = service;
    }

}
