/*
 * Transactional Spring service for parameters attached to role ops, working through the DAO
 * injected as "roleOpDao". There are two stores: EOTRoleOpParam rows keyed by roleopid, and
 * EOTSubsystemRoleOpParam rows keyed by roleopid and subsystemid, where a null subsystemid is
 * treated as 0. Saving replaces a whole set by deleting every row for the first element's key and
 * then calling saveOrUpdate on each element. Reads fall back between stores:
 * getSubsystemRoleOpParams turns plain params into subsystem form, and getFinalRoleOpParams turns
 * subsystem rows into plain form.
 */
package com.meldavan.platform.authorization.roledefine.service;

import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("roleOpService")
@Transactional
public class RoleOpService extends AbstractEOTService {

	/**
	 * Every method here reaches storage through getDao, which returns null until Spring has called
	 * setDao.
	 */
	@Override
	public EOTDao getDao() {
		return dao;
	}

	private EOTDao dao;

	@Autowired
	@Qualifier("roleOpDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * params must be non-empty, since get(0) throws otherwise; the delete key comes only from the
	 * first element, so elements with another roleopid are saved without their old rows being
	 * deleted.
	 */
	public void saveRoleOpParams(final List params)
	{
		EOTRoleOpParam object=(EOTRoleOpParam)params.get(0);
		Long roleopid=object.getRoleopid();
		String hql="delete EOTRoleOpParam as OpParam where OpParam.roleopid=:roleopid";
		Map map=new HashMap();
		map.put("roleopid", roleopid);
		// Deleting before the saves leaves the stored set for this roleopid equal to params, with
		// no leftover rows.
		getDao().executeHqlUpdate(hql, map);
		for(int i=0;i<params.size();i++)
		{
			getDao().saveOrUpdate((EOTRoleOpParam)params.get(i));
		}

	}
	/**
	 * Returns null when the query throws, after analyzeException has seen the error; callers must
	 * handle null.
	 */
	public List getRoleOpParams(final Long roleopid)
	{
			String hql="from EOTRoleOpParam as params  where params.roleopid=:roleopid";
			Map map=new HashMap();
			map.put("roleopid", roleopid);
			try {
				List result=getDao().executeHqlSelect(hql, map);
				return result;
			} catch (Exception e) {
				analyzeException(e);
				e.printStackTrace();
			}
			return null;
	}
	public void saveSubsystemRoleOpParams(final List params) {
        EOTSubsystemRoleOpParam object = (EOTSubsystemRoleOpParam) params
                .get(0);
        Long roleopid = object.getRoleopid();
        Long subsystemid = object.getSubsystemid();
        // The key used for the delete is normalised, and the saved objects are stamped with it.
        if (subsystemid == null) {
            subsystemid = 0L;
        }
        String hql = "delete EOTSubsystemRoleOpParam as OpParam \n"
                + "where OpParam.roleopid=:roleopid \n" + " and OpParam.subsystemid=:subsystemid";
        Map map = new HashMap();
        map.put("roleopid", roleopid);
        map.put("subsystemid", subsystemid);
        getDao().executeHqlUpdate(hql, map);
        for (int i = 0; i < params.size(); i++) {
            ((EOTSubsystemRoleOpParam) params.get(i)).setSubsystemid(subsystemid);
            getDao().saveOrUpdate((EOTSubsystemRoleOpParam) params.get(i));
        }

    }

    public List getSubsystemRoleOpParams(final Long roleopid, Long subsystemid) {
        if (subsystemid == null) {
            subsystemid = 0L;
        }
        String hql = "from EOTSubsystemRoleOpParam as params \n"
                + " where params.roleopid=:roleopid \n" + " and params.subsystemid=:subsystemid";
        Map map = new HashMap();
        map.put("roleopid", roleopid);
        map.put("subsystemid", subsystemid);
        try {
            List result = getDao().executeHqlSelect(hql, map);
            // Stored subsystem rows are returned as they are whenever at least one exists.
            if (result != null && result.size() > 0) {
                return result;
            }

            // no subsystem specific params yet: derive them from the role op params
            List returnList = new ArrayList();
            // If this call returns null, roleParams.size() throws and the catch below makes this
            // method return null as well.
            List roleParams = getRoleOpParams(roleopid);
            for (int i = 0; i < roleParams.size(); i++) {
                EOTRoleOpParam roleParam = (EOTRoleOpParam) roleParams.get(i);
                // Copies name, value, init value, description and ids, and stamps the normalised
                // subsystemid, so a null request gives 0; these copies are returned but not saved.
                EOTSubsystemRoleOpParam subsystemParam = new EOTSubsystemRoleOpParam(
                        roleParam.getParamName(), roleParam.getValue(),
                        roleParam.getInitValue(), roleParam.getDescription());
                subsystemParam.setSubsystemid(subsystemid);
                subsystemParam.setTableFormId(roleParam.getTableFormId());
                subsystemParam.setOpid(roleParam.getOpid());
                subsystemParam.setRoleid(roleParam.getRoleid());
                subsystemParam.setRoleopid(roleParam.getRoleopid());
                returnList.add(subsystemParam);
            }
            return returnList;
        } catch (Exception e) {
            analyzeException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirror of getSubsystemRoleOpParams with the reverse conversion: subsystem rows become
     * EOTRoleOpParam objects, and their subsystemid is dropped.
     */
    public List getFinalRoleOpParams(final Long roleopid, Long subsystemid) {
        if (subsystemid == null) {
            subsystemid = 0L;
        }
        String hql = "from EOTSubsystemRoleOpParam as params \n"
                + " where params.roleopid=:roleopid \n" + " and params.subsystemid=:subsystemid";
        Map map = new HashMap();
        map.put("roleopid", roleopid);
        map.put("subsystemid", subsystemid);
        try {
            List result = getDao().executeHqlSelect(hql, map);
            if (result != null && result.size() > 0) {
                List returnList = new ArrayList();
                for (int i = 0; i < result.size(); i++) {
                    EOTSubsystemRoleOpParam subsystemParam = (EOTSubsystemRoleOpParam) result
                            .get(i);
                    EOTRoleOpParam roleParam = new EOTRoleOpParam(
                            subsystemParam.getParamName(), subsystemParam.getValue(),
                            subsystemParam.getInitValue(), subsystemParam.getDescription());
                    roleParam.setTableFormId(subsystemParam.getTableFormId());
                    roleParam.setOpid(subsystemParam.getOpid());
                    roleParam.setRoleid(subsystemParam.getRoleid());
                    roleParam.setRoleopid(subsystemParam.getRoleopid());
                    returnList.add(roleParam);
                }

                return returnList;
            }

            // With no subsystem rows, the plain params are returned directly, and this can be null
            // if that query failed.
            List roleParams = getRoleOpParams(roleopid);
            return roleParams;
        } catch (Exception e) {
            analyzeException(e);
            e.printStackTrace();
        }
        return null;
    }
	 
}
