/*
 * Long codes for database connection types: Oracle 1, SQL Server 2, MySQL 3.
 */
package com.meldavan.platform.trans.constrant;

public class ConnType {
    public static final Long ORACLE = 1L;
    public static final Long SQLSERVER = 2L;
    public static final Long MYSQL = 3L;

}
