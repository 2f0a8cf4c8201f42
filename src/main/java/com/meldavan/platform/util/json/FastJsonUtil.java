/*
 * Thin static wrappers over fastjson's JSON class that parse text into a JSONObject or JSONArray,
 * serialize objects to text, and bind text to a given class.
 */
package com.meldavan.platform.util.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class FastJsonUtil {
	
	public static JSONArray toJsonArray (String JsonArrayString){
		JSONArray array = JSON.parseArray(JsonArrayString);
		return array;
	}
	
	public static JSONObject toJson(String jsonStr){
		JSONObject object = JSON.parseObject(jsonStr);
		return object;
	}
	
	public static String serial(Object o){
		return JSON.toJSONString(o);
	}
	
	/**
	 * Null or empty input returns null before the parser runs; toJavaObject below behaves the same
	 * way.
	 */
	public static<T> T deserial(String s,Class<T> clazz){
		if(s == null || s.length() ==0)
			return null;
		
		return JSON.parseObject(s,clazz);
	}
	
	
	public static<T> T toJavaObject(String s,Class<T> clazz){
		if(s == null || s.length() ==0)
			return null;
		
		return JSON.parseObject(s,clazz);
	}
	


}
