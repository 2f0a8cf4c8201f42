/*
 * Spring service bean reportEmpService that gives report assignment rows the platform's generic
 * AbstractEOTService operations. Each public method runs inside a transaction, and all data access
 * goes through the DAO that getDao returns.
 */
package com.meldavan.platform.report.reportdef.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("reportEmpService")
@Transactional
public class ReportEmpService extends AbstractEOTService {
	Logger logger = Logger.getLogger(ReportEmpService.class);
    @Override
    public EOTDao getDao() {
           return dao;
    }
    private EOTDao dao;

    /**
     * The qualifier picks the bean named reportEmpDao among EOTDao candidates; before injection
     * getDao returns null.
     */
    @Qualifier("reportEmpDao")
    @Autowired
    public  void setDao(EOTDao dao) {
           this.dao = dao;
    }
}
