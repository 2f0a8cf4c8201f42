/*
 * Transactional service that changes the stored status of a job control record. changeStatus reads
 * only the jobid from the entity it is given and reloads the record through the transControlDao
 * bean. It refuses a change to the status the record already has, then writes the new status back.
 * Any failure reaches the caller as an EOTException.
 */
package com.meldavan.platform.trans.base.control.service;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.constrant.JobStatus;
import com.meldavan.platform.util.ObjectHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "transControlService")
@Transactional
public class TransControlService extends AbstractEOTService {
	Logger logger = LoggerFactory.getLogger(TransControlService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return this.dao;
	}

	@Autowired
	@Qualifier("transControlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * The status check and the update both work on the reloaded record, not on the argument. If no
	 * record matches the jobid, nothing is updated and the lookup result is returned. A null
	 * stored status counts as 0, so both repeat checks pass it by.
	 */
	public EOTEntity changeStatus(EOTEntity entity, Long status) {
		try {
			TransControl transControl=(TransControl)entity;
			Long jobid=transControl.getJobid();
			transControl=this.getDao().findByPKWithLock(TransControl.class, "jobid", jobid);
			if(!ObjectHelper.isNULL(transControl)){
				Long oldStatus=(null==transControl.getStatus())?0l:transControl.getStatus();
				if(status.equals(JobStatus.START)&&oldStatus.equals(JobStatus.START)){
					throw new EOTException("已经启用了~");
				}else if(status.equals(JobStatus.STOPPED)&&oldStatus.equals(JobStatus.STOPPED)){
					throw new EOTException("已经停用了~");
				}
				transControl.setStatus(status);
				this.getDao().update(transControl);	
			}
			
			return transControl;
        } catch (Exception e) {
        	e.printStackTrace();
        	logger.error("变更作业状态失败", e);
        	// An EOTException from the repeat checks is logged and rethrown unchanged, so its
        	// specific message reaches the caller. Any other exception is replaced by a generic
        	// failure message.
        	if(e instanceof EOTException){
        		throw (EOTException)e;
        	}
            throw new EOTException("变更作业状态失败");
        }
	}

}
