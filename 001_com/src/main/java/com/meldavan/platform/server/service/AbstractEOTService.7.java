package com.meldavan.platform.server.service;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.BigDecimalUtil;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.EntityUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import org.apache.log4j.Logger;
import org.hibernate.metadata.ClassMetadata;
import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.database.OracleDatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaDataCombi;
import org.pentaho.di.trans.steps.tableinput.TableInput;
import org.pentaho.di.trans.steps.tableinput.TableInputMeta;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
	Logger logger = Logger.getLogger(AbstractEOTService.class);

	private Map<String, Exception> exceptionCache = new HashMap<String, Exception>();

	@Value("#{propertiesReader}")
	private Properties properties;

	@Autowired
	private WorkflowTraceService workflowTraceService;

	class QueryCallable implements Callable {
		private String nameSpace;
		private String queryId;
		private List queryList;

		public QueryCallable(String nameSpace, String queryId, List tempList) {
			this.nameSpace = nameSpace;
			this.queryId = queryId;
			this.queryList = tempList;
		}

		public List runQuery() throws Exception {
			List EOTEntitys = AbstractEOTService.this.selectByExample(nameSpace, queryId, queryList);
			return EOTEntitys;
		}

		@Override
		public Object call() throws Exception {
			return runQuery();
		}
	}

	@Override
	public RowMetaInterface getTableRowMeta(String tableName) throws KettleException {
		try {
			RowMetaInterface rowMetaInterface = EOTCacheOnServer.tableRowMetaInterface.get(tableName);
			if (rowMetaInterface != null)
				return rowMetaInterface;

			try {
				KettleEnvironment.init();
			} catch (KettleException e) {
			}
			OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
			DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
			try {
				Properties properties = getProperties();
				String jdbcUrl = (String) properties.get("jdbc.url");
				String jdbcUserName = (String) properties.get("jdbc.username");
				String jdbcPassWd = (String) properties.get("jdbc.password");
				if (jdbcUrl.contains("DESCRIPTION")) {
					String split[] = jdbcUrl.split("@");
					System.out.println(split[1]);
					databaseMeta.setDBName(split[1]);
					databaseMeta.setHostname("");
					databaseMeta.setDBPort("-1");
				} else {
					String[] split = jdbcUrl.split(":");
					databaseMeta.setDBName(split[5]);
					databaseMeta.setHostname(split[3].substring(1));
					databaseMeta.setDBPort(split[4]);
				}
				databaseMeta.setUsername(jdbcUserName);
				databaseMeta.setPassword(jdbcPassWd);

				Database dataBase = new Database(databaseMeta);
				databaseMeta.setDatabase(dataBase);
				RowMetaInterface rowMeta = null;
				try {
					TableInputMeta tableInputMeta = new TableInputMeta();
					tableInputMeta.setSQL("select * from " + tableName + " where 1=2");

					tableInputMeta.setDatabaseMeta(databaseMeta);
					StepMeta s1 = new StepMeta();
					s1.setStepID("Input");
					s1.setName("input");
					s1.setStepMetaInterface(tableInputMeta);
					StepMetaDataCombi combi = new StepMetaDataCombi();
					combi.stepname = s1.getName();
					combi.copy = 1;
					combi.stepMeta = s1;
					combi.meta = s1.getStepMetaInterface();
					StepDataInterface data = combi.meta.getStepData();
					combi.data = data;
					TransMeta transMeta = new TransMeta();
					Trans trans = new Trans(transMeta);
					StepInterface step = combi.meta.getStep(s1, data, 1, transMeta, trans);
					step.init(combi.meta, combi.data);
					step.processRow(combi.meta, combi.data);
					step.dispose(combi.meta, combi.data);
					rowMeta = ((TableInput) step).getData().rowMeta;
					EOTCacheOnServer.tableRowMetaInterface.put(tableName, rowMeta);
					return rowMeta;
				} catch (Exception e) {
					logger.error(e);
				} finally {
					Database database = null;
					try {
						database = databaseMeta.getDatabase();
						database.commit();
						database.closeInsert();
						database.closeLookup();
					} catch (Exception e) {
						e.printStackTrace();
					}
					database.closeConnectionOnly();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				Database database = null;
				try {
					database = databaseMeta.getDatabase();
					database.commit();
					database.closeInsert();
					database.closeLookup();
					database.closeConnectionOnly();
				} catch (Exception e) {
					logger.error(e);
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return null;
	}

	private static List splitUrlTokens(String jdbcUrl) {
		List list = new ArrayList();
		StringBuffer bf = new StringBuffer();
		for (int i = 0; i < jdbcUrl.length(); i++) {
			char charAt = jdbcUrl.charAt(i);
			if (charAt == ':' || charAt == '(' || charAt == ')' || charAt == '=') {
				if (bf.toString().trim().length() > 0) {
					list.add(bf.toString().trim());
				}
				bf = new StringBuffer();
			} else {
				bf.append(charAt);
			}
		}
		return list;
	}

	@Override
	public RowMetaInterface getTableRowMetaWithGroupBy(String tableName, String groupResult, String groupByClause) throws KettleException {
		try {
			RowMetaInterface rowMetaInterface = EOTCacheOnServer.tableRowMetaWithGroupBy.get(tableName + ":" + groupResult + ":" + groupByClause);
			if (rowMetaInterface != null)
				return rowMetaInterface;

			OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
			DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
			try {
				if (groupResult != null && groupResult.trim().length() > 0) {
					try {
						KettleEnvironment.init();
					} catch (KettleException e) {
					}
					Properties properties = getProperties();
					String jdbcUrl = (String) properties.get("jdbc.url");
					String jdbcUserName = (String) properties.get("jdbc.username");
					String jdbcPassWd = (String) properties.get("jdbc.password");
					if (jdbcUrl.contains("DESCRIPTION")) {
						String split[] = jdbcUrl.split("@");
						System.out.println(split[1]);
						databaseMeta.setDBName(split[1]);
						databaseMeta.setHostname("");
						databaseMeta.setDBPort("-1");
					} else {
						String split[] = jdbcUrl.split(":");
						databaseMeta.setDBName(split[5]);
						databaseMeta.setHostname(split[3].substring(1));
						databaseMeta.setDBPort(split[4]);
					}
					databaseMeta.setUsername(jdbcUserName);
					databaseMeta.setPassword(jdbcPassWd);

					Database dataBase = new Database(databaseMeta);
					databaseMeta.setDatabase(dataBase);
					RowMetaInterface rowMeta = null;
					try {
						TableInputMeta tableInputMeta = new TableInputMeta();
						tableInputMeta.setSQL("select " + groupResult + " from " + tableName + " where 1=2 group by " + groupByClause);

						tableInputMeta.setDatabaseMeta(databaseMeta);
						StepMeta s1 = new StepMeta();
						s1.setStepID("Input");
						s1.setName("input");
						s1.setStepMetaInterface(tableInputMeta);
						StepMetaDataCombi combi = new StepMetaDataCombi();
						combi.stepname = s1.getName();
						combi.copy = 1;
						combi.stepMeta = s1;
						combi.meta = s1.getStepMetaInterface();
						StepDataInterface data = combi.meta.getStepData();
						combi.data = data;
						TransMeta transMeta = new TransMeta();
						Trans trans = new Trans(transMeta);
						StepInterface step = combi.meta.getStep(s1, data, 1, transMeta, trans);
						step.init(combi.meta, combi.data);
						step.processRow(combi.meta, combi.data);
						rowMeta = ((TableInput) step).getData().rowMeta;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						Database database = databaseMeta.getDatabase();
						database.commit();
						database.closeInsert();
						database.closeLookup();
						database.closeConnectionOnly();
					}
					EOTCacheOnServer.tableRowMetaWithGroupBy.put(tableName + ":" + groupResult + ":" + groupByClause, rowMeta);
					return rowMeta;
				}
			} catch (Exception e) {
				logger.error(e);
			} finally {
				Database database = null;
				try {
					database = databaseMeta.getDatabase();
					database.commit();
					database.closeInsert();
					database.closeLookup();
					database.closeConnectionOnly();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return null;
	}

	@Override
	public void saveUserMessage(EOTUserMessage userMessage) {
		EOTUserMessage tempUserMessage = this.getDao().findByPK(EOTUserMessage.class, "key", userMessage.getKey());
		if (tempUserMessage == null) {
			this.getDao().save(userMessage);
		} else {
			tempUserMessage.setValue(userMessage.getValue());
			this.getDao().update(tempUserMessage);
		}
	}

	/**
	 * 获取序列值
	 */
	@Override
	public Long getSeqValue(String seqName) throws Exception {
		String sql = "select " + seqName + ".nextval value from dual";
		List<Map> excuteSelect = getDao().excuteSelect(sql);
		Map map0 = excuteSelect.get(0);
		BigDecimal value = (BigDecimal) map0.get("VALUE");
		return value.longValue();
	}

	/**
	 * 根据打印计划，填充打印状态 1.如果sourceList中，对象是Map类型的，此时直接更新数据库，并返回原Map 2.如果sourceList中，对象是EOTEntity，此时会返回修改后的Entity
	 * 
	 * @param sourceList
	 * @param printPlan
	 * @return
	 */
	@Override
	public List fillPrintMessage(List sourceList, Printplan printPlan) {
		List resultList = new ArrayList();

		for (int i = 0; i < sourceList.size(); i++) {
			// source数据为EntityList
			if (EOTEntity.class.isAssignableFrom(sourceList.get(i).getClass())) {
				EOTEntity obj = (EOTEntity) sourceList.get(i);
				ClassMetadata classMetadata = this.getDao().getSessionFactory().getClassMetadata(obj.getClass());
				String idName = classMetadata.getIdentifierPropertyName();
				Object idValue = EntityUtil.getPropertyValue(obj, idName);
				EOTEntity tempEOTEntity = this.getDao().findByPKWithLock(obj.getClass(), idName, idValue);

				String printflagcolumn = printPlan.getPrintflagcolumn();
				String printmanidcolumn = printPlan.getPrintmanidcolumn();
				String printdatecolumn = printPlan.getPrintdatecolumn();
				// 1.处理打印标记
				loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printflagcolumn:" + printflagcolumn + ";" + "printmanidcolumn:" + printmanidcolumn + ";" + "printdatecolumn:" + printdatecolumn);
				if (StringUtils.isEmpty(printdatecolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printdatecolumn);
					loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printdatecolumn:" + propertyValue + ";");
					EntityUtil.setPropertyValue(tempEOTEntity, printdatecolumn, EntityUtil.getPropertyValue(obj, printdatecolumn));
				}
				if (StringUtils.isEmpty(printmanidcolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printmanidcolumn);
					loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printmanidcolumn:" + propertyValue + ";");
					EntityUtil.setPropertyValue(tempEOTEntity, printmanidcolumn, propertyValue);
				}
				if (StringUtils.isEmpty(printflagcolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printflagcolumn); // 获取传递过来参数,已打印次数
					Object incrementValue = incrementValue(propertyValue); // 增量，每打印一次，自动增1
					loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printflagcolumn:" + incrementValue + ";");
					EntityUtil.setPropertyValue(tempEOTEntity, printflagcolumn, incrementValue);
				}

				// 更新数据库
				this.getDao().update(tempEOTEntity);

				// 复制更新后的值,返回
				tempEOTEntity.resetEOTParams(obj);

				resultList.add(tempEOTEntity);
			} else { // 直接更新数据库，返回原Map
				Map obj = (Map) sourceList.get(i);
				EOTMap eotMap = new EOTMap(obj);
				String tablename = printPlan.getTablename();
				String inColname = printPlan.getIncolname();
				String value = eotMap.getString(inColname);
				// 转义单引号，防止SQL注入
				if (value != null) {
					value = value.replace("'", "''");
				}

				String printdateCol = printPlan.getPrintdatecolumn();
				String printflagCol = printPlan.getPrintflagcolumn();
				String printmanidCol = printPlan.getPrintmanidcolumn();
				StringBuffer sqlBuffer = new StringBuffer();

				if (printdateCol != null || printflagCol != null || printmanidCol != null) {
					sqlBuffer.append("update " + tablename + " t  set t." + inColname + "='" + value + "'");
					if (printdateCol != null && printdateCol.trim().length() > 0) {
						sqlBuffer.append(",");
						sqlBuffer.append(printdateCol + "=sysdate\n");
					}
					if (printflagCol != null && printflagCol.trim().length() > 0) {
						sqlBuffer.append(",");
						sqlBuffer.append(printflagCol + "=nvl(" + printflagCol + ",0)+1\n");
					}
					if (printmanidCol != null && printmanidCol.trim().length() > 0) {
						String userid = getUserid();
						sqlBuffer.append(",");
						sqlBuffer.append(printmanidCol + "=" + userid + "\n");
					}

					sqlBuffer.append(" where t." + inColname + "='" + value + "'");

					try {
						logger.error(sqlBuffer.toString());
						this.getDao().executeUpdate(sqlBuffer.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}

					resultList.add(obj);
				}

			}
		}

		return resultList;
	}

	/**
	 * 根据打印计划，填充打印管理员 1.如果sourceList中，对象是Map类型的，此时直接更新数据库，并返回原Map 2.如果sourceList中，对象是EOTEntity，此时会返回修改后的Entity
	 * 
	 * @param sourceList
	 * @param printPlan
	 * @return
	 */
	@Override
	public List fillPrintManid(List sourceList, Printplan printPlan) {
		List resultList = new ArrayList();

		for (int i = 0; i < sourceList.size(); i++) {
			// source数据为EntityList
			if (EOTEntity.class.isAssignableFrom(sourceList.get(i).getClass())) {
				EOTEntity obj = (EOTEntity) sourceList.get(i);
				ClassMetadata classMetadata = this.getDao().getSessionFactory().getClassMetadata(obj.getClass());
				String idName = classMetadata.getIdentifierPropertyName();
				Object idValue = EntityUtil.getPropertyValue(obj, idName);
				EOTEntity tempEOTEntity = this.getDao().findByPKWithLock(obj.getClass(), idName, idValue);

				String printmanidcolumn = printPlan.getPrintmanidcolumn();
				if (StringUtils.isEmpty(printmanidcolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printmanidcolumn);
					EntityUtil.setPropertyValue(tempEOTEntity, printmanidcolumn, propertyValue);
				}

				// 更新数据库
				this.getDao().update(tempEOTEntity);

				// 复制更新后的值,返回
				tempEOTEntity.resetEOTParams(obj);

				resultList.add(tempEOTEntity);
			} else { // 直接更新数据库，返回原Map
				Map obj = (Map) sourceList.get(i);
				EOTMap eotMap = new EOTMap(obj);
				String tablename = printPlan.getTablename();
				String inColname = printPlan.getIncolname();
				String value = eotMap.getString(inColname);
				// 转义单引号，防止SQL注入
				if (value != null) {
					value = value.replace("'", "''");
				}

				String printmanidCol = printPlan.getPrintmanidcolumn();
				StringBuffer sqlBuffer = new StringBuffer();
				if (printmanidCol != null) {
					sqlBuffer.append("update " + tablename + " t  set  ");

					if (printmanidCol != null && printmanidCol.trim().length() > 0) {
						String userid = getUserid();
						sqlBuffer.append(printmanidCol + "=" + userid + "\n");
					}

					sqlBuffer.append(" where t." + inColname + "='" + value + "'");

					try {
						logger.error(sqlBuffer.toString());
						this.getDao().executeUpdate(sqlBuffer.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}

					resultList.add(obj);
				}
			}
		}
		return resultList;

	}

	/**
	 * 已打印次数自增1
	 * 
	 * @param obj
	 * @return
	 */
	private Object incrementValue(Object obj) {

		// 1.传递过来的值为BigDecimal类型
		if (obj instanceof BigDecimal) {
			return BigDecimalUtil.add((BigDecimal) obj, BigDecimal.ONE);

		} else if (obj instanceof Long) { // 2.传递过来的值为Long类型
			return (Long) obj + 1L;
		}

		// 3.其他情况从1开始计数
		return 1L;
	}

}
