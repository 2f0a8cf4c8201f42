package com.meldavan.platform.server.socket;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EotSocketServer为每个连接建立的写线程：把排队给该客户端的消息逐条用writeUTF发出，
 * 连接断开时结束。
 */
public class WriteHandlerThread implements Runnable {

	private Logger logger = LoggerFactory.getLogger(WriteHandlerThread.class);

	private Socket socket;

	private BlockingQueue<String> messages = new LinkedBlockingQueue<String>();

	public WriteHandlerThread(Socket client) {
		this.socket = client;
	}

	/** 排队一条发给该客户端的消息 */
	public void send(String message) {
		messages.add(message);
	}

	@Override
	public void run() {
		try {
			DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
			while (!socket.isClosed()) {
				dos.writeUTF(messages.take());
				dos.flush();
			}
		} catch (IOException e) {
			logger.info("向客户端{}发送结束:{}", socket.getRemoteSocketAddress(), e.getMessage());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
