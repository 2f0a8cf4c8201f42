// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): ValueMeta, name, type, length
// and precision of one field. Serializable, because the project ships row metas in a Courier.
package org.pentaho.di.core.row;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.pentaho.di.core.exception.KettleValueException;

public class ValueMeta implements ValueMetaInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private static final String[] TYPE_DESCS = { "None", "Number", "String", "Date", "Boolean",
			"Integer", "BigNumber", "Serializable", "Binary", "Timestamp" };

	private String name;
	private int type;
	private int length = -1;
	private int precision = -1;

	public ValueMeta() {
	}

	public ValueMeta(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLength(int length, int precision) {
		this.length = length;
		this.precision = precision;
	}

	public String getTypeDesc() {
		return type >= 0 && type < TYPE_DESCS.length ? TYPE_DESCS[type] : "-";
	}

	public String getString(Object object) throws KettleValueException {
		if (object == null) {
			return null;
		}
		try {
			switch (type) {
			case TYPE_DATE:
				return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format((Date) object);
			case TYPE_BOOLEAN:
				return ((Boolean) object).booleanValue() ? "Y" : "N";
			case TYPE_BINARY:
				return new String((byte[]) object);
			case TYPE_BIGNUMBER:
				return ((BigDecimal) object).toPlainString();
			default:
				return object.toString();
			}
		} catch (ClassCastException e) {
			throw new KettleValueException(toString() + " : value " + object + " is of type "
					+ object.getClass().getName(), e);
		}
	}

	/** For example "SALESID Integer(10)" or "NAME String(40)". */
	public String toString() {
		StringBuilder sb = new StringBuilder().append(name).append(' ').append(getTypeDesc());
		if (length > 0) {
			sb.append('(').append(length);
			if (precision > 0) {
				sb.append(", ").append(precision);
			}
			sb.append(')');
		}
		return sb.toString();
	}
}
