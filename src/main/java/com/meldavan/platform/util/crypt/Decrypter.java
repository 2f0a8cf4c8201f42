package com.meldavan.platform.util.crypt;

import java.security.PrivateKey;

/**
 * 
 * 解密接口
 * 
 * 
 */
public interface Decrypter
{
	
	/**
	 * 解密
	 * @param key 解密私钥
	 * @param data 待解密数据
	 * @return 解密后的数据
	 */
	public byte[] decrypt(PrivateKey key, byte[] data);
}
