// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): RowSet, the buffer of rows that
// passes between steps (and, in this project, inside a Courier between client and server).
package org.pentaho.di.core;

import org.pentaho.di.core.row.RowMetaInterface;

public interface RowSet {

	/** Adds a row with its layout; returns false if the row could not be queued. */
	boolean putRow(RowMetaInterface rowMeta, Object[] rowData);

	/** Takes the next row, or null when no row is waiting. */
	Object[] getRow();

	RowMetaInterface getRowMeta();

	/** Tells readers that no more rows will be added. */
	void setDone();

	boolean isDone();

	/** Number of rows waiting to be read. */
	int size();
}
