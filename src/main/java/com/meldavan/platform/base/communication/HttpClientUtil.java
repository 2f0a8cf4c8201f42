/*
 * A lazily created singleton owns one static pooled connection manager for HTTP and HTTPS and
 * hands out HttpClient instances built on it. The private constructor runs init, which creates the
 * shared pool using the limits and socket timeout from the instance fields. getConnection then
 * builds a new client on each call over that same pool, adding the optional static proxy and
 * shared cookie store. getConnManager builds a separate pool with the same limits.
 */
package com.meldavan.platform.base.communication;

import org.apache.http.HttpHost;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.client.DefaultRedirectStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.DefaultProxyRoutePlanner;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientUtil {
    private static final Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * Shared by every client that getConnection returns; it is set only by init and left null if
     * its setup throws.
     */
    private static PoolingHttpClientConnectionManager connManager = null;

    /**
     * Caps open connections across all hosts, while maxPerRoute caps each host, so one host alone
     * can use at most 20 of the 500.
     */
    private int maxTotal = 500;

    private int maxPerRoute = 20;

    /**
     * At 180000 ms, a read may wait up to 180 seconds for data; this value is applied both as the
     * pool's socket option and in each request config.
     */
    private int socketTimeout = 180000;

    private int connectionRequestTimeout = 2000; // 返回连接池中获取一个连接的超时时间
    
    /**
     * Milliseconds allowed to establish the TCP connection, here one second.
     */
    private int connectTimeout = 1000;

    private static HttpClientUtil instance = null;

    // 代理地址和端口
    public static String proxyIp = null;

    /**
     * Used only when proxyIp is non-null; both values are read when a client is built, so a change
     * reaches only clients built afterwards.
     */
    public static int proxyPort = 0;

    private HttpClientUtil() {
        this.init();
    }

    private static synchronized void initInstance() {
        if (instance == null) {
            instance = new HttpClientUtil();
        }
    }

    /**
     * The first call creates the instance inside the synchronized initInstance, which checks for
     * null again, so only one instance is built even when two threads both pass this check.
     */
    public static HttpClientUtil getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    /**
     * Returns a new pool on every call rather than connManager, and returns null when construction
     * throws; unlike init, it sets no default socket timeout.
     */
    public PoolingHttpClientConnectionManager getConnManager() {
        PoolingHttpClientConnectionManager cm = null;
        try {
            // 采用系统默认的证书及主机名校验方式处理https请求
            // 设置协议http和https对应的处理socket链接工厂的对象
            SSLConnectionSocketFactory sslsf = SSLConnectionSocketFactory.getSocketFactory();
            Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create().register("http", PlainConnectionSocketFactory.getSocketFactory()).register("https", sslsf).build();

            cm = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
            // 设置最大连接数
            cm.setMaxTotal(this.maxTotal);
            // 将每个路由基础的连接增加到 20
            cm.setDefaultMaxPerRoute(this.maxPerRoute);
        }
        catch (Exception e) {
            logger.error("InterfacePhpUtilManager init Exception" + e.toString());
        }
        return cm;
    }

    public CloseableHttpClient getConnection() {
        // Requires init to have succeeded, since connManager is dereferenced here; expired
        // connections are evicted before each client is handed out.
        connManager.closeExpiredConnections();
        RequestConfig requestConfig = RequestConfig.custom()
                .setCookieSpec(CookieSpecs.DEFAULT).setConnectionRequestTimeout(this.connectionRequestTimeout)
                .setConnectTimeout(this.connectTimeout)
                .setSocketTimeout(this.socketTimeout).build();
        HttpClientBuilder httpClientBuilder = HttpClients.custom();
        httpClientBuilder.setConnectionManager(connManager).setConnectionManagerShared(true).setDefaultRequestConfig(requestConfig);

        // 如果启用了代理就使用代理进行访问
        if (proxyIp != null) {
            HttpHost proxy = new HttpHost(proxyIp, proxyPort);
            DefaultProxyRoutePlanner routePlanner = new DefaultProxyRoutePlanner(proxy);
            httpClientBuilder.setRoutePlanner(routePlanner);
        }
        CloseableHttpClient httpClient = null;
        // When EOTReqHelper.cookieStore is set, it becomes the default store of every client built
        // here, so they share cookies.
        if (EOTReqHelper.cookieStore != null) {
            httpClient = httpClientBuilder.setDefaultCookieStore(EOTReqHelper.cookieStore).build();
        }
        else {
            httpClient = httpClientBuilder.build();
        }
        httpClientBuilder.setKeepAliveStrategy(new DefaultConnectionKeepAliveStrategy()).setRedirectStrategy(new DefaultRedirectStrategy());
        // Logs the shared pool's current totals each time a client is built.
        if (connManager != null && connManager.getTotalStats() != null) {
            logger.info("now client pool " + connManager.getTotalStats().toString());
        }
        return httpClient;
    }

    public void init() {
        try {
            // 采用系统默认的证书及主机名校验方式处理https请求
            // 设置协议http和https对应的处理socket链接工厂的对象
            SSLConnectionSocketFactory sslsf = SSLConnectionSocketFactory.getSocketFactory();
            Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory> create().register("http", PlainConnectionSocketFactory.getSocketFactory()).register("https", sslsf).build();

            connManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
            // 设置最大连接数
            connManager.setMaxTotal(this.maxTotal);
            // 将每个路由基础的连接增加到 20
            connManager.setDefaultMaxPerRoute(this.maxPerRoute);
            SocketConfig socketConfig = SocketConfig.custom().setSoTimeout(this.socketTimeout).build();
            connManager.setDefaultSocketConfig(socketConfig);
        }
        catch (Exception e) {
            logger.error("InterfacePhpUtilManager init Exception" + e.toString());
        }
    }
}
