// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): Database, one JDBC connection
// described by a DatabaseMeta. It connects through DriverManager (auto-commit off, so work is
// committed by commit() or by the owner), opens queries and reads their rows as Kettle values,
// and keeps the prepared lookup, insert and update statements of the steps until closeLookup,
// closeInsert and closeUpdate release them.
package org.pentaho.di.core.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMeta;
import org.pentaho.di.core.row.ValueMetaInterface;

public class Database {

	private final DatabaseMeta databaseMeta;
	private Connection connection;
	private RowMetaInterface returnRowMeta;
	private final Map<ResultSet, RowMetaInterface> openQueries = new IdentityHashMap<ResultSet, RowMetaInterface>();
	private final Map<String, PreparedStatement> lookupStatements = new LinkedHashMap<String, PreparedStatement>();
	private final Map<String, PreparedStatement> insertStatements = new LinkedHashMap<String, PreparedStatement>();
	private final Map<String, PreparedStatement> updateStatements = new LinkedHashMap<String, PreparedStatement>();

	public Database(DatabaseMeta databaseMeta) {
		this.databaseMeta = databaseMeta;
	}

	public DatabaseMeta getDatabaseMeta() {
		return databaseMeta;
	}

	public void connect() throws KettleDatabaseException {
		normalConnect(null);
	}

	/**
	 * Opens the connection (partitionId is not used: the stand-in has no partitioned databases).
	 * An open connection is kept as it is.
	 */
	public synchronized void normalConnect(String partitionId) throws KettleDatabaseException {
		try {
			if (connection != null && !connection.isClosed()) {
				return;
			}
		} catch (SQLException e) {
			connection = null;
		}
		String url = databaseMeta.getURL();
		String driver = databaseMeta.getDriverClass();
		if (driver != null) {
			try {
				Class.forName(driver);
			} catch (ClassNotFoundException e) {
				throw new KettleDatabaseException("Error connecting to database: JDBC driver class " + driver
						+ " is not on the classpath (URL " + url + ")", e);
			}
		}
		try {
			connection = DriverManager.getConnection(url, databaseMeta.getUsername(), databaseMeta.getPassword());
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			connection = null;
			throw new KettleDatabaseException("Error connecting to database " + url + " : " + e.getMessage(), e);
		}
	}

	public Connection getConnection() {
		return connection;
	}

	private Connection connection() throws KettleDatabaseException {
		if (connection == null) {
			throw new KettleDatabaseException("Not connected to database " + databaseMeta);
		}
		return connection;
	}

	public ResultSet openQuery(String sql) throws KettleDatabaseException {
		return openQuery(sql, 0);
	}

	/** Runs a query; rowLimit > 0 caps the rows it returns. Sets the return row meta. */
	public synchronized ResultSet openQuery(String sql, int rowLimit) throws KettleDatabaseException {
		Statement st = null;
		try {
			st = connection().createStatement();
			if (rowLimit > 0) {
				st.setMaxRows(rowLimit);
			}
			ResultSet rs = st.executeQuery(sql);
			returnRowMeta = getRowMeta(rs.getMetaData());
			openQueries.put(rs, returnRowMeta);
			return rs;
		} catch (SQLException e) {
			closeQuietly(st);
			throw new KettleDatabaseException("Error opening query: " + e.getMessage() + "\n" + sql, e);
		}
	}

	/** Field layout of the last query opened. */
	public RowMetaInterface getReturnRowMeta() {
		return returnRowMeta;
	}

	/** The next row of an open query as Kettle values, or null after the last row. */
	public synchronized Object[] getRow(ResultSet rs) throws KettleDatabaseException {
		try {
			if (!rs.next()) {
				return null;
			}
			RowMetaInterface rowMeta = openQueries.get(rs);
			if (rowMeta == null) {
				rowMeta = getRowMeta(rs.getMetaData());
			}
			Object[] row = new Object[rowMeta.size()];
			for (int i = 0; i < row.length; i++) {
				row[i] = getValue(rs, i + 1, rowMeta.getValueMeta(i).getType());
			}
			return row;
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error reading row from result set: " + e.getMessage(), e);
		}
	}

