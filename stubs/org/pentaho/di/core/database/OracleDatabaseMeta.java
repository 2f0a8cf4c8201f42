// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): OracleDatabaseMeta, builds the
// Oracle thin-driver URL. The database name may be given as
//   a SID with host and port        -> jdbc:oracle:thin:@host:port:SID
//   "/SERVICE" with host and port    -> jdbc:oracle:thin:@//host:port/SERVICE
//   a TNS descriptor "(DESCRIPTION=...)" or alias with no host and port "-1" or empty
//                                    -> jdbc:oracle:thin:@(DESCRIPTION=...)
//   a whole JDBC URL ("jdbc:...")    -> used as it is, its driver found by DriverManager
//     (so the same code reaches the H2 database in Oracle mode that the server runs on).
package org.pentaho.di.core.database;

import org.pentaho.di.core.exception.KettleDatabaseException;

public class OracleDatabaseMeta extends BaseDatabaseMeta {

	public OracleDatabaseMeta() {
		setPluginId("ORACLE");
		setPluginName("Oracle");
	}

	public String getDriverClass() {
		String name = getDatabaseName();
		if (name != null && name.trim().startsWith("jdbc:")) {
			return null;
		}
		return "oracle.jdbc.driver.OracleDriver";
	}

	public String getURL(String hostname, String port, String databaseName) throws KettleDatabaseException {
		if (databaseName == null || databaseName.trim().length() == 0) {
			throw new KettleDatabaseException("No database name (SID, service, TNS descriptor or JDBC URL) is set");
		}
		databaseName = databaseName.trim();
		if (databaseName.startsWith("jdbc:")) {
			return databaseName;
		}
		boolean noHost = hostname == null || hostname.trim().length() == 0;
		boolean noPort = port == null || port.trim().length() == 0 || "-1".equals(port.trim());
		if (noHost && noPort) {
			return "jdbc:oracle:thin:@" + databaseName;
		}
		if (noHost || noPort) {
			throw new KettleDatabaseException("Host name and port are both needed for Oracle database " + databaseName);
		}
		if (databaseName.startsWith("/")) {
			return "jdbc:oracle:thin:@//" + hostname.trim() + ":" + port.trim() + databaseName;
		}
		return "jdbc:oracle:thin:@" + hostname.trim() + ":" + port.trim() + ":" + databaseName;
	}
}
