/*
 * Holds scanner connection settings whose setters reject bad values: a port outside 0 to 65535
 * becomes -1, and a server IP is kept only if it is a dotted quad of numbers 0 to 255.
 */
package com.meldavan.platform.scanner;

public class Config {
	private String serverIP = "";
	private int port = -1;
	private String nativeUri = "";

	public String getNativeUri() {
		return nativeUri;
	}

	public void setNativeUri(String nativeUri) {
		this.nativeUri = nativeUri;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = -1;
		if (port >= 0 && port <= 65535) {
			this.port = port;
		}
	}

	public String getServerIP() {
		return serverIP;
	}

	public void setServerIP(String serverIP) {
		// null clears the address to the empty string.
		if (serverIP == null) {
			this.serverIP = "";
			return;
		}

		String ip[] = serverIP.split("\\.");
		boolean isOK = true;
		if (ip.length == 4) {
			int octet = -1;
			for (int i = 0; i < ip.length; i++) {
				try {
					octet = Integer.parseInt(ip[i]);
					if (octet < 0 || octet >= 256) {
						isOK = false;
						break;
					}
				} catch (Exception ex) {
					isOK = false;
					break;
				}
			}
			if (isOK) {
				this.serverIP = serverIP;
			}
		}
	}
}
