/*
 * Treats null, blank strings, empty lists, sets and maps, and entities whose status is the null
 * constant as empty.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectHelper {

	/**
	 * 判断对象是否是值为空Null
	 * @param targetObject
	 * 		被判断的对象
	 * @return
	 * 		为空返回true,反之为false
	 */
	public static boolean isNULL(Object targetObject)
	{
		
		// Strings are trimmed first, so "  " is empty. Any other type, including arrays and other
		// collections, counts as not empty.
		if(null == targetObject)
		{
			return true;
		}else if(targetObject instanceof String){
			String str = (String) targetObject;
			if(null == str || "".equals(str.trim()))
			{
				return  true;
			}
		} else if (targetObject instanceof List) {
			List list = (List) targetObject;
			if (null == list || list.size() <= 0 || list.isEmpty()) {
				return true;
			}
		} else if (targetObject instanceof Set) {
			Set set = (Set) targetObject;
			if (null == set || set.size() <= 0 || set.isEmpty()) {
				return true;
			}
		} else if (targetObject instanceof Map) {
			Map map = (Map) targetObject;
			if (null == map || map.size() < 0 || map.entrySet().size() < 0 || map.isEmpty()) {
				return true;
			}
		} else if (targetObject instanceof EOTEntity) {
			if (null == targetObject || ((EOTEntity) targetObject).getEotstatus() == EOTConstant.EOTSTATUS_NULL) {
				return true;
			}
		}
		return false;
	
	}
}
