package com.meldavan.platform.trans.base.control.service;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.util.ObjectHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("transControlService")
@Transactional
public class TransControlService extends AbstractEOTService {
	Logger logger = LoggerFactory.getLogger(TransControlService.class);
	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("transControlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Only the jobid of the given entity is used. A null status or an entity that is not a
	 * TransControl fails inside the try and comes out as the generic EOTException.
	 */
	public EOTEntity changeStatus(EOTEntity entity, Long status) {
		try {
			TransControl transControl = (TransControl) entity;
			Long jobid = transControl.getJobid();
			// Reloads the stored row so the duplicate check reads the persisted status, not the
			// caller's copy.
			transControl = (TransControl) getDao().findByPKWithLock(
					TransControl.class, "jobid", jobid);
			if (!ObjectHelper.isNULL(transControl)) {
				// A null stored status counts as 0, so asking for 1 or 2 on a fresh job always
				// passes the check; any other requested value is written with no check.
				Long oldStatus = transControl.getStatus() == null ? 0L
						: transControl.getStatus().longValue();
				if (status.equals(1L)) {
					if (oldStatus.equals(status)) {
						throw new EOTException("已经启用了~");
					}
				} else if (status.equals(2L)) {
					if (oldStatus.equals(status)) {
						throw new EOTException("已经停用了~");
					}
				}

				transControl.setStatus(status);
				getDao().update(transControl);
			}
			// When the lookup finds nothing, no update happens and the lookup result is returned
			// as is.
			return transControl;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("变更作业状态失败", e);
			if (e instanceof EOTException) {
				throw (EOTException) e;
			} else {
				throw new EOTException("变更作业状态失败");
			}
		}
	}
}
