// Stand-in for mmscomputing's scanner API (TWAIN/SANE with natives, not served by Maven Central):
// ScannerIOMetadata, what a scanner event carries: the kind of event, and the image, device,
// state or exception that belongs to it.
package uk.co.mmscomputing.device.scanner;

import java.awt.image.BufferedImage;

public class ScannerIOMetadata {

	public static final Type ACQUIRED = new Type("ACQUIRED");
	public static final Type NEGOTIATE = new Type("NEGOTIATE");
	public static final Type STATECHANGE = new Type("STATECHANGE");
	public static final Type EXCEPTION = new Type("EXCEPTION");

	/** Scanner state: the run is finished when the state falls back to STATE_CLOSED. */
	private static final int STATE_CLOSED = 1;

	public static class Type {

		private final String name;

		private Type(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	private BufferedImage image;
	private Scanner device;
	private int state = STATE_CLOSED;
	private Exception exception;

	public ScannerIOMetadata() {
	}

	public BufferedImage getImage() {
		return image;
	}

	public Scanner getDevice() {
		return device;
	}

	void setDevice(Scanner device) {
		this.device = device;
	}

	public String getStateStr() {
		return state == STATE_CLOSED ? "Closed" : "State " + state;
	}

	public boolean isFinished() {
		return state == STATE_CLOSED;
	}

	public Exception getException() {
		return exception;
	}

	void setException(Exception exception) {
		this.exception = exception;
	}
}
