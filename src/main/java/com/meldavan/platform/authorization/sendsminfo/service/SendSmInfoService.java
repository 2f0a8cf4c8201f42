/*
 * Spring service "sendSmInfoService" behind SendSmInfoAction over the sent-SMS log
 * EOT_SENDMESSAGE_INFO. againHandle puts one message back in the send queue: it reloads the row
 * with a lock, refuses a message that was already sent, and clears the send flag and the attempt
 * count so that the SMS sending job picks the row up again.
 */
package com.meldavan.platform.authorization.sendsminfo.service;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sendSmInfoService")
@Transactional
public class SendSmInfoService extends AbstractEOTService {
	Logger logger = Logger.getLogger(SendSmInfoService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("sendSmInfoDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * 重发短信
	 */
	public EOTEntity againHandle(EOTEntity entity) throws Exception {
		SendSmInfo sendSmInfo = this.getDao().findByPKWithLock(SendSmInfo.class, "seqid", ((SendSmInfo) entity).getSeqid());
		if (sendSmInfo == null) {
			throw new EOTException("短信记录不存在");
		}
		if (Long.valueOf(1L).equals(sendSmInfo.getSuccessflag())) {
			throw new EOTException("已发送成功，无需重发");
		}
		sendSmInfo.setSuccessflag(0L);
		sendSmInfo.setDealcount(0L);
		update(sendSmInfo);
		return sendSmInfo;
	}
}
