// Stand-in for SMSLib's helper (org.smslib.helper, a wrapper over javax.comm/RXTX serial drivers
// with natives; not served by Maven Central): SerialPort, an open serial port. The stand-in finds
// no ports (see CommPortIdentifier), so no SerialPort is ever opened; the constants are the
// javax.comm values.
package org.smslib.helper;

import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

	public static final int DATABITS_8 = 8;
	public static final int STOPBITS_1 = 1;
	public static final int PARITY_NONE = 0;

	private SerialPort() {
	}

	public OutputStream getOutputStream() {
		throw new IllegalStateException("No serial port driver is installed");
	}

	public InputStream getInputStream() {
		throw new IllegalStateException("No serial port driver is installed");
	}

	public void setSerialPortParams(int baudrate, int dataBits, int stopBits, int parity) {
		throw new IllegalStateException("No serial port driver is installed");
	}

	public void close() {
	}
}
