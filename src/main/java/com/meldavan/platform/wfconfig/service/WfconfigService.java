package com.meldavan.platform.wfconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.wfconfig.domain.Wfconfig;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.orm.hibernate4.SessionFactoryUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Server-side operations for workflow configurations, all run through the DAO injected as
 * "wfconfigDao". Its session factory also supplies the raw JDBC connections. cleanByPkid passes a
 * business key and a workflow name to the stored procedure deletewfinstancebybuskey_pro. checkWf
 * walks the execution rows whose deployment name matches an eot_wf_def entry. For each business
 * key whose record is no longer in its configured table, it adds one row to eot_wf_warn_data.
 * clean and cleanall hand their argument back unchanged.
 */
@Service("wfconfigService")
@Transactional
public class WfconfigService extends AbstractEOTService {
	Logger logger = Logger.getLogger(WfconfigService.class);

	/**
	 * Set only through setDao. Every query, and the data source behind the JDBC calls, comes from
	 * this DAO.
	 */
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("wfconfigDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Reads and writes nothing; returns the same instance it was given. cleanall below behaves the
	 * same way.
	 */
	public Wfconfig clean(Wfconfig wfconfig) {

		return wfconfig;
	}

	public Wfconfig cleanall(Wfconfig wfconfig) {

		return wfconfig;
	}

	/**
	 * The procedure receives the key as its decimal string and the name second. For example, pkid
	 * 1024 and wfname "leave" give the call ("1024", "leave"). A null pkid becomes the text "null"
	 * through String.valueOf(Object).
	 */
	public void cleanByPkid(String wfname, Long pkid) throws Exception {

		String callSql = "{call deletewfinstancebybuskey_pro(?,?)}";
		try (Connection conn = SessionFactoryUtils.getDataSource(dao.getSessionFactory())
				.getConnection();
				CallableStatement call = conn.prepareCall(callSql)) {
			call.setString(1, String.valueOf(pkid));
			call.setString(2, wfname);
			call.execute();
		}
	}

	public void checkWf() throws Exception {
		StringBuilder sb = new StringBuilder();
		// Links each execution to its process definition, then to its deployment, then to the
		// eot_wf_def row with the same name. That row supplies the table, key column and wfid for
		// that business key. The newest id_ comes first.
		sb.append(" select c.name_,a.id_,d.tablename,a.business_key_,d.pkname,d.wfid from");
		sb.append(" act_ru_execution   a,      ");
		sb.append(" act_re_procdef    b,       ");
		sb.append(" act_re_deployment c,       ");
		sb.append(" eot_wf_def        d        ");
		sb.append(" where a.proc_def_id_=b.id_ ");
		sb.append(" and b.deployment_id_=c.id_ ");
		sb.append(" and c.name_=d.name         ");
		sb.append(" order by a.id_ desc      ");
		String sql = new String(sb);
		
		Map values = new HashMap();
		List<Map> dblist = this.getDao().excuteSelect(sql);

		// A null or empty result ends the check with no writes.
		if (ObjectHelper.isNULL(dblist) || dblist.size() <= 0) {
			return;
		}

		for (int i = 0; i < dblist.size(); i++) {
			// A row missing its table name, key column or business key cannot be looked up, so it
			// is skipped and gives no warning.
			if (ObjectHelper.isNULL(this.getMapValue(dblist.get(i), "tablename"))
					|| ObjectHelper.isNULL(this.getMapValue(dblist.get(i), "pkname"))
					|| ObjectHelper.isNULL(this.getMapValue(dblist.get(i), "business_key_"))) {
				continue;
			}
			
			// For example, tablename ORDERS and pkname ID give " select * from ORDERS t where
			// t.ID=:business_key_". The table and column go into the SQL text, and only the key is
			// bound as a parameter.
			String businessSql = new StringBuilder(" select * from ").append(
					this.getMapValue(dblist.get(i), "tablename")).append(
					" t where t.").append(
					this.getMapValue(dblist.get(i), "pkname")).append("=:business_key_")
					.toString();
			Map<String,Object> businessParams = new HashMap<String,Object>();
			businessParams.put("business_key_", this.getMapValue(dblist.get(i), "business_key_"));
			
			List<Map> businessRows = this.getDao().executeSelect(businessSql, businessParams);
			// No matching row means the business record is gone. Only then is a warning
			// considered.
			if (ObjectHelper.isNULL(businessRows) || businessRows.size() == 0) {
				
				// Checks for an existing warning with the same table and key. A repeated run
				// therefore adds no second row for the same pair.
				String warnSql="select business_key_ from eot_wf_warn_data where tablename=:tablename and business_key_=:business_key_ ";
				Map<String,Object> param = new HashMap<String,Object>();
				param.put("business_key_", this.getMapValue(dblist.get(i), "business_key_"));
				param.put("tablename", this.getMapValue(dblist.get(i), "tablename"));
				List<Map> warnRows = this.getDao().executeSelect(warnSql,param);
				if (ObjectHelper.isNULL(warnRows) || warnRows.size() <= 0) {
					
					// StringBuilder.append(Object) turns a null map value into the text "null".
					// Only name_ and id_ can still be null at this point.
					String business_key_=new StringBuilder().append(this.getMapValue(dblist.get(i), "business_key_")).toString();
					String tablename=new StringBuilder().append(this.getMapValue(dblist.get(i), "tablename")).toString();
					String name_=new StringBuilder().append(this.getMapValue(dblist.get(i), "name_")).toString();
					String id_=new StringBuilder().append(this.getMapValue(dblist.get(i), "id_")).toString();
					String pkname=new StringBuilder().append(this.getMapValue(dblist.get(i), "pkname")).toString();
					// Kept as an Object so that a missing wfid can be bound as a numeric SQL NULL
					// rather than as text.
					Object wfid=this.getMapValue(dblist.get(i), "wfid");
					// warnid is taken from eot_wf_warn_data_seq.nextval, so the caller never
					// supplies it.
					String insertSql = "insert into eot_wf_warn_data (warnid,name_, id_,tablename,business_key_,pkname,wfid) values(eot_wf_warn_data_seq.nextval,?,?,?,?,?,?)";
					javax.sql.DataSource dataSource = SessionFactoryUtils.getDataSource(dao.getSessionFactory());
					// DataSourceUtils hands back the connection bound to the current Spring
					// transaction, if there is one. The matching releaseConnection leaves that
					// connection open for the transaction.
					Connection conn = DataSourceUtils.getConnection(dataSource);
					try {
						PreparedStatement ps = conn.prepareStatement(insertSql);
						try {
							ps.setString(1, name_);
							ps.setString(2, id_);
							ps.setString(3, tablename);
							ps.setString(4, business_key_);
							ps.setString(5, pkname);
							if (wfid == null) {
								ps.setNull(6, Types.NUMERIC);
							} else {
								ps.setObject(6, wfid);
							}
							ps.executeUpdate();
						} finally {
							// The statement is closed before the outer finally releases the
							// connection.
							ps.close();
						}
					} finally {
						DataSourceUtils.releaseConnection(conn, dataSource);
					}
				}

			}

		}
	}

}
