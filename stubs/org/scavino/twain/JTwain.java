// Stand-in for JTwain (org.scavino.twain, TWAIN scanning through a Windows DLL; not served by
// Maven Central). Without the native TWAIN bridge no TWAIN source manager is present: the stand-in
// reports TWAIN as unavailable, lists no sources and acquires no image (null file name).
package org.scavino.twain;

public class JTwain {

	private static JTwain instance;

	private JTwain() {
	}

	public static synchronized JTwain getInstance() {
		if (instance == null) {
			instance = new JTwain();
		}
		return instance;
	}

	public boolean isTwainAvailble() {
		return false;
	}

	public String[] getAvailableSources() {
		return new String[0];
	}

	/** File name of the scanned image, or null: no image without a TWAIN source. */
	public String acquire(String source) {
		return null;
	}
}
