/*
 * Transactional service for employee grants that holds the empGrantDao-qualified EOTDao and copies
 * each newly saved grant detail into act_id_membership. The after-save hook counts existing rows
 * for the employee and role pair and inserts only when none exist, so saving the same pair again
 * adds no second row. EmpGrantDtlTableForm's batch add marks the rows it creates with the
 * DBSTATUS_NEW status this hook checks.
 */
package com.meldavan.platform.authorization.empgrant.service;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrantDtl;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("empGrantService")      
@Transactional
public class EmpGrantService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(EmpGrantService.class);

	private EOTDao dao;

	/** 
	 * @return dao 
	 */	
	public EOTDao getDao() {
		return dao;
	}

	/** 
	 * @param dao 对dao进行赋值 
	 */
	@Autowired(required=true)
	@Qualifier("empGrantDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	@Override
	public void afterSaveEntityImp(EOTEntity eotEntity) throws Exception {
		if (eotEntity instanceof EmpGrantDtl) {
			if (eotEntity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
				String sql =
					"select count(*) from act_id_membership t where t.user_id_=:user_id_ and t.group_id_=:group_id_";
				Map paraValues = new HashMap();
				List pkColumnName = new ArrayList();
				pkColumnName.add("user_id_");
				pkColumnName.add("group_id_");
				// Both ids are sent as strings and must be non-null, since toString is called on
				// them; the same map feeds the count query and the insert.
				paraValues.put("user_id_", ((EmpGrantDtl) eotEntity).getEmployeeid().toString());
				paraValues.put("group_id_", ((EmpGrantDtl) eotEntity).getRoleid().toString());
				Long i = selectForLong(sql, paraValues);
				// A null or zero count means no membership yet; e.g. employee 12 with role 5
				// counts 0 on first save and (12, 5) is inserted, while a later save of that pair
				// counts 1 and inserts nothing.
				if (i == null || i == 0l) {
					sql =
						"insert into act_id_membership (user_id_,group_id_) values (:user_id_,:group_id_)";
					// The map is passed as a one-element batch, so the insert runs once; the cast
					// holds because paraValues was created as a HashMap.
					int[] updateCounts = executeBatchUpdate(sql,new HashMap[]{(HashMap) paraValues});
					System.out.println(updateCounts);
				}
			}
		}
		super.afterSaveEntityImp(eotEntity);
	}
}
