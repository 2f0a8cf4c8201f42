/*
 * A client exception for a failed server request, which can also carry the server it was sent to.
 * The no-argument form uses a localized default message about failing to get data from the server;
 * the other constructors pass the message and cause on to ClientException.
 */
package com.meldavan.platform.gui.navigation.ui;

/**
 * <p>
 * 向服务器请求执行动作时引发的异常。
 * </p>
 */
public class ServerActionException extends ClientException {
    // 产生此异常的服务器信息，可能为null
    private BizBoxServer serverInfo = null;

    /**
         * 构造函数
         */
    public ServerActionException() {
        super(GeneralUtil.getString(
                "ServerActionException.failtogetdatafromserver"));
    }

    /**
         * 构造函数
         * @param message String
         */
    public ServerActionException(String message) {
        super(message);
    }

    /**
         * 构造函数
         * @param message String
         * @param cause Throwable
         */
    public ServerActionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
         * 构造函数
         * @param cause Throwable
         */
    public ServerActionException(Throwable cause) {
        super(cause);
    }

    /**
     * 构造函数
     * */
    public ServerActionException(Throwable cause, BizBoxServer serverInfo) {
        // Delegates to the cause-only constructor, then records the server. Every other
        // constructor leaves serverInfo null.
        this(cause);
        this.serverInfo = serverInfo;
    }

    /**
     * 获得服务器信息
     * @return 服务器信息
     * */
    public BizBoxServer getServerInfo() {
        return this.serverInfo;
    }
}
