/*
 * Client-side UDP link to the platform server. run() binds a shared static DatagramSocket on the
 * port chosen in the constructor. It then starts a second thread that sends a login heartbeat
 * every minute, and loops forever receiving datagrams and sending them to chat, info and tip
 * windows by text prefix. Notification windows are kept in EOTCacheOnClient's info-window map
 * under keys built from message type and id, so a later receipt notice can find and dispose of
 * them. The static send method uses the same socket, so it works only after run() has bound it.
 */
package com.meldavan.platform.authorization.login.clientsocket;

import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.EOTChatUtil;
import com.meldavan.platform.gui.baseui.EOTInfoUtil;
import com.meldavan.platform.gui.baseui.EOTTipWindow;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.SocketUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

public class ClientDatagramSocketThread extends Thread {

    /**
     * Static and shared by run(), the heartbeat thread and send(). It stays null until run() binds
     * it.
     */
    private static DatagramSocket socket = null;
    private EmployeeOfPlat employee; //系统用户信息
    private int localPort;
    /**
     * Destination port for heartbeats, 9998 by default. It is read on every heartbeat, so a later
     * setServerPort takes effect on the next one.
     */
    private int serverPort = 9998;

    static final String defaultSoundPath = "sounds/defsound.wav";

    /**
     * Takes the first of 9998, 9999, 9997 and 9996, checked in that order, for which
     * SocketUtil.isPortUsed returns true. If none does, it falls back to
     * SocketUtil.getAvailablePort.
     */
    public ClientDatagramSocketThread() {
        if (SocketUtil.isPortUsed(9998)) {
            localPort = 9998;
        } else if (SocketUtil.isPortUsed(9999)) {
            localPort = 9999;
        } else if (SocketUtil.isPortUsed(9997)) {
            localPort = 9997;
        } else if (SocketUtil.isPortUsed(9996)) {
            localPort = 9996;
        } else {
            localPort = SocketUtil.getAvailablePort();
        }
    }

