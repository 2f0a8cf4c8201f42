/*
 * Holds one static, process-wide name-to-value map that every caller shares, with static get, add,
 * remove and whole-map replace operations.
 */
package com.meldavan.platform.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EOTApplicationContext{
    private static Map attributes = new HashMap();
    
    public static Object getAttribute(String name) {
    	return attributes.get(name);
    }
    
    public static void addAttribue(String name, Object value) {
    	attributes.put(name, value);
    }
    
    /**
     * An instance method over the static map; it returns the map's live key view, so removing a
     * key from it removes that attribute.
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
	 * Swaps in a whole new map; a map obtained earlier from getAttributes still refers to the old
	 * one.
	 */
	public static void setAttributes(Map attributes) {
		EOTApplicationContext.attributes = attributes;
	}

	public static void init(){};
}
