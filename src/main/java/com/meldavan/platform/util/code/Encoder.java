package com.meldavan.platform.util.code;

/**
 * 编码接口(用于加密)
 * 
 * 
 */
public interface Encoder {
    /**
     * 编码Encoder.encode
     * 
     * @param str
     *            指定待加密的字符串
     * @return 加密后的字符串
     */
    public String encode(String str);
}
