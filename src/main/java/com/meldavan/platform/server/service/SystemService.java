/*
 * Spring transactional service that reads and writes platform configuration, mostly through the
 * injected systemDao: operation definitions by role, picker definitions, versioned table-form
 * settings stored globally or per user, window ids, file rows, and Oracle data-dictionary column
 * metadata. Table-form settings are saved as new rows whose version is one past the current
 * maximum, and reads take the highest version, so the newest save wins. clientStatusCheck works on
 * state shared with DatagramSocketThread: it prunes that class's static online-client map using
 * the heartbeat map the UDP thread fills on each login.
 */
package com.meldavan.platform.server.service;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.domain.WindowInfo;
import com.meldavan.platform.authorization.opdefine.gencode.EOTPageInfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.common.uisetting.domain.EOTTableFormParams;
import com.meldavan.platform.common.uisetting.domain.EOTUserTableFormParams;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.server.socket.DatagramSocketThread;
import com.meldavan.platform.util.DBColumn;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.math.BigDecimal;
import java.net.SocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.time.DateUtils;
import org.hibernate.jdbc.Work;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("systemService")
@Transactional
public class SystemService extends AbstractEOTService {
	/**
	 * Injected through setDao with the systemDao qualifier and returned by the overridden getDao;
	 * getOpsByRole is the one method here that queries through getMyBatisDao instead.
	 */
	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("systemDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public List<OpDefine> getOpsByRole(Long roleid) throws Exception {

		EOTExample example = new EOTExample();
		// The role id is written into the condition text, so a null roleid produces the literal
		// condition "model.roleid=null".
		example.createCriteria().addCriterion(" model.roleid=" + roleid);
		List<OpDefine> ops = this.getMyBatisDao().selectByExample("com.meldavan.platform.mybatis.SystemMapper", "selectOpDefineoldByExample",
				example);

		return ops;
	}

