/*
 * Reflection and mapping helpers for entities. They read fields by walking a class and its
 * superclasses, and map loosely cased names to real property names before reading or writing
 * through Spring bean wrappers. They also resolve dotted property paths, turn an entity's
 * HighQuery fields into a query list, and read table, key and column names from a lazily built
 * Hibernate configuration. Name conversion always runs before BeanWrapperImpl access, so callers
 * may pass names in any case. The path reader shares static state: the static beanWrapper must be
 * pointed at the parent object just before readPropertyByPath reads from it.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.dept.domain.DeptOfPlatForm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.swing.JOptionPane;

import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.cfg.Configuration;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeanWrapperImplWhole;
import org.springframework.beans.BeansException;
import org.springframework.richclient.application.Application;

public class EntityUtil {
	public static Object getPKValue(Class<?> clazz, Object obj) {
		try {
			List list = EntityUtil.getDeclaredField(clazz);
			for (int i = 0; i < list.size(); i++) {
				Field field = (Field) list.get(i);
				if (field.getAnnotation(Id.class) != null) {
					// 设置访问权限
					field.setAccessible(true);
					try {
						// 返回值，obj属于哪个对象实例，字段field就获取对应实例的值
						return field.get(obj);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取对象当前类和父类中所有的字段，并将获得field放入list中返回list
	 * 
	 * @param clazz
	 *            字节码对象
	 * @return List list对象中存放所有的field对象
	 */
	public static List getDeclaredField(Class clazz) {
		// Fields are collected subclass first, then each superclass up to but excluding Object, so
		// a caller taking the first match prefers the most derived declaration. Passing
		// Object.class returns an empty list.
		List list = new ArrayList();
		// 不在获取Object类中的所有字段
		while (clazz != Object.class) {
			Field[] declaredFields;
			try {
				// 通过反射获取当前类的所有字段
				declaredFields = clazz.getDeclaredFields();
				// 通过循环获取所有字段
				for (int i = 0; i < declaredFields.length; i++) {
					// 将获取到的字段放入list中
					list.add(declaredFields[i]);
				}
			} catch (Exception e) {
			}
			// 获取完一个类的字段时，调用getSuperclass方法获取父类的类型
			clazz = clazz.getSuperclass();
		}
		// 将list所有的field对象返回
		return list;
	}

	/**
	 * 根据属性名获取属性元素，包括各种安全范围和所有父类
	 * 
	 * @param object
	 *            对象
	 * @param fieldName
	 *            属性名
	 * @return Field
	 */
	public static Field getDeclaredField(Object object, String fieldName) {
		// getDeclaredField throws NoSuchFieldException when a class lacks the name, which moves
		// the search one level up. The first exact match wins, and null means no class below
		// Object declares it.
		Field field = null;
		Class<?> clazz = object.getClass();
		while (clazz != Object.class) {
			try {
				field = clazz.getDeclaredField(fieldName);
				return field;
			} catch (Exception e) {
				// 当前类中找不到时，向父类中查找
				clazz = clazz.getSuperclass();
			}
		}
		return null;
	}

	/**
	 * 获取对象所有父类和当前类的字段
	 * 
	 * @param object
	 *            对象
	 * @return List 字段列表
	 */
	public static List getDeclaredFields(Object object) {
		// Lists fields of the runtime class and its superclasses, most derived first;
		// corvertDbColumnToPropertyName and corvertProperyname scan this list and return the first
		// match.
		List list = new ArrayList();
		Class<?> clazz = object.getClass();
		Field[] declaredFields = clazz.getDeclaredFields();
		Collections.addAll(list, declaredFields);
		if (clazz != Object.class) {
			clazz = clazz.getSuperclass();
		}

		// 不在获取Object类中的所有字段
		while( clazz != Object.class) {

			try {
				// 通过反射获取当前类的所有字段
				declaredFields = clazz.getDeclaredFields();
				// 通过循环获取所有字段
				Collections.addAll(list, declaredFields);

			} catch (Exception e) {
			}

			// 获取完一个类的字段时，调用getSuperclass方法获取父类的类型
			clazz = clazz.getSuperclass();

		}

		return list;
	}

	/**
	 * 根据对象的字段名获取字段值
	 * 
	 * @param object
	 *            要获得字段值的对象
	 * @param fieldName
	 *            字段的名称
	 * @return Object 返回字段值
	 */

	public static Object getFieldValue(Object object, String fieldName) {
		// 根据字段名得到字段对象
		Field field = EntityUtil.getDeclaredField(object, fieldName);
		// 设置对象的访问权限，保证对private的属性的访问
		field.setAccessible(true);
		// Expects the field to exist: when getDeclaredField returns null, the setAccessible call
		// above fails before this try is reached. Read errors are printed and give null.
		try {
			// 返回值，obj属于哪个对象实例，字段field就获取对应实例的值
			return field.get(object);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 取一个对象的属性值，属性名称根据数据库的列名和查询的列名进行匹配
	 * 
	 * @param obj
	 *            对象
	 * @param propertyname
	 *            属性名称
	 * @return value 属性值
	 */
	static public Object getPropertyValue(Object obj, String propertyname) {
		// The name is first matched case-insensitively against the declared field names, so
		// "DEPTNAME" reads deptName, and BeanWrapperImpl then reads it through the getter. Any
		// failure, such as a missing getter, is printed and yields null.
		Object value = null;
		try {
			// 进行列名的转换：数据库字段转换为属性名
			propertyname = EntityUtil.corvertProperyname(obj, propertyname);
			BeanWrapperImpl wrapper = new BeanWrapperImpl(obj);
			value = wrapper.getPropertyValue(propertyname);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return value;
	}

	/**
	 * 根据数据库的列名获取对象的字段名称
	 * 
	 * @param obj
	 * @param dbColName
	 *            列名称
	 * @return String 属性名称
	 */
	static public String corvertDbColumnToPropertyName(Object obj, String dbColName) {
		// 获取对象所有父类和当前类的字段
		List<Field> l = getDeclaredFields(obj);
		// Each field's column name comes from @Column, else @JoinColumn; fields with neither, or
		// with an empty name, are skipped. Matching is case-sensitive, and with no match the input
		// is returned unchanged.
		Iterator icol = l.iterator();
		Field field = null;
		String columnname = "";
		while (icol.hasNext()) {
			field = (Field) icol.next();
			columnname = "";
			if (field.getAnnotation(Column.class) != null) {
				columnname = field.getAnnotation(Column.class).name();
			} else if (field.getAnnotation(JoinColumn.class) != null) {
				columnname = field.getAnnotation(JoinColumn.class).name();
			}

			// 如果列名为空字符串，则跳过，遍历下一个字段对象
			if ("".equals(columnname)) {
				continue;
			} else {
				// 区分大小写比较列名
				if (columnname.equals(dbColName)) {
					// 得到字段名
					String fieldName = field.getName();
					return fieldName;
				}
			}

		}
		return dbColName;
	}

	/**
	 * 通过查询的列名和类型来得到对应的属性名
	 * 
	 * @param obj
	 *            对象
	 * @param propertyname
	 *            名称
	 * @return 属性名
	 */

	static public String corvertProperyname(Object obj, String propertyname) {
		// 获取obj对象的class类型
		Class<?> clazz = obj.getClass();
		// 获取对象所有父类的字段和当前类的字段
		List<Field> l = getDeclaredFields(obj);
		Iterator icol = l.iterator();
		Field field = null;
		String columnname = "";
		// Compares each field name with propertyname ignoring case and returns the field's own
		// spelling, so in main "deptNamE" becomes "deptName". With no match the input comes back
		// unchanged and the bean wrapper sees the caller's spelling.
		while (icol.hasNext()) {
			field = (Field) icol.next();
			columnname = field.getName();
			if ("".equals(columnname)) {
				continue;
			} else {
				// 忽略列的大小写
				if (columnname.equalsIgnoreCase(propertyname)) {
					// 获取字段名称
					String fieldName = field.getName();
					return fieldName;
				}
			}
		}
		return propertyname;
	}

	/**
	 * 设计属性值 从sql中得到的查询数据如是设置到对应的属性中去
	 * 
	 * @param obj
	 *            对象
	 * @param propertyname
	 *            属性名
	 * @param propertyvalue
	 *            属性值
	 * @return 对象
	 */
	public static Object setPropertyValue(Object obj, String propertyname,
			Object propertyvalue) {
		Object objRtn = null;
		// 进行数据库字段名称的转换
		propertyname = EntityUtil.corvertProperyname(obj, propertyname);
		try {
			// 设置属性值
			BeanWrapperImpl wrapper = new BeanWrapperImpl(obj);
			wrapper.setPropertyValue(propertyname, propertyvalue);
			objRtn = obj;
		} catch (BeansException ex) {
			ex.printStackTrace();
		}
		return objRtn;
	}

	/**
	 * Maps a parent property path to an already resolved object; getPropertyValue(String,Object)
	 * looks here before resolving the parent path recursively.
	 */
	private static Map objectCache = new HashMap();
	private final static String EMPTY = "";

	/**
	 * Overwritten by readPropertyByPath on every read and shared by all callers, since it is
	 * static.
	 */
	private static String currentPropertyPath;

	private static String currentPropertyName;

	/**
	 * Single static wrapper shared by every path read; getPropertyValue(String,Object) replaces
	 * its wrapped instance on each call.
	 */
	private static BeanWrapperImplWhole beanWrapper = new BeanWrapperImplWhole(false);

	/**
	 * 根据一个属性路径从对象中获得相应的值作为查询条件的值
	 * 
	 * @param property
	 *            属性路径
	 * @param obj
	 *            对象
	 * @return Object
	 */
	public static synchronized Object getPropertyValue(String property, Object obj) {
		// For "dept.manager.name" the parent path is "dept.manager", which recursively resolves
		// "dept" from obj and "manager" from that; "name" is then read from the manager object. A
		// path with no separator is read straight from obj.
		String fullProperty = EntityUtil.getFullPropertyPath(property);
		String parentPropertyPath = EntityUtil.getParentPropertyPath(property);

		Object parentObj = null;
		// 父属性为空，则对象值为谓词对象，否则在缓存对象中进行访问
		if (parentPropertyPath == EntityUtil.EMPTY) {
			parentObj = obj;
		} else {
			parentObj = objectCache.get(parentPropertyPath);
			if (parentObj == null) {
				parentObj = getPropertyValue(parentPropertyPath, obj);
			}
		}
		// A null parent ends the walk, so a null anywhere along the path yields null rather than
		// an exception.
		if (parentObj == null) {
			return null;
		}
		// 设置属性路径
		beanWrapper.setWrappedInstance(parentObj);

		return readPropertyByPath(parentObj, fullProperty);

	}

	private static Object readPropertyByPath(Object parentObj, String propertypath) {
		// 将属性路径属性路径赋值给当前对象属性路径中
		currentPropertyPath = propertypath;
		// 属性名
		currentPropertyName = EntityUtil.getPropertyName(currentPropertyPath);

		// Only the last segment is read, e.g. "name" from "dept.name"; an unreadable property
		// gives null instead of an exception.
		if (beanWrapper.isReadableProperty(currentPropertyName)) {
			Object savedPropertyValue = beanWrapper.getPropertyValue(currentPropertyName);
			return savedPropertyValue;
		}

		return null;
	}

	/**
	 * 返回一个属性名的完整路径
	 * 
	 * @param propertyPath
	 * @return 属性名的完整路径
	 */
	protected static String getFullPropertyPath(String propertyPath) {
		// EMPTY always equals itself, so this branch is always taken and the path is returned
		// unchanged.
		if (EntityUtil.EMPTY.equals(EntityUtil.EMPTY)) {
			return propertyPath;
		} else {
			if (propertyPath.equals(EntityUtil.EMPTY)) {
				return EntityUtil.EMPTY;
			} else {
				return "." + propertyPath;
			}
		}
	}

	/**
	 * 取得最后一个属性名
	 * 
	 * @param propertyPath
	 *            对象属性路径
	 * @return 最后一个属性名
	 */
	protected static String getPropertyName(String propertyPath) {
		// 获得一个属性路径的初始位置索引
		int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
		if (lastSeparator == -1) {
			return propertyPath;
		} else {
			// A '.' separator is dropped ("a.b" gives "b"), while a '[' separator is kept, so
			// "items[2]" gives "[2]".
			if (propertyPath.charAt(lastSeparator) == '.') {
				return propertyPath.substring(lastSeparator + 1);
			} else {
				return propertyPath.substring(lastSeparator);
			}
		}
	}

	/**
	 * 返回该属性名最后一个 .之前的字串
	 * 
	 * @param propertyPath
	 *            属性名
	 * @return 该属性名最后一个 .之前的字串
	 */
	protected static String getParentPropertyPath(String propertyPath) {
		int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
		// "a.b.c" gives "a.b"; a path without a separator gives the EMPTY constant, which callers
		// test by reference.
		return lastSeparator == -1 ? EntityUtil.EMPTY : propertyPath.substring(0, lastSeparator);
	}

	/**
	 * 取得属性名属性路径分割的位置索引
	 * 
	 * @param propertyPath
	 *            属性名称
	 * @return 索引 配合charAt(i)可以根据.和[]的位置来区分属性内容
	 */
	protected static int getLastPropertySeparatorIndex(String propertyPath) {
		// Scans from the end: an unbracketed '.' or a '[' ends the scan, and a ']' marks any dots
		// met afterwards as inside a key. For "map[a.b]" the '.' at 5 is skipped and the '[' at 3
		// is returned. For "x.items[2]" the '[' at 7 is returned, and with no separator the result
		// is -1.
		boolean inKey = false;
		// 返回该字符串的长度
		int len = propertyPath.length();

		for (int i = len - 1; i >= 0; i--) {
			switch (propertyPath.charAt(i)) {
			case '.':
				if (!inKey) {
					return i;
				}
				break;

			case '[':
				return i;
			case ']':
				inKey = true;
				break;

			}
		}
		return -1;
	}
	
	public static List<HighQuery> getQueryList(EOTEntity entity,Map map) throws Exception
	{
		// Only fields declared on the entity's own runtime class are scanned. Each HighQuery is
		// read through its getter, whose name is built after removing "$cglib_prop_" from the
		// field name. Kept queries are tagged with the field name and recorded in map as their
		// properties value mapped to that field name.
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		//查询的HighQuery属性取出包装类，然后进行拼接。
		//根据类获取反射。
		Class<?> classType = entity.getClass();
		//得到Entity的所有属性。
		Field[] fields = classType.getDeclaredFields();
		for (Field field : fields)
		{
			//如果是HighQuery 则取出数据
			if(HighQuery.class.equals(field.getGenericType()))
			{
				Method m = classType.getMethod("get"+getMethodName(field.getName().replace("$cglib_prop_", "")));   
				HighQuery val = (HighQuery)m.invoke(entity);
				if(val!=null)
				{
					val.setFieldname(field.getName());
				
					if(field.getName().equals("supplyid"))
					{
					}
					// For "in" and "not in", value1's string form becomes a list: brackets and all
					// whitespace are removed, the rest is split on commas, and empty and "null"
					// entries are skipped. With an Integer class type "[1, 2, null]" becomes [1,
					// 2]; a Long type gives Longs and any other type gives Strings. A query with
					// no value1, or with nothing left, is left out.
					if("in".equals(val.getType())||"not in".equals(val.getType()))
					{
						val.getValue1();
						if(val!=null&&val.getValue1()!=null)
						{
							String strval = val.getValue1().toString().replace("[", "").replace("]", "");
							strval = strval.replaceAll("\\s*", "");
							Class valueclassType = val.getClassType();
							String[] collection = strval.split(",");
							List list = new ArrayList();
							if(valueclassType.equals(Integer.class)||valueclassType.equals(int.class))
							{
								for(int i=0;i<collection.length;i++)
								{
									if(!"".equals(collection[i])&&!"null".equals(collection[i]))
									list.add(Integer.parseInt(collection[i]));
								}
							}
							else if(valueclassType.equals(Long.class))
							{
								for(int i=0;i<collection.length;i++){
									if(!"".equals(collection[i])&&!"null".equals(collection[i])){
									list.add(new Long(collection[i]));
									}
								}
							}
							else
							{
								for(int i=0;i<collection.length;i++){
									if(!"".equals(collection[i])&&!"null".equals(collection[i])){
									list.add(collection[i]);
									}
								}
							}
							if(list.size()<=0)
							{
								continue;
							}
							val.setValue1(list);
						}
						else
						{
							continue;
						}
					}
					// The picker is cleared on each query reaching here, and the query is kept
					// only if value1's string form is non-empty.
					val.setPicker(null);
					if(val.getValue1()!=null&&val.getValue1().toString().length()>0)
					{
						querylist.add(val);
						map.put(val.getProperties(), field.getName());
					}
				}
			}
		}
		//扫描查询条件，如果发现范围查询，起始值为空的，直接抛出异常。
		for(HighQuery query : querylist)
		{
			// For a selected range query both ends must be non-null and non-empty. Otherwise a
			// message dialog is shown on the active application window, and EOTException aborts
			// the whole list.
			if("范围".equals(query.getType()))
			{
				if(query.isSelect())
				{
					//如果范围开始结束有一个为空，则抛出异常
					if( (query.getValue2()==null || "".equals(query.getValue2()))||(query.getValue1()==null||"".equals(query.getValue1())) )
					{
						JOptionPane.showMessageDialog(Application.instance().getActiveWindow().getControl(), "范围字段结束值必填");
						throw new EOTException("必填项未填写");
					}
				}
			}
		}
		return querylist;
	}
	/**
	 * Upper-cases the first byte by ASCII arithmetic, so "deptName" gives "DeptName". It expects a
	 * lowercase ASCII first letter and throws ArrayIndexOutOfBoundsException on an empty name.
	 */
	public static String getMethodName(String fieldName) throws Exception{  
        byte[] items = fieldName.getBytes();  
        items[0] = (byte) ((char) items[0] - 'a' + 'A');  
        return new String(items);  
    }
	
	/**
	 * Shows case-insensitive setting: "deptNamE" resolves to deptName, so the new name is printed.
	 */
	public static void main(String[] args){
		DeptOfPlatForm dept = new DeptOfPlatForm();
		dept.setDeptId(2L);
		dept.setDeptName("部门名称");
		dept.setMemo("hahahahah");
		
		dept =(DeptOfPlatForm) EntityUtil.setPropertyValue(dept, "deptNamE", "部门名称11");
		System.out.println(dept.getDeptName());
	}
	
	/**
	 * The config for all the classes annted.
	 */
	private static Configuration configuration ;
	
	//config all annted classes
	private static Configuration getConfiguration(){
		// Built on first use from Hibernate's default configuration resource, then reused for
		// every mapping lookup. Callers reach it only under the EntityUtil lock in
		// getPersistentClass.
		if(configuration == null){
			configuration = new AnnotationConfiguration().configure();
			configuration.buildSessionFactory().close();
		}
		
		return configuration;
	}
	
	/**
	 * Get persistence class.
	 * @param clazz
	 * @return persitence class
	 */
	private static PersistentClass getPersistentClass(Class<?> clazz)
	{
		// The class lock keeps the lazy configuration build to a single instance when several
		// threads ask at once. The mapping is null for a class the configuration does not map.
		synchronized (EntityUtil.class)
		{
			//get config
			PersistentClass pc = getConfiguration().getClassMapping(clazz.getName());
			if(pc == null){
				pc = getConfiguration().getClassMapping(clazz.getName());
			}
			return pc;
		}
	}
	
	/**
	 * get table name from class
	 * @param clazz
	 * @return
	 */
	public static String getTableName(Class<?> clazz){
		return getPersistentClass(clazz).getTable().getName();
	}
	
	/**
	 * Get one primary key.
	 * 	if there are primary keys then will return first the primary key.
	 * @param clazz
	 * @return
	 */
	public static String getPrimaryKey(Class<?> clazz){
		// Gives the name of the first column of the table's primary key, which for a composite key
		// is only one of its columns.
		return getPrimaryKeys(clazz).getColumn(0).getName();
	}
	
	/**
	 * Get all primary keys.
	 */
	public static PrimaryKey getPrimaryKeys(Class<?> clazz){
		return getPersistentClass(clazz).getTable().getPrimaryKey();
	}
	
	/**
	 * Get Column name of field name
	 * @param clazz
	 * @param propertyName
	 * @return If do not exists, then return null.
	 */
	public static String getColumnName(Class<?> clazz, String propertyName){
		PersistentClass persistentClass = getPersistentClass(clazz);

		// Only the first mapped column of the property is used; a property with no columns gives
		// null.
		Property property = persistentClass.getProperty(propertyName);
		
		Iterator<?> it = property.getColumnIterator();
		if(it.hasNext()){
			org.hibernate.mapping.Column column = (org.hibernate.mapping.Column) it.next();
			return column.getName();
		}
		return null;
	}
}
