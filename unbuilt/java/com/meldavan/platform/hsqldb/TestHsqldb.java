/*
 * Configures an HsqldbServer for database test at path test on port 9000 with user SA and
 * initialises it. It then takes a connection and runs a query on t_test inside one manual
 * transaction.
 */
package com.meldavan.platform.hsqldb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class TestHsqldb {
	public static void main(String[] args) {
		HsqldbServer hsql = new HsqldbServer();
        hsql.setDatabaseName("test");
        hsql.setPath("test");
        hsql.setPort(9000);
        hsql.setUsername("SA");
        hsql.setPassword("");
        hsql.setEnabled(true);
        hsql.init();
        
        try (Connection connection = hsql.getConnection()) {
        	// With auto-commit off, the statements only become final at the commit below. An
        	// exception skips that commit and is only printed.
        	connection.setAutoCommit(false);
        	String sql = "create table t_test(num INTEGER)";
        	sql = "insert into t_test (num) values (3) ";
        	sql = "select * from t_test";
			PreparedStatement statement = connection.prepareStatement(sql);
			statement.execute();
        	statement = connection.prepareStatement(sql);
        	ResultSet resultSet = statement.executeQuery();
        	while (resultSet.next()){
        		resultSet.getInt(1);
        	}
			connection.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
