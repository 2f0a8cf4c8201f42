// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): KettleDatabaseException, the checked exception the
// stand-in engine throws (a kind of KettleException).
package org.pentaho.di.core.exception;

public class KettleDatabaseException extends KettleException {

	private static final long serialVersionUID = 1L;

	public KettleDatabaseException() {
		super();
	}

	public KettleDatabaseException(String message) {
		super(message);
	}

	public KettleDatabaseException(Throwable cause) {
		super(cause);
	}

	public KettleDatabaseException(String message, Throwable cause) {
		super(message, cause);
	}
}
