/*
 * HashMap that prints an empty line to standard output on put when it already holds two or more
 * keys; all other operations behave as in HashMap.
 */
package com.meldavan.platform.util;

import java.util.HashMap;

/**
 * EOTrust内部HashMap子类
 * put时若已有多于一个键会输出一个空行
 *
 * @param <K>
 * @param <V>
 */
public class EOTHashMap<K,V> extends HashMap<K,V> {
	
	@Override
	public V put(K key, V value) {
		if(this.keySet().size()>1){
			System.out.println();
		}
		return super.put(key, value);
	}

	@Override
	public V get(Object key) {
		return super.get(key);
	}
	
	@Override
	public V remove(Object key) {
		return super.remove(key);
	}
	@Override
	public void clear() {
		super.clear();
	}
}
