/*
 * Shared constant values: status codes for use, database, entity, approval and workflow states,
 * query operator keys, component type names, query string kinds, form names and SQL engine type
 * codes.
 */
package com.meldavan.platform.base;

public class EOTConstant {
    /**
     * Use-status codes run from -2 (deleted) to 4, where 4 marks suspended.
     */
    public static final Long USESTATUS_DELETED = -2L;
    public static final Long USESTATUS_INVALIDED = -1L;
    public static final Long USESTATUS_INITIAL = 0L;
    public static final Long USESTATUS_CONFIRMED = 1L;
    public static final Long USESTATUS_FINISHED = 2L;
    public static final Long USESTATUS_SIGNED = 3L;
    public static final Long USESTATUS_SUSPEND = 4L;//暂停
    /**
     * The DBSTATUS values are Integer while the EOTSTATUS values are Long with the same numbers,
     * so equals between the two is false even when the numbers match.
     */
    public static final Integer DBSTATUS_NEW = 0;
    public static final Integer DBSTATUS_DELETE = -2;
    public static final Integer DBSTATUS_SAVED = 1;
    public static final Integer DBSTATUS_MODIFIED = 2;
    public static final Long EOTSTATUS_NEW = 0L;
    public static final Long EOTSTATUS_DELETE = -2L;
    public static final Long EOTSTATUS_SAVED = 1L;
    public static final Long EOTSTATUS_MODIFIED = 2L;
    /**
     * -3 exists only in the EOTSTATUS set; there is no DBSTATUS counterpart.
     */
    public static final Long EOTSTATUS_NULL = -3L;
    public static final Long APPSTATUS_INITIAL = 0L;
    public static final Long APPSTATUS_WAITING = 1L;
    public static final Long APPSTATUS_PASSED = 2L;
    public static final Long APPSTATUS_NOPASSED = 3L;
    public static final Long APPSTATUS_REBUTED = 4L;
    //默认查询类型
    public static final String QTYPE_PARAMS="params";
    /**
     * Query-type keys: most are SQL operator text such as "=" or "not in", but QTYPE_BETWEEN and
     * QTYPE_LIKE are Chinese words rather than operator symbols, and the last two name a where
     * clause and an order-by clause.
     */
    public static final String QTYPE_ENTITY="entity";
    public static final String QTYPE_EQ="=";
    public static final String QTYPE_eqOrIsNull="eqOrIsNull";
    public static final String QTYPE_isNull="isNull";
    /**
     * Declared without the QTYPE_ prefix, so refer to it as EOTConstant.isNotNull.
     */
    public static final String isNotNull="isNotNull";
    public static final String QTYPE_LT="<";
    public static final String QTYPE_LE="<=";
    public static final String QTYPE_GT=">";
    public static final String QTYPE_GE=">=";
    public static final String QTYPE_IN="in";
    public static final String QTYPE_NE="<>";
    public static final String QTYPE_BETWEEN="范围";
    public static final String QTYPE_LIKE="模糊";
    public static final String QTYPE_NOTIN="not in";
    public static final String QTYPE_NOTLIKE="not like";
    public static final String QTYPE_SQL="sql_wheres";
    public static final String QTYPE_ORDERBY="sql_orderByClause";
    
    //默认组件类型
    public static final String COMPTYPE_CHECKBOX="checkbox";
    public static final String COMPTYPE_COMBOBOX="combobox";
    public static final String COMPTYPE_PICKERFIELD="pickerField";
    public static final String SUCCESS="success";
    public static final String FAILED="failed";
    
    
    /**
     * Query string kinds 0 to 3: HQL, SQL, a MyBatis SQL string and a MyBatis query id.
     */
    public static final Long QUERY_STRING_TYPE_HQL = 0L;
    public static final Long QUERY_STRING_TYPE_SQL = 1L;
    public static final Long QUERYTYPE_MYBATIS_SQL = 2L;
    public static final Long QUERYTYPE_MYBATIS_QUERYID = 3L;
    //电子档案目录
    public static final String EFILEDIR = "电子档案管理";
    //默认档案路径
    public static final String DEFAULTPATH = "default";
    /**
     * 工作流的状态
     */
    public static final Long WF_STATUS_EXECUTING=1L;
    /**
     * Workflow status codes start at 1; there is no 0 value in this set.
     */
    public static final Long WF_STATUS_PASSED=2L;
    public static final Long WF_STATUS_REJECTED=3L;
    public static final Long WF_STATUS_FINISHED=4L;
    public static final Long WF_STATUS_STOPED=5L;
    /**
     * 审批结果状态
     */
    public static final Long WF_APPRES_PASSED=1L;
    /**
     * Unlike the workflow statuses, approval results use 0 for rejected and 1 for passed.
     */
    public static final Long WF_APPRES_REJECTED=0L;
    public static final Long WF_APPRES_RESTARTED=2L;
    public static final Long WF_APPRES_GIVEUPED=3L;
    
    public static final int TAB_SHAP=9;
    public static final int TAB_ColorTheme=2;
    public static final int TAB_FONT=14;
    
    public static final String HOMEVIEWFLAG="Y";
    
    public static final int CLOUD_API_LOGON_SIZE=102400;
    

	public static final String MOVED_TO_NEWDIR="MOVED_TO_NEWDIR";
    
    /**
     * Namespace string used for MyBatis queries.
     */
    public static final String MYBATIS_QUERY_NAMESPACE="com.meldavan.scm.mybatis.PubMapper";
    
    
    public static final String APP_PASS_REJECT_END_FORM = "通过_拒绝_完成";
    public static final String APP_PASS_REJECT_FORM = "通过_拒绝";
    public static final String APP_PASS_END_FORM = "通过_结束";
    /**
     * These two names end in ".form", while the three above are underscore-joined action labels.
     */
    public static final String APP_RESEND_END_FORM ="resend_end.form";
    public static final String APP_FINISH_END_FORM ="finish_end.form";
    
    /**
     * SQL engine types are the strings "1" to "3", so compare them with equals on strings, not
     * against the Long query-type constants.
     */
    public static final String SQLTYPE_SPRINGJDBC = "1";
    
    public static final String SQLTYPE_MYBATIS = "2";
    
    public static final String SQLTYPE_HIBERNATE = "3";
    
}
