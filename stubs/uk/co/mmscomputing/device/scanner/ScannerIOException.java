// Stand-in for mmscomputing's scanner API (TWAIN/SANE with natives, not served by Maven Central):
// ScannerIOException, thrown when the scanner device cannot be used.
package uk.co.mmscomputing.device.scanner;

public class ScannerIOException extends Exception {

	private static final long serialVersionUID = 1L;

	public ScannerIOException(String message) {
		super(message);
	}
}
