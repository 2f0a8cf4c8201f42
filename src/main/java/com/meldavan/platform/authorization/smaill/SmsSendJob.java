/*
 * Process-wide singleton of the serial-port job. getInstance creates it on first use; it then
 * collects once the names of the serial ports the smslib helper reports, and getRtujobList hands
 * that list to the RTU relay jobs (RtuRelayJob.getAllComPorts). With no port or no serial driver
 * the list is empty.
 */
package com.meldavan.platform.authorization.smaill;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.smslib.helper.CommPortIdentifier;

public class SmsSendJob {

	private static SmsSendJob instance;

	// 继电器作业可用的串口
	private List<String> rtujobList = new ArrayList<String>();

	private SmsSendJob() {
		Enumeration en = CommPortIdentifier.getPortIdentifiers();
		while (en.hasMoreElements()) {
			CommPortIdentifier portId = (CommPortIdentifier) en.nextElement();
			if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
				rtujobList.add(portId.getName());
			}
		}
	}

	public static synchronized SmsSendJob getInstance() {
		if (instance == null) {
			instance = new SmsSendJob();
		}
		return instance;
	}

	/**
	 * 说明：继电器作业使用的串口列表
	 * 
	 * @return
	 */
	public List<String> getRtujobList() {
		return rtujobList;
	}
}
