/*
 * Spring service bean sELECTRESULTMAPService with no operations of its own. It only wires the
 * EOTDao bean qualified as sELECTRESULTMAPDao and returns it from getDao, so inherited code that
 * calls getDao works against that DAO.
 */
package com.meldavan.platform.common.mybatisconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sELECTRESULTMAPService")
@Transactional
    public class SELECTRESULTMAPService extends AbstractEOTService {
        Logger logger = Logger.getLogger(SELECTRESULTMAPService.class);

      private EOTDao dao;

      @Override
      public EOTDao getDao() {
        return dao;
      }

      @Autowired
      @Qualifier("sELECTRESULTMAPDao")
      public void setDao(EOTDao dao) {
        this.dao = dao;
      }
    }
