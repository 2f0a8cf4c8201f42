package com.meldavan.platform.base.communication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 默认的Courier转换器，在按类名取不到CourierAnalyzer时使用（EOTReqHelper、EOTServerAction）。
 * 对端总是用ObjectInputStream读取，所以默认转换同样是Java序列化。
 */
public class DefaultCourierAnalyzer extends AbstractCourierAnalyzer {

	@Override
	public byte[] analyzeCourierToByte(Courier courier) throws Exception {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = new ObjectOutputStream(bo);
		oo.writeObject(courier);
		oo.close();
		return bo.toByteArray();
	}

	@Override
	public Courier analyerByteToCourier(byte[] courier) throws Exception {
		ObjectInputStream oi = new ObjectInputStream(new ByteArrayInputStream(courier));
		Courier result = (Courier) oi.readObject();
		oi.close();
		return result;
	}

}
