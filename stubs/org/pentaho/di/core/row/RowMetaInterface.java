// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): RowMetaInterface, the ordered
// field layout of a row.
package org.pentaho.di.core.row;

import java.util.List;

public interface RowMetaInterface {

	List<ValueMetaInterface> getValueMetaList();

	void addValueMeta(ValueMetaInterface meta);

	ValueMetaInterface getValueMeta(int index);

	/** Position of the field with this name, compared without case, or -1. */
	int indexOfValue(String valueName);

	int size();
}