	/**
	 * Saves the picker only when the lookup finds no existing row with the same pickerclass (and
	 * propertyname, when one is given); otherwise it does nothing.
	 */
	public void savePickerToDB(EOTPickerDef pickerDef) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pickerclass", pickerDef.getPickerclass());
		// A null or empty propertyname is left out of the filter, so any existing row with the
		// same pickerclass blocks the save.
		if (pickerDef.getPropertyname() != null && pickerDef.getPropertyname().length() > 0) {
			params.put("propertyname", pickerDef.getPropertyname());
		}
		List list = this.getDao().findByParamMapWithLock(EOTPickerDef.class, params);
		if (list == null || list.size() <= 0) {
			this.getDao().save(pickerDef);
		}
	}

	/**
	 * A developflag of exactly 1 appends a global EOTTableFormParams row; anything else, including
	 * null, appends a per-user EOTUserTableFormParams row. The type argument is not read.
	 * Exceptions are printed and rethrown unchanged.
	 */
	public void saveOpSettingToDB(String unionId, Long type, String json, Long developflag) throws Exception {
		try {
			if (developflag != null && developflag.equals(1L)) {
				//当前为开发版，直接更新到数据库，
				String sql = "select MAX(params.version) \n" + "from EOTTableFormParams as params\n"
						+ "where params.tableformid=:tableformid";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tableformid", unionId);

				List list = this.getDao().executeHqlSelect(sql, params);

				// The aggregate query yields one row; MAX over no rows gives null, so the first
				// save for a tableformid gets version 0 + 1 = 1.
				Object versionobj = list.get(0);

				BigDecimal versionno = BigDecimal.ZERO;
				if (versionobj != null) {
					versionno = new BigDecimal(((Long) versionobj).longValue());
				}
				EOTTableFormParams parentemplypro = new EOTTableFormParams();

				parentemplypro.setContent(json);
				parentemplypro.setTableformid(unionId);

				parentemplypro.setInputmanid(this.getServerUserinfo().getUser().getEmployeeId());
				parentemplypro.setVersion(versionno.add(BigDecimal.ONE).longValue());
				// Only the global row is marked DBSTATUS_NEW; the per-user branch sets no status.
				parentemplypro.setDbStatus(EOTConstant.DBSTATUS_NEW);
				this.getDao().save(parentemplypro);
			} else {
				//将更改的操作保存到个人设置里面
				String sql = "select max(params.version) as maxversion \n" + "from EOTTableFormParams as params\n"
						+ "where params.tableformid=:tableformid";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("tableformid", unionId);

				// The per-user branch also takes its maximum from the global EOTTableFormParams
				// table, so with a global maximum of 4 the user row gets version 5 whatever
				// earlier user rows hold.
				List list = this.getDao().executeHqlSelect(sql, params);
				Object versionobj = list.get(0);
				BigDecimal versionno = BigDecimal.ZERO;
				if (versionobj != null) {
					versionno = new BigDecimal(((Long) versionobj).longValue());
				}

				EOTUserTableFormParams parentemplypro = new EOTUserTableFormParams();

				parentemplypro.setContent(json);
				parentemplypro.setTableformid(unionId);

				parentemplypro.setInputmanid(this.getServerUserinfo().getUser().getEmployeeId());
				parentemplypro.setVersion(versionno.add(BigDecimal.ONE).longValue());
				this.getDao().save(parentemplypro);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Returns up to four keys: globesetting and globeversion from the highest-version global row,
	 * usersetting and userversion from the current user's highest-version row. A key pair is
	 * absent when no matching row exists, so an empty map means nothing is saved.
	 */
	public Map getOpSettingFromDB(String unionId) throws Exception {
		Map returnmap = new HashMap();
		//返回map中的key的意义为：globesetting=全局设置（所有人统一的）；usersetting=用户个人设置。
		//先取全局设置
		String sql = "from EOTTableFormParams as params\n" + "where params.tableformid=:tableformid order by params.version desc";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tableformid", unionId);
		List list = this.getDao().executeHqlSelect(sql, params);
		EOTTableFormParams globesetting = null;
		if (list != null && list.size() > 0) {
			globesetting = (EOTTableFormParams) list.get(0);
		}

		//取个人设置
		sql = "from EOTUserTableFormParams as params\n" + "where params.tableformid=:tableformid\n"
				+ "and params.inputmanid=:inputmanid\n" + " order by params.version desc,params.seqid desc";
		// The same params map is reused, so tableformid stays bound for the second query; the user
		// query breaks version ties by the highest seqid.
		params.put("inputmanid", this.getServerUserinfo().getUser().getEmployeeId());
		list = this.getDao().executeHqlSelect(sql, params);
		EOTUserTableFormParams usersetting = null;
		if (list != null && list.size() > 0) {
			usersetting = (EOTUserTableFormParams) list.get(0);
		}

		if (globesetting != null) {
			returnmap.put("globesetting", globesetting.getContent());
			returnmap.put("globeversion", globesetting.getVersion());
		}

		if (usersetting != null) {
			returnmap.put("usersetting", usersetting.getContent());
			returnmap.put("userversion", usersetting.getVersion());
		}

		return returnmap;
	}

	/**
	 * Returns each active row of eot_module_list (usestatus 1) as a raw column map.
	 */
	public List getUpdateModelList() throws Exception {
		String sql = "select * from eot_module_list t where t.usestatus=1";
		List<Map> maaplist = this.getDao().executeSelect(sql);
		return maaplist;
	}

	/**
	 * Sets usestatus 2 on the resa_doctor rows of both the friend and the current user in one
	 * statement; failures are rethrown unchecked so the transaction rolls back.
	 */
	public void refuseFriendVideoReq(Long friendId) {
		try {
			Long curuserid = this.getUser().getEmployeeId();
			String sql = "update resa_doctor t set t.usestatus=2 where t.employeeid in (" + friendId + ","
					+ curuserid + ")";
			this.getDao().executeUpdate(sql);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Removes every online user that has no heartbeat entry or whose last heartbeat is more than
	 * 10 minutes old. Example: heartbeat 10:00, now 10:11, so the user is removed; now 10:09, so
	 * kept. Heartbeat entries themselves are left in place.
	 */
	public void clientStatusCheck() {
		Map<String, SocketAddress> onlineuserids = DatagramSocketThread.getClientSocketAddressMap();
		Set<String> userids = onlineuserids.keySet();
		//最近时间
		Map<String, Date> recentlyLoginDate = DatagramSocketThread.getClientHeartbeatDateMap();
		// The key set is a view of the shared ConcurrentHashMap, so iterator.remove deletes the
		// user from DatagramSocketThread's map and is allowed while the UDP thread keeps writing.
		Iterator<String> iterator = userids.iterator();
		while (iterator.hasNext()) {
			String userid = iterator.next();
			Date date = recentlyLoginDate.get(userid);
			if (date == null) {
				iterator.remove();
				continue;
			}

			Date curDate = new Date();
			Date addMinutes = DateUtils.addMinutes(date, 10);
			if (curDate.getTime() > addMinutes.getTime()) {
				System.out.println("10分钟未登录,清除信息");
				iterator.remove();
			}
		}
	}

	/**
	 * Fills pkcol and cols from the Oracle data dictionary through the JDBC connection of the
	 * current Hibernate session: first the primary-key column name, then every column of the table
	 * with its type details.
	 */
	public void getTableCols(EOTPageInfo page, DBColumn pkcol, List<DBColumn> cols) {
		this.getDao().getSessionFactory().getCurrentSession().doWork(new Work() {

			@Override
			public void execute(Connection connection) throws SQLException {
				PreparedStatement ps = null;
				ResultSet rs = null;
				try {
					//先找出主键
					String pksql = "select cu.* from user_cons_columns cu, user_constraints au where cu.constraint_name = au.constraint_name and au.constraint_type = 'P' and au.table_name = ?";
					ps = connection.prepareStatement(pksql);
					// Unquoted Oracle table names are stored in upper case, so "emp" must be
					// looked up as "EMP".
					ps.setString(1, page.getTableName().toUpperCase());
					System.out.println(pksql);
					rs = ps.executeQuery();
					// Only the first returned key column is kept; a table with no primary key
					// leaves pkcol's name unset.
					while (rs.next()) {
						pkcol.setColumn_name(rs.getString("COLUMN_NAME"));
						break;
					}
					rs.close();
					ps.close();
					// Nulling the closed handles keeps the finally block from closing them a
					// second time.
					rs = null;
					ps = null;

					String sql = "select t.*,c.COMMENTS from user_tab_columns t,user_col_comments c where t.table_name = c.table_name and t.column_name = c.column_name and t.table_name = ?";
					ps = connection.prepareStatement(sql);
					ps.setString(1, page.getTableName().toUpperCase());
					rs = ps.executeQuery();
					while (rs.next()) {
						DBColumn col = new DBColumn(rs.getString("COLUMN_NAME"), rs.getString("DATA_TYPE"),
								rs.getInt("DATA_LENGTH"), rs.getInt("DATA_PRECISION"), rs.getInt("DATA_SCALE"),
								rs.getString("NULLABLE"));

						// A column that DBColumn.equals matches to pkcol updates pkcol's type
						// fields and is kept out of cols, so cols holds only the non-key columns.
						if (col.equals(pkcol)) {
							pkcol.setData_precision(col.getData_precision());
							pkcol.setData_scale(col.getData_scale());
							pkcol.setData_type(col.getData_type());
							pkcol.setNullable(col.getNullable());
							continue;
						}
						cols.add(col);
					}
					rs.close();
					ps.close();
					rs = null;
					ps = null;

				} catch (Exception e) {
					e.printStackTrace();
					// Work.execute may throw only SQLException, so any other failure is wrapped to
					// pass through doWork.
					throw new SQLException(e);
				} finally {
					if (rs != null) {
						try {
							rs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}

					}
					if (ps != null) {
						try {
							ps.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}

					}

				}

			}
		});

	}

	/**
	 * Changes only modifydate on the file row with the given fileid; no row matching leaves the
	 * table unchanged.
	 */
	public void updateOpFile(Opfile opfile) throws Exception {
		String sql = "update eot_efiles_op_file t set t.modifydate=:modifydate where t.fileid=:fileid";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("modifydate", opfile.getModifydate());
		params.put("fileid", opfile.getFileid());
		this.getDao().executeUpdate(sql, params);

	}

	/**
	 * Returns the id of the window with the given ukey, creating and saving a new WindowInfo
	 * holding just that ukey when none exists; the returned id then comes from the saved object.
	 */
	public Long getWindowID(String uniqueId) throws Exception {
		String sql = "select * from eot_window_info t where t.ukey=:uniqueId";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uniqueId", uniqueId);
		List<WindowInfo> list = this.selectForObjList(sql, params, WindowInfo.class);
		Long windowid = null;
		WindowInfo windowInfo = new WindowInfo();
		if (list != null && list.size() > 0) {
			windowInfo = list.get(0);
		} else {
			//新建
			windowInfo.setUkey(uniqueId);
			this.getDao().save(windowInfo);
		}
		return windowInfo.getWindowid();
	}

	public void saveFileBySql(Opfile opfile) throws Exception {
		// The fileid is taken from eot_efiles_file_seq inside the insert, so any fileid on the
		// Opfile is ignored.
		String insertsql = "insert into eot_efiles_op_file\n"
				+ "  (fileid, pkid, filename, inputmanid, credate, filesize, classname, steclassname, usestatus, openname, serverpath)\n"
				+ "values\n"
				+ "  (eot_efiles_file_seq.nextval, :pkid, :filename, :inputmanid, :credate, :filesize, :classname, :steclassname, :usestatus, :openname,  :serverpath)";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pkid", opfile.getPkid());
		params.put("filename", opfile.getFilename());
		params.put("inputmanid", opfile.getInputmanid());
		params.put("credate", opfile.getCredate());
		params.put("filesize", opfile.getFilesize());
		// Null classname, steclassname and openname are bound as empty strings; the other fields
		// are bound as they are.
		if (opfile.getClassname() != null) {
			params.put("classname", opfile.getClassname());
		} else {
			params.put("classname", "");
		}
		if (opfile.getSteclassname() != null) {
			params.put("steclassname", opfile.getSteclassname());
		} else {
			params.put("steclassname", "");
		}
		params.put("usestatus", opfile.getUsestatus());
		params.put("openname", opfile.getOpenname() != null ? opfile.getOpenname() : "");
		params.put("serverpath", opfile.getServerPath());
		this.getDao().executeUpdate(insertsql, params);

	}
}
