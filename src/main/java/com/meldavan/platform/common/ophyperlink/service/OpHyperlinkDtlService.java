/*
 * Spring service bean "opHyperlinkDtlService", with @Transactional applied at class level. Its
 * only own logic is holding the EOTDao injected under the qualifier "opHyperlinkDtlDao" and
 * returning it through getDao for the AbstractEOTService base class.
 */
package com.meldavan.platform.common.ophyperlink.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("opHyperlinkDtlService")
@Transactional
public class OpHyperlinkDtlService extends AbstractEOTService{

	Logger logger = Logger.getLogger(OpHyperlinkDtlService.class);
    private EOTDao dao;
    
    public EOTDao getDao() {
        return dao;
    }

    /**
     * Setter injection, where the qualifier picks the detail DAO bean by name. This matters
     * because opHyperlinkDao is another EOTDao bean.
     */
    @Autowired
    @Qualifier("opHyperlinkDtlDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
	
}
