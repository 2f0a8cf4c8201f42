/*
 * Turns a BASE64 string back into text. It decodes with the MIME decoder (skips line breaks) and builds the
 * String from the bytes in the platform default charset.
 */
package com.meldavan.platform.util.code;

import java.util.Base64;

/**
 * BASE64解码
 * 
 * 
 */
public class Base64Decoder implements Decoder {
    public Base64Decoder() {
    }

    /**
     * BASE64解码
     * 
     * @param str
     *            待解密字符串
     * @return BASE64解密后的字符串
     */
    @Override
    public String decode(String str) {
        if (str == null) {
            return null;
        }
        Base64.Decoder decoder = Base64.getMimeDecoder();
        try {
            byte[] b = decoder.decode(str);
            return new String(b);
        } catch (Exception e) {
            // Any decoding failure is swallowed and reported as null, the same result as for null
            // input.
            return null;
        }
    }
}
