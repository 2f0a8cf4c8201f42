/*
 * Spring service "macService" behind MacAction: approves or rejects the MAC address requests kept
 * in eot_mac. doApprove reloads the row with a lock, refuses a row that is already decided, then
 * stores the result chosen in the approve dialog (EOTConstant.APPSTATUS_PASSED or
 * APPSTATUS_NOPASSED) and the approval date, and returns the saved row.
 */
package com.meldavan.platform.authorization.mac.service;

import com.meldavan.platform.authorization.mac.domain.Mac;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.approve.domain.ApproveEntity;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("macService")
@Transactional
public class MacService extends AbstractEOTService {
	Logger logger = Logger.getLogger(MacService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("macDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * 审批MAC地址申请
	 */
	public EOTEntity doApprove(Mac mac, ApproveEntity approveEntity) throws Exception {
		Mac dbMac = this.getDao().findByPKWithLock(Mac.class, "seqid", mac.getSeqid());
		if (dbMac == null) {
			throw new EOTException("申请记录不存在");
		}
		if (EOTConstant.APPSTATUS_PASSED.equals(dbMac.getAppstatus())
				|| EOTConstant.APPSTATUS_NOPASSED.equals(dbMac.getAppstatus())) {
			throw new EOTException("已审批，不能重复审批");
		}
		dbMac.setAppstatus(approveEntity.getApproveResult());
		dbMac.setApprovedate(this.getServerDate());
		update(dbMac);
		return dbMac;
	}
}
