/*
 * Reads length-prefixed strings from a connected TCP socket with DataInputStream.readUTF and
 * prints each one. An IOException, such as end of stream, ends the loop. The stream is then
 * closed, and closing a socket's input stream also closes the socket.
 */
package com.meldavan.platform.authorization.login.clientsocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

class ServerReplyReader implements Runnable {

    private Socket socket;

    public ServerReplyReader(Socket client) {
        this.socket = client;
    }

    @Override
    public void run() {
        DataInputStream dis = null;
        try {
            while (true) {
                dis = new DataInputStream(socket.getInputStream());
                String receive = dis.readUTF();
                System.out.println("服务器端返回过来的是: " + receive);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }

                if (socket != null) {
                    socket = null;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
