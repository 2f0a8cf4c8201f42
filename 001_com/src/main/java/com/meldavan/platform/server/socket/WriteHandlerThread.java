package com.meldavan.platform.server.socket;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EotSocketServer为每个连接建立的写线程：把服务端控制台输入的每一行用writeUTF发给客户端，
 * 控制台输入结束（或输入bye）、连接断开时结束。
 */
public class WriteHandlerThread implements Runnable {

	private Logger logger = LoggerFactory.getLogger(WriteHandlerThread.class);

	private Socket socket;

	public WriteHandlerThread(Socket client) {
		this.socket = client;
	}

	@Override
	public void run() {
		try {
			DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
			BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = console.readLine()) != null) {
				dos.writeUTF(line);
				dos.flush();
				if ("bye".equals(line)) {
					break;
				}
			}
		} catch (IOException e) {
			logger.info("向客户端{}发送结束:{}", socket.getRemoteSocketAddress(), e.getMessage());
		}
	}
}
