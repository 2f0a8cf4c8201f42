/*
 * Opens one TCP connection to a fixed local address and port, then starts one reader thread and
 * one writer thread that share that socket.
 */
package com.meldavan.platform.authorization.login.clientsocket;

import java.net.Socket;

public class EotSocketClient extends Thread {

    public static final String IP = "127.0.0.1";
    public static final int PORT = 8911;

    private static void startThreads() {
        try {
            // If this connection fails, neither thread starts and the exception is only printed.
            Socket client = new Socket(IP, PORT);
            ServerReplyReader readHandlerThread = new ServerReplyReader(client);
            Thread readerThread = new Thread(readHandlerThread);
            readerThread.start();

            // Uses the same socket as the reader, so replies and requests run concurrently.
            Thread writerThread = new Thread(new ClientRequestWriter(client));
            writerThread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {

        EotSocketClient client = new EotSocketClient();
        startThreads();

    }

}
