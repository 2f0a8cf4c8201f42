// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): KettleException, the checked exception the
// stand-in engine throws (root of all Kettle exceptions).
package org.pentaho.di.core.exception;

public class KettleException extends Exception {

	private static final long serialVersionUID = 1L;

	public KettleException() {
		super();
	}

	public KettleException(String message) {
		super(message);
	}

	public KettleException(Throwable cause) {
		super(cause);
	}

	public KettleException(String message, Throwable cause) {
		super(message, cause);
	}
}
