/*
 * Transactional Spring service that turns an approval condition on or off, but only while the
 * approval it belongs to is enabled. changeUsestatus reloads the condition by termid, then loads
 * its parent ApproveManage by the condition's approveid through the same approveTermDao. It throws
 * EOTException when either record is missing or the parent's status is 0. Otherwise "start" sets
 * usestatus to 1 and "stop" sets it to 0, and the condition is updated and returned.
 */
package com.meldavan.platform.approve.service;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("approveTermService")
@Transactional
public class ApproveTermService extends AbstractEOTService {

	Logger logger = Logger.getLogger(ApproveTermService.class);

	private EOTDao dao;
	
	@Override
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier(value="approveTermDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * 改变审批条件启用状态，所属审批须已启用
	 * @param approveTerm 要进行状态改变的审批条件
	 * @param type 要改变的状态类型
	 */
	public ApproveTerm changeUsestatus(ApproveTerm approveTerm, String type) throws Exception{
		
		Long termid = approveTerm.getTermid();
		// Only termid is read from the argument, and this lookup is outside the try, so its
		// exceptions pass through unwrapped.
		approveTerm = getDao()
							.findByPK(ApproveTerm.class, "termid", termid);
		
		try {
			
			if(approveTerm == null){
				throw new EOTException("没有找到ID为" + termid + "的条件信息");
			}else{
				Long approveid = approveTerm.getApproveid();
				ApproveManage approveManage =
										getDao().findByPK(ApproveManage.class, "approveid", approveid);
				if(approveManage == null){
					throw new EOTException("没有找到ID为" + approveid + "的审批信息");
				}else{
					// A null parent status counts as 0. For example, an approval whose usestatus
					// was never set blocks both start and stop for its conditions.
					Long usestatus = approveManage.getUsestatus() == null ? 
							0L : approveManage.getUsestatus();
					if (usestatus.longValue() == 0L) {
						throw new EOTException("先启用ID为" + approveid + "的审批信息");
					}else {
						// An unrecognised type passes the parent check but changes and updates
						// nothing.
						if("start".equals(type)){
							approveTerm.setUsestatus(1L);
							getDao().update(approveTerm);
						}else if("stop".equals(type)){
							approveTerm.setUsestatus(0L);
							getDao().update(approveTerm);
						}
					}
				}
			}
			return approveTerm;
		} catch (Exception e) {
			// Business-rule EOTExceptions keep their message. Any other exception is replaced by a
			// generic EOTException.
			if(e instanceof EOTException){
				throw e; 
			}else{
				throw new EOTException("改变状态失败失败");
			}
		}
		
	}


}
