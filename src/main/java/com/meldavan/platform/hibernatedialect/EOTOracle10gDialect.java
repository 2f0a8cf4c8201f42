/*
 * Oracle 10g Hibernate dialect that also registers Oracle's decode as a standard SQL function, so
 * queries can call it by name.
 */
package com.meldavan.platform.hibernatedialect;

import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.function.StandardSQLFunction;

public class EOTOracle10gDialect extends  Oracle10gDialect{
	public EOTOracle10gDialect() {
		registerFunction("decode", new StandardSQLFunction("decode"));
    }
}
