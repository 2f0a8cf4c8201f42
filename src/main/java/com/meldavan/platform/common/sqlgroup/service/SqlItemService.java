/*
 * Spring transactional service bean named "sqlItemService". It gets the EOTDao qualified
 * "sqlItemDao" by setter injection and returns it from getDao; everything else comes from
 * AbstractEOTService.
 */
package com.meldavan.platform.common.sqlgroup.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sqlItemService")
@Transactional
public class SqlItemService extends AbstractEOTService {
	Logger logger = Logger.getLogger(SqlItemService.class);

	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The qualifier string must equal the DAO bean's name, or Spring cannot pick among several
	 * EOTDao beans.
	 */
	@Autowired
	@Qualifier("sqlItemDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	private EOTDao dao;

}
