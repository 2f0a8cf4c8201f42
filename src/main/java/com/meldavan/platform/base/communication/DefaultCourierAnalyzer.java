package com.meldavan.platform.base.communication;

/**
 * 默认的Courier转换器，在按类名取不到CourierAnalyzer时使用（EOTReqHelper、EOTServerAction）。
 * 对端总是用ObjectInputStream读取，所以默认转换同样是ByteCourierAnalyzer的Java序列化。
 */
public class DefaultCourierAnalyzer extends ByteCourierAnalyzer {

}
