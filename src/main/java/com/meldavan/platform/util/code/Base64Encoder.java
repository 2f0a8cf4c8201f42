/*
 * Encodes text as MIME BASE64 (76-char lines, like sun.misc.BASE64Encoder); the text becomes bytes in the platform
 * default charset, so decoding must use the same charset to round-trip.
 */
package com.meldavan.platform.util.code;

import java.util.Base64;

/**
 * BASE64编码
 * 
 * 
 */
public class Base64Encoder implements Encoder {
    public Base64Encoder() {
    }

    /**
     * BASE64编码
     * 
     * @param str
     *            待加密字符串
     * @return Base64加密后的字符串
     */
    @Override
    public String encode(String str) {
        if (str == null) {
            return null;
        }
        return Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(str.getBytes());
    }
}
