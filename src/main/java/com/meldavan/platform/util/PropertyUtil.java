/*
 * Flattens an EOTEntity subclass into dotted property paths by reflection. getPropertyList takes
 * the fields from getFields, skips List fields, and recurses into each remaining field type with
 * the path extended by getFullProperty. A type that yields no list is recorded as a leaf path
 * unless it is itself an entity. checkIsEOTEntity decides which classes are walked by climbing the
 * superclass chain.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.EOTEntity;

import java.lang.reflect.Field;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class PropertyUtil {

    public static void main(String[] args) {
        String a = "aaa.aa.aa.s";
        String[] split = a.split("\\.");
        System.out.println(split);
    }

    /**
     * 判断类是否为基本类型的包装类
     *
     * @param  clz The class to check
     * @return true if the class is a primitive wrapper
     */
    public static boolean isWrapClass(Class clz) {
        try {
            // Wrapper classes expose a public static TYPE: Integer gives int.class, which is
            // primitive, so the result is true. String has no such field, so the exception path
            // returns false.
            return ((Class) clz.getField("TYPE").get(null)).isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

public static List getPropertyList(Class clazz ,String basePropertyPath) {
    if(basePropertyPath.equals("goods")){
    }
    // Limits depth: "goods" passes, but "goods.name" returns null. Leaf paths therefore have at
    // most two segments, and an entity found at the second level adds nothing.
    if(basePropertyPath.split("\\.").length>1){
        return null;
    }

// Simple types return null so that the caller records their path as a leaf instead of walking into
// them.
if (clazz.isPrimitive() ||
    clazz == String.class ||
    clazz == Long.class ||
    clazz == Integer.class ||
    isWrapClass(clazz) ||
    clazz == Date.class
    ) {
    return null;
}
   List list = new ArrayList();
   if(checkIsEOTEntity(clazz)){
       if (clazz == EOTEntity.class) {
           return null;
       }
       List fields = getFields(clazz);
       for (int i = 0; i < fields.size(); i++) {
           Field field = (Field) fields.get(i);
           // serialVersionUID and parentEntity are neither listed nor recursed into.
           if(field.getName().equals("serialVersionUID")){
               continue;
           }
           if(field.getName().equals("parentEntity")){
               continue;
           }
          String propertyPath =PropertyUtil.getFullProperty(basePropertyPath,field.getName());
          Class type = field.getType();
          // Collection fields add no paths at all.
          if(List.class.isAssignableFrom(type)){
              continue;
          }
          else{
            List propertyList = getPropertyList(type,propertyPath);
//            能提取出属性则合并，否则非Entity类型作为普通属性加入
            if (propertyList != null) {
           list.addAll(propertyList);
            }else
             if(!checkIsEOTEntity(type)) {
                 // Each leaf path is also printed to standard output.
                 System.out.println(propertyPath);
                 list.add(propertyPath);
             }
          }

      }
      return list;
    }
// A class that is not an entity yields null.
return null;
}

//获得类及其EOTEntity子类父类中声明的所有字段(不含EOTEntity本身的)
static public List getFields(Class clazz){
   // If B extends A extends EOTEntity, B's declared fields come first, then A's. The walk stops at
   // EOTEntity, whose own fields are left out. Private and static fields are included.
   List list = new ArrayList();
   if(clazz==EOTEntity.class){
       return list;
   }
   Field[] declaredFields = clazz.getDeclaredFields();
   for (int i = 0; i < declaredFields.length; i++) {
    Field f = declaredFields[i];
    list.add(f);
   }
   Class superclass = clazz.getSuperclass();
    if(checkIsEOTEntity(superclass)){
        List l = getFields(superclass);
        if(l!=null&&l.size()>0){
            list.addAll(l);
        }
    }
   return list;
}
//检查是否是EOT的Entity
static public boolean checkIsEOTEntity(Class clazz){
    if(clazz==EOTEntity.class){
        return true;
    }
    Class superclass = clazz;
      // Walks superclasses up to Object; a primitive or interface has no superclass, so it returns
      // false at once.
      while ((superclass = superclass.getSuperclass()) != null) {
                if(superclass==EOTEntity.class){
                    return true;
                }
      }
    return false;
}

/**
 * ("goods","name") gives "goods.name" and ("","name") gives "name"; a null on either side throws
 * NullPointerException.
 */
public static String getFullProperty(String basePropertyPath,String propertyPath){
 if(basePropertyPath.equals("")){
     return propertyPath;
 }else
     if(propertyPath.equals("")){
         return basePropertyPath;
     }
     return basePropertyPath+"."+propertyPath;
}
}
