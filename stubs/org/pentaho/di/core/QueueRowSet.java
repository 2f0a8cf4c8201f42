// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): QueueRowSet, an unbounded FIFO
// row set. Serializable, because the project ships row sets inside a Courier.
package org.pentaho.di.core;

import java.io.Serializable;
import java.util.LinkedList;

import org.pentaho.di.core.row.RowMetaInterface;

public class QueueRowSet implements RowSet, Serializable {

	private static final long serialVersionUID = 1L;

	private final LinkedList<Object[]> rows = new LinkedList<Object[]>();
	private RowMetaInterface rowMeta;
	private volatile boolean done;

	public QueueRowSet() {
	}

	public synchronized boolean putRow(RowMetaInterface rowMeta, Object[] rowData) {
		this.rowMeta = rowMeta;
		rows.add(rowData);
		return true;
	}

	public synchronized Object[] getRow() {
		return rows.isEmpty() ? null : rows.removeFirst();
	}

	public synchronized RowMetaInterface getRowMeta() {
		return rowMeta;
	}

	public void setDone() {
		done = true;
	}

	public boolean isDone() {
		return done;
	}

	public synchronized int size() {
		return rows.size();
	}
}
