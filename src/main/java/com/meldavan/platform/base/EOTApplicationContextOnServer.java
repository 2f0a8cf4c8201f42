/*
 * Keeps its own static attribute map, separate from EOTApplicationContext, so values added through
 * one class are not visible through the other.
 */
package com.meldavan.platform.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EOTApplicationContextOnServer{
    private static Map attributes = new HashMap();
    
    public static Object getAttribute(String name) {
    	return attributes.get(name);
    }
    
    public static void addAttribue(String name, Object value) {
    	attributes.put(name, value);
    }
    
    /**
     * Returns the live key view of the static map, even though it is called on an instance.
     */
    public Set getAttributeNames() {
    	Set keySet = attributes.keySet();
    	return keySet;
    }
    
    public static void removeAttribute(String name) {
    	attributes.remove(name);
    }

	public static Map getAttributes() {
		return attributes;
	}

	/**
	 * Replaces the shared map outright; a reference returned earlier by getAttributes keeps
	 * pointing at the old map.
	 */
	public static void setAttributes(Map attributes) {
		EOTApplicationContextOnServer.attributes = attributes;
	}

	public static void init(){};
}
