package com.meldavan.platform.util.code;

/**
 * 解编码接口(用于解密)
 * 
 * 
 */
public interface Decoder {
    /**
     * 解编码Decoder.decode
     * 
     * @param str
     *            待解密字符串
     * @return 解密后的字符串
     */
    public String decode(String str);
}
