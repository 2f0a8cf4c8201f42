// Stand-in for Spring Rich Client (not served by Maven Central): describes the columns of a table of beans.
package org.springframework.richclient.widget.table;

public interface TableDescription {

	Class getDataTypeClass();

	int getColumnCount();

	String getHeader(int column);

	Class getType(int column);

	Object getValue(Object rowObject, int column);
}
