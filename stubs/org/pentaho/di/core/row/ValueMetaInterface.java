// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): ValueMetaInterface, name and
// type of one field of a row, with Kettle's type codes.
package org.pentaho.di.core.row;

import org.pentaho.di.core.exception.KettleValueException;

public interface ValueMetaInterface {

	int TYPE_NONE = 0;
	/** Floating point number, held as Double. */
	int TYPE_NUMBER = 1;
	int TYPE_STRING = 2;
	/** Held as java.util.Date. */
	int TYPE_DATE = 3;
	int TYPE_BOOLEAN = 4;
	/** Held as Long. */
	int TYPE_INTEGER = 5;
	/** Held as BigDecimal. */
	int TYPE_BIGNUMBER = 6;
	int TYPE_SERIALIZABLE = 7;
	/** Held as byte[]. */
	int TYPE_BINARY = 8;
	/** Held as java.sql.Timestamp. */
	int TYPE_TIMESTAMP = 9;

	String getName();

	void setName(String name);

	int getType();

	void setType(int type);

	String getTypeDesc();

	/** The value, held in this field's type, as text. */
	String getString(Object object) throws KettleValueException;
}
