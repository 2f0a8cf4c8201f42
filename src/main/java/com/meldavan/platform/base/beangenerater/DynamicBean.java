/*
 * Builds, at runtime, a CGLIB class that extends EOTEntity and has one bean property per entry of
 * a name-to-type map. It creates one instance of that class and wraps it in a BeanMap so its
 * properties can be read and written by name. The map constructor does both steps, and setValue,
 * getValue and getObject then share that one entity and its BeanMap.
 */
package com.meldavan.platform.base.beangenerater;

import com.meldavan.platform.base.EOTEntity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.cglib.beans.BeanGenerator;
import org.springframework.cglib.beans.BeanMap;

/**
 * 实体类动态生成器
 * 1.动态生成实体并设置相关属性的值
 */
@SuppressWarnings({ "rawtypes", "unused" })
public class DynamicBean {
    /**
     * 目标对象
     */
    private EOTEntity entity = null;

    /**
     * 属性集合
     */
    private BeanMap beanMap = null;

    // Leaves entity and beanMap null, so setValue and getValue throw NullPointerException on an
    // instance made this way.
    @SuppressWarnings("unchecked")
	public DynamicBean() {
        
    }

    /**
     * 将反射的map填充到新生成的对象，构造器生成bean
     * 
     * @param propertyMap 属性名与属性类型的映射
     */
    @SuppressWarnings("unchecked")
	public DynamicBean(Map propertyMap) {
        this.entity = this.generateBean(propertyMap);
        this.beanMap = BeanMap.create(this.entity);
    }

    /**
     * bean赋值
     * 
     * @param property 属性名
     * @param value 属性值
     */
    public void setValue(Object property, Object value) {
        beanMap.put(property, value);
    }

    /**
     * 获取bean值
     * 
     * @param property 属性名
     * @return 属性值
     */
    public Object getValue(String property) {
        return beanMap.get(property);
    }
    
    /**
     * 获取bean实例化对象
     * 
     * @return 生成的bean
     */
    public Object getObject() {
        return this.entity;
    }
    
    /**
     * 创建bean 并 继承于EOTEntity
     * 
     * @param propertyMap 属性名与属性类型的映射
     * @return 生成的bean
     */
    @SuppressWarnings("unchecked")
	private EOTEntity generateBean(Map propertyMap) {
        BeanGenerator generator = new BeanGenerator();
        generator.setSuperclass(EOTEntity.class);
        Set keySet = propertyMap.keySet();
        for (Iterator i = keySet.iterator(); i.hasNext();) {
            String key = (String) i.next();
            // Keys must be String and values Class, or these casts throw ClassCastException; for
            // example, an entry "name" to String.class yields a readable and writable String
            // property called name.
            generator.addProperty(key, (Class) propertyMap.get(key));
        }
        return (EOTEntity)generator.create();
    }
}
