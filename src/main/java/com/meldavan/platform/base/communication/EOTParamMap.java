/*
 * Pairs a concurrent value map with a plain map of each key's Class, and put keeps the two in
 * step.
 */
package com.meldavan.platform.base.communication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EOTParamMap {

    private ConcurrentHashMap map = new ConcurrentHashMap();

    private Map classMap = new HashMap();

    public Map getMap() {
        return map;
    }

    public void setMap(ConcurrentHashMap map) {
        this.map = map;
    }

    public Map getClassMap() {
        return classMap;
    }

    public void setClassMap(Map classMap) {
        this.classMap = classMap;
    }

    // Takes the type from value, so a null value throws NullPointerException before the concurrent
    // map would reject it.
    public Object put(Object key, Object value) {
        return this.put(key, value, value.getClass());
    }

    public Object put(Object key, Object value, Class valueclass) {
        // Returns the value previously stored under key, or null if there was none.
        Object put = this.getMap().put(key, value);
        this.getClassMap().put(key, valueclass);
        return put;
    }

    public Object get(Object key) {
        return this.map.get(key);
    }

}
