// Stand-in for DJ Native Swing (not served by Maven Central; needs SWT natives): NativeInterface.
// The real open() starts the native (SWT) side that embedded browsers run in. The stand-in's
// browser component (JWebBrowser) is plain Swing and has no native side to start, so open has
// nothing to do.
package chrriis.dj.nativeswing.swtimpl;

public class NativeInterface {

	public static void open() {
	}
}
