/*
 * UDP server thread that tracks which clients are online: run binds a DatagramSocket on the port
 * chosen by getServerPort, then loops receiving packets, and for each login message it records the
 * sender's address and a heartbeat time under the user id, logs the event to a daily file and
 * replies with a confirmation. All state is static, so the socket, the address and heartbeat maps
 * and the room and pharmacist lists are shared with other classes through the static accessors.
 * SystemService.clientStatusCheck prunes the address map, and sendNoticeToOnLineUsers sends
 * through the socket, which stays null until run has created it.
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
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class DatagramSocketThread extends Thread {

	/**
	 * User id to the address of that user's latest login; a ConcurrentHashMap because the UDP
	 * thread writes while other threads read and remove.
	 */
	private static Map<String, SocketAddress> clientSocketAddressMap = new ConcurrentHashMap<String, SocketAddress>();
	/**
	 * User id to the time of the latest login, which is the only write shown; clientStatusCheck
	 * compares it with a 10-minute window.
	 */
	private static Map<String, Date> clientHeartbeatDateMap = new ConcurrentHashMap<String, Date>();
	private static DatagramSocket socket = null;
	private static Vector<String> usedRoomIds = new Vector<String>();//会议室id
	private static Vector<String> pharmacists = new Vector<String>();//药师
	private static Vector<String> chPharmacists = new Vector<String>();//查询状态药师
	private static Vector<String> wePharmacists = new Vector<String>();//接诊状态药师

	/**
	 * Held with the port below only for the static accessors; nothing in this class connects to
	 * them.
	 */
	private static String anychatIp = "192.168.1.108";
	private static int anychatPort = 8906;

	/**
	 * Zero means no port has been chosen yet; getServerPort fills and then caches it.
	 */
	private static int serverPort;

	//分配可用会议室id
	public static int getCanUseRoomId()
	{
		// Hands out the lowest id from 1 to 3000 not yet listed and records it as used. Example:
		// with "1" and "2" listed it returns 3. Handing out 3000 clears the list, so numbering
		// restarts at 1; -1 is returned only when all 3000 are listed.
		for (int i = 1; i <= 3000; i++) {
			if (!usedRoomIds.contains(i+"")) {
				usedRoomIds.add(i+"");
				if (i>=3000) {
					usedRoomIds.clear();
				}
				return i;
			}
		}
		return -1;
	}

	public static Vector<String> getChPharmacists() {
		return chPharmacists;
	}

	public static void setChPharmacists(Vector<String> chPharmacists) {
		DatagramSocketThread.chPharmacists = chPharmacists;
	}

	public static Vector<String> getWePharmacists() {
		return wePharmacists;
	}

	public static void setWePharmacists(Vector<String> wePharmacists) {
		DatagramSocketThread.wePharmacists = wePharmacists;
	}

	public static Vector<String> getUsedRoomIds() {
		return usedRoomIds;
	}

	public static void setUsedRoomIds(Vector<String> usedRoomIds) {
		DatagramSocketThread.usedRoomIds = usedRoomIds;
	}

	public static Vector<String> getPharmacists() {
		return pharmacists;
	}

	public static void setPharmacists(Vector<String> pharmacists) {
		DatagramSocketThread.pharmacists = pharmacists;
	}

	public static String getAnychatIp() {
		return anychatIp;
	}

	public static void setAnychatIp(String anychatIp) {
		DatagramSocketThread.anychatIp = anychatIp;
	}

	public static int getAnychatPort() {
		return anychatPort;
	}

	public static void setAnychatPort(int anychatPort) {
		DatagramSocketThread.anychatPort = anychatPort;
	}

	public static DatagramSocket getSocket() {
		return socket;
	}

	public static Map<String, SocketAddress> getClientSocketAddressMap() {
		return clientSocketAddressMap;
	}

	public static void setClientSocketAddressMap(Map<String, SocketAddress> clientSocketAddressMap) {
		DatagramSocketThread.clientSocketAddressMap = clientSocketAddressMap;
	}

	public static Map<String, Date> getClientHeartbeatDateMap() {
		return clientHeartbeatDateMap;
	}

	public static void setClientHeartbeatDateMap(Map<String, Date> clientHeartbeatDateMap) {
		DatagramSocketThread.clientHeartbeatDateMap = clientHeartbeatDateMap;
	}

	public static void setSocket(DatagramSocket socket) {
		DatagramSocketThread.socket = socket;
	}

	/**
	 * A null list broadcasts to every registered user; otherwise each listed id that has an
	 * address gets the UTF-8 message and unknown ids are skipped. An IOException from one send
	 * stops the remaining sends.
	 */
	public static void sendNoticeToOnLineUsers(String message, List userids) throws IOException {
		if (userids == null) {
			for (Map.Entry<String, SocketAddress> entry : clientSocketAddressMap.entrySet()) {
				String userid = entry.getKey();
				SocketAddress value = entry.getValue();
				byte[] bytes = message.getBytes(Charset.forName("utf-8"));
				DatagramPacket sendDatagramPacket = new DatagramPacket(bytes, bytes.length, value);
				socket.send(sendDatagramPacket);
			}
		} else {

			for (int i = 0; i < userids.size(); i++) {
				String userid = (String) userids.get(i);
				SocketAddress socketAddress = clientSocketAddressMap.get(userid);
				if (socketAddress != null) {
					byte[] bytes = message.getBytes(Charset.forName("utf-8"));
					DatagramPacket sendDatagramPacket = new DatagramPacket(bytes, bytes.length, socketAddress);
					socket.send(sendDatagramPacket);
				}
			}
		}
	}

	/**
	 * Appends one line to dir/fileName, creating the directory and file when missing; the
	 * millisecond timestamp is prepended with no separator, and I/O errors are printed, not
	 * thrown.
	 */
	public void loggerToFile(String dir, String fileName, String message) {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String format = df.format(date);
		message = format + message + "\n";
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

		try {
			// Opened in append mode so each call adds to the existing file.
			FileWriter fileWritter = new FileWriter(f, true);
			BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
			bufferWritter.write(message);
			bufferWritter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			InetAddress localHost = null;
			try {
				localHost = InetAddress.getLocalHost();
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			}

			// The port is fixed before binding; if the socket cannot be created, the
			// SocketException ends run and the thread.
			serverPort = getServerPort();
			socket = new DatagramSocket(serverPort);
			while (true) {
				// A fresh 4096-byte buffer per packet; longer datagrams are truncated to that
				// size.
				byte[] receivebyte = new byte[4096];
				DatagramPacket datagramPacket = new DatagramPacket(receivebyte, receivebyte.length);
				try {
					socket.receive(datagramPacket);
					InetAddress address = datagramPacket.getAddress();
					int port = datagramPacket.getPort();
					SocketAddress socketAddress = datagramPacket.getSocketAddress();
					byte[] data = datagramPacket.getData();
					// Only the received length is decoded, using the platform default charset,
					// while replies are encoded as UTF-8.
					String msg = new String(data, 0, datagramPacket.getLength());

					//登录
					if (msg.startsWith("[login]#login#")) {
						// Splitting "[login]#login#1001" on '#' gives ["[login]", "login",
						// "1001"], so parts[2] is the user id.
						String[] parts = msg.split("#");
						if (parts.length < 3) {
							continue;
						}
						String userid = parts[2];
						Date date = new Date();
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						// The date string is the file name, giving one log file per day inside the
						// directory named below.
						String format = df.format(date);

						SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String dateTime = dateTimeFormat.format(date);
						loggerToFile("客户登录UDP消息", format, dateTime + ":" + userid + "登录，" + socketAddress);

						// A null map, possible after setClientSocketAddressMap(null), is replaced
						// before storing the address.
						if (clientSocketAddressMap != null) {
							clientSocketAddressMap.put(userid, socketAddress);
						} else {
							clientSocketAddressMap = new ConcurrentHashMap<String, SocketAddress>();
							clientSocketAddressMap.put(userid, socketAddress);
						}

						try {
							// Each login refreshes the heartbeat, which keeps the user from being
							// pruned by clientStatusCheck for another 10 minutes.
							clientHeartbeatDateMap.put(userid, new Date());
						} catch (Exception e) {
							e.printStackTrace();
						}

						System.out.println("回写确认信息到客户端" + socketAddress);
						String message = "[service_notice]#loginconfirm";
						byte[] bytes = message.getBytes(Charset.forName("utf-8"));
						DatagramPacket sendDatagramPacket = new DatagramPacket(bytes, bytes.length, socketAddress);
						socket.send(sendDatagramPacket);

					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the cached port, or on first use picks the first of 8901 to 8905 for which
	 * SocketUtil.isPortUsed returns true, otherwise SocketUtil.getAvailablePort; synchronized so
	 * concurrent first calls agree on one value.
	 */
	public static synchronized int getServerPort() {
		if (serverPort == 0) {
			if (SocketUtil.isPortUsed(8901)) {
				serverPort = 8901;
			} else if (SocketUtil.isPortUsed(8902)) {
				serverPort = 8902;
			} else if (SocketUtil.isPortUsed(8903)) {
				serverPort = 8903;
			} else if (SocketUtil.isPortUsed(8904)) {
				serverPort = 8904;
			} else if (SocketUtil.isPortUsed(8905)) {
				serverPort = 8905;
			} else {
				int availablePort = SocketUtil.getAvailablePort();
				serverPort = availablePort;
			}
			return serverPort;
		}
		return serverPort;

	}

	/**
	 * A nonzero value set before run makes run bind that port; setting 0 makes the next
	 * getServerPort choose again.
	 */
	public static void setServerPort(int serverPort) {
		DatagramSocketThread.serverPort = serverPort;
	}

}
