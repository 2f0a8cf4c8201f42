/*
 * Builds MyBatis MetaObject wrappers from one shared pair of default object and wrapper factories,
 * and turns any failure into a PageException.
 */
package com.github.pagehelper.util;

import com.github.pagehelper.PageException;

import org.apache.ibatis.reflection.DefaultReflectorFactory;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.ReflectorFactory;
import org.apache.ibatis.reflection.factory.DefaultObjectFactory;
import org.apache.ibatis.reflection.factory.ObjectFactory;
import org.apache.ibatis.reflection.wrapper.DefaultObjectWrapperFactory;
import org.apache.ibatis.reflection.wrapper.ObjectWrapperFactory;

public class MetaObjectWithReflectCache {
    /**
     * Both factories are created once, when the class loads, and are reused by every forObject
     * call.
     */
    public static final ObjectFactory DEFAULT_OBJECT_FACTORY = new DefaultObjectFactory();
    public static final ObjectWrapperFactory DEFAULT_OBJECT_WRAPPER_FACTORY = new DefaultObjectWrapperFactory();
    public static final ReflectorFactory DEFAULT_REFLECTOR_FACTORY = new DefaultReflectorFactory();

	public static MetaObject forObject(Object object) {
		try {
			return MetaObject.forObject(object, DEFAULT_OBJECT_FACTORY, DEFAULT_OBJECT_WRAPPER_FACTORY, DEFAULT_REFLECTOR_FACTORY);
		} catch (Exception e) {
			// Any exception from MetaObject.forObject is rethrown as a PageException built from
			// it, so callers see a single exception type.
			throw new PageException(e);
		}
    }

    
}
