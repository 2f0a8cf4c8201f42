/*
 * Sends Courier objects to a server by HTTP POST and turns the reply back into a Courier. It also
 * posts multipart MVC requests and reads JSON into generic collections. Every Courier path follows
 * the same steps: serialize the courier with a CourierAnalyzer, deflate the body when the
 * compressflag property is "1", post to a URL built from EOTParams, then inflate and decode the
 * reply. Session state lives in two static fields shared by all instances: setCookieStore captures
 * a JSESSIONID from a response, and setContext installs it into clientContext. Later requests
 * reuse clientContext unless the action is login_loginVerification. Courier paths report failures
 * on the Swing status bar or a toast and return null instead of throwing.
 */
package com.meldavan.platform.base.communication;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.PropertiesUtil;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.DeflaterInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.impl.cookie.BestMatchSpecFactory;
import org.apache.http.impl.cookie.BrowserCompatSpecFactory;
import org.apache.http.util.EntityUtils;
import org.jb2011.swing9patch.toast.Toast;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.util.StringUtils;

/**
 * 客户端Courier发送接收
 */
public class EOTReqHelper implements Req {
	
	/** 日志 */
	static Log logger = LogFactory.getLog(EOTReqHelper.class);
	/**
	 * Holds only the JSESSIONID cookie built by setCookieStore. Each new session id replaces the
	 * whole store rather than adding to it, and requests see the store only after setContext
	 * copies it into clientContext.
	 */
	static CookieStore cookieStore = null;
	/**
	 * Shared HTTP context that every request except login_loginVerification reuses. It stays null
	 * until setCookieStore or setContext first creates it, so the earliest requests run with a
	 * fresh per-call context.
	 */
	static HttpClientContext clientContext = null;
	
	
	//服务器地址
	public static String getServerName(){
		if (!EOTParams.serverIp.toLowerCase().contains("http")&!EOTParams.serverIp.toLowerCase().contains("https")){
			return "http://" + EOTParams.serverIp + "/"+EOTParams.serverName+"/";
		}else{
			return EOTParams.serverIp + "/"+EOTParams.serverName+"/";
		}
	}
	public static String getServerUrl(String url){
		// Applies the same rule as getServerName to a caller-supplied address instead of
		// EOTParams.serverIp, and still appends the global serverName. url must not be null, since
		// toLowerCase is called on it directly.
		if (!url.toLowerCase().contains("http")&!url.toLowerCase().contains("https")){
			return "http://" + url + "/"+EOTParams.serverName+"/";
		}else{
			return url + "/"+EOTParams.serverName+"/";
		}
	}
	//服务端发送地址
	public static String getServerCenterPath() {
	
	    // Server-center requests always go to the loopback address on port 8008, whatever serverIp
	    // holds; only serverName is shared with the main server URL.
	    return "http://127.0.0.1:8008"+"/"+EOTParams.serverName+"/";
	  }
	public static void setServerName(String serverName){
		// Writes the global EOTParams.serverName, which changes the URL of every later request
		// from any instance, including the MVC paths.
		EOTParams.serverName=serverName;
	}
	
	/** Courier对象与byte[]字节数组之间的转换器 */
	private CourierAnalyzer courierAnalyzer;
	/** CourierAnalyzer的类名 */
	private String courierAnalyzerClassName = "com.meldavan.platform.base.communication.ByteCourierAnalyzer";
	
	/**
	 * Resolves the analyzer named by courierAnalyzerClassName through CourierAnalyzerFactory. If
	 * the factory throws for any reason, the instance falls back to DefaultCourierAnalyzer, so a
	 * factory failure does not leave the field unset.
	 */
	public EOTReqHelper() {
		try {
			this.courierAnalyzer = CourierAnalyzerFactory.getCourierAnalyze(this.courierAnalyzerClassName);
		} catch (Exception e) {
			e.printStackTrace();
			this.courierAnalyzer = new DefaultCourierAnalyzer();
		}
	}

