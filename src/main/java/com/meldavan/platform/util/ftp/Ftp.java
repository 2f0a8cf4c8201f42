/*
 * Holds the connection details for one FTP server (host, port, login name, password and starting
 * directory) as a plain mutable bean. FtpUtil fills one from server-side configuration and hands
 * it to connectFtp.
 */
package com.meldavan.platform.util.ftp;

/**
 * ftp至文件服务器的连接信息
 *
 */
public class Ftp {
    private String ipAddr;
    /**
     * Kept as Integer so it can stay null, which connectFtp treats as the standard port 21.
     */
    private Integer port;
    private String userName;
    private String pwd;
    private String path;
    public String getIpAddr() {
        return ipAddr;
    }
    public void setIpAddr(final String ipAddr) {
        this.ipAddr = ipAddr;
    }
    public Integer getPort() {
        return port;
    }
    public void setPort(Integer port) {
        this.port = port;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(final String userName) {
        this.userName = userName;
    }
    public String getPwd() {
        return pwd;
    }
    public void setPwd(final String pwd) {
        this.pwd = pwd;
    }
    public String getPath() {
        return path;
    }
    public void setPath(final String path) {
        this.path = path;
    }

}
