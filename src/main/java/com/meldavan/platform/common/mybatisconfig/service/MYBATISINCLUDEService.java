/*
 * Spring transactional service registered as mYBATISINCLUDEService. It adds no logic to
 * AbstractEOTService beyond supplying the EOTDao it works through. That DAO is injected by setter
 * from the bean named mYBATISINCLUDEDao.
 */
package com.meldavan.platform.common.mybatisconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  MYBATISINCLUDE类 服务类
 */
@Service("mYBATISINCLUDEService")
@Transactional
public class MYBATISINCLUDEService extends AbstractEOTService
{
    Logger logger = Logger.getLogger(MYBATISINCLUDEService.class) ;
    /**
     * Stays null until Spring calls setDao while wiring the bean.
     */
    private EOTDao dao;
    @Override
    public EOTDao getDao()
    {
        return dao;
    }

    @Autowired
    @Qualifier("mYBATISINCLUDEDao")
    public void setDao(EOTDao dao)
    {
        this.dao = dao;
    }
}
