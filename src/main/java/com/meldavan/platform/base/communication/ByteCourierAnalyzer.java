package com.meldavan.platform.base.communication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Courier与byte[]之间的转换器：使用Java序列化。
 * 服务端EOTServerAction用ObjectInputStream（过滤器为FILTER）读取请求体（compressflag=1时外面再包一层Inflater），
 * 所以这里写出的字节就是ObjectOutputStream写出的Courier对象本身，压缩由调用方负责。
 */
public class ByteCourierAnalyzer extends AbstractCourierAnalyzer {

	/**
	 * 从网络读对象时（服务端读请求Courier，客户端读响应Courier及FacadeWrapper的应答）允许的类：平台自己的类、JDK的类
	 * （TimeZone的实现类ZoneInfo在sun.util.calendar下），以及随Courier传输的外部类（保存树的节点、Hibernate实体的集合、
	 * Activiti的任务、Kettle的行集、JasperPrint、JdbcTemplate的行、PageHelper分页查询的结果列表）；其他类读取失败。
	 */
	public static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter(
			"com.meldavan.**;java.**;sun.util.calendar.ZoneInfo;javax.swing.tree.DefaultMutableTreeNode;"
			+ "org.hibernate.collection.internal.*;org.activiti.engine.impl.persistence.entity.*;"
			+ "org.pentaho.di.core.QueueRowSet;org.pentaho.di.core.row.**;net.sf.jasperreports.**;"
			+ "org.springframework.util.LinkedCaseInsensitiveMap*;com.github.pagehelper.Page;!*");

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
		oi.setObjectInputFilter(FILTER);
		try {
			return (Courier) oi.readObject();
		} finally {
			oi.close();
		}
	}

}
