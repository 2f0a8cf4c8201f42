/*
 * Runs a UDP endpoint that records the address each client logs in from and sends text notices
 * back to those addresses. It also holds static registries of room numbers and pharmacist lists
 * that are shared across the process. run opens the DatagramSocket on the port from
 * getSocketServerPort and loops receiving packets. A login packet stores the sender's address and
 * a heartbeat time under the user id, then gets a confirmation reply. sendNoticeToOnLineUsers
 * reads that address map and sends through the same static socket, so run or setSocket must have
 * set socket first. init opens a TCP ServerSocket on that same port and starts one read thread and
 * one write thread for each accepted connection.
 */
package com.meldavan.platform.server.socket;

import com.meldavan.platform.util.SocketUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class EotSocketServer extends Thread {

	/**
	 * 客服端SocketAddress
	 */
	private static Map<String, SocketAddress> clientSocketAddressMap = new ConcurrentHashMap<String, SocketAddress>();

	/**
	 * clientHeartbeatDateMap:客户端心时间Map key值为userid
	 */
	private static Map<String, Date> clientHeartbeatDateMap = new ConcurrentHashMap<String, Date>();

	/**
	 * Shared by run, which creates it, and sendNoticeToOnLineUsers, which sends through it; it
	 * stays null until run or setSocket assigns it.
	 */
	private static DatagramSocket socket;

	/**
	 * 已经分配的会议室编号
	 */
	private static Vector<String> usedRoomIds = new Vector<String>();
	
	/**
	 * Returns the smallest id from 1 to 3000 that is not yet in usedRoomIds and stores it as a
	 * string; for example, with "1" and "2" taken the call returns 3 and adds "3". Handing out
	 * 3000 clears the whole list, so the next call starts again at 1. It returns -1 only when all
	 * 3000 ids are already present, which can happen when the list is filled through its getter or
	 * setter.
	 */
	public static int getCanUseRoomId(){
		for(int i = 1;i<=3000;i++){
			if(!usedRoomIds.contains(i+"")){
				usedRoomIds.add(i+"");
				if(i>=3000){
					usedRoomIds.clear();
				}
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 参与视频会话药师信息
	 */
	private static Vector<String> pharmacists = new Vector<String>();

	/**
	 * 待审核用户信息
	 */
	private static Vector<String> chPharmacists = new Vector<String>();

	/**
	 * 待审核的微信译文本信息
	 */
	private static Vector<String> wePharmacists = new Vector<String>();

	
	private static String anychatIp = "192.168.1.108";
	private static int anychatPort = 8906;

	Socket client = null;


	public static Vector<String> getChPharmacists() {
		return chPharmacists;
	}

	public static void setChPharmacists(Vector<String> chPharmacists) {
		EotSocketServer.chPharmacists = chPharmacists;
	}

	public static Vector<String> getWePharmacists() {
		return wePharmacists;
	}

	public static void setWePharmacists(Vector<String> wePharmacists) {
		EotSocketServer.wePharmacists = wePharmacists;
	}

	public static Vector<String> getUsedRoomIds() {
		return usedRoomIds;
	}

	public static void setUsedRoomIds(Vector<String> usedRoomIds) {
		EotSocketServer.usedRoomIds = usedRoomIds;
	}

	public static Vector<String> getPharmacists() {
		return pharmacists;
	}

	public static void setPharmacists(Vector<String> pharmacists) {
		EotSocketServer.pharmacists = pharmacists;
	}
	
	
	

	
	public static String getAnychatIp() {
	    return anychatIp;
    }

	
	public static void setAnychatIp(String anychatIp) {
	    EotSocketServer.anychatIp = anychatIp;
    }

	
	public static int getAnychatPort() {
	    return anychatPort;
    }

	
	public static void setAnychatPort(int anychatPort) {
	    EotSocketServer.anychatPort = anychatPort;
    }

	public static DatagramSocket getSocket() {
		return socket;
	}

	public static Map<String, SocketAddress> getClientSocketAddressMap() {
		return clientSocketAddressMap;
	}

	public static void setClientSocketAddressMap(
			Map<String, SocketAddress> clientSocketAddressMap) {
		EotSocketServer.clientSocketAddressMap = clientSocketAddressMap;
	}

	public static Map<String, Date> getClientHeartbeatDateMap() {
		return clientHeartbeatDateMap;
	}

	public static void setClientHeartbeatDateMap(
			Map<String, Date> clientHeartbeatDateMap) {
		EotSocketServer.clientHeartbeatDateMap = clientHeartbeatDateMap;
	}

	public static void setSocket(DatagramSocket socket) {
		EotSocketServer.socket = socket;
	}

	
	/**
	 * A null userids broadcasts to every address in clientSocketAddressMap. Otherwise each element
	 * is cast to String, and ids with no stored address are skipped silently. The first send that
	 * throws IOException ends the loop, so later recipients get nothing.
	 */
	public static void sendNoticeToOnLineUsers(String message, List userids)
			throws IOException {
		if (userids == null) {
			Iterator<Map.Entry<String, SocketAddress>> iter = clientSocketAddressMap
					.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, SocketAddress> entry = iter.next();
				String userid = entry.getKey();
				SocketAddress value = entry.getValue();
				byte[] bytes = message.getBytes(Charset.forName("utf-8"));
				DatagramPacket sendDatagramPacket = new DatagramPacket(bytes,
						bytes.length, value);
				socket.send(sendDatagramPacket);
			}
		} else {
			for (int i = 0; i < userids.size(); i++) {
				String userid = (String) userids.get(i);
				SocketAddress socketAddress = clientSocketAddressMap.get(userid);
				if (socketAddress != null) {
					byte[] bytes = message.getBytes(Charset.forName("utf-8"));
					DatagramPacket sendDatagramPacket = new DatagramPacket(
							bytes, bytes.length, socketAddress);
					socket.send(sendDatagramPacket);
				}
			}

		}

	}

	/**
	 * 函数功能：写日志到文件
	 * 
	 * @param dir
	 *            日志的目录
	 * @param fileName
	 *            日志文件的名字
	 * @param message
	 */
	public void loggerToFile(String dir, String fileName, String message) {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");//设置日期格式
		String format = df.format(date);
		// The timestamp is joined to the message with no separator and a single line break is
		// added, so each call appends exactly one line.
		message = format + message + "\n";
		// A relative dir resolves against the working directory, and mkdirs creates any missing
		// parent directories.
		File path = new File(dir);
		if (!path.exists()) {
			path.mkdirs();
		}
		File f = new File(path, fileName);

		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileWriter fileWritter;
		try {
			// Append mode keeps earlier entries; if opening or writing fails, the error is printed
			// and the entry is dropped.
			fileWritter = new FileWriter(f, true);
			BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
			bufferWritter.write(message);
			bufferWritter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	public void run() {
		try {
			InetAddress localHost = null;
			try {
				localHost = InetAddress.getLocalHost();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			// 使用端口来创建一个DatagramSocket（实例化一个套接字）
			serverPort = getSocketServerPort();
			// A bind failure throws SocketException, which ends run through the outer catch with
			// no retry.
			socket = new DatagramSocket(serverPort);
			while (true) {
				// A fresh 4096-byte buffer is used for each packet, and a longer datagram is cut
				// to 4096 bytes.
				byte[] receivebyte = new byte[4096];
				// 接收来自客户端的数据包
				DatagramPacket datagramPacket = new DatagramPacket(receivebyte,
						receivebyte.length);
				try {
					// 1、在此处等待接收从客户端发来的报文，该操作会一直阻塞，直到接受到客户端的报文
					socket.receive(datagramPacket);
					InetAddress address = datagramPacket.getAddress();
					int NATport = datagramPacket.getPort();
					SocketAddress socketAddress = datagramPacket
							.getSocketAddress();

					// 2、使用getData()方法来获取客户端包中的字节数组
					byte[] data = datagramPacket.getData();
					// 3、将其转换为字符串
					String msg = new String(data, 0, datagramPacket.getLength());

					// Only messages starting with the login prefix are acted on; all others are
					// received and ignored. The text is decoded with the platform default charset.
					// For "[login]#login#u7", split gives ["[login]", "login", "u7"], so userid is
					// "u7". For "[login]#login#", split yields only two parts, and the
					// ArrayIndexOutOfBoundsException is caught below, which skips that packet.
					if (msg.startsWith("[login]#login#")) {
						String userid = msg.split("#")[2];
						Date date = new Date();
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
						String format = df.format(date);// new Date()为获取当前系统时间
						SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");// 设置日期格式
						String dateTime = dateTimeFormat.format(date);// new Date()为获取当前系统时间
						// Writes to a file named by the yyyy-MM-dd date inside a directory
						// relative to the working directory, so each day's logins collect in one
						// file.
						loggerToFile("客户登录UDP消息", format, dateTime + ":" + userid
								+ "登录，" + socketAddress);
						// The null branch matters only after setClientSocketAddressMap was given
						// null.
						if (clientSocketAddressMap != null) {
							clientSocketAddressMap.put(userid, socketAddress);
						} else {
							clientSocketAddressMap = new ConcurrentHashMap<String, SocketAddress>();
							clientSocketAddressMap.put(userid, socketAddress);
						}
						try {
							clientHeartbeatDateMap.put(userid, new Date());
						} catch (Exception e) {
							e.printStackTrace();
						}

						System.out.println("回写确认信息到客户端" + socketAddress);
						String message = "[service_notice]#loginconfirm";
						byte[] bytes = message.getBytes(Charset
								.forName("utf-8"));
						DatagramPacket sendDatagramPacket = new DatagramPacket(
								bytes, bytes.length, socketAddress);
						// The confirmation goes to the source address and port of the login packet
						// itself.
						socket.send(sendDatagramPacket);
					}
				} catch (IOException | ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	private static int serverPort = 0;

	/**
	 * Resolves the port once and caches it in serverPort, and synchronized makes concurrent first
	 * calls agree. It takes the first port from 8911 to 8915 for which SocketUtil.isPortUsed
	 * returns true, and otherwise uses SocketUtil.getAvailablePort. run uses this value for UDP
	 * and init uses it for TCP.
	 */
	public static synchronized int getSocketServerPort() {
		if (serverPort == 0) {
			if (SocketUtil.isPortUsed(8911)) {
				serverPort = 8911;
			} else if (SocketUtil.isPortUsed(8912)) {
				serverPort = 8912;
			} else if (SocketUtil.isPortUsed(8913)) {
				serverPort = 8913;
			} else if (SocketUtil.isPortUsed(8914)) {
				serverPort = 8914;
			} else if (SocketUtil.isPortUsed(8915)) {
				serverPort = 8915;
			} else {
				serverPort = SocketUtil.getAvailablePort();
			}
		}
		return serverPort;
	}
	
	public static void setServerPort(int serverPort){
	}
	
	// 一旦一个新的连接加入就为其创建新的线程，一个线程用来读，一个线程用来写
	/**
	 * 1.处理连接; 2.数据的输入; 3.数据的输出
	 */
	public void init() {
		ServerSocket serverSocket = null;
		try {
			serverSocket = new ServerSocket(getSocketServerPort());
			Socket client;
			while (true) {
				// accept blocks until a connection arrives, and each client gets two new threads
				// that share the same Socket. The loop ends only through an exception, after which
				// finally closes the listener.
				client = serverSocket.accept();
				System.err.println(client.getInetAddress() + ":"
						+ client.getLocalPort() + ":" + client.getPort());
				new Thread(new ReadHandlerThread(client)).start();// 一个线程用来读；
				new Thread(new WriteHandlerThread(client)).start();// 一个线程用来写；
				
				try {
					noticeClient(client);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (serverSocket != null)
					serverSocket.close();

			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}
	
	private void noticeClient(Socket client) throws Exception{
	}
	
	/**
	 * Calls init on the main thread, which then blocks in its accept loop; the UDP loop in run is
	 * not started here.
	 */
	public static void main(String[] args) {
		EotSocketServer t = new EotSocketServer();
		t.init();
	}
}