	/** Closes a query's result set and its statement; closing twice does no harm. */
	public synchronized void closeQuery(ResultSet rs) throws KettleDatabaseException {
		if (rs == null) {
			return;
		}
		openQueries.remove(rs);
		try {
			if (rs.isClosed()) {
				return;
			}
			Statement st = rs.getStatement();
			rs.close();
			if (st != null) {
				st.close();
			}
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error closing query: " + e.getMessage(), e);
		}
	}

	public PreparedStatement prepareLookup(String sql) throws KettleDatabaseException {
		return prepare(lookupStatements, sql);
	}

	public PreparedStatement prepareInsert(String sql) throws KettleDatabaseException {
		return prepare(insertStatements, sql);
	}

	public PreparedStatement prepareUpdate(String sql) throws KettleDatabaseException {
		return prepare(updateStatements, sql);
	}

	private synchronized PreparedStatement prepare(Map<String, PreparedStatement> cache, String sql)
			throws KettleDatabaseException {
		PreparedStatement ps = cache.get(sql);
		if (ps == null) {
			try {
				ps = connection().prepareStatement(sql);
			} catch (SQLException e) {
				throw new KettleDatabaseException("Error preparing statement: " + e.getMessage() + "\n" + sql, e);
			}
			cache.put(sql, ps);
		}
		return ps;
	}

