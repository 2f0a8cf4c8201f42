/*
 * Transactional Spring service registered as roleopPrintService. It supplies the
 * AbstractEOTService base with the DAO bean qualified as roleopPrintDao, so that base can reach
 * the roleop print table inside Spring-managed transactions.
 */
package com.meldavan.platform.print.roleopPrint.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "roleopPrintService")
@Transactional
public class RoleopPrintService extends AbstractEOTService {

    private EOTDao dao;

    public EOTDao getDao() {
        return dao;
    }

    @Autowired
    @Qualifier(value = "roleopPrintDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
