/*
 * Unchecked subclass of EOTException whose five constructors forward to the matching parent ones,
 * so callers can catch it alone or as EOTException.
 */
package com.meldavan.platform.base;

public class EOTInfException extends EOTException
{


    public EOTInfException(){
        super();
    }

    public EOTInfException(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public EOTInfException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public EOTInfException(String message)
    {
        super(message);
    }

    public EOTInfException(Throwable cause)
    {
        super(cause);
    }

   
}
