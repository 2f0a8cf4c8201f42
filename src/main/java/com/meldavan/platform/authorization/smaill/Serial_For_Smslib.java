/*
 * One serial port opened through the smslib helper port API, for the devices on COM ports (RTU
 * relay, GSM modem). The caller opens a port with openPort, writes a frame with writeByte, reads
 * the device's answer with readByte and closes the port with closePort, in that order. openPort
 * answers false when the port can't be found or opened (no device, no driver), and the reason is
 * logged; nothing is then written or read.
 */
package com.meldavan.platform.authorization.smaill;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.smslib.helper.CommPortIdentifier;
import org.smslib.helper.SerialPort;

public class Serial_For_Smslib {

	private static Logger logger = Logger.getLogger(Serial_For_Smslib.class);

	// 等待设备应答的时间（毫秒）
	private static final int READ_TIMEOUT = 2000;

	private SerialPort serialPort;
	private OutputStream out;
	private InputStream in;

	/**
	 * 说明：打开串口（8 数据位，1 停止位，无校验）
	 * 
	 * @param port 串口号，如 COM3
	 * @param baudrate 波特率
	 * @param appName 占用串口的程序名
	 * @return 打开成功返回 true
	 */
	public boolean openPort(String port, int baudrate, String appName) {
		try {
			CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(port);
			serialPort = portId.open(appName, 2000);
			serialPort.setSerialPortParams(baudrate, SerialPort.DATABITS_8, SerialPort.STOPBITS_1,
					SerialPort.PARITY_NONE);
			out = serialPort.getOutputStream();
			in = serialPort.getInputStream();
			return true;
		} catch (Exception e) {
			logger.error("打开串口" + port + "失败：" + e.getMessage());
			closePort();
			return false;
		}
	}

	/**
	 * 说明：向已打开的串口逐字节写入指令
	 * 
	 * @param bytes 指令帧，每个字符按低 8 位写出
	 */
	public void writeByte(char[] bytes) throws IOException {
		for (char b : bytes) {
			out.write(b);
			out.flush();
		}
	}

	/**
	 * 说明：读取设备的应答，等待至多 READ_TIMEOUT 毫秒
	 * 
	 * @param port 串口号（用于日志）
	 * @return 收到应答返回 true
	 */
	public boolean readByte(String port) throws IOException, InterruptedException {
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		long deadline = System.currentTimeMillis() + READ_TIMEOUT;
		long lastRead = 0;
		while (System.currentTimeMillis() < deadline) {
			if (in.available() > 0) {
				reply.write(in.read());
				lastRead = System.currentTimeMillis();
			} else if (reply.size() > 0 && System.currentTimeMillis() - lastRead > 100) {
				// 100 毫秒内没有新的字节，应答已读完
				break;
			} else {
				Thread.sleep(20);
			}
		}
		if (reply.size() == 0) {
			logger.error("串口" + port + "无应答");
			return false;
		}
		return true;
	}

	/**
	 * 说明：关闭串口
	 */
	public void closePort() {
		if (serialPort != null) {
			serialPort.close();
		}
		serialPort = null;
		out = null;
		in = null;
	}
}
