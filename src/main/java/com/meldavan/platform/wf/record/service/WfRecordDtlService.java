/*
 * Declares the transactional Spring service named wfRecordDtlService, whose only behaviour of its
 * own is supplying, through getDao, the EOTDao bean qualified as wfRecordDtlDao to the inherited
 * AbstractEOTService logic.
 */
package com.meldavan.platform.wf.record.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("wfRecordDtlService")
@Transactional
public class WfRecordDtlService extends AbstractEOTService{
	Logger logger=Logger.getLogger(WfRecordDtlService.class);
	private EOTDao dao;
	
	@Override
	public EOTDao getDao() {
		return this.dao;
	}
	
	/**
	 * Setter injection fills dao after construction, so getDao returns null until Spring has wired
	 * this bean.
	 */
	@Autowired
	@Qualifier("wfRecordDtlDao")
	public void setDao(EOTDao dao)
	{
		this.dao = dao;
	}
}
