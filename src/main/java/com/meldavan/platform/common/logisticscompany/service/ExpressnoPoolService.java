/*
 * Spring transactional service bean expressnoPoolService, which only wires the expressnoPoolDao
 * bean in as its data access object. It declares no operations of its own, so callers use what
 * AbstractEOTService offers on top of getDao.
 */
package com.meldavan.platform.common.logisticscompany.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("expressnoPoolService")
@Transactional
public class ExpressnoPoolService extends AbstractEOTService {

	/**
	 * 日志记录.
	 */
	Logger logger = Logger.getLogger(ExpressnoPoolService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier(value = "expressnoPoolDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
