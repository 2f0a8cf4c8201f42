package com.meldavan.platform.server.socket;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EotSocketServer为每个连接建立的读线程：逐条读取客户端用writeUTF发来的文本并记入日志，连接断开时结束。
 */
public class ReadHandlerThread implements Runnable {

	private Logger logger = LoggerFactory.getLogger(ReadHandlerThread.class);

	private Socket socket;

	public ReadHandlerThread(Socket client) {
		this.socket = client;
	}

	@Override
	public void run() {
		try {
			DataInputStream dis = new DataInputStream(socket.getInputStream());
			while (true) {
				String receive = dis.readUTF();
				logger.info("客户端{}发来:{}", socket.getRemoteSocketAddress(), receive);
			}
		} catch (IOException e) {
			logger.info("客户端{}连接结束:{}", socket.getRemoteSocketAddress(), e.getMessage());
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
