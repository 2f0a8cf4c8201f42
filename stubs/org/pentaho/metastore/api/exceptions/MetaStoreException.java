// Stand-in for the Pentaho metastore API (not served by Maven Central): MetaStoreException, thrown
// when a metastore cannot be opened or read.
package org.pentaho.metastore.api.exceptions;

public class MetaStoreException extends Exception {

	private static final long serialVersionUID = 1L;

	public MetaStoreException(String message) {
		super(message);
	}
}
