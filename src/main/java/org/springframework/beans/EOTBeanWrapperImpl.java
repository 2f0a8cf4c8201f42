/*
 * Wraps a bean like Spring's BeanWrapperImpl but makes getPropertyType lenient: where the wrapped
 * object has no such property, it answers null instead of failing. The type is sought in order
 * from the property handler's declared type, then the runtime class of the current value, then a
 * registered custom editor, with null when none applies. The constructors only forward to the
 * matching BeanWrapperImpl constructors, so editor registration and wrapped-instance setup behave
 * as in the parent.
 */
package org.springframework.beans;

/**
 * 继承自beanwrapperimpl，重写getpropertytype方法，防止如果某属性类型为空时报异常
 */
public class EOTBeanWrapperImpl extends BeanWrapperImpl {
    /**
     * 重写父类getPropertyType，在某些情况下，在valueobject不存在的属性也会进到这里，这是将不存在的那些属性返回一个空，避免以后的各种异常的抛出
     * 
     * @see org.springframework.beans.BeanWrapperImpl#getPropertyType(java.lang.String)
     */
    public Class<?> getPropertyType(String propertyName) throws BeansException {
        try {
            // A non-null handler means the name resolved to a real property, so its declared type
            // is returned even while the current value is null.
            PropertyHandler ph = getPropertyHandler(propertyName);
            if (ph != null) {
                return ph.getPropertyType();
            }
            else {
                // Maybe an indexed/mapped property...
                Object value = getPropertyValue(propertyName);
                if (value != null) {
                    // This is the runtime class, so a subclass instance reports its own class
                    // rather than the declared type.
                    return value.getClass();
                }
                // Check to see if there is a custom editor,
                // which might give an indication on the desired target type.
                Class<?> editorType = guessPropertyTypeFromEditors(propertyName);
                if (editorType != null) {
                    return editorType;
                }
            }
        }
        catch (InvalidPropertyException ex) {
            // Consider as not determinable.
            return null;
        }

        // Reached when the value is null and no editor is registered for the path; a
        // BeansException other than InvalidPropertyException is not caught and still propagates.
        return null;

    }

    /**
     * Create a new empty BeanWrapperImpl. Wrapped instance needs to be set afterwards. Registers default editors.
     * 
     * @see #setWrappedInstance
     */
    public EOTBeanWrapperImpl() {
        super();
    }

    /**
     * Create a new empty BeanWrapperImpl. Wrapped instance needs to be set afterwards.
     * 
     * @param registerDefaultEditors
     *                whether to register default editors (can be suppressed if the BeanWrapper won't need any type
     *                conversion)
     * @see #setWrappedInstance
     */
    public EOTBeanWrapperImpl(boolean registerDefaultEditors) {
        super(registerDefaultEditors);
    }

    /**
     * Create a new BeanWrapperImpl, introducing a new instance of the specified bean class. Wrapped instance will be
     * the default instance of the bean class. Registers default editors.
     * 
     * @param clazz
     *                class to instantiate and wrap
     * @see BeanWrapperImpl#BeanWrapperImpl(Object)
     */
    public EOTBeanWrapperImpl(Class<?> clazz) {
        super(clazz);
    }

    /**
     * Create a new BeanWrapperImpl for the given object, registering a nested path that the object is in.
     * 
     * @param object
     *                object wrapped by this BeanWrapper.
     * @param nestedPath
     *                nested path within the object (e.g. "address") (can be null if object is the root object)
     * @param rootObject
     *                root object at the top of the path (can be null if object is the root object)
     */
    public EOTBeanWrapperImpl(Object object, String nestedPath, Object rootObject) {
        super(object, nestedPath, rootObject);
    }

    /**
     * Create new BeanWrapperImpl for the given object, analyzing the object via bean introspection. Registers default
     * editors.
     * 
     * @param object
     *                object wrapped by this BeanWrapper
     * @see #registerDefaultEditors
     */
    public EOTBeanWrapperImpl(Object object) {
        // Wrapping through this constructor is what makes the lenient type lookup apply to the
        // given object's properties.
        super(object);
    }
}
