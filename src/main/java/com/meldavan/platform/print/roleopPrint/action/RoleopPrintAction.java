/*
 * Server-side action that adds no behaviour of its own. It only supplies the inherited
 * EOTServerAction handling with the service that Spring injects under the qualifier
 * roleopPrintService.
 */
package com.meldavan.platform.print.roleopPrint.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class RoleopPrintAction extends EOTServerAction {

    public EOTService service;

    @Override
    public EOTService getService() {
        return service;
    }

    /**
     * The qualifier selects which EOTService bean is wired in here.
     */
    @Autowired
    @Qualifier("roleopPrintService")
    public void setService(EOTService service) {
        this.service = service;
    }
}
