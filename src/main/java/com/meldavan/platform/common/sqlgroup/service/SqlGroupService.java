/*
 * Spring transactional service bean named "sqlGroupService". It receives the EOTDao bean qualified
 * "sqlGroupDao" through setter injection and exposes it through getDao; all other behaviour comes
 * from AbstractEOTService.
 */
package com.meldavan.platform.common.sqlgroup.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sqlGroupService")
@Transactional
public class SqlGroupService extends AbstractEOTService {
	Logger logger = Logger.getLogger(SqlGroupService.class);

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("sqlGroupDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	private EOTDao dao;

}
