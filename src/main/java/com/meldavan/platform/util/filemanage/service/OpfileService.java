/*
 * Spring service registered as opfileService, the bean OpfileAction injects; it adds nothing
 * beyond exposing the DAO wired under the name opfileDao. Because @Transactional sits on the
 * class, each public method call runs in a transaction.
 */
package com.meldavan.platform.util.filemanage.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "opfileService")
@Transactional
public class OpfileService extends AbstractEOTService {

    private EOTDao dao;

    @Override
    public EOTDao getDao() {
        return this.dao;
    }

    @Autowired
    @Qualifier(value = "opfileDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }

}
