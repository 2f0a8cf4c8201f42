/*
 * Copies rows of one table from a source Oracle database into a target one: it reads them with a
 * plain SELECT and replays them as one batched INSERT. getSourceConnection and getTargetConnection
 * each open a fresh connection with auto-commit off. synchronizeData uses both connections and
 * turns each row's String, BigDecimal and CLOB columns into ColumnInfo holders. It builds the
 * INSERT once from the first row and binds every row into it. The target is committed only after
 * the whole batch runs, and both connections are closed at the end either way.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Copies table rows from a source database into a target database.
 */
public class MybatisConfigHelper {

	/**
	 * 源数据
	 */
	public static Connection getSourceConnection() {
		Connection conn = null;
		try {
			String url = "jdbc:oracle:thin:@192.168.1.105:1521:orcl";
			// Loading the driver class registers it with DriverManager so that the thin URL can be
			// resolved.
			Class.forName("oracle.jdbc.driver.OracleDriver");
			conn = DriverManager.getConnection(url, "<SOURCE_DB_USER>", "<SOURCE_DB_PASSWORD>");
			// With auto-commit off, nothing happens on either database until synchronizeData
			// decides to commit.
			conn.setAutoCommit(false);
		} catch (Exception ex) {
			// Any failure here, including a missing driver class or a refused login, is printed
			// and the caller gets a null.
			ex.printStackTrace();
			return null;
		}
		return conn;
	}

