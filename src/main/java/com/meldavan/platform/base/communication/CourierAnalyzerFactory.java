/*
 * Loads the named class and returns a new instance from its no-argument constructor, cast to
 * CourierAnalyzer; other types throw ClassCastException.
 */
package com.meldavan.platform.base.communication;

public class CourierAnalyzerFactory {
    public static CourierAnalyzer getCourierAnalyze(String className) throws InstantiationException, IllegalAccessException, ClassNotFoundException{
        @SuppressWarnings("rawtypes")
        Class clazz = Class.forName(className);
        return (CourierAnalyzer)clazz.newInstance();
    }
}
