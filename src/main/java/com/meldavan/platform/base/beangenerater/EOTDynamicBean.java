/*
 * Generates a CGLIB subclass with one property per name-to-type entry and exposes it through a
 * BeanMap; the parent class can be chosen, and setValue filters values by the target property's
 * type. The two-argument constructor stores superClass first because generateBean reads it, then
 * builds the BeanMap over the new entity.
 */
package com.meldavan.platform.base.beangenerater;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.springframework.cglib.beans.BeanGenerator;
import org.springframework.cglib.beans.BeanMap;

/**
 * 可设置父类的动态对象生成器
 * 
 * 1.动态生成实体并设置相关属性的值
 */
public class EOTDynamicBean {
    /**
     * 目标对象
     */
    private EOTEntity entity = null;

    /**
     * 属性集合
     */
    private BeanMap beanMap = null;

    /**
     * Parent for the generated class, where null means EOTEntity; it must be EOTEntity or a
     * subclass, since generateBean casts the created object to EOTEntity.
     */
    private Class superClass;

    @SuppressWarnings({ "rawtypes", "unchecked" })
	public EOTDynamicBean() {

    }

    public BeanMap getBeanMap() {
        return beanMap;
    }

    /**
     * Replaces only the map and leaves entity unchanged, so afterwards getObject can return an
     * object that setValue no longer writes to.
     */
    public void setBeanMap(BeanMap beanMap) {
        this.beanMap = beanMap;
    }

    /**
     * 构造器生成bean
     * 
     * @param propertyMap 属性名与属性类型的映射
     * @param superClass 生成bean的父类
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public EOTDynamicBean(final Map propertyMap, final Class superClass) {
        this.superClass = superClass;
        this.entity = this.generateBean(propertyMap);
        this.beanMap = BeanMap.create(this.entity);
    }

    /**
     * 构造器生成bean
     * 
     * @param propertyMap 属性名与属性类型的映射
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public EOTDynamicBean(final Map propertyMap) {
        this.entity = this.generateBean(propertyMap);
        this.beanMap = BeanMap.create(this.entity);
    }

    /**
     * bean赋值
     * 
     * @param property 属性名
     * @param value 属性值
     * @return 是否已赋值
     */
    @SuppressWarnings("unchecked")
	public boolean setValue(Object property, Object value) {
        Class propertyType = beanMap.getPropertyType((String) property);

        // A BeanMap is stored into a Long property through longValue, which drops the fraction, so
        // a BigDecimal of 12.9 is stored as 12.
        if (propertyType == Long.class && value instanceof BigDecimal) {
            long val = ((BigDecimal) value).longValue();
            beanMap.put(property, val);
            return true;
        } 
        else if (propertyType != HighQuery.class && value instanceof HighQuery) {
        	return false;
        }
        else {
            beanMap.put(property, value);
            return true;
        }
    }

    /**
     * 获取bean值
     * 
     * @param property 属性名
     * @return 属性值
     */
    public Object getValue(final String property) {
        return beanMap.get(property);
    }

    /**
     * 获取bean实例化对象
     * 
     * @return 生成的bean
     */
    public EOTEntity getObject() {
        return this.entity;
    }

    /**
     * 创建bean
     * 
     * @param propertyMap 属性名与属性类型的映射
     * @return 生成的bean
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private EOTEntity generateBean(final Map propertyMap) {
        BeanGenerator generator = new BeanGenerator();
        // Chooses the parent: superClass if the two-argument constructor set it, else EOTEntity.
        if (this.superClass != null) {
            generator.setSuperclass(this.superClass);
        }
        else {
            generator.setSuperclass(EOTEntity.class);
        }
        Set keySet = propertyMap.keySet();
        for (Iterator i = keySet.iterator(); i.hasNext();) {
            String key = (String) i.next();
            generator.addProperty(key, (Class) propertyMap.get(key));
        }
        return (EOTEntity) generator.create();
    }
}
