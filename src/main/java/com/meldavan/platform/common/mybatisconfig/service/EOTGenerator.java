/*
 * MyBatis Generator that introspects over a JDBC connection handed in by the caller (the data
 * source behind the DAO) instead of the jdbcConnection of generatorConfig.xml. setConnection keeps
 * the connection; generate points every context at HandedConnectionFactory for the run, which
 * returns that connection (the generator closes it after introspection, as it does with its own),
 * and restores the contexts' own settings afterwards. Without a handed-in connection the contexts
 * keep their own settings. The generated files are only kept in memory (getGeneratedXmlFiles,
 * getGeneratedJavaFiles): RESULTMAPService writes and reads the XML file it needs itself.
 */
package com.meldavan.platform.common.mybatisconfig.service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import org.mybatis.generator.api.ConnectionFactory;
import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.api.ProgressCallback;
import org.mybatis.generator.api.ShellCallback;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.ConnectionFactoryConfiguration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.JDBCConnectionConfiguration;
import org.mybatis.generator.exception.InvalidConfigurationException;

public class EOTGenerator extends MyBatisGenerator {

	// 生成期间交给 HandedConnectionFactory 的连接
	private static final ThreadLocal<Connection> HANDED_CONNECTION = new ThreadLocal<Connection>();

	private Configuration configuration;

	private Connection connection;

	public EOTGenerator(Configuration configuration, ShellCallback shellCallback, List<String> warnings)
			throws InvalidConfigurationException {
		super(configuration, shellCallback, warnings);
		this.configuration = configuration;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * 说明：用传入的连接生成，不写文件
	 */
	@Override
	public void generate(ProgressCallback callback) throws SQLException, IOException, InterruptedException {
		if (connection == null) {
			super.generate(callback, null, null, false);
			return;
		}
		List<Context> contexts = configuration.getContexts();
		JDBCConnectionConfiguration[] jdbcConfigs = new JDBCConnectionConfiguration[contexts.size()];
		ConnectionFactoryConfiguration[] factoryConfigs = new ConnectionFactoryConfiguration[contexts.size()];
		ConnectionFactoryConfiguration handed = new ConnectionFactoryConfiguration();
		handed.setConfigurationType(HandedConnectionFactory.class.getName());
		HANDED_CONNECTION.set(connection);
		try {
			for (int i = 0; i < contexts.size(); i++) {
				Context context = contexts.get(i);
				jdbcConfigs[i] = context.getJdbcConnectionConfiguration();
				factoryConfigs[i] = context.getConnectionFactoryConfiguration();
				context.setJdbcConnectionConfiguration(null);
				context.setConnectionFactoryConfiguration(handed);
			}
			super.generate(callback, null, null, false);
		} finally {
			HANDED_CONNECTION.remove();
			for (int i = 0; i < contexts.size(); i++) {
				contexts.get(i).setJdbcConnectionConfiguration(jdbcConfigs[i]);
				contexts.get(i).setConnectionFactoryConfiguration(factoryConfigs[i]);
			}
		}
	}

	/**
	 * 返回 EOTGenerator.generate 传入的连接（由 MyBatis Generator 按类名创建）
	 */
	public static class HandedConnectionFactory implements ConnectionFactory {

		public Connection getConnection() throws SQLException {
			Connection connection = HANDED_CONNECTION.get();
			if (connection == null) {
				throw new SQLException("没有传入数据库连接");
			}
			return connection;
		}

		public void addConfigurationProperties(Properties properties) {
		}
	}
}
