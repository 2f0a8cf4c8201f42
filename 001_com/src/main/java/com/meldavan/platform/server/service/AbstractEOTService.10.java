package com.meldavan.platform.server.service;
import com.meldavan.platform.authorization.login.domain.PasswdRule;
import com.meldavan.platform.authorization.login.domain.PasswordCheckResult;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.service.activiti.WorkflowProcessDefinitionService;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.EOTMap;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.JdbcNamedParameter;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.conditional.OrExpression;
import net.sf.jsqlparser.expression.operators.relational.Between;
import net.sf.jsqlparser.expression.operators.relational.ComparisonOperator;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.ExistsExpression;
import net.sf.jsqlparser.expression.operators.relational.GreaterThan;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.expression.operators.relational.LikeExpression;
import net.sf.jsqlparser.parser.ASTNodeAccessImpl;
import net.sf.jsqlparser.parser.CCJSqlParserManager;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.SubSelect;
import net.sf.jsqlparser.statement.update.Update;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 实体Service接口抽象实现类
 */
@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
	Logger logger = Logger.getLogger(AbstractEOTService.class);
	
	private Map<String,Exception> exceptionCache=new HashMap<String, Exception>();
	
	@Value("#{propertiesReader}")
	private Properties properties;
	@Autowired
	private WorkflowTraceService workflowTraceService;
    @Autowired
    private WorkflowProcessDefinitionService workflowProcessDefinitionService;

	// 以Callable方式执行selectByExample查询
	class QueryTask implements Callable {
		private String namespace;
		private String queryId;
		private List tempList;

		public QueryTask(String namespace, String queryId, List tempList) {
			this.namespace = namespace;
			this.queryId = queryId;
			this.tempList = tempList;
		}

		public List query() throws Exception {
			List EOTEntitys = AbstractEOTService.this.selectByExample(namespace, queryId, tempList);
			return EOTEntitys;
		}

		@Override
		public Object call() throws Exception {
			return query();
		}
	}

	public PasswordCheckResult passwdCheck(Long employeeid,String password,Long flag){
		PasswordCheckResult result = new PasswordCheckResult();
		result.setResult(PasswordCheckResult.success);
		if (flag!=null&&flag.equals(0l)){
			result.setMessage("密码修改成功");
		} else {
			result.setMessage("检测成功");
		}
		if (password==null){
			password="";
		}
		
		try {
			String sysParam = getSysParam("PasswordSecurityCheck");
			if (sysParam!=null&&sysParam.equals("1")){
				if (flag!=null&&(flag.equals(0l)||flag.equals(2l))){//flag==0 修改密码
					String sql="select * from (select *\n" +
							"  from (select *\n" +
							"          from PUB_EMPLOYEE_PASSWD t\n" +
							"         where t.employeeid = :employeeid\n" +
							"         order by t.passwdid desc)\n" +
							" where rownum <= 5) his where his.webpass=:webpass";
					Map params = new HashMap();
					params.put("employeeid",employeeid);
					params.put("webpass", password);
					List<Map> executeSelect = getDao().executeSelect(sql, params);
					if (executeSelect!=null&&executeSelect.size()>0){
						result.setResult(PasswordCheckResult.passwdlevel);//历史密码检测
						result.setMessage("密码与历史密码重复");
					} else {//没问题的话，则插入新密码
						String insertsql="insert into PUB_EMPLOYEE_PASSWD(passwdid,employeeid,webpass,Credate,Expireddate)\n" +
                                "values (PUB_EMPLOYEE_PASSWD_SEQ.nextval,:employeeid,:webpass,sysdate,sysdate+:expireddays)";
						params.put("employeeid",employeeid);
						params.put("webpass", password);
						String expireddays = getSysParam("passwdexpireddays");
						if (expireddays==null||expireddays.trim().length()<=0){
							expireddays="90";
						}
						if (flag.equals(2l)){//flag==2 新密码立即过期
							expireddays="0";
						}
						params.put("expireddays", expireddays);
						getDao().executeUpdate(insertsql, params);
					}
				
				} else {//验证密码
					String sql="select t.*,t.expireddate-sysdate expireddays from PUB_EMPLOYEE_PASSWD t,pub_employee a where\n" +
							" t.employeeid=a.employeeid and t.webpass=a.webpass and\n" +
							" t.employeeid=:employeeid order by t.expireddate desc";
					Map params = new HashMap();
					params.put("employeeid",employeeid);
					List<Map> executeSelect = getDao().executeSelect(sql, params);
					if (executeSelect!=null&&executeSelect.size()>0){
						EOTMap map=(EOTMap)executeSelect.get(0);
						String passwordOfDB = map.getString("webpass");
						BigDecimal bigDecimal = map.getBigDecimal("expireddays");
						if (bigDecimal.compareTo(BigDecimal.ZERO)<0){//密码过期
							result.setResult(PasswordCheckResult.expired);
							result.setMessage("密码已过期");
						}
						if (password!=null&&password.length()>0){
							if (!password.equals(passwordOfDB)){//密码不对
								result.setResult(PasswordCheckResult.failed);
								result.setMessage("密码错误");
							}
						} else {//密码为空
							if (passwordOfDB!=null&&passwordOfDB.length()>0){//密码不对
								result.setResult(PasswordCheckResult.failed);
								result.setMessage("密码错误");
							}
						}
					} else {//沒有数据则插入，认为是第一次
						String expireddays = getSysParam("passwdexpireddays");
						if (expireddays==null||expireddays.trim().length()<=0){
							expireddays="90";
						}
						String insertsql="insert into PUB_EMPLOYEE_PASSWD(passwdid,employeeid,webpass,Credate,Expireddate)\n" +
								"values (PUB_EMPLOYEE_PASSWD_SEQ.nextval,:employeeid,:webpass,sysdate,sysdate+:expireddays)";
						params.put("employeeid",employeeid);
						params.put("webpass", password);
						params.put("expireddays", expireddays);
						getDao().executeUpdate(insertsql, params);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(PasswordCheckResult.failed);
			result.setMessage("密码检测失败");
		}
		
		return result;
	}
	public Map getPasswdRules(Long employeeid) throws Exception {
		Map map = new HashMap();
		String sysParam = getSysParam("PasswordSecurityCheck");
		if (sysParam!=null&&sysParam.equals("1")){
			String sql="select * from pub_passwd_rule";
			List<PasswdRule> list = selectForObjList(sql, new HashMap(), PasswdRule.class);
			String empsql="select * from pub_employee t where t.employeeid=:employeeid";
			Map params=new HashMap();
			params.put("employeeid", employeeid);
			List<EmployeeOfPlat> forObjList = selectForObjList(empsql, params, EmployeeOfPlat.class);
			if (forObjList!=null&&forObjList.size()>0){
				EmployeeOfPlat employeeOfPlat = forObjList.get(0);
				//替换
				for (int i = 0; i < list.size(); i++) {
					PasswdRule passwdRule = list.get(i);
					String pinyin = employeeOfPlat.getPinyin();
					String rstr = passwdRule.getRegex();
					rstr = rstr.replace(":PINYIN", pinyin);
					passwdRule.setRegex(rstr);
				}
				map.put("rules", list);
				map.put("employee", employeeOfPlat);
			} else {
				map.put("rules", list);
			}
		} else {
			map.put("rules", new ArrayList());
		}
		
		return map;
	}
	/**
	 * 打印后，回填打印状态，打印人，打印时间
	 * @param list
	 * @param printplan
	 * @param printplanParamsList
	 * @throws Exception
	 */
	public void doSomethingForPrint(List list, Printplan printplan,
			List<PrintplanParams> printplanParamsList) throws Exception {
		//循环printparamsList中，然后逐一修改.
		for (int i = 0; i < printplanParamsList.size(); i++) {
			PrintplanParams printplanParams = printplanParamsList.get(i);
			String tablename = printplanParams.getTablename();
			Update update = new Update();
			Table table = new Table();
			table.setName(tablename);
			List tableList = new ArrayList();
			tableList.add(table);
			update.setTables(tableList);
			List columnList = new ArrayList();
			List expressionList = new ArrayList();
			if (printplanParams.getPrintflagcolumn()!=null){//打印标志列 ,nvl(列,0)+1
				Column column = new Column(printplanParams.getPrintflagcolumn());
				columnList.add(column);
				//计算打印次数
				Addition additon = new Addition();
				additon.setLeftExpression(new Column("nvl("+printplanParams.getPrintflagcolumn()+",0)"));
				additon.setRightExpression(new LongValue(1l));
				expressionList.add(additon);
			}
			if (printplanParams.getPrintdatacolumn()!=null){//打印日期列
				Column column = new Column(printplanParams.getPrintdatacolumn());
				columnList.add(column);
				Column sysdate = new Column("sysdate");
				expressionList.add(sysdate);
			}
			if (printplanParams.getPrintmanidcolumn()!=null){//打印人列
				Column column = new Column(printplanParams.getPrintmanidcolumn());
				columnList.add(column);
				JdbcNamedParameter binder = new JdbcNamedParameter();
				binder.setName("printmanid");
				expressionList.add(binder);
			}
			update.setColumns(columnList);
			update.setExpressions(expressionList);
			String sql = update.toString()+" where "+printplanParams.getWheres();
			CCJSqlParserManager pm = new CCJSqlParserManager();  
			Statement statement = pm.parse(new StringReader(sql));  
			//分析条件
			for (int j = 0; j < list.size(); j++) {
				Update selectStatement = (Update)statement;
				Expression where = selectStatement.getWhere();
				List analyseExpression = collectConditions(where);
				getNamedParams(analyseExpression);
				HashMap params = (HashMap)list.get(j);
				params.put("printmanid", getUserid());
				logger.error("打印回填打印信息"+sql);
				logger.error("打印回填打印信息"+params);
				getDao().executeUpdate(
						sql, params);
			}
		}
	}
	public static List getNamedParams(List list) {
		List paramslist = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Expression object = (Expression) list.get(i);
			List params = extractParamNames(object);
			paramslist.addAll(params);
		}
		return paramslist;
	}
	
	private static List extractParamNames(Expression object) {
		List result = new ArrayList();
		if (object instanceof ComparisonOperator) {
			Expression rightExpression = ((ComparisonOperator) object)
					.getRightExpression();
			if (rightExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) rightExpression).getName());
			}
		} else if (object instanceof BinaryExpression) {
			Expression rightExpression = ((BinaryExpression) object)
					.getRightExpression();
			if (rightExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) rightExpression).getName());
			}
		} else if (object instanceof Between) {
			Expression startExpression = ((Between) object)
					.getBetweenExpressionStart();
			if (startExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) startExpression).getName());
			}
			Expression endExpression = ((Between) object)
					.getBetweenExpressionEnd();
			if (endExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) endExpression).getName());
			}
		}
		return result;
	}
	// 采集where中的各个条件
	private static List collectConditions(Expression  where) {
		 List arrayList = new ArrayList();
		if (where instanceof OrExpression) {
			// 取出最靠右边的条件
			Expression rightExpression = ((OrExpression) where)
					.getRightExpression();

			if (rightExpression instanceof Parenthesis) {
				// Parenthesis类型的不是条件,而是一层括号的包装,所以需要继续深入一层
				Expression expression = ((Parenthesis) rightExpression)
						.getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (rightExpression instanceof ExistsExpression) {
				PlainSelect selectBody = (PlainSelect) ((SubSelect) ((ExistsExpression) rightExpression)
						.getRightExpression()).getSelectBody();
				Expression where2 = selectBody.getWhere();
				arrayList.addAll(collectConditions(where2));
			} else {
				// 当前条件是已经拆分好的条件,加入到arrayList中
				arrayList.add(rightExpression);
			}

			// 再针对WHERE中剩余的左边部分进行处理
			if (((OrExpression) where).getLeftExpression() instanceof AndExpression) {
				arrayList.addAll(collectConditions((AndExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof
					OrExpression)

			{
				arrayList.addAll(collectConditions((OrExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof ExistsExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof Parenthesis)

			{
				Expression expression = ((Parenthesis) ((OrExpression) where)
						.getLeftExpression()).getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (((OrExpression) where).getLeftExpression() instanceof EqualsTo)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof InExpression)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof LikeExpression)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof GreaterThan)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof ComparisonOperator)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof BinaryExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof Between)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			}else if (((OrExpression) where).getLeftExpression() instanceof ASTNodeAccessImpl)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			}

		} else if (where instanceof AndExpression) {
			// 用法请参照OrExpression

			Expression rightExpression = ((AndExpression) where)
					.getRightExpression();
			if (rightExpression instanceof Parenthesis) {
				Expression expression = ((Parenthesis) rightExpression)
						.getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (rightExpression instanceof ExistsExpression) {
				PlainSelect selectBody = (PlainSelect) ((SubSelect) ((ExistsExpression) rightExpression)
						.getRightExpression()).getSelectBody();
				Expression where2 = selectBody.getWhere();
				arrayList.addAll(collectConditions(where2));
			} else {
				arrayList.add(rightExpression);
			}

			if (((AndExpression) where).getLeftExpression() instanceof AndExpression) {
				arrayList.addAll(collectConditions((AndExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof OrExpression)

			{
				arrayList.addAll(collectConditions((OrExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof ExistsExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof Parenthesis)

			{
				Expression expression = ((Parenthesis) ((AndExpression) where)
						.getLeftExpression()).getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (((AndExpression) where).getLeftExpression() instanceof EqualsTo)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof InExpression)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof LikeExpression)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof GreaterThan)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof ComparisonOperator)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof BinaryExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof Between)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			}else if (((AndExpression) where).getLeftExpression() instanceof ASTNodeAccessImpl)
			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			}

		} else if (where instanceof ExistsExpression) {
			Expression rightExpression = ((ExistsExpression) where)
					.getRightExpression();
			if (rightExpression instanceof Parenthesis) {
				Expression expression = ((Parenthesis) rightExpression)
						.getExpression();
				arrayList.addAll(collectConditions(expression));
			}
			arrayList.add(rightExpression);
			if (rightExpression instanceof SubSelect) { // 包含子查询时,继续分析子查询的条件
				PlainSelect selectBody = (PlainSelect) ((SubSelect) rightExpression)
						.getSelectBody();
				// 获取查询结果集条件
				Expression where2 = selectBody.getWhere();
				arrayList.addAll(collectConditions(where2));
			}

		} else if (where instanceof SubSelect) { // 子查询,继续分析子查询的条件
			PlainSelect selectBody = (PlainSelect) ((SubSelect) where)
					.getSelectBody();
			// 获取查询结果集条件
			Expression where2 = selectBody.getWhere();
			arrayList.addAll(collectConditions(where2));

		} else if (where instanceof EqualsTo) {
			arrayList.add(where);

		} else if (where instanceof Parenthesis) { // 括号
														// 再来一次

			Expression expression = ((Parenthesis) where)
					.getExpression();
			arrayList.addAll(collectConditions(expression));

		}

		return arrayList;
	}
	public List<PrintplanParams> getPrintplanParams(Long windowid,
			Long printplanid) {
		String sql="select * from eot_printplan_params t where t.usestatus=1 and t.windowid=:windowid and t.printplanid=:printplanid";
		Map params=new HashMap();
		params.put("windowid", windowid);
		params.put("printplanid", printplanid);
		List<PrintplanParams> selectForObjList = selectForObjList(sql, params, PrintplanParams.class);
		return selectForObjList;
	}
	/**
	 * 查询某个用户可以用的server
	 * @return
	 */
	public List getUserServerList(Long userid) {
		List userServerList =new ArrayList();
		try {
			String sql="select a.* from eot_server_address a, eot_server_user b where a.id=b.serverid and b.userid=:userid and a.usestatus=1";
			Map params=new ConcurrentHashMap();
			params.put("userid", userid);
			userServerList = selectForList(sql, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userServerList;
	}
	/**
	 * 从缓存系统中获取所用的server列表
	 * @return
	 */
	public List getServerListFromCache() {
		List serverList = (List) getCachedValue("EotServerList", "EotServerList");
		if (serverList==null){
			try {
				String sql="select * from eot_server_address where usestatus=1 and type=1";
				Map params=new ConcurrentHashMap();
				serverList = selectForList(sql, params);
			} catch (Exception e) {
				e.printStackTrace();
				serverList=new ArrayList();
			}
			EOTCachedObject obj = new EOTCachedObject(EOTCachedObject.defExpireTime, serverList);
	        putValueToCache("EotServerList", "EotServerList", obj);
		}
		return serverList;
	}
}
