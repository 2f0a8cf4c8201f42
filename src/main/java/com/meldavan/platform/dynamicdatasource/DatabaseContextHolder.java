/*
 * Holds a per-thread data source key that DynamicDataSource reads when choosing a connection; set
 * it before database work and clear it afterwards.
 */
package com.meldavan.platform.dynamicdatasource;

/**
 *@description ：多数据源环境下 手动切换当前线程的数据源
 */
public class DatabaseContextHolder {
    //线程本地环境
    private static final ThreadLocal<String> customerTypeHolder=new ThreadLocal<String>();
    /**
     *
     * @description
     * 设置数据源的变量
     * @param: customerType 数据源标识
     * @return: void
     */
    public static void setCustomerType(String customerType){
        customerTypeHolder.set(customerType);
    }
    public static String getCustomerType(){
        String customerType = customerTypeHolder.get();
        return customerType;
    }
    //清空数据源变量
    public static void clearCustomerType() {
        // Removing the value keeps a reused pooled thread from inheriting an earlier key.
        customerTypeHolder.remove();
    }
}
