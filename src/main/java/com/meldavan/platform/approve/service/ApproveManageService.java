/*
 * Transactional Spring service that turns an approval record on or off. changeUsestatus reloads
 * the stored ApproveManage by the id of the entity passed in, using the approveManageDao injected
 * through setDao. For "start" it sets usestatus to 1 and for "stop" to 0, then writes the record
 * back and returns it. A missing record, or any other failure inside the try, reaches the caller
 * as EOTException.
 */
package com.meldavan.platform.approve.service;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("approveManageService")
@Transactional
public class ApproveManageService extends AbstractEOTService {

	Logger logger = Logger.getLogger(ApproveManageService.class);

	private EOTDao dao;
	
	@Override
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier(value="approveManageDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * 改变审批启用状态
	 * @param approveManage 要进行状态改变的审批
	 * @param type 要改变的状态类型
	 */
	public ApproveManage changeUsestatus(ApproveManage approveManage, String type) throws Exception{
		
		Long approveid = approveManage.getApproveid();
		// Only the approveid of the argument is used, and the stored record replaces it. This
		// lookup sits outside the try, so its own exceptions propagate unwrapped.
		approveManage = getDao()
							.findByPK(ApproveManage.class, "approveid", approveid);
		
		try {
			
			if(approveManage == null){
				throw new EOTException("没有找到ID为" + approveid + "的审批信息");
			}else{
				// Any type other than start or stop skips the update but still returns the
				// reloaded record unchanged.
				if("start".equals(type)){
					approveManage.setUsestatus(1L);
					getDao().update(approveManage);
				}else if("stop".equals(type)){
					approveManage.setUsestatus(0L);
					getDao().update(approveManage);
				}
			}
			return approveManage;
		} catch (Exception e) {
			// The not-found EOTException keeps its message. Anything else, such as a failed
			// update, becomes a generic EOTException.
			if(e instanceof EOTException){
				throw e; 
			}else{
				throw new EOTException("改变状态失败失败");
			}
		}
		
	}

}
