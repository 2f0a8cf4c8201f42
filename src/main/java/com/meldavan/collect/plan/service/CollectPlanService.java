/*
 * Spring service bean named collectPlanService whose public methods run inside transactions; it
 * adds no behaviour of its own beyond holding the injected DAO.
 */
package com.meldavan.collect.plan.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 接口服务类，CollectPlanService.java
 */
@Service("collectPlanService")
@Transactional
public class CollectPlanService extends AbstractEOTService {
	Logger logger = Logger.getLogger(CollectPlanService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The qualifier picks the collectPlanDao bean, so other EOTDao beans in the context do not
	 * make wiring ambiguous.
	 */
	@Autowired
	@Qualifier("collectPlanDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
