// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): KettleStepException, the checked exception the
// stand-in engine throws (a kind of KettleException).
package org.pentaho.di.core.exception;

public class KettleStepException extends KettleException {

	private static final long serialVersionUID = 1L;

	public KettleStepException() {
		super();
	}

	public KettleStepException(String message) {
		super(message);
	}

	public KettleStepException(Throwable cause) {
		super(cause);
	}

	public KettleStepException(String message, Throwable cause) {
		super(message, cause);
	}
}
