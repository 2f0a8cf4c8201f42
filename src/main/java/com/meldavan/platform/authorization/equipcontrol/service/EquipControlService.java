/*
 * Spring-managed, transactional service for equipment records and a warning-light check against
 * wms_st_io_doc. startEquip reads the equipment row through the injected DAO with
 * findByPKWithLock, validates its status and writes usestatus 1 back. Every failure surfaces as an
 * EOTException: EOTExceptions pass through unchanged, and any other exception is printed and
 * replaced by a generic message.
 */
package com.meldavan.platform.authorization.equipcontrol.service;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for function 'EquipControl'.
 * 
 */

@Service("equipControlService")
@Transactional
public class EquipControlService extends AbstractEOTService {
	
	/**
	 * Assigned only by setDao under the equipControlDao qualifier, and both query methods depend
	 * on it.
	 */
	private EOTDao dao;


	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("equipControlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Returns a list holding a single map with seqid 7 when at least one document has comefrom=4
	 * and an rfflag other than 3; otherwise it returns an empty list, never null.
	 */
	public List getcautLightTask() throws Exception{
		List list = new ArrayList();
		try {
			String sql = "select d.inoutid from  wms_st_io_doc  d " +
			" where  d.rfflag  not in (3)  and  d.comefrom=4";
			List tradeList = dao.executeSelect(sql);
			if(tradeList!=null && tradeList.size()>0){
				//表示存在
				Map map = new HashMap();
				map.put("seqid", 7);
				list.add(map);
			}
			return list;
		} catch (Exception e) {
			if (e instanceof EOTException) {
				throw (EOTException) e;
			} else {
				e.printStackTrace();
				throw new EOTException("获取警示灯任务失败");
			}
		}
	}
	
	public void startEquip(EquipControl equipControl) {
	   try{
		Long equipid = equipControl.getEquipid();
		EquipControl equip = dao.findByPKWithLock(EquipControl.class, "equipid", equipid);
		// A missing row and a null status are both rejected before any write, so update is reached
		// only for an existing equipment with a known status.
		if(ObjectHelper.isNULL(equip)){
			throw new EOTException("没有查询到ID为："+equipid+"的设备信息");
		}
		Long usestatus = equip.getUsestatus();
		if(usestatus==null){
			throw new EOTException("ID为："+equipid+"的设备状态为空,请检查");
		}
		// Status 1 counts as already started, so a second start is rejected instead of rewriting
		// the row.
		if(usestatus.equals(1L)){
			throw new EOTException("ID为："+equipid+"的设备已经启用");
		}
		equip.setUsestatus(1L);
		//保存状态
		dao.update(equip);
		}catch(Exception e){
		if (e instanceof EOTException) {
			throw (EOTException) e;
		} else {
			e.printStackTrace();
			throw new EOTException("设备启用失败");
		}
	   }
	}
	public void stopEquip() {
		
	}
}
