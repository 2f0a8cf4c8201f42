/*
 * Serves picker lookups: each find method reads its criteria from the request courier's parameter
 * map, sets the target entity class on the shared picker DAO (plus the extra where string, except
 * in the query-object search), runs the query and puts the results into the response courier. The
 * DAO keeps this setup as state between the setter calls and the find call. Every find method is
 * therefore synchronized, so another request cannot swap the entity class or where string partway
 * through a call.
 */
package com.meldavan.platform.gui.baseui.picker.service;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.baseui.picker.dao.PickerDao;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PickerService extends AbstractEOTService {
	@Autowired
	@Qualifier("pickerDao")
	private EOTDao pickerDao;

	@Override
	public synchronized Courier findByProperty(Courier reqCourier, Courier respCourier) {
		Map paramMap = reqCourier.getParamMap();
		Class entityClass = (Class) paramMap.get("entityClass");
		String wheres = (String) paramMap.get("wheres");
		((PickerDao) pickerDao).setEntityClass(entityClass);
		((PickerDao) pickerDao).setWheres(wheres);

		String propertyName = (String) reqCourier.getParamMap().get(
				"propertyName");
		Object propertyValue = reqCourier.getParamMap().get("propertyValue");

		List listResult = ((PickerDao) pickerDao).findByProperty(propertyName,
				propertyValue);
		// The list goes into the response under "listResult", tagged with the runtime class of its
		// first element. A null or empty result adds nothing, so callers must treat a missing
		// entry as no matches.
		if (listResult != null && listResult.size() > 0) {
			respCourier.addList("listResult", listResult, listResult.get(0)
					.getClass());
		}

		return respCourier;
	}

	@Override
	public synchronized Courier findByMaps(Courier reqCourier, Courier respCourier) {
		Map paramMap = reqCourier.getParamMap();
		Class entityClass = (Class) paramMap.get("entityClass");
		String wheres = (String) paramMap.get("wheres");
		((PickerDao) pickerDao).setEntityClass(entityClass);
		((PickerDao) pickerDao).setWheres(wheres);

		Map<String, Object> wheremap = (Map<String, Object>) paramMap
				.get("wheremap");
		List listResult = ((PickerDao) pickerDao).findBymaps(wheremap);
		if (listResult != null && listResult.size() > 0) {
			respCourier.addList("listResult", listResult, listResult.get(0)
					.getClass());
		}

		return respCourier;
	}

	@Override
	public synchronized Courier findAll(Courier reqCourier, Courier respCourier) {
		Class entityClass = (Class) reqCourier.getParamMap().get("entityClass");
		String wheres = (String) reqCourier.getParamMap().get("wheres");
		((PickerDao) pickerDao).setEntityClass(entityClass);
		((PickerDao) pickerDao).setWheres(wheres);
		List listResult = ((PickerDao) pickerDao).findAll();
		if (listResult != null && listResult.size() > 0) {
			respCourier.addList("listResult", listResult, listResult.get(0)
					.getClass());
		}

		return respCourier;
	}


	@Override
	public EOTDao getDao() {
		return this.pickerDao;
	}

	public void setDao(EOTDao dao) {
		this.pickerDao = dao;
	}

	@Override
	public synchronized Courier findByQueryObject(Courier courier,Courier respCourier){
		List<HighQuery> querylist = (List<HighQuery>)courier.getParamMap().get("querylist");
		Class entityClass = (Class)courier.getParamMap().get("entityClass");
		((PickerDao) pickerDao).setEntityClass(entityClass);
		// Unlike the other finds, this one stores the list under "entitys" even when it is empty
		// or null, and it does not set the DAO's where string.
		List<EOTEntity> EOTEntitys = getDao().findByQueryObject(querylist);
		respCourier.addObject("entitys", EOTEntitys);
		return respCourier;
	}
}
