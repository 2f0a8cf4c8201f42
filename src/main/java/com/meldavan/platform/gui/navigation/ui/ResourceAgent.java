/*
 * Eager singleton: one instance is created at class load and returned by getInstance; it holds no
 * state.
 */
package com.meldavan.platform.gui.navigation.ui;

public class ResourceAgent
{
    
    private static final  ResourceAgent instance=new ResourceAgent();

    /**
     * To implement a singleton 
     * @return local instance
     */
    public static ResourceAgent getInstance()
    {
        return instance;
    }

    
   
}
