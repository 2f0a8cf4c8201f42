/*
 * A serializable description of one client request to the server. It names a module and a method,
 * carries the argument values with their declared types by index, and can also hold an ordering, a
 * dynamic search filter and an id. The two-argument constructor supplies empty, non-null arrays
 * for a call without arguments. The constructors don't check that params and paramTypes have the
 * same length.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;

/**
 * <p>客户端向服务器端所请求的动作描述</p>
 */
public class ServerAction implements Serializable {
    // 模块名
    private String moduleName;

    // 方法名
    private String method;

    // 参数
    private Object[] params;

    // 参数类型
    private Class[] paramTypes;

    //排序
    private OrderBy orderBy = null;

    /**
     * Set by no constructor; it stays null until setId is called.
     */
    private Object id ;

    private DynamicSearchFilter dynamicSearchFilter = null;

    //构造函数
    public ServerAction(String moduleName, String method, Object[] params,
                        Class[] paramTypes) {
        this.moduleName = moduleName;
        this.method = method;
        this.params = params;
        this.paramTypes = paramTypes;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setOrderBy(OrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public ServerAction(String moduleName, String method) {
        this(moduleName, method, new Object[] {}, new Class[] {});
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getMethod() {
        return method;
    }

    public Object[] getParams() {
        return params;
    }

    public Class[] getParamTypes() {
        return paramTypes;
    }

    public OrderBy getOrderBy() {
        return orderBy;
    }

    public DynamicSearchFilter getDynamicSearchFilter() {
        return dynamicSearchFilter;
    }

    public void setDynamicSearchFilter(DynamicSearchFilter dynamicSearchFilter) {
        this.dynamicSearchFilter = dynamicSearchFilter;
    }


    @Override
    public String toString() {
        // params is concatenated as an array reference, so the text shows the array's identity
        // string rather than its elements.
        return "module=" + moduleName + "; method=" + method + "; params=" +
            params;
    }
}
