package com.meldavan.platform.util.crypt;

import java.security.PublicKey;

/**
 * 加密接口
 * 
 * 
 */
public interface Encrypter
{
	/**
	 * 加密
	 * @param key 加密公钥
	 * @param data 待加密数据
	 * @return 加密后的数据
	 */
	public byte[] encrypt(PublicKey key, byte[] data);
}
