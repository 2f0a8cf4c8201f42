/*
 * Broadcasts a command frame to every serial port the library reports. getAllComPorts collects the
 * names of serial-type ports. doRelay reopens each port by name, points the shared static out
 * stream at it, writes the frame from getCommand char by char through writePort and closes the
 * port again. getCommand builds the same frames as the lookup in SimpleWrite, and main only
 * triggers type 1.
 */
package com.meldavan.platform.authorization.win32com;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.smslib.helper.CommPortIdentifier;
import org.smslib.helper.SerialPort;

/**
 * <b>function:</b>收集win32com的所有控制口工具
 */
public class Win32com {

	
	/**
	 * Shared by writePort; each doRelay iteration overwrites it with the stream of the port just
	 * opened, so writes always go to the most recently opened port.
	 */
	static OutputStream out;
	static InputStream in;
	
	public static List<String> getAllComPorts(){
		// Names come back in the library's enumeration order; an empty list means no serial ports
		// were reported, and doRelay then does nothing.
		List<String> comList = new ArrayList<String>();
		Enumeration en = CommPortIdentifier.getPortIdentifiers();
		CommPortIdentifier portIdRs = null;
		while (en.hasMoreElements()) {
			portIdRs = (CommPortIdentifier) en.nextElement();
			// Only serial ports are kept, so other port types never reach doRelay.
			if (portIdRs.getPortType() == CommPortIdentifier.PORT_SERIAL) {
				comList.add(portIdRs.getName());
			}	

		}
		return comList;
	}
	public static void doRelay(int type){
		// Every listed port receives the same frame, whatever is attached to it. Ports are handled
		// one after another, each opened, written and closed before the next.
		List list = getAllComPorts();
		for(int i = 0;i < list.size();i++){
			String PortName = (String)list.get(i);
			
			CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(PortName);
			// An exception on one port, such as a failed open or a NullPointerException from an
			// unknown type, is printed and the loop moves on to the next port.
			try {
				// 打开串口
				SerialPort sPort = portId.open(PortName, 2000);
				try {
					out = sPort.getOutputStream();
					// The frame is rebuilt as a new array for each port.
					char[] atOrder = getCommand(type);
					writePort(atOrder);
				} finally {
					// Closing happens only after the full frame has been flushed.
					sPort.close();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	public static void writePort(char[] cList) throws IOException {
		for (char c : cList) {
			writePort(c);
		}
	}

	public static void writePort(char c) throws IOException {
		// Only the low 8 bits of each char are written, which is enough because every frame value
		// is at most 0xFF; the flush sends each byte immediately.
		out.write(c);
		out.flush();
	}
	// 按类型返回发送给继电器模块的指令帧，未知类型返回 null
	public static char[] getCommand(int type) {
		// The first matching branch returns, and slots never assigned stay zero; type 0 gives FE
		// 0F 00 00 00 04 01 FF 31 D2.
		if (type == 0) {
			char[] readStatus = new char[10];

			readStatus[0] = 0xFE;
			readStatus[1] = 0x0F;
			readStatus[5] = 0x04;
			readStatus[6] = 0x01;
			readStatus[7] = 0xFF;
			readStatus[8] = 0x31;
			readStatus[9] = (char) 0xd2;
			return readStatus;

		}

		// 1号闭合
		if (type == 1) {
			// Types 1 to 8 share an 8-char layout. Index 3 steps 0, 1, 2, 3 for each pair of
			// types, odd types put 0xFF at index 4, and indexes 6 and 7 hold values specific to
			// each frame that must be copied exactly.
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
			order[4] = (char) 0xFF;
			order[6] = 0x98;
			order[7] = 0x35;
			return order;
		}
		// 1号断开
		if (type == 2) {
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
			order[6] = (char) 0xD9;
			order[7] = (char) 0xC5;
			return order;
		}
		// 2号闭合
		if (type == 3) {
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
			order[3] = 0x01;
			order[4] = (char) 0xFF;
			order[6] = (char) 0xC9;
			order[7] = (char) 0xF5;
			return order;
		}
		// 2号断开
		if (type == 4) {

			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
			order[3] = 0x01;
			order[6] = (char) 0x88;
			order[7] = 0x05;
			return order;
		}
		// 3号闭合
		if (type == 5) {
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
			order[3] = 0x02;
			order[4] = (char) 0xFF;
			order[6] = 0x39;
			order[7] = (char) 0xF5;
			return order;
		}
		// 3号断开
		if (type == 6) {
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
				order[3] = 0x02;
				order[6] = 0x78;
				order[7] = 0x05;
			return order;
		}
		// 4号闭合
		if (type == 7) {
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
				order[3] = 0x03;
			order[4] = (char) 0xFF;
				order[6] = 0x68;
				order[7] = 0x35;

			return order;
		}
		// 4号断开
		if (type == 8) {
			char[] order = new char[8];
			order[0] = 0xFE;
			order[1] = 0x05;
				order[3] = 0x03;
				order[6] = 0x29;
			order[7] = (char) 0xc5;
			return order;
		}
		if (type == 9) {
			char[] order = new char[10];
			order[0] = (char) 0xfe;
			order[1] = (char) 0x0f;
			order[5] = (char) 0x04;
			order[6] = (char) 0x01;
			order[8] = (char) 0x71;
			order[9] = (char) 0x92;
			return order;
		}
		if (type == 10) {
			// Types 10 and up use 13 chars, with index 3 taking 0x03, 0x08, 0x0d or 0x12 and index
			// 8 alternating between 0x04 and 0x02.
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x03;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x04;
			order[10] = 0x0a;
			order[11] = 0x41;
			order[12] = 0x6b;
			return order;
		}
		if (type == 11) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x03;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x02;
			order[10] = 0x0a;
			order[11] = (char) 0xa1;
			order[12] = 0x6a;
			return order;
		}
		if (type == 12) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x08;
			order[5] = 0x02;

			order[6] = 0x04;
			order[8] = 0x04;
			order[10] = 0x0a;
			order[12] = (char) 0xd8;
			return order;
		}
		if (type == 13) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x08;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x02;
			order[10] = 0x0a;
			order[11] = (char) 0xe0;
			order[12] = (char) 0xd9;
			return order;
		}
		if (type == 14) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x0d;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x04;
			order[10] = 0x0a;
			order[11] = (char) 0xc0;
			order[12] = (char) 0xe7;
			return order;
		}
		if (type == 15) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x0d;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x02;
			order[10] = 0x0a;
			order[11] = (char) 0x20;
			order[12] = (char) 0xe6;
			return order;
		}
		if (type == 16) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x12;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x04;
			order[10] = 0x0a;
			order[11] = (char) 0x81;
			order[12] = (char) 0xab;
			return order;
		}
		if (type == 17) {
			char[] order = new char[13];
			order[0] = 0xFE;
			order[1] = 0x10;
			order[3] = 0x12;
			order[5] = 0x02;
			order[6] = 0x04;

			order[8] = 0x02;
			order[10] = 0x64;
			order[11] = (char) 0xe0;
			order[12] = 0x46;
			return order;
		}

		// Unknown types return null; doRelay's catch then prints the resulting
		// NullPointerException for each port.
		return null;
	}

	public static void main(String[] args) {
			
			try{
				// Sends frame FE 05 00 00 FF 00 98 35 to every serial port. doRelay already
				// catches errors per port, so this catch only sees failures outside that handling,
				// such as from listing ports or looking one up by name.
				doRelay(1);
			}catch (Exception e) {
				e.printStackTrace();
			}
		

	}
}