    public EmployeeOfPlat getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeOfPlat employee) {
        this.employee = employee;
    }


    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public static DatagramSocket getSocket() {
        return socket;
    }

    public static void setSocket(DatagramSocket socket) {
        ClientDatagramSocketThread.socket = socket;
    }

    /**
     * 功能描述:发送消息
     *
     * @param socketAddress 发送对象
     * @param msg           信息
     */
    public static void send(SocketAddress socketAddress, String msg) {
        // A null msg throws here, before the try, so that case reaches the caller. Before run()
        // has bound the socket, socket.send throws NullPointerException, which the outer catch
        // prints; send failures are never reported to the caller.
        byte[] bytes = msg.getBytes(Charset.forName("utf-8"));
        try {
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length,
                    socketAddress);
            try {
                socket.send(packet);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void run() {
        try {

            // If binding throws SocketException, the method ends at the outer catch before the
            // heartbeat thread is started.
            socket = new DatagramSocket(localPort);


            // Started only after the socket is bound, so the heartbeat never finds a null socket.
            Thread t = new Thread(new Runnable() {//定时发送登录心跳

                @Override
                public void run() {

                    sendLoginHeartbeat();

                }


            });
            t.start();

            while (true) {
                // A fresh 1024-byte buffer is used for each packet. Longer datagrams are cut to
                // 1024 bytes, and only packet.getLength() bytes are decoded as UTF-8.
                byte[] datas = new byte[1024];
                DatagramPacket packet = new DatagramPacket(datas, datas.length);
                try {
                    socket.receive(packet);// 这个方法是阻塞的


                    byte[] receiveDatas = packet.getData();
                    final String msg = new String(receiveDatas, 0,
                            packet.getLength(), Charset.forName("utf-8"));

                    // Prefixes are checked in order and the first match handles the packet. A
                    // message that matches none is dropped without notice.
                    if (msg.startsWith("[service_notice]#loginconfirm")) {

                        System.out.println("收到服务端连接确认");
                        continue;
                    }

                    //如果是聊天对话框
                    if (msg.startsWith("[vidioChat]#request")) {
                        // The whole raw message, prefix included, is shown in the chat window.
                        EOTChatUtil util = EOTCacheOnClient.getEotChatUtil();
                        util.show("消息", msg, "", "");
                        continue;

                    }

                    //如果是视频拒绝事件
                    if (msg.startsWith("[vidioChat]#refuse")) {
                        EOTInfoUtil util = EOTCacheOnClient.getEotInfoUtil();
                        util.show("消息", msg, "", "");
                        continue;

                    }

                    //收到sendtoapp_notice通知
                    if (msg.startsWith("[service_notice]#sendtoapp_notice#")) {
                        EOTInfoUtil util = EOTCacheOnClient.getEotInfoUtil();
                        // Splitting on # turns [service_notice]#sendtoapp_notice#42#hello into
                        // type sendtoapp_notice, id 42 and text hello. Text after another # is
                        // dropped. Fewer than four parts throws ArrayIndexOutOfBoundsException,
                        // which the catch below prints.
                        String msgType = msg.split("#")[1];
                        String id = msg.split("#")[2];
                        String message = msg.split("#")[3];

                        String soundPath2 = getSoundPathByMsgtype(msgType);
                        util.show("消息", message, "", soundPath2);

                        // The key becomes, for example, sendtoapp_noticeid:42. A second notice
                        // with the same type and id replaces the stored window.
                        EOTCacheOnClient.getInfoWindowMap().put(msgType + "id:" + id, util.getWindow());
                        continue;
                    }

                    //收到sendappresult_notice通知
                    if (msg.startsWith("[service_notice]#sendappresult_notice#")) {
                        EOTInfoUtil util = EOTCacheOnClient.getEotInfoUtil();
                        String msgType = msg.split("#")[1];
                        String id = msg.split("#")[2];
                        String message = msg.split("#")[3];

                        String soundPath2 = getSoundPathByMsgtype(msgType);
                        util.show("消息", message, "", soundPath2);

                        // Stored under sendappresult_noticeid:<id>. The receipt handler below
                        // looks up only sendtoapp_notice keys, so it does not close these windows.
                        EOTCacheOnClient.getInfoWindowMap().put(msgType + "id:" + id, util.getWindow());
                        continue;
                    }

                    //收到发送收到消息通知
                    if (msg.startsWith("[service_notice]#sendreceive_notice#")) {
                        // The type is fixed to sendtoapp_notice and only the id field is read. So
                        // [service_notice]#sendreceive_notice#42 disposes of the window stored
                        // under sendtoapp_noticeid:42. An unknown id leaves the map unchanged.
                        String msgType = "sendtoapp_notice";
                        String id = msg.split("#")[2];

                        //关闭对话框
                        String key = msgType + "id:" + id;
                        Object object = EOTCacheOnClient.getInfoWindowMap().get(key);
                        if (object != null) {
                            ((EOTTipWindow) object).dispose();
                            EOTCacheOnClient.getInfoWindowMap().remove(key);
                            object = null;
                        }
                        continue;
                    }


                } catch (Exception e) {
                    // A failure while handling one packet is printed, and the loop goes on to the
                    // next receive.
                    e.printStackTrace();
                }
            }

        } catch (SocketException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Loops forever: it sends [login]#login#<employeeId> to the host part of EOTParams.serverIp
     * (the text before any colon) on serverPort, then sleeps 60 seconds. setEmployee must be
     * called before start(), because employee is read on every beat.
     */
    private void sendLoginHeartbeat() {
        while (true) {
            try {

                String sendMsg = "[login]#login#" + employee.getEmployeeId();

                byte[] bytes = sendMsg.getBytes(Charset.forName("utf-8"));

                InetAddress address = null;
                try {
                    address = InetAddress.getByName(EOTParams.serverIp.split(":")[0]);
                } catch (UnknownHostException e1) {
                    e1.printStackTrace();
                }
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length,
                        address, serverPort);
                try {
                    socket.send(packet);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    sleep(60 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the default sound path for every message type.
     */
    public String getSoundPathByMsgtype(String msgType) {
        return defaultSoundPath;
    }


}
