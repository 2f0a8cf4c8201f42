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

    public EOTInfException(String arg0, Throwable arg1, boolean arg2,
            boolean arg3)
    {
        super(arg0, arg1, arg2, arg3);
    }

    public EOTInfException(String arg0, Throwable arg1)
    {
        super(arg0, arg1);
    }

    public EOTInfException(String arg0)
    {
        super(arg0);
    }

    public EOTInfException(Throwable arg0)
    {
        super(arg0);
    }

   
}
