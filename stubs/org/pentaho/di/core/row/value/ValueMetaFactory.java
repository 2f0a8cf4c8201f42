// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): ValueMetaFactory. In this
// project's Kettle build getValueClassName hands back the Java class that holds values of a type
// (callers store it as a property type of a generated bean), so the stand-in returns a Class.
package org.pentaho.di.core.row.value;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import org.pentaho.di.core.row.ValueMetaInterface;

public class ValueMetaFactory {

	public static Class getValueClassName(int type) {
		switch (type) {
		case ValueMetaInterface.TYPE_NUMBER:
			return Double.class;
		case ValueMetaInterface.TYPE_STRING:
			return String.class;
		case ValueMetaInterface.TYPE_DATE:
			return Date.class;
		case ValueMetaInterface.TYPE_BOOLEAN:
			return Boolean.class;
		case ValueMetaInterface.TYPE_INTEGER:
			return Long.class;
		case ValueMetaInterface.TYPE_BIGNUMBER:
			return BigDecimal.class;
		case ValueMetaInterface.TYPE_BINARY:
			return byte[].class;
		case ValueMetaInterface.TYPE_TIMESTAMP:
			return Timestamp.class;
		default:
			return Object.class;
		}
	}
}
