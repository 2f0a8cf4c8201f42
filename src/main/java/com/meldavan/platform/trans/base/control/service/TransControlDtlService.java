/*
 * Spring transactional service bean for job-control detail rows. It holds no logic of its own:
 * Spring injects the EOTDao bean named transControlDtlDao through setDao, and getDao hands that
 * DAO out for data access.
 */
package com.meldavan.platform.trans.base.control.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "transControlDtlService")
@Transactional
public class TransControlDtlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(TransControlDtlService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return this.dao;
	}

	@Autowired
	@Qualifier("transControlDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
