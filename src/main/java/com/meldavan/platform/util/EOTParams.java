/*
 * Holds process-wide platform settings as public static fields, so every class reads and writes
 * the same values directly; only the development-mode flag also has static accessors.
 */
package com.meldavan.platform.util;

/**
 * <p>Title:  EOTParams</p>
 * <p>Description: 平台系统参数</p>
 */

public class EOTParams
{
    /**平台服务器ip地址 **/
    public static String serverIp="127.0.0.1:8080";
    /** 系统运行服务器应用名称:如erpServer **/
    public static String serverName="erpServer";

    /**
     * 平台系统开发测试模式
     */
    public static Long eotdevflag = 0L;


    //文件存放服务器
    public static String fileServer = null;

    //jar存放服务器
    public static String jarFileServer =null;
    //打印服务器
    public static String printServer = null;
    public EOTParams()
    {

    }


    public static Long getEotdevflag() {
        return eotdevflag;
    }

    /**
     * Replaces the flag for all callers at once; a null argument is stored as is.
     */
    public static void setEotdevflag(Long realeotdevflag) {
        EOTParams.eotdevflag = realeotdevflag;
    }
}
