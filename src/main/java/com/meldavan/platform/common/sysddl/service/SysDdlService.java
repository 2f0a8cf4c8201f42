/*
 * Saves a SysDdl header through the sysDdlDao injected by name, after stamping it and each detail
 * in its transient list with saved status and a success result. Whether to insert or update is
 * decided from the header's dbStatus as it arrived.
 */
package com.meldavan.platform.common.sysddl.service;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sysddl.dao.SysDdlDao;
import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("sysDdlService")
@Transactional
public class SysDdlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(SysDdlService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("sysDdlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	@Override
	public EOTEntity saveAndRetEntity(EOTEntity entity) {

		try {
			SysDdl sysDdl = (SysDdl) entity;

			boolean isnew = false;
			// The status must be read before it is overwritten below; reading it afterwards would
			// always send a new header to update instead of save.
			if (sysDdl.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
				isnew = true;
			}

			/* 2.设置明细的主对象及保存状态 */
			List<SysDdlDtl> sysDdlDtlList = sysDdl.getSysDdlDtls();

			if (sysDdlDtlList != null && sysDdlDtlList.size() > 0) {
				for (int j = 0; j < sysDdlDtlList.size(); j++) {
					SysDdlDtl sysDdlDtl = sysDdlDtlList.get(j);
					// Details only receive their parent reference and success flags here; this
					// method never passes them to the dao itself.
					sysDdlDtl.setSysDdl(sysDdl);
					sysDdlDtl.setDbStatus(EOTConstant.DBSTATUS_SAVED);
					sysDdlDtl.setEot_result(0);
					sysDdlDtl.setEot_message("save_success");
				}
			}

			/* 1. 重新整理当前主对象的数据库状态等！ */
			sysDdl.setDbStatus(EOTConstant.DBSTATUS_SAVED);
			sysDdl.setEot_result(0);
			sysDdl.setEot_message("save_success");

			/* 3. 保存主对象到数据库 */
			if (isnew) {
				((SysDdlDao) this.dao).save(sysDdl);
			} else {
				((SysDdlDao) this.dao).update(sysDdl);
			}
			return sysDdl;
		} catch (Exception e) {
			// Any failure, including a ClassCastException for an argument that is not a SysDdl, is
			// logged and turned into a null return rather than a thrown exception; the transaction is
			// marked for rollback.
			e.printStackTrace();
			logger.error(e.getMessage());
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return null;
	}

}