	/** Binds one Kettle value; null is bound as an SQL NULL of the field's type. */
	public void setValue(PreparedStatement ps, int index, ValueMetaInterface valueMeta, Object value)
			throws KettleDatabaseException {
		try {
			if (value == null) {
				ps.setNull(index, sqlType(valueMeta == null ? ValueMetaInterface.TYPE_NONE : valueMeta.getType()));
			} else if (value instanceof java.util.Date && !(value instanceof Timestamp)) {
				ps.setTimestamp(index, new Timestamp(((java.util.Date) value).getTime()));
			} else {
				ps.setObject(index, value);
			}
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error setting value #" + index + " [" + valueMeta + "] : "
					+ e.getMessage(), e);
		}
	}

	/** Runs a bound lookup and returns the values of its first row, or null if it finds none. */
	public Object[] getLookup(PreparedStatement ps) throws KettleDatabaseException {
		ResultSet rs = null;
		try {
			rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			Object[] row = new Object[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = rs.getObject(i + 1);
			}
			return row;
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error looking up row in database: " + e.getMessage(), e);
		} finally {
			closeQuietly(rs);
		}
	}

	/** Runs a bound insert, update or delete; returns the number of rows it changed. */
	public int executeUpdate(PreparedStatement ps) throws KettleDatabaseException {
		try {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error updating database: " + e.getMessage(), e);
		}
	}

	public void closeLookup() throws KettleDatabaseException {
		closeStatements(lookupStatements);
	}

	public void closeInsert() throws KettleDatabaseException {
		closeStatements(insertStatements);
	}

	public void closeUpdate() throws KettleDatabaseException {
		closeStatements(updateStatements);
	}

	private synchronized void closeStatements(Map<String, PreparedStatement> cache) throws KettleDatabaseException {
		SQLException first = null;
		for (PreparedStatement ps : cache.values()) {
			try {
				ps.close();
			} catch (SQLException e) {
				if (first == null) {
					first = e;
				}
			}
		}
		cache.clear();
		if (first != null) {
			throw new KettleDatabaseException("Error closing prepared statement: " + first.getMessage(), first);
		}
	}

	public void commit() throws KettleDatabaseException {
		try {
			if (connection() != null && !connection.getAutoCommit()) {
				connection.commit();
			}
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error committing connection: " + e.getMessage(), e);
		}
	}

	public void rollback() throws KettleDatabaseException {
		try {
			if (connection() != null && !connection.getAutoCommit()) {
				connection.rollback();
			}
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error rolling back connection: " + e.getMessage(), e);
		}
	}

	/** Closes the connection without committing or closing statements first. */
	public synchronized void closeConnectionOnly() throws KettleDatabaseException {
		if (connection == null) {
			return;
		}
		try {
			connection.close();
		} catch (SQLException e) {
			throw new KettleDatabaseException("Error disconnecting from database: " + e.getMessage(), e);
		} finally {
			connection = null;
			openQueries.clear();
			lookupStatements.clear();
			insertStatements.clear();
			updateStatements.clear();
		}
	}

	/** Closes the open queries and statements, commits pending work and closes the connection. */
	public synchronized void disconnect() throws KettleDatabaseException {
		if (connection == null) {
			return;
		}
		try {
			for (ResultSet rs : new ArrayList<ResultSet>(openQueries.keySet())) {
				closeQuery(rs);
			}
			closeLookup();
			closeInsert();
			closeUpdate();
			commit();
		} finally {
			closeConnectionOnly();
		}
	}

	private static RowMetaInterface getRowMeta(ResultSetMetaData md) throws SQLException {
		RowMeta rowMeta = new RowMeta();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			int precision = md.getPrecision(i);
			int scale = md.getScale(i);
			int type;
			switch (md.getColumnType(i)) {
			case Types.BIGINT:
			case Types.INTEGER:
			case Types.SMALLINT:
			case Types.TINYINT:
				type = ValueMetaInterface.TYPE_INTEGER;
				break;
			case Types.DECIMAL:
			case Types.NUMERIC:
				if (scale == 0 && precision > 0 && precision <= 18) {
					type = ValueMetaInterface.TYPE_INTEGER;
				} else if (scale > 0 && precision > 0 && precision <= 15) {
					type = ValueMetaInterface.TYPE_NUMBER;
				} else {
					type = ValueMetaInterface.TYPE_BIGNUMBER;
				}
				break;
			case Types.DOUBLE:
			case Types.FLOAT:
			case Types.REAL:
				type = ValueMetaInterface.TYPE_NUMBER;
				break;
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP:
			case Types.TIME_WITH_TIMEZONE:
			case Types.TIMESTAMP_WITH_TIMEZONE:
				// Oracle DATE columns carry a time of day, so every date type becomes a Date value.
				type = ValueMetaInterface.TYPE_DATE;
				break;
			case Types.BOOLEAN:
			case Types.BIT:
				type = ValueMetaInterface.TYPE_BOOLEAN;
				break;
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
			case Types.BLOB:
				type = ValueMetaInterface.TYPE_BINARY;
				break;
			default:
				type = ValueMetaInterface.TYPE_STRING;
				break;
			}
			ValueMeta valueMeta = new ValueMeta(md.getColumnLabel(i), type);
			if (type != ValueMetaInterface.TYPE_DATE && type != ValueMetaInterface.TYPE_BOOLEAN) {
				valueMeta.setLength(precision, scale);
			}
			rowMeta.addValueMeta(valueMeta);
		}
		return rowMeta;
	}

	private static Object getValue(ResultSet rs, int column, int type) throws SQLException {
		Object value;
		switch (type) {
		case ValueMetaInterface.TYPE_INTEGER:
			value = Long.valueOf(rs.getLong(column));
			break;
		case ValueMetaInterface.TYPE_NUMBER:
			value = Double.valueOf(rs.getDouble(column));
			break;
		case ValueMetaInterface.TYPE_BIGNUMBER:
			value = rs.getBigDecimal(column);
			break;
		case ValueMetaInterface.TYPE_DATE:
			Timestamp ts = rs.getTimestamp(column);
			value = ts == null ? null : new java.util.Date(ts.getTime());
			break;
		case ValueMetaInterface.TYPE_BOOLEAN:
			value = Boolean.valueOf(rs.getBoolean(column));
			break;
		case ValueMetaInterface.TYPE_BINARY:
			value = rs.getBytes(column);
			break;
		default:
			value = rs.getString(column);
			break;
		}
		return rs.wasNull() ? null : value;
	}

	private static int sqlType(int kettleType) {
		switch (kettleType) {
		case ValueMetaInterface.TYPE_INTEGER:
			return Types.BIGINT;
		case ValueMetaInterface.TYPE_NUMBER:
			return Types.DOUBLE;
		case ValueMetaInterface.TYPE_BIGNUMBER:
			return Types.DECIMAL;
		case ValueMetaInterface.TYPE_DATE:
		case ValueMetaInterface.TYPE_TIMESTAMP:
			return Types.TIMESTAMP;
		case ValueMetaInterface.TYPE_BOOLEAN:
			return Types.BOOLEAN;
		case ValueMetaInterface.TYPE_BINARY:
			return Types.VARBINARY;
		default:
			return Types.VARCHAR;
		}
	}

	private static void closeQuietly(AutoCloseable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				// already failing: the first error is the one reported
			}
		}
	}
}
