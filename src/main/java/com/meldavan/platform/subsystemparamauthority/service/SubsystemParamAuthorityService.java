/*
 * Spring transactional service bean for master parameter rows, registered as
 * subsystemParamAuthorityService. Its only own work is to hold the EOTDao injected under the
 * qualifier subsystemParamAuthorityDao; everything else is inherited from AbstractEOTService.
 */
package com.meldavan.platform.subsystemparamauthority.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("subsystemParamAuthorityService")
@Transactional
public class SubsystemParamAuthorityService extends AbstractEOTService {
    Logger logger = Logger.getLogger(SubsystemParamAuthorityService.class);
    private EOTDao dao;


    public EOTDao getDao() {
        return dao;
    }

    /**
     * Spring chooses the bean by its qualifier name, so the DAO must be registered as
     * subsystemParamAuthorityDao; dao stays null until this setter runs.
     */
    @Autowired
    @Qualifier("subsystemParamAuthorityDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
