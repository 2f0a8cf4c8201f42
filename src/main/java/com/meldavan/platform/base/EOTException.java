/*
 * Unchecked root exception whose constructors forward straight to RuntimeException; the
 * four-argument form also sets suppression and stack-trace writability.
 */
package com.meldavan.platform.base;

/**
 * 系统所有异常统一异常处理，最底层异常类
 *
 */
public class EOTException extends RuntimeException
{

    /**
     * 默认构造函数
     */
    public EOTException(){
        super();
    }

    public EOTException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public EOTException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public EOTException(String message)
    {
        super(message);
    }

    public EOTException(Throwable cause)
    {
        super(cause);
    }

   
}
