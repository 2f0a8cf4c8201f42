/*
 * Builds fixed relay command frames by numeric type and sends them over a serial port through one
 * shared Serial_For_Smslib instance. getCommand maps a type to a fresh char array. doRelay opens
 * the named port, writes that array, reads the reply and closes the port. getAllComPorts supplies
 * port names. The helper is a static field, so every caller in the process goes through the same
 * object. Subclasses declare static methods with the same signatures, which hide these rather than
 * override them.
 */
package com.meldavan.platform.authorization.rturelay;

import com.meldavan.platform.authorization.smaill.Serial_For_Smslib;
import com.meldavan.platform.authorization.smaill.SmsSendJob;

import java.util.List;

public abstract class RtuRelayJob
{

	
	/**
	 * Created at class load; openPort, writeByte, readByte and closePort must be called on it in
	 * that order.
	 */
	private  static Serial_For_Smslib smslib_test = new Serial_For_Smslib();
	private  static int baudrate = 9600;

	public static void main(String[] args)
	{
	}


	public void doRelayTask(int type)
	{
		// 向继电器作业的各串口发送该类型的指令
		for (String port : getAllComPorts()) {
			doRelay(port, type);
		}
	}
	
	public static List<String> getAllComPorts() {


		// Port names come from the SmsSendJob singleton rather than from scanning the machine.
		SmsSendJob smsSendJob = SmsSendJob.getInstance();
		List<String> portList = smsSendJob.getRtujobList();
		return portList;
	}
	
	/**
	 * 说明：返回指定类型对应的继电器指令，未知类型返回 null
	 * 
	 * @param type
	 * @return
	 */
	public static char[] getCommand(int type)
	{
		
		// Each call builds a new array, so callers may change it freely. Java zero-fills new
		// arrays, so only nonzero positions are assigned. Frames are 10 chars for types 0 and 9, 8
		// chars for types 1 to 8, and 13 chars for types 10 to 17.
		if (type == 0)
		{
			// Types 0 and 9 share their first seven positions and differ only from position 7 on.
			char[] command = new char[10];
			command[0] = 254;
			command[1] = 15;
			command[5] = 4;
			command[6] = 1;
			command[7] = 255;
			command[8] = 49;
			command[9] = 210;
			return command;
		}
		else if (type == 1)
		{
			// Types 1 to 8 pair up on position 3 (0, 0, 1, 1, 2, 2, 3, 3); the odd type of each
			// pair sets position 4 to 255, the even one leaves it 0, and positions 6 and 7 differ
			// per type.
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[4] = 255;
			command[6] = 152;
			command[7] = 53;
			return command;
		}
		else if (type == 2)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[6] = 217;
			command[7] = 197;
			return command;
		}
		else if (type == 3)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[3] = 1;
			command[4] = 255;
			command[6] = 201;
			command[7] = 245;
			return command;
		}
		else if (type == 4)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[3] = 1;
			command[6] = 136;
			command[7] = 5;
			return command;
		}
		else if (type == 5)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[3] = 2;
			command[4] = 255;
			command[6] = 57;
			command[7] = 245;
			return command;
		}
		else if (type == 6)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[3] = 2;
			command[6] = 120;
			command[7] = 5;
			return command;
		}
		else if (type == 7)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[3] = 3;
			command[4] = 255;
			command[6] = 104;
			command[7] = 53;
			return command;
		}
		else if (type == 8)
		{
			char[] command = new char[8];
			command[0] = 254;
			command[1] = 5;
			command[3] = 3;
			command[6] = 41;
			command[7] = 197;
			return command;
		}
		else if (type == 9)
		{
			char[] command = new char[10];
			command[0] = 254;
			command[1] = 15;
			command[5] = 4;
			command[6] = 1;
			command[8] = 113;
			command[9] = 146;
			return command;
		}
		else if (type == 10)
		{
			// Types 10 to 17 share one layout: position 3 is 3, 3, 8, 8, 13, 13, 18 or 18 and
			// position 8 alternates 4 and 2, with the last two positions differing per frame.
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 3;
			command[5] = 2;
			command[6] = 4;
			command[8] = 4;
			command[10] = 10;
			command[11] = 65;
			command[12] = 107;
			return command;
		}
		else if (type == 11)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 3;
			command[5] = 2;
			command[6] = 4;
			command[8] = 2;
			command[10] = 10;
			command[11] = 161;
			command[12] = 106;
			return command;
		}
		else if (type == 12)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 8;
			command[5] = 2;
			command[6] = 4;
			command[8] = 4;
			command[10] = 10;
			command[12] = (char) 216;
			return command;
		}
		else if (type == 13)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 8;
			command[5] = 2;
			command[6] = 4;
			command[8] = 2;
			command[10] = 10;
			command[11] = 224;
			command[12] = (char) 217;
			return command;
		}
		else if (type == 14)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 13;
			command[5] = 2;
			command[6] = 4;
			command[8] = 4;
			command[10] = 10;
			command[11] = (char) 192;
			command[12] = (char) 231;
			return command;
		}
		else if (type == 15)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 13;
			command[5] = 2;
			command[6] = 4;
			command[8] = 2;
			command[10] = 10;
			command[11] = 32;
			command[12] = (char) 230;
			return command;
		}
		else if (type == 16)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 18;
			command[5] = 2;
			command[6] = 4;
			command[8] = 4;
			command[10] = 10;
			command[11] = (char) 129;
			command[12] = (char) 171;
			return command;
		}
		else if (type == 17)
		{
			char[] command = new char[13];
			command[0] = 254;
			command[1] = 16;
			command[3] = 18;
			command[5] = 2;
			command[6] = 4;
			command[8] = 2;
			command[10] = (char) 100;
			command[11] = (char) 224;
			command[12] = 70;
			return command;
		}
		// Any type without a branch, including negatives and values above 17, yields null.
		return null;
	}
	
	/**
	 * 说明：打开串口、写入指令并读取返回结果
	 * 
	 * @param portStr
	 * @param type
	 * @return
	 */
	public static boolean doRelay(String portStr, int type)
	{
		// Starts false so that a failed open or an exception from openPort reports failure.
		boolean rsBool = false;
		boolean opened = false;
		try
		{
			// When openPort returns false, nothing is written, read or closed here.
			rsBool = smslib_test.openPort(portStr, baudrate, "YL");
			opened = rsBool;
			
			char[] atOrder = getCommand(type);
			
			if (rsBool)
			{
				smslib_test.writeByte(atOrder);
			}
			
			if (rsBool)
			{
				// The final result is whatever readByte returns for this port, not whether the
				// write succeeded.
				rsBool = smslib_test.readByte(portStr);
			}
			
		}
		catch (Exception e)
		{
			// Exceptions are printed, not rethrown; the caller sees only the boolean.
			e.printStackTrace();
			rsBool = false;
		}
		finally
		{
			if (opened)
			{
				try
				{
					smslib_test.closePort();
				}
				catch (Exception ce)
				{
					ce.printStackTrace();
				}
			}
		}
		
		return rsBool;
	}
}
