/*
 * Spring-managed service for SerialNumber records, backed by the DAO bean named serialNumberDao
 * and otherwise relying on AbstractEOTService. Its one override changes only the transaction
 * boundary of serial number generation.
 */
package com.meldavan.platform.common.serialnumber.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("serialNumberService")
@Transactional
public class SerialNumberService extends AbstractEOTService {
	Logger logger = Logger.getLogger(SerialNumberService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("serialNumberDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * REQUIRES_NEW suspends any caller transaction and runs generation in its own transaction,
	 * which commits or rolls back separately from the caller's; this holds only when the call
	 * passes through the Spring proxy.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public String getSerialno(Long serialnoid, Date busidate, Long subSystemId) throws Exception {
		return super.getSerialno(serialnoid, busidate, subSystemId);
	}
}
