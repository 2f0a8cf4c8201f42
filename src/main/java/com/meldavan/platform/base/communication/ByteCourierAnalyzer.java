package com.meldavan.platform.base.communication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Courier与byte[]之间的转换器：使用Java序列化。
 * 服务端EOTServerAction用普通ObjectInputStream读取请求体（compressflag=1时外面再包一层Inflater），
 * 所以这里写出的字节就是ObjectOutputStream写出的Courier对象本身，压缩由调用方负责。
 */
public class ByteCourierAnalyzer extends AbstractCourierAnalyzer {

	@Override
	public byte[] analyzeCourierToByte(Courier courier) throws Exception {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = new ObjectOutputStream(bo);
		try {
			oo.writeObject(courier);
			oo.flush();
		} finally {
			oo.close();
		}
		return bo.toByteArray();
	}

	@Override
	public Courier analyerByteToCourier(byte[] courier) throws Exception {
		ObjectInputStream oi = new ObjectInputStream(new ByteArrayInputStream(courier));
		try {
			return (Courier) oi.readObject();
		} finally {
			oi.close();
		}
	}

}
