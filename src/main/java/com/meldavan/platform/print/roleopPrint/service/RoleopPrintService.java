/*
 * Transactional service for role-op print data. All service logic is inherited from
 * AbstractEOTService; this class only supplies the DAO that Spring wires in under the qualifier
 * roleopPrintDao.
 */
package com.meldavan.platform.print.roleopPrint.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("roleopPrintService")
@Transactional
public class RoleopPrintService extends AbstractEOTService {

    private EOTDao dao;

    @Override
    public EOTDao getDao() {
        return dao;
    }

    @Autowired
    @Qualifier("roleopPrintDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