	/**
	 * A background thread forwards the same Courier object to the server center while this thread
	 * posts it to the main server; only the main server's reply is returned. Both paths write
	 * courierAnalyzerClass and authenticationStr into that one courier object, each holding the
	 * courier's lock while it writes and serializes.
	 */
	@Override
	public Courier sendRequest(final Courier courier,String module,String action, final Long conntimeout){
		 try{
		 // Anything the server-center call throws is caught inside the thread and logged by
		 // message only, so it never reaches the caller or stops the main send.
		 Thread t=new Thread(new Runnable(){
			 @Override
			 public void run(){
				 try{
					  new EOTReqHelper().sendRequestToServerCenter( courier, module, action, conntimeout);
				 }catch(Throwable e){
					 logger.error(e.getMessage());
				 }
			 }
		});
		t.start();
		
		 }catch(Throwable e){
			logger.error(e.getMessage());
		}
		InputStream io = null;
		ByteArrayInputStream is = null;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		// Adds the analyzer class name to the courier before serialization, so it is part of the
		// bytes sent.
		byte[] bytes = null;
		synchronized (courier) {
		courier.addObject("courierAnalyzerClass",this.courierAnalyzerClassName);
		ClientUserinfo clientUserinfo = ClientUserinfo.getInstance();
		// 登录客户端向服务端传用户身份字符串
		if (!ObjectHelper.isNULL(clientUserinfo)){
			String authenticationStr = clientUserinfo.getAuthenticationStr();
			if(!ObjectHelper.isNULL(authenticationStr))
				courier.addObject("authenticationStr", authenticationStr);
		}
		try {
			// If serialization fails, bytes stays null. The ByteArrayInputStream built from it
			// below then throws NullPointerException, which the outer catch logs before returning
			// null.
			bytes = this.courierAnalyzer.analyzeCourierToByte(courier);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		}
		String strurl = getServerName()+module+"/"+action;
		try {
			httpclient =HttpClientUtil.getInstance().getConnection();
			HttpPost post = new HttpPost(strurl);
			HttpClientContext lcontext=HttpClientContext.create();
			String compressflag=PropertiesUtil.getProperties("compressflag");
			// With compressflag "1", the body is streamed through DeflaterInputStream as deflated
			// bytes, and the reply is inflated with InflaterInputStream below. The server must
			// therefore compress its replies whenever it receives compressed requests. Any other
			// value, or a missing property, sends and reads raw bytes.
			if(compressflag!=null&&compressflag.equals("1")){
			    is = new ByteArrayInputStream(bytes);
				DeflaterInputStream dis=new DeflaterInputStream(is);
				InputStreamEntity entity = new InputStreamEntity(dis);
				post.setEntity(entity);
			}else{
				is = new ByteArrayInputStream(bytes);
				InputStreamEntity entity = new InputStreamEntity(is);
				post.setEntity(entity);
			}
			// Login requests always get a fresh context, so no earlier session cookie is sent with
			// them. Every other action reuses the shared clientContext once it exists.
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			// httpclient comes from HttpClientUtil's instance and is not closed here; only the
			// response and the two streams are released in finally.
			response =httpclient.execute(post,lcontext);
			io = response.getEntity().getContent();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			 
			if(compressflag!=null&&compressflag.equals("1")){
				InflaterInputStream zipin=new InflaterInputStream(io);
				int value;
				// Copies the reply one byte at a time until read returns -1, buffering the whole
				// body in memory before decoding.
				while((value = zipin.read()) >= 0) {
					bo.write(value);
				}
				zipin.close();
			}else{
				int value;
				while((value = io.read()) >= 0) {
					bo.write(value);
				}
			}
			// An empty reply body returns null without decoding and without updating the status
			// bar.
			if (bo.toByteArray() != null && bo.toByteArray().length > 0) {
				//将byte[]转换成Courier
				try {
					// The analyzer is resolved again before decoding, with the same fallback as
					// the constructor, so the field may be replaced on every reply.
					this.courierAnalyzer = CourierAnalyzerFactory
							.getCourierAnalyze(this.courierAnalyzerClassName);
				} catch (Exception e) {
					e.printStackTrace();
					this.courierAnalyzer = new DefaultCourierAnalyzer();
				}
				Courier respCourier =null;
				try {
					respCourier = this.courierAnalyzer.analyerByteToCourier(bo.toByteArray());
					// A non-empty illegalUserTips entry in the reply runs the active window's
					// loginCommand, except for system_getUpdateList. The decoded courier is still
					// returned afterwards. The session cookie is captured from this response only
					// when no such tip applies.
					String illegalUser = (String) respCourier.getParamMap().get("illegalUserTips");
					if(illegalUser != null && illegalUser.length() > 0 && !"system_getUpdateList".equals(action)){
						//跳回登录主窗口
						ApplicationWindow window = Application.instance().getActiveWindow();
						// A missing window or command makes this throw; the surrounding catch logs
						// it and null is returned.
						ActionCommand command = (ActionCommand)window.getCommandManager().getCommand("loginCommand",ActionCommand.class);
				        command.execute();
					}else{
						try{
						// Failures while capturing the cookie are swallowed and setContext is
						// skipped, so clientContext keeps its earlier cookie store and the
						// returned courier is unaffected.
						URI uri=post.getURI();
						HttpHost extractHost = URIUtils.extractHost(uri);
						setCookieStore(extractHost,response);
						setContext();
						}catch(Exception e){
							
						}
					}
				}catch(Exception e){
					// A decoding failure is only logged: respCourier stays null and null is
					// returned, yet the status bar still reports the network as normal.
					logger.error(e);
					e.printStackTrace();
				}
				// The reply stream is closed and set to null here, so the finally block does not
				// close it a second time.
				io.close();
				io = null;
				try{
					// Any failure touching the window, such as having no active window, is printed
					// and ignored; the decoded courier is returned regardless.
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					activeWindow.getStatusBar().setMessage("网络正常");
				}catch(Exception e1){
					e1.printStackTrace();
				}
				return respCourier;
			} else {
				return null;
			}
		} catch (Exception e) {
			// Exceptions are turned into user feedback by type. A socket timeout and a refused
			// connection each set a status-bar error, FileNotFoundException shows a toast for 5000
			// ms, and anything else is logged. Every branch returns null.
			if(e instanceof SocketTimeoutException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					StatusBar statusBar = activeWindow.getStatusBar();
					statusBar.setErrorMessage("发送请求超时，请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof ConnectException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					activeWindow.getStatusBar().setErrorMessage("请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof FileNotFoundException){
				Toast.showTost(5000, "未注册的请求，请检查服务器配置", new Point(-1,-1));
				return null;
			}
			logger.error(e);
			e.printStackTrace();
			return null;
		} finally {
			// Releases the response first, then the request body stream, then the reply stream if
			// it is still open. Each close has its own try, so one failure does not skip the
			// others.
			try {
				if(response!=null){
					response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
			try {
				if(io!=null){
					io.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
	}	
	/**
	 * Sends the courier to the local server center only when its ServerCenterFlag param is present
	 * and not "0"; otherwise it returns null without touching the network. Unlike sendRequest, it
	 * never calls setCookieStore or setContext, though it does send with the shared clientContext
	 * when one exists.
	 */
	@Override
	public Courier sendRequestToServerCenter(Courier courier,String module,String action, final Long conntimeout){
		// The cast expects the flag to be stored as a String; any other type throws
		// ClassCastException before the try block. That exception reaches the caller, which for
		// the four-argument sendRequest is the background thread that logs it.
		String ServerCenterFlag = (String) courier.getParamMap().get("ServerCenterFlag");
		if(ServerCenterFlag == null || ServerCenterFlag.equals("0"))
		return null;
		
		InputStream io = null;
		ByteArrayInputStream is = null;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		byte[] bytes = null;
		synchronized (courier) {
		courier.addObject("courierAnalyzerClass",this.courierAnalyzerClassName);
		ClientUserinfo clientUserinfo = ClientUserinfo.getInstance();
		// 登录客户端向服务端传用户身份字符串
		if (!ObjectHelper.isNULL(clientUserinfo)){
			String authenticationStr = clientUserinfo.getAuthenticationStr();
			if(!ObjectHelper.isNULL(authenticationStr))
				courier.addObject("authenticationStr", authenticationStr);
		}
		try {
			bytes = this.courierAnalyzer.analyzeCourierToByte(courier);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		}
		String strurl = getServerCenterPath()+module+"/"+action;
		try {
			httpclient =HttpClientUtil.getInstance().getConnection();
			HttpPost post = new HttpPost(strurl);
			HttpClientContext lcontext=HttpClientContext.create();
			String compressflag=PropertiesUtil.getProperties("compressflag");
			if(compressflag!=null&&compressflag.equals("1")){
			    is = new ByteArrayInputStream(bytes);
				DeflaterInputStream dis=new DeflaterInputStream(is);
				InputStreamEntity entity = new InputStreamEntity(dis);
				post.setEntity(entity);
			}else{
				is = new ByteArrayInputStream(bytes);
				InputStreamEntity entity = new InputStreamEntity(is);
				post.setEntity(entity);
			}
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			response =httpclient.execute(post,lcontext);
			io = response.getEntity().getContent();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			 
			if(compressflag!=null&&compressflag.equals("1")){
				InflaterInputStream zipin=new InflaterInputStream(io);
				int value;
				while((value = zipin.read()) >= 0) {
					bo.write(value);
				}
				zipin.close();
			}else{
				int value;
				while((value = io.read()) >= 0) {
					bo.write(value);
				}
			}
			if (bo.toByteArray() != null && bo.toByteArray().length > 0) {
				//将byte[]转换成Courier
				try {
					this.courierAnalyzer = CourierAnalyzerFactory
							.getCourierAnalyze(this.courierAnalyzerClassName);
				} catch (Exception e) {
					e.printStackTrace();
					this.courierAnalyzer = new DefaultCourierAnalyzer();
				}
				Courier respCourier =null;
				try {
					respCourier = this.courierAnalyzer.analyerByteToCourier(bo.toByteArray());
					String illegalUser = (String) respCourier.getParamMap().get("illegalUserTips");
					// Server-center replies can also force the login window, with the same
					// system_getUpdateList exception, but here a clean reply changes no session
					// state.
					if(illegalUser != null && illegalUser.length() > 0 && !"system_getUpdateList".equals(action)){
						//跳回登录主窗口
						ApplicationWindow window = Application.instance().getActiveWindow();
						ActionCommand command = (ActionCommand)window.getCommandManager().getCommand("loginCommand",ActionCommand.class);
				        command.execute();
					}
				}catch(Exception e){
					logger.error(e);
					e.printStackTrace();
				}
				io.close();
				io = null;
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					activeWindow.getStatusBar().setMessage("网络正常");
				}catch(Exception e1){
					e1.printStackTrace();
				}
				return respCourier;
			} else {
				return null;
			}
		} catch (Exception e) {
			if(e instanceof SocketTimeoutException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					StatusBar statusBar = activeWindow.getStatusBar();
					statusBar.setErrorMessage("发送请求超时，请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof ConnectException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					activeWindow.getStatusBar().setErrorMessage("请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof FileNotFoundException){
				Toast.showTost(5000, "未注册的请求，请检查服务器配置", new Point(-1,-1));
				return null;
			}
			logger.error(e);
			e.printStackTrace();
			return null;
		} finally {
			try {
				if(response!=null){
					response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
			try {
				if(io!=null){
					io.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
	}		
	
	/*
	 * 处理request请求的通讯
	 */
	@Override
	public Courier sendRequest(Courier courier,String module,String action) {
		try{
			 Thread t=new Thread(new Runnable(){
				 @Override
				 public void run(){
				 }
			});
			t.start();
			 }catch(Throwable e){
				logger.error(e.getMessage());
			}
		// Runs the same pipeline as the four-argument sendRequest but makes no server-center copy.
		// This is the path sendToServer uses.
		InputStream io = null;
		ByteArrayInputStream is = null;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		courier.addObject("courierAnalyzerClass",this.courierAnalyzerClassName);
		ClientUserinfo clientUserinfo = ClientUserinfo.getInstance();
		// 登录客户端向服务端传用户身份字符串
		if (!ObjectHelper.isNULL(clientUserinfo)){
			String authenticationStr = clientUserinfo.getAuthenticationStr();
			if(!ObjectHelper.isNULL(authenticationStr))
				courier.addObject("authenticationStr", authenticationStr);
		}
		byte[] bytes = null;
		try {
			bytes = this.courierAnalyzer.analyzeCourierToByte(courier);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String strurl =getServerName()+module+"/"+action;
		try {
			httpclient =HttpClientUtil.getInstance().getConnection();
			HttpPost post = new HttpPost(strurl);
			// The host is taken from the request URI before sending, so the cookie captured later
			// is scoped to the host actually contacted.
			URI uri=post.getURI();
			HttpHost extractHost = URIUtils.extractHost(uri);
			HttpClientContext lcontext=HttpClientContext.create();
	         // Both factories register under the id "default", and RegistryBuilder keeps one entry
	         // per id, so the registry ends up holding BrowserCompatSpecFactory. It only takes
	         // effect while this fresh context is used, that is for login_loginVerification or
	         // before clientContext exists.
	         Registry<CookieSpecProvider> registry = RegistryBuilder.<CookieSpecProvider>create()
	                    .register("default", new BestMatchSpecFactory())
	                    .register("default", new BrowserCompatSpecFactory())
	                    .build();
	            lcontext.setCookieSpecRegistry(registry);
			String compressflag=PropertiesUtil.getProperties("compressflag");
			if(compressflag!=null&&compressflag.equals("1")){
			    is = new ByteArrayInputStream(bytes);
				DeflaterInputStream dis=new DeflaterInputStream(is);
				InputStreamEntity entity = new InputStreamEntity(dis);
				post.setEntity(entity);
			}else{
				is = new ByteArrayInputStream(bytes);
				InputStreamEntity entity = new InputStreamEntity(is);
				post.setEntity(entity);
			}
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			response =httpclient.execute(post,lcontext);
			io = response.getEntity().getContent();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			 
			if(compressflag!=null&&compressflag.equals("1")){
				InflaterInputStream zipin=new InflaterInputStream(io);
				int value;
				while((value = zipin.read()) >= 0) {
					bo.write(value);
				}
				zipin.close();
			}else{
				int value;
				while((value = io.read()) >= 0) {
					bo.write(value);
				}
			}
			if (bo.toByteArray() != null && bo.toByteArray().length > 0) {
				//将byte[]转换成Courier
				try {
					this.courierAnalyzer = CourierAnalyzerFactory
							.getCourierAnalyze(this.courierAnalyzerClassName);
				} catch (Exception e) {
					e.printStackTrace();
					this.courierAnalyzer = new DefaultCourierAnalyzer();
				}
				Courier respCourier =null;
				try {
					respCourier = this.courierAnalyzer.analyerByteToCourier(bo.toByteArray());
					String illegalUser = (String) respCourier.getParamMap().get("illegalUserTips");
					// Two actions are exempt from the forced login here: system_getUpdateList and
					// wmsNoticePush_getContentPushMessageFromCache. A clean reply refreshes the
					// session cookie; if that fails, the catch below prints the trace and the
					// decoded courier is still returned.
					if(illegalUser != null && illegalUser.length() > 0 && !"system_getUpdateList".equals(action)&&!"wmsNoticePush_getContentPushMessageFromCache".equals(action)){
						//跳回登录主窗口
						ApplicationWindow window = Application.instance().getActiveWindow();
						ActionCommand command = (ActionCommand)window.getCommandManager().getCommand("loginCommand",ActionCommand.class);
				        command.execute();
					}else{
						setCookieStore(extractHost,response);
						setContext();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				io.close();
				io = null;
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					// A missing active window is checked for here, so the message is skipped
					// instead of relying on the catch.
					if(activeWindow!=null)
					activeWindow.getStatusBar().setMessage("网络正常");
				}catch(Exception e1){
					e1.printStackTrace();
				}
				return respCourier;
			} else {
				return null;
			}
		} catch (Exception e) {
			if(e instanceof SocketTimeoutException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setErrorMessage("发送请求超时，请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof ConnectException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setErrorMessage("请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof FileNotFoundException){
				Toast.showTost(5000, "未注册的请求，请检查服务器配置", new Point(-1,-1));
				return null;
			}
			logger.error(e);
			e.printStackTrace();
			return null;
		} finally {
			try {
				if(response!=null){
					response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(io!=null){
					io.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
			try {
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Works like the three-argument sendRequest, but the base address comes from the caller's url
	 * through getServerUrl. The captured cookie still goes into the shared static store, so a
	 * JSESSIONID from this server replaces the main server's session.
	 */
	public Courier sendRequest(String url,Courier courier,String module,String action){
		try{
			Thread t=new Thread(new Runnable(){
				 @Override
				 public void run(){
				 }
			});
			t.start();
		}catch(Throwable e){
			logger.error(e.getMessage());
		}
		
		InputStream io = null;
		ByteArrayInputStream is = null;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		courier.addObject("courierAnalyzerClass",this.courierAnalyzerClassName);
		ClientUserinfo clientUserinfo = ClientUserinfo.getInstance();
		// 登录客户端向服务端传用户身份字符串
		if (!ObjectHelper.isNULL(clientUserinfo)){
			String authenticationStr = clientUserinfo.getAuthenticationStr();
			if(!ObjectHelper.isNULL(authenticationStr))
				courier.addObject("authenticationStr", authenticationStr);
		}
		byte[] bytes = null;
		try {
			bytes = this.courierAnalyzer.analyzeCourierToByte(courier);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String strurl =getServerUrl(url)+module+"/"+action;
		try {
			httpclient =HttpClientUtil.getInstance().getConnection();
			HttpPost post = new HttpPost(strurl);
			URI uri=post.getURI();
			HttpHost extractHost = URIUtils.extractHost(uri);
			HttpClientContext lcontext=HttpClientContext.create();
	        Registry<CookieSpecProvider> registry = RegistryBuilder.<CookieSpecProvider>create()
	                    .register("default", new BestMatchSpecFactory())
	                    .register("default", new BrowserCompatSpecFactory())
	                    .build();
	          lcontext.setCookieSpecRegistry(registry);
			String compressflag=PropertiesUtil.getProperties("compressflag");
			if(compressflag!=null&&compressflag.equals("1")){
			    is = new ByteArrayInputStream(bytes);
				DeflaterInputStream dis=new DeflaterInputStream(is);
				InputStreamEntity entity = new InputStreamEntity(dis);
				post.setEntity(entity);
			}else{
				is = new ByteArrayInputStream(bytes);
				InputStreamEntity entity = new InputStreamEntity(is);
				post.setEntity(entity);
			}
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			response =httpclient.execute(post,lcontext);
			io = response.getEntity().getContent();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			 
			if(compressflag!=null&&compressflag.equals("1")){
				InflaterInputStream zipin=new InflaterInputStream(io);
				int value;
				while((value = zipin.read()) >= 0) {
					bo.write(value);
				}
				zipin.close();
			}else{
				int value;
				while((value = io.read()) >= 0) {
					bo.write(value);
				}
			}
			if (bo.toByteArray() != null && bo.toByteArray().length > 0) {
				//将byte[]转换成Courier
				try {
					this.courierAnalyzer = CourierAnalyzerFactory
							.getCourierAnalyze(this.courierAnalyzerClassName);
				} catch (Exception e) {
					e.printStackTrace();
					this.courierAnalyzer = new DefaultCourierAnalyzer();
				}
				Courier respCourier =null;
				try {
					respCourier = this.courierAnalyzer.analyerByteToCourier(bo.toByteArray());
					String illegalUser = (String) respCourier.getParamMap().get("illegalUserTips");
					// Only system_getUpdateList is exempt from the forced login on this path.
					if(illegalUser != null && illegalUser.length() > 0 && !"system_getUpdateList".equals(action)){
						//跳回登录主窗口
						ApplicationWindow window = Application.instance().getActiveWindow();
						ActionCommand command = (ActionCommand)window.getCommandManager().getCommand("loginCommand",ActionCommand.class);
				        command.execute();
					}else{
						setCookieStore(extractHost,response);
						setContext();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				io.close();
				io = null;
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setMessage("网络正常");
				}catch(Exception e1){
					e1.printStackTrace();
				}
				return respCourier;
			} else {
				return null;
			}
		} catch (Exception e) {
			if(e instanceof SocketTimeoutException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setErrorMessage("发送请求超时，请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof ConnectException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setErrorMessage("请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof FileNotFoundException){
				Toast.showTost(5000, "未注册的请求，请检查服务器配置", new Point(-1,-1));
				return null;
			}
			logger.error(e);
			e.printStackTrace();
			return null;
		} finally {
			try {
				if(response!=null){
					response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(io!=null){
					io.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
			try {
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same as the four-argument server-center send, but it runs on the caller's thread and checks
	 * the active window for null before setting status messages.
	 */
	@Override
	public Courier sendRequestToServerCenter(Courier courier,String module,String action){
		String ServerCenterFlag = (String) courier.getParamMap().get("ServerCenterFlag");
		if(ServerCenterFlag == null || ServerCenterFlag.equals("0"))
		return null;
		
		InputStream io = null;
		ByteArrayInputStream is = null;
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		courier.addObject("courierAnalyzerClass",this.courierAnalyzerClassName);
		ClientUserinfo clientUserinfo = ClientUserinfo.getInstance();
		// 登录客户端向服务端传用户身份字符串
		if (!ObjectHelper.isNULL(clientUserinfo)){
			String authenticationStr = clientUserinfo.getAuthenticationStr();
			if(!ObjectHelper.isNULL(authenticationStr))
				courier.addObject("authenticationStr", authenticationStr);
		}
		byte[] bytes = null;
		try {
			bytes = this.courierAnalyzer.analyzeCourierToByte(courier);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String strurl = getServerCenterPath()+module+"/"+action;
		try {
			httpclient =HttpClientUtil.getInstance().getConnection();
			HttpPost post = new HttpPost(strurl);
			HttpClientContext lcontext=HttpClientContext.create();
			String compressflag=PropertiesUtil.getProperties("compressflag");
			if(compressflag!=null&&compressflag.equals("1")){
			    is = new ByteArrayInputStream(bytes);
				DeflaterInputStream dis=new DeflaterInputStream(is);
				InputStreamEntity entity = new InputStreamEntity(dis);
				post.setEntity(entity);
			}else{
				is = new ByteArrayInputStream(bytes);
				InputStreamEntity entity = new InputStreamEntity(is);
				post.setEntity(entity);
			}
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			response =httpclient.execute(post,lcontext);
			io = response.getEntity().getContent();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			 
			if(compressflag!=null&&compressflag.equals("1")){
				InflaterInputStream zipin=new InflaterInputStream(io);
				int value;
				while((value = zipin.read()) >= 0) {
					bo.write(value);
				}
				zipin.close();
			}else{
				int value;
				while((value = io.read()) >= 0) {
					bo.write(value);
				}
			}
			if (bo.toByteArray() != null && bo.toByteArray().length > 0) {
				//将byte[]转换成Courier
				try {
					this.courierAnalyzer = CourierAnalyzerFactory
							.getCourierAnalyze(this.courierAnalyzerClassName);
				} catch (Exception e) {
					e.printStackTrace();
					this.courierAnalyzer = new DefaultCourierAnalyzer();
				}
				Courier respCourier =null;
				try {
					respCourier = this.courierAnalyzer.analyerByteToCourier(bo.toByteArray());
					String illegalUser = (String) respCourier.getParamMap().get("illegalUserTips");
					if(illegalUser != null && illegalUser.length() > 0 && !"system_getUpdateList".equals(action)){
						//跳回登录主窗口
						ApplicationWindow window = Application.instance().getActiveWindow();
						ActionCommand command = (ActionCommand)window.getCommandManager().getCommand("loginCommand",ActionCommand.class);
				        command.execute();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				io.close();
				io = null;
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setMessage("网络正常");
				}catch(Exception e1){
					e1.printStackTrace();
				}
				return respCourier;
			} else {
				return null;
			}
		} catch (Exception e) {
			if(e instanceof SocketTimeoutException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setErrorMessage("发送请求超时，请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof ConnectException){
				try{
					ApplicationWindow activeWindow =Application.instance().getActiveWindow();
					if(activeWindow!=null)
					activeWindow.getStatusBar().setErrorMessage("请检查网络和服务器状态");
					return null;
				}catch(Exception e1){
					e1.printStackTrace();
					return null;
				}
			}else if(e instanceof FileNotFoundException){
				Toast.showTost(5000, "未注册的请求，请检查服务器配置", new Point(-1,-1));
				return null;
			}
			logger.error(e);
			e.printStackTrace();
			return null;
		} finally {
			try {
				if(response!=null){
					response.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if(io!=null){
					io.close();
				}
			} catch (IOException e) {
				logger.error(e);
				e.printStackTrace();
			}
			try {
				if(is!=null){
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Looks up messageCode in the Spring application context for the default locale and falls back
	 * to the code itself when no message is defined.
	 */
	protected String getMessage(String messageCode) {
		return Application.instance().getApplicationContext().getMessage(
				messageCode, null, messageCode, Locale.getDefault());
	}

	/**
	 * The getter and setter work on one static path, so the setter changes it for every caller.
	 */
	public static String getPropertyName() {
		return propertyName;
	}

	public static void setPropertyName(String propertyName) {
		EOTReqHelper.propertyName = propertyName;
	}

	/**
	 * Relative path to a properties resource, read and written only through the static accessors
	 * above.
	 */
	private static String propertyName = "com/meldavan/scm/pub/util/codeutil/entity.properties";
	
	/**
	 * 发送Courier数据上服务器处理，并返回处理后的Courier
	 * @param courier 客户端数据
	 * @param module 模块名
	 * @param action 处理方法名
	 * @return 处理后的Courier 返回
	 */
	public static Courier sendToServer(Courier courier, String module,
			String action) {
		// Creates a new helper per call, so the analyzer is resolved afresh each time while
		// session cookies carry over through the static fields. Calls go through the
		// three-argument sendRequest, so no server-center copy is made.
		EOTReqHelper req = new EOTReqHelper();
		Courier sendRequest = null;
		sendRequest = req.sendRequest(courier, module, action);
		return sendRequest;
	}
	
	/**
	 * 采用MVC方式将数据上传到服务器
	 * 
	 * @param module
	 *            模块名
	 * @param action
	 *            方法名
	 * @param params
	 *            请求参数
	 * @return 服务器返回的内容
	 * @throws Exception
	 *             执行异常
	 */
	public static String sendToServerByMVC(
			String module, String action,Map params) throws Exception {
		// Returns "" whenever the request fails, since every Throwable during sending or reading
		// the body is caught and printed. Only errors before the try, such as a null params map,
		// escape as exceptions.
		String content = "";
		// Writes productName into the caller's map, so the caller sees the added entry after the
		// call and the server always receives it.
		params.put("productName", "erp");
		String domain = null;
		// In this overload the address always comes from EOTParams.serverIp.
		if (domain == null) {
			domain = EOTParams.serverIp;
		}

		String serverURL = "";
		if (domain.toLowerCase().contains("http")
				| domain.toLowerCase().contains("https")) {
			serverURL = domain + "/"+EOTParams.serverName+"/eotserver_mvc/" 
					+ module + "_" + action + ".mvc";
		} else {
			serverURL = "http://" + domain + "/"+EOTParams.serverName+"/eotserver_mvc/" 
					+ module + "_" + action + ".mvc";
		}
		CloseableHttpClient httpClient = HttpClientUtil.getInstance().getConnection();
		HttpPost post = new HttpPost(serverURL + "?");
		MultipartEntityBuilder mBuilder = MultipartEntityBuilder.create();

	
		List<String> keys = new ArrayList<String>(params.keySet());
		// Keys are sent in case-insensitive alphabetical order; since Collections.sort is stable,
		// keys differing only by case keep their map order. Every key must be a String, or
		// iteration throws ClassCastException.
		Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			Object object = params.get(key);
			// StringUtils.isEmpty skips null values and empty strings. Every other value is sent
			// as its toString() in a part marked application/json.
			if (!StringUtils.isEmpty(object)) {
				mBuilder.addPart(key, new StringBody(object.toString(),
						ContentType.APPLICATION_JSON));
			}
		}
		
		post.setEntity(mBuilder.build());
		CloseableHttpResponse response = null;
		try {
			HttpClientContext lcontext=HttpClientContext.create();
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			response =httpClient.execute(post,lcontext);
			// The session cookie is captured from the headers before the body is read. A failure
			// there is ignored, so the body is still returned.
			try{
				URI uri=post.getURI();
				HttpHost extractHost = URIUtils.extractHost(uri);
				setCookieStore(extractHost,response);
				setContext();
				}catch(Exception e){
					
				}
			content = EntityUtils.toString(response.getEntity());
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if(response!=null){
					response.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		// content stays empty if any step inside the try failed.
		return content;
	}
	/**
	 * Same as the other sendToServerByMVC, but it addresses the given url and falls back to
	 * EOTParams.serverIp when url is null.
	 */
	public static String sendToServerByMVC(String url,
			String module, String action,Map params) throws Exception {
		String content = "";
		params.put("productName", "erp");
		String domain = url;
		if (domain == null) {
			domain = EOTParams.serverIp;
		}
		

		String serverURL = "";
		if (domain.toLowerCase().contains("http")
				| domain.toLowerCase().contains("https")) {
			serverURL = domain + "/"+EOTParams.serverName+"/eotserver_mvc/" 
					+ module + "_" + action + ".mvc";
		} else {
			serverURL = "http://" + domain + "/"+EOTParams.serverName+"/eotserver_mvc/" 
					+ module + "_" + action + ".mvc";
		}
		CloseableHttpClient httpClient = HttpClientUtil.getInstance().getConnection();
		// The trailing "?" adds an empty query string; all parameters travel in the multipart
		// body.
		HttpPost post = new HttpPost(serverURL + "?");
		MultipartEntityBuilder mBuilder = MultipartEntityBuilder.create();

	
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
		for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			Object object = params.get(key);
			if (!StringUtils.isEmpty(object)) {
				mBuilder.addPart(key, new StringBody(object.toString(),
						ContentType.APPLICATION_JSON));
			}
		}
		
		post.setEntity(mBuilder.build());
		CloseableHttpResponse response = null;
		try {
			HttpClientContext lcontext=HttpClientContext.create();
			if (!action.equals("login_loginVerification")&&clientContext!=null){
				lcontext =  clientContext;
			}
			response =httpClient.execute(post,lcontext);
			try{
				URI uri=post.getURI();
				HttpHost extractHost = URIUtils.extractHost(uri);
				setCookieStore(extractHost,response);
				setContext();
				}catch(Exception e){
					
				}
			content = EntityUtils.toString(response.getEntity());
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			try {
				if(response!=null){
					response.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return content;
	}
	/**
	 * Builds a Jackson JavaType for a generic type, for example List<Foo> from List.class and
	 * Foo.class, for use with ObjectMapper.readValue.
	 */
	public static JavaType getCollectionType(Class<?> collectionClass,
			Class<?>... elementClasses) {
		ObjectMapper mapper = new ObjectMapper();
		return mapper.getTypeFactory().constructParametricType(collectionClass,
				elementClasses);
	}

	/**
	 * Parses jsonStr into the parametric type built from the given classes; readJson(json,
	 * List.class, Foo.class) yields a List of Foo elements. The result is cast to T without a
	 * check, so a mismatched target type fails only where the caller uses it. A new ObjectMapper
	 * is created per call.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T readJson(String jsonStr, Class<?> collectionClass,
			Class<?>... elementClasses) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		JavaType javaType = mapper.getTypeFactory().constructParametricType(
				collectionClass, elementClasses);
		return mapper.readValue(jsonStr, javaType);
	}
	
	/**
	 * Takes the session id from the first Set-Cookie header of a response and stores it as the
	 * only cookie in a new static cookieStore. setContext must run afterwards before later
	 * requests will send it.
	 */
	public static void setCookieStore(HttpHost extractHost,HttpResponse httpResponse) {  
        // JSESSIONID  
        
         Header firstHeader = httpResponse.getFirstHeader("Set-Cookie");  
         // With no Set-Cookie header, both static fields stay untouched and the existing session
         // carries on.
         if (firstHeader==null){
        	 return;
         }
         if (clientContext==null){
        	 // The shared context is created on the first Set-Cookie seen, before any check, so
        	 // clientContext can exist with no cookie store yet.
        	 clientContext=HttpClientContext.create();
         }
         String setCookie = firstHeader.getValue();  
         // A first header that does not start with JSESSIONID= is printed and ignored, keeping the
         // current session, whether or not clientContext holds a cookie store yet.
         if (!setCookie.startsWith("JSESSIONID=")){
        	 System.out.println(setCookie);
        	 return ;
         }
         cookieStore=new BasicCookieStore();
 		 // The value is the text from character 11 up to the first ';', or to the end when there
 		 // is no ';'. Example: "JSESSIONID=ABC123; Path=/x" yields "ABC123".
 		 int end = setCookie.indexOf(";");
 		 String JSESSIONID = setCookie.substring("JSESSIONID=".length(), end < 0 ? setCookie.length() : end);  
 		 System.out.println("JSESSIONID received");  
 		  
         // 新建一个Cookie  
 		 BasicClientCookie cookie = new BasicClientCookie("JSESSIONID", JSESSIONID);  
 		 cookie.setVersion(0);  
 		 // The cookie is bound to the request's host name and the fixed path "/meldavanServer", so
 		 // cookie matching sends it only to that host under that path.
 		 cookie.setAttribute("domain", extractHost.getHostName());
         cookie.setDomain(extractHost.getHostName());
         cookie.setPath("/meldavanServer");  
  		  
 		 cookieStore.addCookie(cookie);
       }  
	/**
	 * Puts the current static cookieStore and a cookie-spec registry into clientContext, creating
	 * the context on first use; if cookieStore is still null, the context carries no store. Each
	 * send path calls it right after setCookieStore, because calling it first would publish the
	 * previous store.
	 */
	public static void setContext() {
		// HttpClientContext包含Cookie存储  
 		 
       if (clientContext==null){
       	 clientContext=HttpClientContext.create();
        }
        // As in the three-argument sendRequest, only the later "default" registration,
        // BrowserCompatSpecFactory, remains in the registry.
        Registry<CookieSpecProvider> registry = RegistryBuilder.<CookieSpecProvider>create()
                .register("default", new BestMatchSpecFactory())
                .register("default", new BrowserCompatSpecFactory())
                .build();
       clientContext.setCookieSpecRegistry(registry);
       clientContext.setCookieStore(cookieStore); 
       }  

}
