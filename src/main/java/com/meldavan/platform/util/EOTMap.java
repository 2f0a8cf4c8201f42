/*
 * Map with case-insensitive String keys: put, putAll and get upper-case any String key, and other
 * key types are kept as given. The typed getters read through get and convert Long, Integer,
 * BigDecimal, Date or text values. A missing or blank value gives 0 from getInt and null from the
 * others. Text dates are handled by parse, which tries a fixed list of patterns in order.
 */
package com.meldavan.platform.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * EOTrust内部Map修改类
 * 修改关键字大小写不敏感
 *
 */
public class EOTMap extends HashMap{
	
	public EOTMap() {
		super();
	}
	/**
	 * Goes through the overridden putAll, so copied String keys are upper-cased; if the source
	 * holds both "a" and "A", whichever comes later in its iteration wins.
	 */
	public EOTMap(Map map) {
		super();
		putAll(map);
	}
	
	@Override
	public void putAll(Map map){
		Set keySet = map.keySet();
		for(Object object : keySet){
			if(object instanceof String){
				put(object.toString().toUpperCase(), map.get(object));
			}else{
				put(object, map.get(object));
			}
		}
	}

	@Override
	public Object get(Object key) {
		// A null key returns null without a lookup, so a value that put stored under null cannot
		// be read back through get.
		if(key == null)return null;
		if(key instanceof String){
			return super.get(key.toString().toUpperCase());
		}
		return super.get(key);
	}
	
	@Override
	public Object put(Object key, Object value) {
		if(key instanceof String){
			return super.put(key.toString().toUpperCase(),value);
		}
		return super.put(key, value);
	}
	
	public int getInt(Object key){
		Object object = get(key);
		// Blank text or a missing key yields 0; other text must be a plain integer, so "12.5"
		// throws NumberFormatException.
		if(object == null||object.toString().trim().length()<=0) return 0;
		if(object instanceof Long){
			return ((Long)object).intValue();
		}
		if(object instanceof Integer){
			return ((Integer)object).intValue();
		}
		if(object instanceof BigDecimal){
			// The fraction is dropped: 12.9 gives 12.
			return ((BigDecimal)object).intValue();
		}
		return new Integer(object.toString());
	}
	
	public Long getLong(Object key){
		Object object = get(key);
		// Unlike getInt, a missing or blank value gives null.
		if(object == null||object.toString().trim().length()<=0) return null;
		if(object instanceof Long){
			return (Long)object;
		}
		if(object instanceof Integer){
			return new Long(((Integer)object).intValue());
		}
		if(object instanceof BigDecimal){
			return ((BigDecimal)object).longValue();
		}
		return new Long(object.toString());
	}
	
	public BigDecimal getBigDecimal(Object key){
		Object object = get(key);
		if(object == null||object.toString().trim().length()<=0) return null;
		if(object instanceof Long){
			return new BigDecimal(((Long)object).longValue());
		}
		if(object instanceof Integer){
			return new BigDecimal(((Integer)object).intValue());
		}
		if(object instanceof BigDecimal){
			return (BigDecimal) object;
		}
		// Any other value is parsed from its text; non-numeric text throws NumberFormatException.
		return new BigDecimal(object.toString());
	}
	
	public Date getDate(Object key){
		Object object = get(key);
		// Only empty text counts as blank here; whitespace-only text reaches parse, which returns
		// null for it.
		if(object == null||object.toString().length()<=0) return null;
		if(object instanceof Date){
			return (Date)object;
		}
		// Numbers are taken as milliseconds since the epoch.
		if(object instanceof Long){
			return new Date(((Long)object).longValue());
		}
		if(object instanceof Integer){
			return new Date(((Integer)object).intValue());
		}
		if(object instanceof BigDecimal){
			return new Date(((BigDecimal)object).longValue());
		}
		
		//处理String的情况
		String dateStr = object.toString();
		// Null when no pattern in parse matches.
		Date date = parse(dateStr);
		
		return date;
	}
	

	
	/**
	 * Dates become "yyyy-MM-dd HH:mm:ss"; every other value is its trimmed toString, and only a
	 * missing value gives null.
	 */
	public String getString(Object key){
		Object object = get(key);
		if(object == null) return null;
		
		if(object instanceof Date){
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return dateFormat.format(object).trim();
		}
		if(object instanceof Long){
			return object.toString().trim();
		}
		if(object instanceof Integer){
			return object.toString().trim();
		}
		if(object instanceof BigDecimal){
			return object.toString().trim();
		}
		
		//处理String的情况
		
		return object.toString().trim();
	}
	
	
	public static Date parse(String date){
		// The formatters are created on each call, so no SimpleDateFormat instance is shared
		// between calls.
		SimpleDateFormat[] dfs = new SimpleDateFormat[]{
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
					new SimpleDateFormat("yyyy-MM-dd"),
					new SimpleDateFormat("yyyyMMdd"),
					new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"),
					new SimpleDateFormat("dd/MM/yyyy"),
					new SimpleDateFormat("yyyy-MM"),
					new SimpleDateFormat("yyyy/MM"),
					new SimpleDateFormat("yyMMdd"),
					new SimpleDateFormat("yyyyMM"),
					new SimpleDateFormat("yyyy-M-d"),
					};
		if(date==null || date.trim().length()<=0) return null;
		date = date.trim();
		for(SimpleDateFormat df : dfs){
			try {
				Date result = df.parse(date);
				// Round-trip check: the text must format back exactly, so "2014-1-5" is rejected
				// by "yyyy-MM-dd" (it formats as 2014-01-05) and is accepted at "yyyy-M-d".
				if(date.equals(df.format(result))){
					return result;
				}
			} catch (ParseException e) {
			}
		}
		return null;
	}
	
	/**
	 * 用于测试
	 * @throws ParseException 
	 */
	public static void main(String[] args) throws ParseException {
		
		// Demo: key "aaa" is stored as "AAA", so both lookups find "123", and getLong turns it
		// into 123.
		Map testMap = new HashMap();
		testMap.put("aaa", "123");
		EOTMap temp = new EOTMap(testMap);
		System.out.print(temp.getLong("AAA"));
		System.out.print(temp.get("aaa"));
		SimpleDateFormat df = new SimpleDateFormat("yy-M-d");
		Date parse = df.parse("14-01-01");
		df.format(parse);
	}
	
}
