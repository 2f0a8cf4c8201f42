/*
 * Sends relay frames from the base class's getCommand by enumerating serial ports through the
 * smslib helper port API and writing each frame byte by byte. doRelay opens a port, stores its
 * output stream in the static out field, and then calls writePort, which reads that field. So out
 * must be set before any writePort call, and it is shared across all ports and threads. main
 * prompts for a type and sends it to every serial port found.
 */
package com.meldavan.platform.authorization.rturelay;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JOptionPane;

import org.smslib.helper.CommPortIdentifier;
import org.smslib.helper.SerialPort;

public   class  RtuRelayJobWin32Imp extends  RtuRelayJob {
	
	// windows 的数据流字节写入 
	static OutputStream out;
	// windows的数据流字节读取
	static   InputStream  in;
	
	@Override
	public  void doRelayTask(int type) {
		
	}
	
	/**
	 * <p> 说明：获得所有可用串口 </p>
	 * @return
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getAllComPorts() {
		
		List<String> comList = new ArrayList<String>();
		
		Enumeration en = CommPortIdentifier.getPortIdentifiers();
		CommPortIdentifier portIdRs = null;
		
		while (en.hasMoreElements())
		{
			portIdRs = (CommPortIdentifier) en.nextElement();
			// Ports of any other type are skipped.
			if (portIdRs.getPortType() == CommPortIdentifier.PORT_SERIAL)
			{
				comList.add(portIdRs.getName());
			}
		}
		return  comList;
	}
	
	
	/**
	 * <p> 说明：向所有串口发送指令 </p>
	 * @param type 操作类型
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static void doRelay(int type){
		
		
	 	List list   = getAllComPorts();
		
		for (int i = 0; i < list.size(); i++) {
			String PortName = (String) list.get(i);
			// 打开一个串口
			CommPortIdentifier portId = CommPortIdentifier
					.getPortIdentifier(PortName);
			SerialPort sPort = null;
			try {
				// The port name doubles as the owner name; 2000 is the wait in milliseconds if
				// another owner holds the port.
				sPort = portId.open(PortName, 2000);
				
				out = sPort.getOutputStream();// 获取串口的输出流
				char[] atOrder = getCommand(type);
				writePort(atOrder);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (sPort != null) {
					sPort.close();
				}
			}
		}
	}

	/**
	 * <p> 说明：向单个串口发送指令 </p>
	 * @param PortName 串口号
	 * @param type 操作类型
	 * @return
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static boolean doRelay(String PortName,int type) {
		
		// 打开一个串口
		CommPortIdentifier portId = CommPortIdentifier
				.getPortIdentifier(PortName);
		SerialPort sPort = null;
		try {
			sPort = portId.open(PortName, 2000);
			
			out = sPort.getOutputStream();// 获取串口的输出流
			char[] atOrder = getCommand(type);
			writePort(atOrder);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (sPort != null) {
				sPort.close();
			}
		}
		// Returns false if the port could not be opened or written; exceptions are printed.
		return true;
	}
	
	/**
	 * <p> 说明：写入数据流 </p>
	 * @param bytes
	 * 
	 */
	public static void writePort(char[] bytes) throws IOException {
		   for (char b : bytes) {
			   writePort(b);
		    }
	}

	/**
	 * <p> 说明：写入数据流 </p>
	 * @param b
	 * 
	 */
	public static void writePort(char b) throws IOException {
	        // OutputStream.write keeps only the low 8 bits of its argument, so each char goes out
	        // as one byte, and every frame value here is at most 255. Flushing after each byte
	        // pushes it to the port at once.
	        out.write(b);
			out.flush();
	}
	

	/**
	 *  <p> 说明：测试 </p>
	 * @param args
	 * 
	 */
	public static void main(String[] args) {
		
		List<String> portList = getAllComPorts();
		
		if (portList == null || portList.size() < 1){
			System.out.println("没有找到串口");
		}
		
		String text = JOptionPane.showInputDialog("输入指令数字(指令为1—17)");
		
		// 判断传入的内容是否为空
		if (text == null || "".equals(text))
		{
			return;
		}
		
		// Non-numeric input makes Integer.valueOf throw NumberFormatException, which ends main.
		int type = Integer.valueOf(text);
		
		// Only values above 17 are rejected here.
		if (type > 17)
		{
			System.out.println("不存在该指令");
			return;
		}
		
		for (String portStr : portList)
		{
			// Unqualified, this resolves to this class's static doRelay(String, int), which hides
			// the one in RtuRelayJob.
			doRelay(portStr, type);
		}
		
	}

}
