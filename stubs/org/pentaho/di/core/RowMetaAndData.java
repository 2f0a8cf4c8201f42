// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): RowMetaAndData, one row together
// with its layout, read by field name.
package org.pentaho.di.core;

import org.pentaho.di.core.exception.KettleValueException;
import org.pentaho.di.core.row.RowMetaInterface;

public class RowMetaAndData {

	private RowMetaInterface rowMeta;
	private Object[] data;

	public RowMetaAndData(RowMetaInterface rowMeta, Object[] data) {
		this.rowMeta = rowMeta;
		this.data = data;
	}

	/** The named field as a string, or def when the field is absent or null. */
	public String getString(String valueName, String def) throws KettleValueException {
		int idx = rowMeta.indexOfValue(valueName);
		if (idx < 0 || data == null || idx >= data.length || data[idx] == null) {
			return def;
		}
		return rowMeta.getValueMeta(idx).getString(data[idx]);
	}
}
