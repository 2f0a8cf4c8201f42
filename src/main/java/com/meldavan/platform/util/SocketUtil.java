package com.meldavan.platform.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketUtil {
    static Socket socket;
    static DataInputStream inputStream;
    static DataOutputStream outputStream;

    public static boolean isPortUsed(int port) {
        // Returns true when both a UDP socket and a TCP server socket can be bound on the port (the
        // port is free).
        try {
            DatagramSocket socket = new DatagramSocket(port);
            socket.close();
            new ServerSocket(port).close();
            return true;
        } catch (IOException e) {
           return false;
        }
    }
    public static int getAvailablePort() {
   // Returns the first port from 20001 upward that isPortUsed reports true for, and falls back to
   // 65335.
   for(int i=20001;i<65336;i++){
      if(isPortUsed(i)){
          return i;
      }
   }
   return 65335;
    }
    /**
     * Sends the command, reads one UTF reply, sends "bye" and returns the reply. On IOException
     * the stack trace is printed and null (no reply) comes back.
     */
    public static String connectWithServer(String command) {
        //创建socket对象
        socket=new Socket();
        try   {
            //创建网络套接字地址，连接服务器
            socket.connect(new InetSocketAddress("127.0.0.1", 11111));
            //创建数据输出，发送命令
            outputStream=new DataOutputStream(socket.getOutputStream());
            outputStream.writeUTF(command);
            outputStream.flush();
            //创建输入流，获得服务器应答数据
            inputStream=new DataInputStream(socket.getInputStream());
            boolean flag=true;
            if(flag) {
                String msg=inputStream.readUTF();
               // 给服务器发消息
               outputStream.writeUTF("bye");
               outputStream.flush();
               return msg;
            }
//            关闭资源
            inputStream.close();
            outputStream.close();
            socket.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

}
