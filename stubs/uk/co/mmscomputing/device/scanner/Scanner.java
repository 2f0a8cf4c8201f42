// Stand-in for mmscomputing's scanner API (TWAIN/SANE with natives, not served by Maven Central):
// Scanner, the scanner device of this computer. Without the native TWAIN or SANE bridge there is no
// device: select and acquire fail with a ScannerIOException, which the listeners are also told of
// as an EXCEPTION event.
package uk.co.mmscomputing.device.scanner;

import java.util.ArrayList;
import java.util.List;

public class Scanner {

	private static Scanner device;

	private final List<ScannerListener> listeners = new ArrayList<ScannerListener>();

	private Scanner() {
	}

	public static synchronized Scanner getDevice() {
		if (device == null) {
			device = new Scanner();
		}
		return device;
	}

	public void addListener(ScannerListener listener) {
		listeners.add(listener);
	}

	public void select() throws ScannerIOException {
		throw noDevice("select a scanner source");
	}

	public void acquire() throws ScannerIOException {
		throw noDevice("acquire an image");
	}

	private ScannerIOException noDevice(String what) {
		ScannerIOException e = new ScannerIOException("Cannot " + what
				+ ": no TWAIN or SANE scanner device is available (native scanner bridge not installed)");
		ScannerIOMetadata metadata = new ScannerIOMetadata();
		metadata.setDevice(this);
		metadata.setException(e);
		for (ScannerListener listener : new ArrayList<ScannerListener>(listeners)) {
			listener.update(ScannerIOMetadata.EXCEPTION, metadata);
		}
		return e;
	}
}
