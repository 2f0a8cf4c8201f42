// Stand-in for SMSLib's helper (org.smslib.helper, a wrapper over javax.comm/RXTX serial drivers
// with natives; not served by Maven Central): CommPortIdentifier. Without a serial port driver no
// port is found: the list of ports is empty, and asking for a port by name fails as for a port that
// does not exist.
package org.smslib.helper;

import java.util.Collections;
import java.util.Enumeration;

public class CommPortIdentifier {

	public static final int PORT_SERIAL = 1;

	private final String name;
	private final int portType;

	private CommPortIdentifier(String name, int portType) {
		this.name = name;
		this.portType = portType;
	}

	public static Enumeration<CommPortIdentifier> getPortIdentifiers() {
		return Collections.enumeration(Collections.<CommPortIdentifier> emptyList());
	}

	public static CommPortIdentifier getPortIdentifier(String portName) {
		throw new RuntimeException("No such port: " + portName + " (no serial port driver is installed)");
	}

	public String getName() {
		return name;
	}

	public int getPortType() {
		return portType;
	}

	public SerialPort open(String appName, int timeout) {
		throw new RuntimeException("Port " + name + " cannot be opened: no serial port driver is installed");
	}
}
