// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): KettleXMLException, the checked exception the
// stand-in engine throws (a kind of KettleException).
package org.pentaho.di.core.exception;

public class KettleXMLException extends KettleException {

	private static final long serialVersionUID = 1L;

	public KettleXMLException() {
		super();
	}

	public KettleXMLException(String message) {
		super(message);
	}

	public KettleXMLException(Throwable cause) {
		super(cause);
	}

	public KettleXMLException(String message, Throwable cause) {
		super(message, cause);
	}
}
