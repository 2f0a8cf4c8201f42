// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): RowMeta, an ordered list of
// field metas. Field names are matched without case, as Kettle does, so "serialnumber" finds an
// Oracle column SERIALNUMBER. Serializable, because the project ships row metas in a Courier.
package org.pentaho.di.core.row;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RowMeta implements RowMetaInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private final List<ValueMetaInterface> valueMetaList = new ArrayList<ValueMetaInterface>();

	public RowMeta() {
	}

	public List<ValueMetaInterface> getValueMetaList() {
		return valueMetaList;
	}

	public void addValueMeta(ValueMetaInterface meta) {
		valueMetaList.add(meta);
	}

	public ValueMetaInterface getValueMeta(int index) {
		return valueMetaList.get(index);
	}

	public int indexOfValue(String valueName) {
		if (valueName == null) {
			return -1;
		}
		for (int i = 0; i < valueMetaList.size(); i++) {
			if (valueName.equalsIgnoreCase(valueMetaList.get(i).getName())) {
				return i;
			}
		}
		return -1;
	}

	public int size() {
		return valueMetaList.size();
	}

	/** For example "[SALESID Integer(10), NAME String(40)]". */
	public String toString() {
		return valueMetaList.toString();
	}
}
