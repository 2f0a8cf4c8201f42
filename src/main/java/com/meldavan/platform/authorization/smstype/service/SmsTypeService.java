/*
 * Switches an SMS type between enabled (1) and disabled (0) inside a Spring transaction. It
 * reloads the row through the dao's locking lookup, refuses a change to the status the row already
 * has, then saves the row.
 */
package com.meldavan.platform.authorization.smstype.service;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("smsTypeService")
@Transactional
public class SmsTypeService extends AbstractEOTService {
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("smsTypeDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	public SmsType startOrStop(SmsType smsType, Long tousestatus) throws Exception {
		try {
			//根据主键查询出DO对象
			smsType = this.dao.findByPKWithLock(SmsType.class, "seqid", smsType.getSeqid());

			if (tousestatus.equals(1L)) {
				Long usetatus = smsType.getUsestatus();
				if (usetatus.equals(1L)) {
					throw new EOTException("已经是启用状态");
				}

			}
			if (tousestatus.equals(0L)) {
				Long usetatus = smsType.getUsestatus();
				if (usetatus.equals(0L)) {
					throw new EOTException("已经是停用状态");
				}
			}

			smsType.setUsestatus(tousestatus);
			
			update(smsType);
			return smsType;
		} catch (Exception e) {
			// Business rejections keep their own message; any other error becomes a start or stop
			// failure, depending on the target status.
			if (e instanceof EOTException) {
				throw (EOTException) e;
			} else {
				e.printStackTrace();
				if (tousestatus.equals(1L)) {
					throw new EOTException("启用失败！");
				} else if (tousestatus.equals(0L)) {
					throw new EOTException("停用失败！");
				}
			}

		}
		// Reached only after a non-business error when the target status is neither 0 nor 1.
		throw new EOTException("启用或停用失败！");

	}
}
