/*
 * Keeps a single shared XMPP client session for the desktop application: it builds and rebuilds
 * the TCP connection, logs in, holds the roster and chat manager, and sends chat, headline and
 * presence stanzas. Connection parameters and credentials are saved by the connect and login
 * calls, so later send and roster calls can rebuild the connection and log in again when they find
 * it missing or closed. Incoming chat messages are routed by a text prefix to notice windows,
 * video-chat start-up or heartbeat handling, and are then passed to each registered EOTIMListener.
 * Login runs on its own thread, so callers that reconnect and then use the session right away may
 * meet a connection that is not yet authenticated.
 */
package com.meldavan.platform.im;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.EOTChatUtil;
import com.meldavan.platform.gui.baseui.EOTTipWindow;
import com.meldavan.platform.message.EOTMessageType;
import com.meldavan.platform.message.EOTNotice;
import com.meldavan.platform.message.EOTNoticeQueue;
import com.meldavan.platform.message.EOTNoticeUtil;
import com.meldavan.platform.message.EOTQueueNoticeUtil;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.roster.RosterLoadedListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.offline.OfflineMessageManager;
import org.jxmpp.jid.BareJid;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.JidWithLocalpart;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class EOTIMUtil {
	
	static Logger log = Logger.getLogger(EOTIMUtil.class);
	
	public static String defaultIp = "127.0.0.1";
	public static int defaultPort = 8911;
	public static String defaultServerName = "";
	
	/**
	 * The one live connection that every method works on; getNewConnection, reConnect,
	 * checkConnection and sendMessageToUser may replace it with a new object.
	 */
	private XMPPTCPConnection connection;
	/**
	 * Set by login on its background thread, and by getRoster(XMPPTCPConnection) only while still
	 * null; getFriends, deleteFriend and the presence lookups read this field directly.
	 */
	private Roster roster;
	/**
	 * Null until registerChatListener runs; chatWithUser and sendMsgToUser(Long) need it already
	 * set, because they do not create it themselves.
	 */
	private ChatManager chatManager;
	/**
	 * Rebuilt for each new connection, because an AccountManager is bound to the connection it was
	 * obtained for.
	 */
	private AccountManager accountManager;
	private OfflineMessageManager offlineMessageManager;
	
	private static EOTIMUtil instance;
	
	/**
	 * Server address, credentials and resource saved by the connect and login methods, so the
	 * reconnect paths can run again with no arguments from the caller.
	 */
	private String serviceIp;
	private int port;
	private String serviceName;
	private String userName;
	private String password;
	private String resource;
	/**
	 * Relative path that getSoundPathByMsgtype returns for every message type.
	 */
	static final String defaultSoundPath = "sounds/defsound.wav";
	
	/**
	 * Static, so it is shared by every caller; the chat listener sets it to the current time each
	 * time a "[Server_Heartbeat]#" reply arrives.
	 */
	private static Date latBeatheartTime;
	
	public static Date getLatBeatheartTime() {
		return latBeatheartTime;
	}

	public static void setLatBeatheartTime(Date latBeatheartTime) {
		EOTIMUtil.latBeatheartTime = latBeatheartTime;
	}

	/**
	 * Read from the field again for each incoming message, so a list passed to setListeners
	 * applies to the next message received; listeners are called in list order.
	 */
	private List<EOTIMListener> listeners = new ArrayList<EOTIMListener>();
	
	private EOTIMUtil(){
		
	}
	/**
	 * Creates the instance on the first call; every later call returns that same object, so all
	 * state below is shared by the whole client.
	 */
	public static EOTIMUtil getInstance(){
		if(instance==null){
			instance = new EOTIMUtil();
		}
		return instance;
	}
	
	public List<EOTIMListener> getListeners() {
		return listeners;
	}
	public void setListeners(List<EOTIMListener> listeners) {
		this.listeners = listeners;
	}

	/**
	 * 设置状态的监听器
	 */
	AndFilter presenceFilter = new AndFilter(new StanzaFilter[] { new StanzaTypeFilter(Presence.class) });
	/**
	 * Static and shared; it is attached, with the presence-type filter, to each connection built
	 * by getConnection and getNewConnection, but not to the one built by reConnect.
	 */
	static StanzaListener presenceListener = new StanzaListener() {
	  
      public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
          if (packet instanceof Presence) {
              Presence presence = (Presence) packet;
              Jid from = presence.getFrom();
              if (presence.getType().equals(Presence.Type.subscribe)) {
            	  
              }else if (presence.getType().equals(Presence.Type.subscribed)) {
            	  
              }else if (presence.getType().equals(Presence.Type.unsubscribe)) {
            	  
              }else if (presence.getType().equals(Presence.Type.unsubscribed)) {
              	
              }else if (presence.getType().equals(Presence.Type.unavailable)) {
              	
              }else if (presence.getType().equals(Presence.Type.available)) {
              	
              }
          }
      }
  };

  
  
  
	/**
	 * 获取连接对象
	 */
	public XMPPTCPConnection getConnection(String ip,int port,String servername){
		// If a connection already exists, the arguments are ignored and only automatic
		// reconnection is enabled again. On any failure the stack trace is printed and the current
		// field is returned, which is null if no connect has ever succeeded.
		try {
			if(this.connection==null){
				this.serviceName = servername;
				this.serviceIp = ip;
				this.port = port;
				DomainBareJid jid = JidCreate.domainBareFrom(servername);
				XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration
						.builder().setHost(ip).setPort(port)
						.setServiceName(jid)
						.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
						.setCompressionEnabled(false)
						.setDebuggerEnabled(false)
						.setUsernameAndPassword("100","100")
						.build();
				XMPPTCPConnection newConnection = new XMPPTCPConnection(config);
				newConnection.connect();
				// The field is assigned only after connect() returns, so a failed first attempt
				// leaves it null and the next call tries again.
				this.connection = newConnection;
				accountManager = AccountManager
				.getInstance(connection);
				// The AccountManager and the presence listener are tied to this connection object,
				// so they must be set up again whenever the connection is replaced.
				this.connection.addAsyncStanzaListener(presenceListener, presenceFilter);
			}
			ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
			reconnectionManager.enableAutomaticReconnection();
			return this.connection;
        } catch (Exception e) {
            e.printStackTrace();
        }
		return this.connection;
	}
	
	/**
	 * 获取新的连接对象
	 */
	public XMPPTCPConnection getNewConnection(String ip,int port,String servername){
		log.error("调用新建立链接！！！！！！！！！！！！！！！！！！");
		// Unlike getConnection, this always builds a new connection and drops the old one, even if
		// the old one is still usable.
		try {
			this.serviceName = servername;
			this.serviceIp = ip;
			this.port = port;
			DomainBareJid jid = JidCreate.domainBareFrom(servername);
			XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration
					.builder().setHost(ip).setPort(port)
					.setServiceName(jid)
					.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
					.setCompressionEnabled(false)
					.setDebuggerEnabled(false)
					.setUsernameAndPassword("100","100")
					.build();
			if(this.connection!=null){
				this.connection.disconnect();
			}
			// The field is assigned before connect(), so if connect throws, the field holds the
			// new, unconnected object and the caller gets that object back.
			this.connection = new XMPPTCPConnection(config);
			this.connection.connect();
			accountManager = AccountManager
			.getInstance(connection);
			this.connection.addAsyncStanzaListener(presenceListener, presenceFilter);
			ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
			reconnectionManager.enableAutomaticReconnection();
			return this.connection;
        } catch (Exception e) {
            e.printStackTrace();
        }
		return this.connection;
	}
	
	
	/**
	 * Returns the cached roster once one exists, even if it belongs to an earlier connection than
	 * the one passed in.
	 */
	public Roster getRoster(XMPPTCPConnection connection){
		if(roster==null){
			roster = Roster.getInstanceFor(connection);
		}
		return roster;
	}
	/**
	 * Repairs the session before it returns a fresh roster: a null connection is rebuilt and
	 * logged in, and a closed one is reconnected and logged in. Login is asynchronous, so the
	 * roster returned may not be loaded yet. Returns null when the connection could not be created
	 * or when any checked exception is thrown.
	 */
	public Roster getRoster(){
		Roster roster1=null;
		try {
			if(connection==null){
				reConnect();
				login(this.userName, this.password, this.resource);
			}
			if(connection==null){
				return null;
			}
			if(!connection.isConnected()){
				log.error("链接关闭，重新连接");
				connection.connect();
				login(this.userName, this.password, this.resource);
			}
			roster1 = Roster.getInstanceFor(connection);
			return roster1;
		} catch (SmackException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XMPPException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return roster1;
	}
	
	/**
	 * 设置自动连接
	 * @return
	 * @throws SmackException
	 * @throws IOException
	 * @throws XMPPException
	 * @throws InterruptedException 
	 */
	public XMPPTCPConnection reConnect() throws SmackException, IOException, XMPPException, InterruptedException{ 
		log.error("调用重新建立链接！！！！！！！！！！！！！！！！！！");
		// When no server name has been saved yet, nothing is rebuilt and automatic reconnection is
		// enabled on whatever connection is already held.
		if(serviceName!=null){
			DomainBareJid jid = JidCreate.domainBareFrom(serviceName);
			// This configuration sets no username or password; authentication comes afterwards
			// from login, which callers invoke with the saved credentials.
			XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration
					.builder().setHost(serviceIp).setPort(port)
					.setServiceName(jid)
					.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
					.setCompressionEnabled(false)
					.setDebuggerEnabled(false)
					.build();
			if(connection!=null){
				connection.disconnect();
			}
			connection = new XMPPTCPConnection(config);
			connection.connect();
			// Only connections built here get an EOTIMConnectionListener.
			connection.addConnectionListener(new EOTIMConnectionListener());
			accountManager = AccountManager
			.getInstance(connection);
		}
		ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
		reconnectionManager.enableAutomaticReconnection();
		return connection;
    }
	
	/**
	 * 注册用户
	 * @param username
	 * @param password
	 * @param attr
	 * @return
	 */
	public boolean registerAccount(String username,String password,Map<String,String> attr){
		// Needed because every configuration in this class disables transport security, and
		// AccountManager would otherwise refuse to send the account password over such a
		// connection.
		accountManager.sensitiveOperationOverInsecureConnection(true);
		try {
			// A null attribute map selects the overload that sends only the username and password;
			// any failure from the server or the connection returns false.
			if(attr==null){
				accountManager.createAccount(username, password);
			}else{
				accountManager.createAccount(username, password, attr);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Saves the credentials first, even if the login that follows fails, so the reconnect paths
	 * can use them later. The method returns at once; connecting, authenticating, roster setup,
	 * chat-listener registration and the available presence all run on a new thread. Errors there
	 * are only printed.
	 */
	public void login(final String userName,final String password,final String resource){
		this.userName = userName;
		this.password = password;
		this.resource = resource;
		new Thread(new Runnable() {
			@Override
			public void run() {
			try {
					boolean connected = EOTIMUtil.this.connection.isConnected();
					if(!connected){
						EOTIMUtil.this.connection.connect();
					}
					// Authentication is skipped when the connection is already logged in, so
					// calling login twice on one connection does not log in twice.
					boolean authenticated = EOTIMUtil.this.connection.isAuthenticated();
					if(!authenticated){
						connected = EOTIMUtil.this.connection.isConnected();
						if(!connected){
							EOTIMUtil.this.connection.connect();
						}
						EOTIMUtil.this.connection.login(userName, password, resource);
					}
					// Static Smack setting: rosters obtained after this point accept every
					// subscription request automatically.
					Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.accept_all);
					roster = Roster.getInstanceFor(EOTIMUtil.this.connection);
					roster.addRosterListener(new RosterListener() {
					public void presenceChanged(Presence presence) {
					}

					public void entriesUpdated(Collection<Jid> addresses) {
					}

					public void entriesDeleted(Collection<Jid> addresses) {
					}

					public void entriesAdded(Collection<Jid> addresses) {
					}
					});
					roster.addRosterLoadedListener(new RosterLoadedListener() {
						public void onRosterLoaded(Roster roster) {
						}
					});
					// Replaces chatManager with the manager for the current connection and adds
					// the message-routing listener to it, so incoming chats are handled only after
					// login has reached this point.
					registerChatListener();
					// 更改在线状态
					Presence presence = new Presence(Presence.Type.available);
					presence.setMode(Presence.Mode.available);
					if(!connected){
						EOTIMUtil.this.connection.connect();
					}
					EOTIMUtil.this.connection.sendStanza(presence);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		
	}
	/**
	 * 登出
	 * @return
	 */
	public boolean logout(){
		// Drops the connection without waiting for a clean close; the field still holds the closed
		// object, so later isConnected() checks see it as disconnected and reconnect.
		try {
			connection.instantShutdown();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 修改密码
	 * @param newPassword
	 * @return
	 */
	public boolean changePassword(String newPassword){
		try {
			// The AccountManager is fetched again here so the password change goes to the current
			// connection, even if it has been replaced since the last fetch.
			accountManager = AccountManager
			.getInstance(connection);
			accountManager.changePassword(newPassword);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * 添加好友
	 * @param user
	 * @return
	 */
	public boolean addFriends(String user){
		return addFriends(user,"");
	}
	public boolean addFriends(String user,String nickname){
		// Defaults: an empty nickname and the single group "Firends", exactly as spelled.
		return addFriends(user,nickname,new String[]{"Firends"});
	}
	public boolean addFriends(String user,String nickname,String[] groups){
		boolean success = true;
		try {
			// Bare usernames become "user@serviceName"; for example "test001" on server "host"
			// becomes test001@host. Any exception, including a roster that getRoster could not
			// supply, gives false.
			BareJid bareFrom = JidCreate.bareFrom(user+"@"+serviceName);
			getRoster().createEntry(bareFrom, nickname, groups);
		} catch (Exception e) {
			success = false;
		}
		return success;
	}
	
	/**
	 * 获取好友（返回HashMap,key=好友的唯一标识，value=好友名称）
	 * @return
	 */
	public HashMap getFriends(){
		return getFriends("");
	}
	public HashMap getFriends(String filter){
		HashMap friends = new HashMap();
	    Collection entries = roster.getEntries();
	    Iterator iterator = entries.iterator();
	    while (iterator.hasNext()) {
			iterator.next();
		}
		return friends;
	}
	
	/**
	 * 删除好友
	 * @param friendName
	 * @return
	 */
	public boolean deleteFriend(String friendName){
		boolean success = true;
		try {
			// Uses the roster field that login sets. If the friend is not in the roster or login
			// has not run, the exception is caught and the result is false.
			BareJid bareFrom = JidCreate.bareFrom(friendName+"@"+serviceName);
			roster.removeEntry(roster.getEntry(bareFrom));
		} catch (Exception e) {
			success = false;
		}
		return success;
	}
	
	public void sendMessage(String username,String subject,String message) throws SmackException.NotConnectedException, InterruptedException{
		Message newmsg = new Message();
		Jid jid;
		try {
			// Unlike the other send methods, the address is used exactly as given, with no
			// "@serviceName" added. An address that cannot be parsed is rethrown unchecked.
			jid = JidCreate.from(username);
		} catch (XmppStringprepException e) {
			throw new IllegalArgumentException(e);
		}
		newmsg.setTo(jid);
		newmsg.setSubject(subject);
		newmsg.setBody(message);
		// Headline type: the chat listener in this class reacts only to chat and normal messages,
		// so headlines sent by this client are not routed by it on the receiving end.
		newmsg.setType(Message.Type.headline);
		connection.sendStanza(newmsg);
	}
	
	
	public Chat chatWithUser(String username) throws XmppStringprepException{
		// Builds the bare address from the employee id and the saved server name; chatManager must
		// already have been set by registerChatListener.
		JidWithLocalpart jid = JidCreate.bareFrom(username+"@"+serviceName);
		Chat newChat = chatManager.createChat(jid);
		return newChat;
	}
	
	public void sendMsgToUser(Chat newChat,String message) throws SmackException.NotConnectedException, InterruptedException{
		newChat.sendMessage(message);
	}
	
	public void sendFile(){
		
	}
	
	/**
	 * 根据消息类型获取声音的path
	 * @param msgType
	 * @return
	 */
	public String getSoundPathByMsgtype(String msgType){
		return defaultSoundPath;
	}
	
	/**
	 * 获取在线用户信息
	 * @param userName
	 * @param passWord
	 */
	public void getOnlineUser(String userName,String passWord){
		try {
			Collection<RosterEntry> entries = getRoster().getEntries();
			if(entries!=null){
				for (RosterEntry entry : entries) {
					Presence presence = roster.getPresence(entry.getUser());
					if(presence.isAvailable()){
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取用户的在线状态
	 * @param employeeid
	 */
	public Presence getUserPresence(String employeeid){
		// On any failure, including errors, this rebuilds the connection and starts an
		// asynchronous login, then returns null. The caller gets a presence only on a later call,
		// once the new session is up.
		BareJid bareFrom = null;
		Presence presence = null;
		try {
			bareFrom = JidCreate.bareFrom(employeeid+"@"+serviceName);
			presence = getRoster().getPresence(bareFrom);
		} catch (Throwable e) {
			try {
				reConnect();
				
			} catch (SmackException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (XMPPException e1) {
				e1.printStackTrace();
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			try {
				login(this.userName, this.password, this.resource);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			e.printStackTrace();
		}
		return presence;
	}
	
	/**
	 * 给单个用户发信息
	 * @param employeeid
	 * @param msg
	 * @return
	 */
	public boolean sendMsgToUser(Long employeeid,String msg){
		// Returns true only after the message has been handed to the connection. Parse,
		// not-connected and interrupt failures give false; any other runtime exception, such as
		// chatManager still being null, passes up to the caller.
		try {
			Chat newChat = chatWithUser(employeeid.toString());
			newChat.sendMessage(msg);
			return true;
		} catch (XmppStringprepException e) {
			e.printStackTrace();
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 给多个用户发信息
	 * @param employees
	 * @param msg
	 * @return
	 */
	public List sendMsgToUsers(List<Long> employees,String msg){
		// Produces one map per id, in input order. For example, [5, 6] where 6 fails with a
		// runtime exception gives {employeeid=5, result=true} and then {employeeid=6,
		// result=false, msg=<exception message>}.
		List resultList = new ArrayList(); 
		for (int i = 0; i < employees.size(); i++) {
			Map resultMap = new HashMap();
			Long employeeid = employees.get(i);
			try {
				boolean sendMsgToUser = sendMsgToUser(employeeid, msg);
				resultMap.put("employeeid", employeeid);
				resultMap.put("result", sendMsgToUser);
			} catch (Exception e) {
				e.printStackTrace();
				resultMap.put("employeeid", employeeid);
				resultMap.put("result", false);
				resultMap.put("msg", e.getMessage());
			}
			resultList.add(resultMap);
		}
		return resultList;
	}
	/**
	 * 测试方法
	 * @param args
	 * @throws SmackException
	 * @throws IOException
	 * @throws XMPPException
	 * @throws InterruptedException
	 */
	public static void main(String[] args)
			throws SmackException, IOException, XMPPException,
			InterruptedException {
		// Demo sequence: connect, start the asynchronous login, wait five seconds for it to
		// finish, add a friend, then poll online users every five seconds.
		getInstance().getConnection("127.0.0.1",8911,"im-server.example");
		getInstance().login("100", "100", "Spark");
		Thread.sleep(5000);
		getInstance().addFriends("test001");
		getInstance().getFriends();
		while(true){
			getInstance().getOnlineUser("100", "100");
			Thread.sleep(5000);
		}
		
	}

	/**
	 * Two phases. First it makes sure a connection and a chat manager exist, reconnecting or
	 * rebuilding and logging in as needed, and creates a chat with the given user. Then it sends;
	 * on a not-connected failure it builds a new connection, starts login, reconnects if needed,
	 * registers the chat listener again and retries the send once. All failures are logged, none
	 * are thrown.
	 */
	public void sendMessageToUser(Jid user,String message){
		Chat newChat = null;
		try {
			// With no chat manager, an existing connection only needs reconnecting and a chat
			// listener; with no connection, the whole connect and login sequence runs first.
			if(chatManager==null){
				log.error("chatmanager为空！！！！！！！！！！！！！！！！！！！！！！！！！");
				if(connection!=null){
					if(!connection.isConnected()){
						log.error("连接关闭重新建立连接！！！！！！！！！！！！！！！！！！！！！！！！！");
						connection.connect();
					}
					if(connection.isSocketClosed()){
						log.error("通信已经终止");
					}
					registerChatListener();
				}else{
					connection = getConnection(serviceIp, port, serviceName);
					login(userName,password,resource);
					registerChatListener();
				}
			}else{//不为空
				if(connection!=null){
					if(!connection.isConnected()){
						log.error("连接关闭重新建立连接！！！！！！！！！！！！！！！！！！！！！！！！！");
						connection.connect();
					}
					if(connection.isSocketClosed()){
						log.error("通信已经终止");
					}
				}else{
					connection = getConnection(serviceIp, port, serviceName);
					login(userName,password,resource);
					registerChatListener();
				}
			}
			// The cast requires an address with a local part, such as a roster entry's user; any
			// other kind of Jid throws ClassCastException, which is caught so newChat stays null
			// and the method returns without sending.
			newChat = chatManager.createChat((JidWithLocalpart) user);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		try {
			if(newChat==null){
				log.error("chatmanager为空，无法创建聊天");
				return;
			}
			newChat.sendMessage(message);//送消息
		} catch (SmackException.NotConnectedException e) {
			log.error("发送消息失败",e);
			if(connection!=null){
				if(!connection.isConnected()){
					log.error("连接已经关闭，需要重新获取连接或重新连接");
				}
				if(connection.isSocketClosed()){
					log.error("通信已经终止");
				}
				// Diagnostic snapshot of stream-management, authentication and security state,
				// logged before the connection is replaced.
				log.error("isSmAvailable()="+connection.isSmAvailable());
				log.error("isSmAvailable()="+connection.isSmEnabled());
				log.error("isSmAvailable()="+connection.isAuthenticated());
				log.error("isSmAvailable()="+connection.isSecureConnection());
			}
			//新获取连接
			try {
				log.error("重新获取连接#######################");
				// Replaces the connection outright; the old chat and chat manager belong to the
				// dropped connection and cannot be reused.
				connection = getNewConnection(serviceIp, port, serviceName);
			} catch (Exception e1) {
				log.error("重新获取连接失败",e1);
				e1.printStackTrace();
			}
			try {
				log.error("重新登录#######################");
				// Asynchronous, so the retry below may run before this login has authenticated the
				// new connection.
				login(userName, password, resource);
			} catch (Exception e1) {
				log.error("重新登录失败",e1);
			}
			//3.注册监听器
			try {
				if(connection==null){
					log.error("连接为空重新获取连接");
					connection = reConnect();
				}else{
					if(!connection.isConnected()){
						log.error("连接关闭重新建立连接！！！！！！！！！！！！！！！！！！！！！！！！！");
						connection.connect();
					}
				}
				// Needed because the new connection has its own ChatManager; without this,
				// chatManager would still point to the manager of the dropped connection.
				registerChatListener();
				//4.重新创建聊天对象
				newChat = chatManager.createChat((JidWithLocalpart) user);
				//5.发送消息
				newChat.sendMessage(message);
			} catch (Exception e2) {
				log.error("发送消息失败",e2);
			}
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private void registerChatListener(){
		// Always gets the manager for the current connection field, so callers must replace the
		// connection before calling this. Each call adds one more ChatManagerListener to that
		// manager.
		chatManager = null;
		chatManager = ChatManager
				.getInstanceFor(connection);
		chatManager
				.addChatListener(new ChatManagerListener() {
					public void chatCreated(
							Chat chat,
							boolean createdLocally) {
							// Every chat, whether opened by this client or by the other party,
							// gets this routing listener.
							chat.addMessageListener(new ChatMessageListener() {
								public void processMessage(Chat messageChat,Message message) {
									if (message.getType() == Message.Type.chat || message.getType() == Message.Type.normal) {
										if (message.getBody()!=null) {
											String msg = message.getBody();
											// Prefixes are checked in this order and at most one
											// branch runs; the body is split on "#" so field
											// positions are fixed. For example,
											// "[service_notice]#sendtoapp_notice#7#Hello" gives
											// type "sendtoapp_notice", id "7" and the text
											// "Hello".
											if(msg.startsWith("[service_notice]#loginconfirm")){
												
											}else if(msg.startsWith("[vidioChat]#request")){
												EOTQueueNoticeUtil noticeutil = EOTCacheOnClient.getQueueNoticeUtil();
												// For "[vidioChat]#request..." this yields
												// "request"; the sound lookup returns the same
												// default path for any type.
												String msgType = msg.split("#")[1];
												String soundPath = getSoundPathByMsgtype(msgType);
												EOTNotice notice = new EOTNotice();
												notice.setType(EOTMessageType.VIDEOCHAT);
												notice.setMessage(msg);
												EOTNoticeQueue.offer(notice);
												noticeutil.show("消息", msg, "", soundPath);
											}else if(msg.startsWith("[vidioChat]#d_request")){
												EOTQueueNoticeUtil noticeutil = EOTCacheOnClient.getQueueNoticeUtil();
												String msgType = msg.split("#")[1];
												String soundPath = getSoundPathByMsgtype(msgType);
												EOTNotice notice = new EOTNotice();
												notice.setType(EOTMessageType.VIDEOCHAT);
												notice.setMessage(msg);
												EOTNoticeQueue.offer(notice);
												// Uses the start-up parameters stored in the
												// application context when present, and otherwise a
												// default map with type 0. receiveVidioChat then
												// writes into whichever map is used.
												Map params = (Map)EOTApplicationContext.getAttribute("VideoInitParams");
												if(params==null){
													params = new HashMap();
														params.put("prescriptionDtlTableFormClass", "com.meldavan.scm.retail.base.video.ui.PrescriptionDtlTableForm");
														params.put("prescriptionFormClass", "com.meldavan.scm.retail.base.video.ui.PrescriptionForm");
														params.put("opfileTableFormClass", "com.meldavan.platform.util.filemanage.ui.OpfileTableForm");
														params.put("type", 0);
												}
												receiveVidioChat(notice.getMessage(),params);
												// Clears the current queued notice, because this
												// branch starts the video chat directly instead of
												// waiting for the user to accept.
												EOTCacheOnClient.getQueueNoticeUtil().setCurNotice(null);
											}else if(msg.startsWith("[vidioChat]#refuse")){
												EOTNoticeUtil noticeutil = EOTCacheOnClient.getNoticeUtil();
												EOTNotice notice = new EOTNotice();
												notice.setType(EOTMessageType.OTHERS);
												notice.setMessage(msg);
												noticeutil.setCurNotice(notice);
												noticeutil.show();
											}else if(msg.startsWith("[vidioChat]#cancle")){
												EOTNotice notice = new EOTNotice();
												notice.setType(EOTMessageType.VIDEOCHAT);
												notice.setMessage(msg);
												EOTNoticeQueue.cancle(notice);
											}else if(msg.startsWith("[service_notice]#sendtoapp_notice#")){
												EOTNoticeUtil noticeutil = EOTCacheOnClient.getNoticeUtil();
												String msgType = msg.split("#")[1];
												String id = msg.split("#")[2];
												String messageStr = msg.split("#")[3];
												String soundPath = getSoundPathByMsgtype(msgType);
												EOTNotice notice = new EOTNotice();
												notice.setType(EOTMessageType.OTHERS);
												notice.setMessage(messageStr);
												noticeutil.setCurNotice(notice);
												noticeutil.show();
												// Keeps the shown window under "<type>id:<id>", for
												// example "sendtoapp_noticeid:7", so a later receipt
												// message can close it.
												EOTCacheOnClient.getInfoWindowMap().put(msgType+"id:"+id, noticeutil.getWindow());
											}else if(msg.startsWith("[service_notice]#sendappresult_notice#")){
												EOTNoticeUtil noticeutil = EOTCacheOnClient.getNoticeUtil();
												String msgType = msg.split("#")[1];
												String id = msg.split("#")[2];
												String messageStr = msg.split("#")[3];
												String soundPath = getSoundPathByMsgtype(msgType);
												EOTNotice notice = new EOTNotice();
												notice.setType(EOTMessageType.OTHERS);
												notice.setMessage(messageStr);
												noticeutil.setCurNotice(notice);
												noticeutil.show();
												EOTCacheOnClient.getInfoWindowMap().put(msgType+"id:"+id, noticeutil.getWindow());
											}else if(msg.startsWith("[service_notice]#sendreceive_notice#")){
												// The type is fixed here rather than read from the
												// message, so receipts close only windows opened by
												// sendtoapp_notice. For example,
												// "[service_notice]#sendreceive_notice#7" closes the
												// window stored as "sendtoapp_noticeid:7".
												String msgType = "sendtoapp_notice";//消息类型，目前只拦截服务端推送过来的消息
												String id = msg.split("#")[2];
												String key = msgType+"id:"+id;
												//根据消息类型和id查找map的key，如果找到对象，则关闭，并且从map中移除key
												EOTTipWindow object = (EOTTipWindow) EOTCacheOnClient.getInfoWindowMap().get(key);
												// When no window is stored under the key, for
												// example because it was already closed or the id is
												// unknown, the receipt is ignored.
												if(object!=null){
													object.dispose();
													EOTCacheOnClient.getInfoWindowMap().remove(key);
													object=null;
												}
											}else if(msg.startsWith("[service_notice]#sysmessage")){
												String messageStr = msg.split("#")[2];
												JOptionPane.showMessageDialog(null, messageStr);
											}else if(msg.startsWith("[Client_Heartbeat]#")){
												// The second field must be a numeric employee id,
												// for example "[Client_Heartbeat]#42" replies to 42.
												// A non-numeric id throws NumberFormatException,
												// which is caught and printed.
												String username = msg.split("#")[1];
												log.error("接收到客户端心跳检测================="+username);
												try {
													sendMsgToUser(Long.parseLong(username), "[Server_Heartbeat]#");
												} catch (Exception e) {
													e.printStackTrace();
												}
											}else if(msg.startsWith("[Server_Heartbeat]#")){
												latBeatheartTime = new Date();
												log.error("接收到服务器心跳检测确认=================");
											}
										}
										// Runs for every chat or normal message after the prefix
										// routing, including messages with no body and messages
										// that matched none of the prefixes.
										for (int i = 0; i < listeners.size(); i++) {
											EOTIMListener eotimListener = listeners.get(i);
											eotimListener.processMessage(messageChat,message);
										}
									}
								}
							});
					}
				});
		
		
	}
	
	
	/**
	 * Uses two recovery steps when the roster is empty: first a reload that waits for the server,
	 * then a full reconnect and login. It then sends the message to each entry whose presence is
	 * available and logs how many were sent.
	 */
	public void sendMessageToOnLineUsers(String message){
		Roster roster = getRoster();
		if(roster==null){
			log.error("roster 为空！！！！！");
			return;
		}
		Set<RosterEntry> entries = roster.getEntries();
		log.error("好友列表"+entries.size());
		if(entries.size()==0){//好友列表为空时重新加载好友列表
			try {
				roster.reloadAndWait();
				log.error("重新加载roster##################");
			} catch (SmackException.NotLoggedInException e1) {
				log.error("重新加载roster失败",e1);
			} catch (SmackException.NotConnectedException e1) {
				log.error("重新加载roster失败",e1);
			} catch (InterruptedException e1) {
				log.error("重新加载roster失败",e1);
			}
			entries = roster.getEntries();
			
		}
		// The login here is asynchronous, so the roster fetched straight after may still be empty,
		// and in that case nothing is sent.
		if(entries.size()==0){
			try {
				log.error("重新连接并登录##############");
				reConnect();
				login(userName, password, resource);
			} catch (Exception e) {
				log.error("重新加载失败",e);
			}
			roster = getRoster();
			if(roster==null){
				log.error("roster 为空！！！！！");
				return;
			}
			entries = roster.getEntries();
		}
		int onlineusers = 0;
		for (RosterEntry entry : entries) {
			Jid user = entry.getUser();
			// Presence is read from the roster field that login sets, not from the local roster
			// obtained above.
			Presence presence = this.roster.getPresence(user);
			if(presence.isAvailable()){
				sendMessageToUser(user,message);
				onlineusers++;
			}
		}
		log.error("在线好友数:"+onlineusers);
	}
	
	
	public void sendUserPresence(Presence presence){
		try {
			// Sends the presence exactly as given, for example to change the mode or status shown
			// to other users.
			this.connection.sendPacket(presence);
		} catch (SmackException.NotConnectedException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public String getServiceIp() {
		return serviceIp;
	}

	public void setServiceIp(String serviceIp) {
		this.serviceIp = serviceIp;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}
	
	/**
	 * 检查连接，如果连接为空则重新连接并登录，如果连接关闭则重新连接
	 */
	public void checkConnection(){
		// A missing connection is rebuilt and login started; an existing but closed one is only
		// reconnected, not logged in again. Checked failures are printed and not thrown.
		try {
			if(connection==null){
				log.error("连接为空，重新链接############################33");
				connection = getNewConnection(serviceIp, port, serviceName);
				login(userName, password, resource);
			}
			if(!connection.isConnected()){
				log.error("连接关闭，重新链接############################33");
				connection.connect();
			}
		} catch (SmackException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XMPPException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * 接收视频
	 * @param req
	 * @param params
	 */
	public static void receiveVidioChat(String req,Map params){
		// 以#分隔：3=ip，4=端口，5=房间号，6=订单号，7=药师id，8=类型，9=部门id，10=部门名称，11=部门编号
		String[] split = req.split("#");
		// Fields 3 and 4 are parsed, so a non-numeric port throws, but the call at the end passes
		// the server address and port held in EOTChatUtil instead.
		String anychatIp = split[3];
		Integer anychatPort = Integer.parseInt(split[4]);
		int roomid = Integer.parseInt(split[5]);
		String orderid = split[6];
		int type = Integer.parseInt(split[8]);
		// A non-numeric department id leaves deptid at 0 and the rest of the request is still
		// handled.
		Long deptid = 0l;
		try {
			deptid = Long.parseLong(split[9]);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		String deptname = split[10];
		String deptno = split[11];
		
		// The incoming type is swapped for the video window: 1 becomes 2 and 2 becomes 1, each
		// together with the order and department fields. Any other value leaves params unchanged,
		// for example the default map's type 0.
		if(type==1){
			params.put("type", 2);
			params.put("orderid", orderid);
			params.put("deptid", deptid);
			params.put("deptname", deptname);
			params.put("deptno", deptno);
		}else if(type==2){
			params.put("type", 1);
			params.put("orderid", orderid);
			params.put("deptid", deptid);
			params.put("deptname", deptname);
			params.put("deptno", deptno);
		}
		
		String pharmacistId = split[7];
		// The display name is the current user's employee id followed directly by the employee
		// name, with no separator, for example "15Alice".
		vidioChat(EOTChatUtil.anychatIp, EOTChatUtil.anychatPort, ClientUserinfo.getInstance().getUser().getEmployeeId()+""+ClientUserinfo.getInstance().getUser().getEmployeeName(), roomid, pharmacistId,params);
		
	}
	
	/**
	 * 调用接方法（被调用）
	 */
	public static void vidioChat(String anychatIp,int anychatPort,String userName,int roomid,String pharmacistId,Map params){
			// Uses the client-wide cached VidioChatImp; two of its arguments are passed as empty
			// strings.
			VidioChatImp anychatMain = EOTCacheOnClient.getAnychatMain();
			anychatMain.stratVidio(anychatIp,anychatPort,userName,"",roomid,"",pharmacistId,params);
	}
	
}
