// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): KettleValueException, the checked exception the
// stand-in engine throws (a kind of KettleException).
package org.pentaho.di.core.exception;

public class KettleValueException extends KettleException {

	private static final long serialVersionUID = 1L;

	public KettleValueException() {
		super();
	}

	public KettleValueException(String message) {
		super(message);
	}

	public KettleValueException(Throwable cause) {
		super(cause);
	}

	public KettleValueException(String message, Throwable cause) {
		super(message, cause);
	}
}
