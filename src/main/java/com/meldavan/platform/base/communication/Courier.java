/*
 * Serializable carrier of named parameters that records, beside each value, the Class needed to
 * rebuild it: paramMap holds the values and classMap the types under the same keys. Every add
 * method fills both maps and returns this, so calls can be chained.
 */
package com.meldavan.platform.base.communication;

import com.meldavan.platform.util.ObjectHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Courier implements Serializable {

    private Map<String, Object> paramMap = new HashMap<String, Object>();

    private Map<String, Class> classMap = new HashMap<String, Class>();

    public Map<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    public Map<String, Class> getClassMap() {
        return classMap;
    }

    public void setClassMap(Map<String, Class> classMap) {
        this.classMap = classMap;
    }

    /**
     * A null valueClass stores the value but leaves any earlier classMap entry for that key in
     * place.
     */
    public Courier add(String key, Object value, Class valueClass) {
        this.getParamMap().put(key, value);
        if(valueClass != null){
            this.getClassMap().put(key, valueClass);
        }
        return this;
    }

    public Courier addObject(String key, Object value) {
        if (value == null) {
            this.add(key, value, null);
            return this;
        }
        this.add(key, value, value.getClass());
        return this;
    }
    
    /**
     * Records the class of the list's first element rather than List itself: for ["a","b"] that is
     * String, and for an empty list or a null first element it is Object. A non-List value throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public Courier addList(String key, Object value, Class valueclass) {
        List<Object> valueList = (List<Object>)value;
        Class listClass = Object.class;
        if(valueList.size() > 0){
            Object firstObj = valueList.get(0);
            if(firstObj != null){
                listClass = valueList.get(0).getClass();
            }
        }
        if(listClass != null){
            this.add(key, value, listClass);
        } else {
            this.addObject(key, valueclass);
        }
        return this;
    }

    public Courier addMap(String key, Object value, Map<String, Class> mapClass) {
        this.getParamMap().put(key, value);
        // Entry types share classMap with top-level keys, so an entry key equal to another
        // parameter's key replaces that parameter's class; a null value throws
        // NullPointerException on the next line.
        this.getClassMap().putAll(mapClass);
        this.getClassMap().put(key, value.getClass());
        return this;
    }

    @SuppressWarnings("unchecked")
    public Courier addMap(String key, Object value) {
        Map<String, Object> mapValue = (Map<String, Object>) value;
        Map<String, Class> mapClassToSend = new HashMap<String, Class>();
        for (Map.Entry<String, Object> em : mapValue.entrySet()) {
            // Entries whose value ObjectHelper.isNULL reports are skipped, so they get no type in
            // classMap.
            if(ObjectHelper.isNULL(em.getValue())) continue;
            mapClassToSend.put(em.getKey(), em.getValue().getClass());
        }
        mapClassToSend.put(key, value.getClass());
        this.addMap(key, value, mapClassToSend);
        return this;
    }

}
