/*
 * Spring component that exposes, through the EOTServerAction base, the service bean registered as
 * roleopPrintService; the setter receives that bean by qualifier injection and the getter hands it
 * back.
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

    public EOTService getService() {
        return service;
    }

    @Autowired
    @Qualifier(value = "roleopPrintService")
    public void setService(EOTService service) {
        this.service = service;
    }
}
