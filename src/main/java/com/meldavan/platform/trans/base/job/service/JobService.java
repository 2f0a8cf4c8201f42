/*
 * Spring service bean named jobService for Job data; class-level @Transactional makes each public
 * method run inside a transaction.
 */
package com.meldavan.platform.trans.base.job.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("jobService")
@Transactional
public class JobService extends AbstractEOTService {
	Logger logger = Logger.getLogger(JobService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The qualifier selects, by name, the EOTDao bean registered as jobDao.
	 */
	@Autowired
	@Qualifier("jobDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
