/*
 * Server-side transactional service that moves a PrintplanParams record between its approved state
 * (usestatus 1) and its stopped state (usestatus 0) through the DAO qualified as
 * printplanParamsDao. Both operations reject a record that is already in the target state.
 * Otherwise they set the new status, stamp the server date and the current user's employee id, and
 * then update the record.
 */
package com.meldavan.platform.common.printplan.service;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("printplanParamsService")
@Transactional
public class PrintplanParamsService extends AbstractEOTService{
	Logger logger = Logger.getLogger(PrintplanParamsService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}
	
	@Autowired
    @Qualifier("printplanParamsDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * 审核打印方案参数
	 * @param object
	 * @throws Exception
	 */
	public void approve(PrintplanParams object) throws Exception{
		// Long.equals is used rather than ==, so the status value is compared, not the object; a
		// null usestatus throws NullPointerException before any change is made.
		if(object.getUsestatus().equals(EOTConstant.USESTATUS_CONFIRMED))
			throw new EOTException("已经审核，不需多次审核");
		object.setUsestatus(EOTConstant.USESTATUS_CONFIRMED);
		// The same date and person fields are overwritten by stop, so they record the latest state
		// change, not only the approval.
		object.setAppdate(this.getServerDate());
		object.setAppmanid(this.getUser().getEmployeeid());
		
		this.getDao().update(object);
	}
	/**
	 * 停用打印方案参数
	 * @param object
	 * @throws Exception
	 */
	public void stop(PrintplanParams object) throws Exception{
		// Any status other than 0 can be stopped, whether or not the record was approved first.
		if(object.getUsestatus().equals(0L))
			throw new EOTException("已经停用，不需再次停用");
		object.setUsestatus(0L);
		object.setAppdate(this.getServerDate());
		object.setAppmanid(this.getUser().getEmployeeid());
		this.getDao().update(object);
	}
}
