/*
 * Writes data maps into a configured table and reads column metadata for a given query. dealData
 * loads the table's field configuration from collect_field_doc and collect_field_dtl, cleans each
 * map's values, then issues one insert per map whose columns come from usename and whose values
 * are looked up by displayname. getDataType runs a query on the current Hibernate session's
 * connection and returns one CollectField per result column. Both use the DAO injected as
 * collectDealDataDao.
 */
package com.meldavan.platform.collect.field.service;

import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.collect.field.domain.CollectField;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.ObjectHelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.jdbc.ReturningWork;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("collectDealDataService")
@Transactional
public class CollectDealDataService extends AbstractEOTService {
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("collectDealDataDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * With config rows (CUST_NO, custNo) and (NAME, name) and a map {custNo=7, name=O'Neil}, the
	 * statement becomes insert into T(CUST_NO,NAME)values('7','O''Neil'); map keys named by no
	 * displayname are ignored.
	 */
	public void dealData(String tableName, List<Map> dataList) throws Exception {
		StringBuilder sql = new StringBuilder();
		sql.append(
				"select dtl.usename,dtl.displayname from collect_field_dtl dtl,collect_field_doc doc where dtl.docid=doc.functionid and doc.tablename='");
		// quotes are doubled so the value stays inside the SQL literal
		sql.append(tableName.replace("'", "''"));
		sql.append("'");
		List<Map> columnList = getDao().excuteSelect(sql.toString());
		// only tables configured in collect_field_doc can be written to
		if (columnList.isEmpty() && !dataList.isEmpty()) {
			throw new EOTException("no field configuration for table " + tableName);
		}

		for (Map map : dataList) {
			// Values are replaced in the caller's maps, so the cleaned values remain there
			// afterwards; putting under an existing key leaves the key set being iterated
			// unchanged.
			for (Object key : map.keySet()) {
				// null-like values become empty strings
				if (ObjectHelper.isNULL(map.get(key))
						|| "null".equals(map.get(key).toString())
						|| "NULL".equals(map.get(key).toString())) {
					map.put(key, "");
				}
				// date columns are stored as formatted text
				if ((key.toString().endsWith("DATE"))
						&& (map.get(key) instanceof Date)) {
					// The key test is case-sensitive, so "BIZ_DATE" is converted but "bizDate" is
					// not.
					Date sd = (Date) map.get(key);
					SimpleDateFormat df = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					String nowtime = df.format(sd);
					map.put(key, nowtime);
				}
			}

			// The trailing-comma cut below needs at least one column, which the earlier check
			// guarantees whenever a row gets here.
			sql = new StringBuilder();
			sql.append("insert into ");
			sql.append(tableName);
			sql.append("(");
			for (int i = 0; i < columnList.size(); i++) {
				sql.append(columnList.get(i).get("usename"));
				sql.append(",");
			}
			// drop the trailing comma
			sql = new StringBuilder(sql.substring(0, sql.length() - 1));
			sql.append(")values(");
			for (int i = 0; i < columnList.size(); i++) {
				// A missing key or the text "null"/"NULL" gives an empty literal; every value is
				// quoted as text whatever its type.
				String key = columnList.get(i).get("displayname").toString();
				String value = map.get(key) != null
						&& !"NULL".equals(map.get(key).toString())
						&& !"null".equals(map.get(key).toString()) ? map.get(
						key).toString() : "";

				sql.append("'").append(value.replace("'", "''")).append("',");
			}
			sql = new StringBuilder(sql.substring(0, sql.length() - 1));
			sql.append(")");
			getDao().excuteUpdate(sql.toString());
		}
	}

	/**
	 * For a statement such as select * from T where 1=2 no rows return, but the metadata still
	 * describes every column, in column order.
	 */
	public List<CollectField> getDataType(String sql) throws Exception {
		SessionFactory sessionFactory = getDao().getSessionFactory();
		return sessionFactory.getCurrentSession()
				.doReturningWork(new ReturningWork<List<CollectField>>() {
					@Override
					public List<CollectField> execute(Connection connection)
							throws SQLException {
						PreparedStatement pst = null;
						List<CollectField> dataType = new ArrayList<CollectField>();
						try {
							pst = connection.prepareStatement(sql);
							ResultSet results = pst.executeQuery();
							ResultSetMetaData rsd = results.getMetaData();
							// JDBC numbers columns from 1, so a two-column query reads columns 1
							// and 2 as i runs 0 and 1.
							for (int i = 0; i < rsd.getColumnCount(); i++) {
								CollectField collectField = new CollectField();
								collectField.setColumn_name(rsd
										.getColumnName(i + 1));
								collectField.setData_type(rsd
										.getColumnTypeName(i + 1));
								collectField.setData_length((long) rsd
										.getColumnDisplaySize(i + 1));
								dataType.add(collectField);
							}
						} catch (SQLException e) {
							e.printStackTrace();
							throw new EOTException(e.getMessage());
						} finally {
							// closes its result set too; the connection is Hibernate's and stays open
							if (pst != null) {
								pst.close();
							}
						}
						return dataType;
					}
				});
	}

	/**
	 * Prints each column's Java class, database type name, name and display size for a fixed DB2
	 * query over its own DriverManager connection.
	 */
	public static void main(String[] args) throws SQLException,
			ClassNotFoundException {
		String user = "user", pwd = "pwd", driver = "com.ibm.db2.jcc.DB2Driver", url = "jdbc:db2://localhost:50000/DBNAME";
		Connection conn = null;
		Class.forName(driver);
		conn = DriverManager.getConnection(url, user, pwd);
		PreparedStatement pst = null;
		try {
			pst = conn.prepareStatement("select * from t_table where 1=2");
			ResultSet results = pst.executeQuery();
			ResultSetMetaData rsd = results.getMetaData();
			for (int i = 0; i < rsd.getColumnCount(); i++) {
				System.out.print("java类型：" + rsd.getColumnClassName(i + 1));
				System.out.print("  数据库类型:" + rsd.getColumnTypeName(i + 1));
				System.out.print("  字段名称:" + rsd.getColumnName(i + 1));
				System.out.print("  字段长度:" + rsd.getColumnDisplaySize(i + 1));
				System.out.println();
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		} finally {
			try {
				pst.close();
				pst = null;
			} catch (SQLException e1) {
				throw new RuntimeException(e1);
			}
		}
	}
}
