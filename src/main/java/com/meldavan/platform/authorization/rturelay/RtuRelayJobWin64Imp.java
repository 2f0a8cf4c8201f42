/*
 * Stub variant: doRelay returns false without touching any port, while getAllComPorts returns the
 * SmsSendJob singleton's list exactly as the base class does.
 */
package com.meldavan.platform.authorization.rturelay;

import com.meldavan.platform.authorization.smaill.Serial_For_Smslib;
import com.meldavan.platform.authorization.smaill.SmsSendJob;

import java.util.List;

public class RtuRelayJobWin64Imp extends  RtuRelayJob{
	
	private  static Serial_For_Smslib smslib_test = new Serial_For_Smslib();
	private  static int baudrate = 9600;
	
	public static boolean doRelay(String portStr, int type)
	{
		boolean rsBool = false;
		
		return  rsBool;
		
	}

	public static List<String> getAllComPorts() {


		SmsSendJob smsSendJob = SmsSendJob.getInstance();
		List<String> portList = smsSendJob.getRtujobList();
		return portList;
	}
	
}
