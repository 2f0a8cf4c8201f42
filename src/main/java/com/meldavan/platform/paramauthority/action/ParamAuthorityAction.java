/*
 * Spring component whose only state is an EOTService. The qualifier binds it to the bean named
 * paramAuthorityService, which is the name ParamAuthorityService registers under, so getService
 * hands that service to whatever calls it.
 */
package com.meldavan.platform.paramauthority.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ParamAuthorityAction extends EOTServerAction {

    private static final long serialVersionUID = 1L;

    Logger logger = Logger.getLogger(ParamAuthorityAction.class);

    public EOTService  service;

    public EOTService getService() {
        return service;
    }
    /**
     * Selecting by bean name rather than by type alone ties this action to this module's service
     * even when other EOTService beans exist.
     */
    @Qualifier("paramAuthorityService")
    @Autowired
    public void setService(EOTService service) {
        this.service = service;
    }

}