	/**
	 * 目标数据库
	 */
	public static Connection getTargetConnection() {
		Connection conn = null;
		try {
			String url = "jdbc:oracle:thin:@localhost:1521:orcl";
			Class.forName("oracle.jdbc.driver.OracleDriver");
			conn = DriverManager.getConnection(url, "<TARGET_DB_USER>", "<TARGET_DB_PASSWORD>");
			// Rows inserted through this connection stay uncommitted until synchronizeData calls
			// commit after the batch.
			conn.setAutoCommit(false);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		return conn;
	}

	/**
	 * 同步数据
	 * 
	 * 例子： MybatisConfigHelper.synchronizeData("eot_mybatis_select", "1=1");
	 */
	public static void synchronizeData(String tableName, String wheres) {
		Connection src = null;
		Connection targe = null;
		try {
			src = getSourceConnection();
			targe = getTargetConnection();

			// tableName is used for both the SELECT here and the INSERT later, so both databases
			// need a table of that name with matching columns; the text of wheres follows WHERE as
			// given, so "1=1" selects every row.
			String sql = "select * from " + tableName + " where " + wheres;
			PreparedStatement ps = src.prepareStatement(sql);
			ResultSet srcRs = ps.executeQuery(); // 查询信息

			PreparedStatement targePstmt = null; // 写入的语句
			while (srcRs.next()) {
				List datas = new ArrayList<>();
				ResultSetMetaData meta = srcRs.getMetaData();
				int columnCount = meta.getColumnCount();
				for (int c = 0; c < columnCount; c++) {
					// JDBC numbers columns from 1, hence c + 1. The driver's Java class name picks
					// the getter, and a column of any other type gets no ColumnInfo, so it is left
					// out of both the INSERT column list and the bindings.
					String columnClassName = meta.getColumnClassName(c + 1);
					String columnName = meta.getColumnName(c + 1);

					if (columnClassName.equals("java.lang.String")) {
						String data = srcRs.getString(columnName);
						datas.add(new ColumnInfo(columnName, columnClassName, data));
					} else if (columnClassName.equals("java.math.BigDecimal")) {
						BigDecimal data = srcRs.getBigDecimal(columnName);
						datas.add(new ColumnInfo(columnName, columnClassName, data));
					} else if (columnClassName.equals("oracle.sql.CLOB")) {
						Clob oracleClob = srcRs.getClob(columnName);
						if (oracleClob == null) {
							// A null CLOB becomes an empty char array, so it is bound later as an
							// empty string rather than as null.
							datas.add(new ColumnInfo(columnName, columnClassName, new char[] {}));
						} else {
							Reader rd = oracleClob.getCharacterStream();
							// The buffer is sized to the CLOB's character count; for example, a
							// 120-character CLOB gives char[120], which is filled by repeated read
							// calls.
							char[] buf = new char[(int) oracleClob.length()];
							try {
								int off = 0;
								int n;
								while (off < buf.length && (n = rd.read(buf, off, buf.length - off)) != -1) {
									off += n;
								}
								if (off < buf.length) {
									buf = Arrays.copyOf(buf, off);
								}
								datas.add(new ColumnInfo(columnName, columnClassName, buf));
							} catch (IOException e) {
								datas.add(new ColumnInfo(columnName, columnClassName, null));
								e.printStackTrace();
							}
						}
					}
				}

				// The statement is built only on the first row, so every later row must yield the
				// same columns in the same order. For example, columns A and B give "insert into
				// T(A,B) values (?,?)".
				if (targePstmt == null) {
					StringBuffer sqlBuffer = new StringBuffer("insert into " + tableName + "(");
					StringBuffer colsBuffer = new StringBuffer();
					StringBuffer valuesBuffer = new StringBuffer();
					for (int i = 0; i < datas.size(); i++) {
						ColumnInfo dataStore = (ColumnInfo) datas.get(i);
						String name = dataStore.getName();
						String className = dataStore.getClassName();
						// A comma goes before every entry except the first, which keeps the name
						// list and the placeholder list aligned.
						if (colsBuffer.length() > 0) {
							colsBuffer.append(",");
							valuesBuffer.append(",");
						}
						colsBuffer.append(name);
						valuesBuffer.append("?");
					}
					sqlBuffer.append(colsBuffer).append(")").append(" values ").append("(").append(valuesBuffer).append(")");
					targePstmt = targe.prepareStatement(sqlBuffer.toString());
				}

				// Index i + 1 matches the i-th placeholder because this loop walks datas in the
				// same order as the loop that built the SQL.
				for (int i = 0; i < datas.size(); i++) {
					ColumnInfo dataStore = (ColumnInfo) datas.get(i);
					String className = dataStore.getClassName();
					String name = dataStore.getName();
					if (className.equals("java.lang.String")) {
						String obj = (String) dataStore.getValue();
						targePstmt.setString(i + 1, obj);
					} else if (className.equals("java.math.BigDecimal")) {
						BigDecimal obj = (BigDecimal) dataStore.getValue();
						targePstmt.setBigDecimal(i + 1, obj);
					} else if (className.equals("oracle.sql.CLOB")) {
						char[] obj = (char[]) dataStore.getValue();
						// CLOB text is bound as an ordinary string; for example, the chars a, b, c
						// are sent as "abc".
						targePstmt.setString(i + 1, obj == null ? null : new String(obj));
					}
				}
				// This only queues the row; nothing reaches the target until executeBatch.
				targePstmt.addBatch();
			}

			// no insert statement exists when the query returned no rows
			if (targePstmt != null) {
				targePstmt.executeBatch();
				targePstmt.close();
			}
			srcRs.close();
			ps.close();
			// The commit comes only after the batch succeeds. The source connection is only read
			// from and is closed without a commit.
			targe.commit();
		} catch (Exception ex1) {
			// Every failure is printed and swallowed, so the caller gets no sign that the copy
			// failed.
			ex1.printStackTrace();
			if (targe != null) {
				try {
					targe.rollback();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} finally {
			// Each close has its own try, so a failing close on one connection does not stop the
			// other from being closed.
			if (src != null) {
				try {
					src.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (targe != null) {
				try {
					targe.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void main(String[] args) {
		// Copies every row of the table, since 1=1 matches everything.
		MybatisConfigHelper.synchronizeData("eot_mybatis_select", "1=1");
	}
}
