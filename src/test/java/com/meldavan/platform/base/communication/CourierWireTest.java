package com.meldavan.platform.base.communication;

import static org.junit.Assert.assertEquals;

import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterInputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.junit.Test;

/**
 * A Courier with a List, a Map and an entity goes client -> server -> client the way EOTReqHelper
 * and EOTServerAction move it (analyzer bytes, deflated when compressflag=1) and comes back equal.
 */
public class CourierWireTest {

	private static final String ANALYZER = "com.meldavan.platform.base.communication.ByteCourierAnalyzer";

	@Test
	public void plainBody() throws Exception {
		roundTrip(false);
	}

	@Test
	public void deflatedBody() throws Exception {
		roundTrip(true);
	}

	private void roundTrip(boolean compress) throws Exception {
		VidiochatConfig config = new VidiochatConfig();
		config.setSeqid(7L);
		config.setPost(8906L);
		config.setIpaddr("127.0.0.1");
		config.setUsestatus(1L);
		List<String> list = new ArrayList<String>(Arrays.asList("sysDdl", "role"));
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyWord", "PUB_FTPTYPE");
		map.put("count", 3L);
		Courier courier = new Courier();
		courier.addList("querylist", list, String.class);
		courier.addMap("params", map);
		courier.addObject("entity", config);
		courier.addObject("courierAnalyzerClass", ANALYZER);

		// client request as EOTReqHelper.sendRequest builds it
		byte[] bytes = CourierAnalyzerFactory.getCourierAnalyze(ANALYZER).analyzeCourierToByte(courier);
		InputStream body = new ByteArrayInputStream(bytes);
		if (compress) {
			body = new DeflaterInputStream(body);
		}
		// server read as EOTServerAction.getReqCourier
		InputStream io = new ByteArrayInputStream(readAll(body));
		ObjectInputStream oi = compress ? new ObjectInputStream(new InflaterInputStream(io)) : new ObjectInputStream(io);
		oi.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
		Courier reqCourier = (Courier) oi.readObject();
		assertSame(courier, reqCourier);

		// server reply as EOTServerAction.afterExecute writes it (fallback analyzer gives the same bytes)
		byte[] courierStr = new DefaultCourierAnalyzer().analyzeCourierToByte(reqCourier);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (compress) {
			DeflaterOutputStream zipout = new DeflaterOutputStream(out);
			zipout.write(courierStr);
			zipout.close();
		} else {
			out.write(courierStr);
		}
		// client reply read as EOTReqHelper.sendRequest
		InputStream reply = new ByteArrayInputStream(out.toByteArray());
		if (compress) {
			reply = new InflaterInputStream(reply);
		}
		Courier respCourier = CourierAnalyzerFactory.getCourierAnalyze(ANALYZER).analyerByteToCourier(readAll(reply));
		assertSame(courier, respCourier);
	}

	private void assertSame(Courier expected, Courier actual) {
		assertEquals(expected.getParamMap().get("querylist"), actual.getParamMap().get("querylist"));
		assertEquals(expected.getParamMap().get("params"), actual.getParamMap().get("params"));
		assertEquals(expected.getClassMap(), actual.getClassMap());
		VidiochatConfig e = (VidiochatConfig) expected.getParamMap().get("entity");
		VidiochatConfig a = (VidiochatConfig) actual.getParamMap().get("entity");
		assertEquals(Arrays.asList(e.getSeqid(), e.getPost(), e.getIpaddr(), e.getUsestatus()),
				Arrays.asList(a.getSeqid(), a.getPost(), a.getIpaddr(), a.getUsestatus()));
		assertEquals(ANALYZER, actual.getParamMap().get("courierAnalyzerClass"));
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bo.write(buf, 0, n);
		}
		return bo.toByteArray();
	}
}
