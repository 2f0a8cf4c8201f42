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

    public EOTException(String arg0, Throwable arg1, boolean arg2, boolean arg3)
    {
        super(arg0, arg1, arg2, arg3);
    }

    public EOTException(String arg0, Throwable arg1)
    {
        super(arg0, arg1);
    }

    public EOTException(String arg0)
    {
        super(arg0);
    }

    public EOTException(Throwable arg0)
    {
        super(arg0);
    }

   
}
