/*
 * Turns an entity class and its database table into MyBatis mapper fragments stored in the
 * database. generatorXml reads generatorConfig.xml from the working directory and introspects the
 * table through MyBatis Generator, using the connection behind the DAO's Hibernate session
 * factory. It keeps only the columns the entity maps, then saves the resultMap, its id/result
 * items and a prefixed column-list sql fragment named id+"Cols". genSelect then builds a
 * select-by-example record from that fragment, re-aliased to model, plus the "Cols" fragments of
 * the result maps linked through eot_mybatis_resultmap_detail, whose table list getTables
 * assembles. genSelect therefore relies on generatorXml having run first for the same RESULTMAP
 * and for each linked one.
 */
package com.meldavan.platform.common.mybatisconfig.service;

import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Transient;
import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.mybatis.generator.api.GeneratedXmlFile;
import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.config.ColumnOverride;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.IgnoredColumn;
import org.mybatis.generator.config.TableConfiguration;
import org.mybatis.generator.config.xml.ConfigurationParser;
import org.mybatis.generator.internal.DefaultShellCallback;
import org.mybatis.generator.internal.ObjectFactory;
import org.mybatis.generator.internal.db.DatabaseIntrospector;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.orm.hibernate4.SessionFactoryUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service("rESULTMAPService")
@Transactional
public class RESULTMAPService extends AbstractEOTService {

    Logger logger = Logger.getLogger(RESULTMAPService.class);

    private EOTDao dao;

    /**
     * Used only by generatorXml, to open a programmatic transaction around the row lock and the
     * writes that follow it.
     */
    @Autowired
    @Qualifier("transactionManager")
    private PlatformTransactionManager transactionManager;


    @Override
    public EOTDao getDao() {
        return dao;
    }

    @Autowired
    @Qualifier("rESULTMAPDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }

    /**
     * Builds the comma-separated "TABLENAME ID" list of tables linked to the main table, following
     * detail links two levels deep: each result map referenced by mapper's detail rows, then each
     * map referenced by that map's own details. Example: a detail pointing to map B (table T_B, id
     * b), which itself points to C (T_C, c), gives "T_B b,T_C c". The result is an empty string
     * when mapper has no detail rows.
     */
    public String getTables(RESULTMAP mapper){
        String sql="select a.tablename,a.id,a.seqid from eot_mybatis_resultmap_detail t, eot_mybatis_resultmap a where  t.detailid = a.seqid and t.resultmapid="+mapper.getSeqid();
        StringBuffer sb=new StringBuffer();
        List<Map<String,Object>> selectList = selectList(sql);
        for (int i = 0; i < selectList.size(); i++) {
            if(i!=0){
                sb.append(",");
            }
            Map<String, Object> map = selectList.get(i);
            // Row values are looked up under upper-case keys; a null value only leaves its part
            // out, so an entry can end up as a bare table name without an alias.
            Object tablename = map.get("TABLENAME");
            if(tablename!=null){
                sb.append(tablename.toString());
            }
            Object id = map.get("ID");
            if(id!=null){
                sb.append(" ").append(id.toString());
            }
            Object seqid = map.get("SEQID");
            // Second level: the same query is rerun for the referenced map's seqid, and each of
            // its rows is appended with a leading comma. Links deeper than this are not followed.
            sql="select a.tablename,a.id,a.seqid from eot_mybatis_resultmap_detail t, eot_mybatis_resultmap a where  t.detailid = a.seqid and t.resultmapid="+seqid;
            List<Map<String,Object>> detailList = selectList(sql);
            Iterator iterator = detailList.iterator();
            while(iterator.hasNext()){
                Map<String, Object> detailRow = (Map<String, Object>) iterator.next();
                tablename = detailRow.get("TABLENAME");
                sb.append(",");
                if(tablename!=null){
                    sb.append(tablename.toString());
                }
                id = detailRow.get("ID");
                if(id!=null){
                    sb.append(" ").append(id.toString());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 根据原来的XML生成新的XML
     *
     * @param mapper
     * @return
     * @throws Exception
     */
    public String generatorXml(RESULTMAP mapper)
            throws Exception {


        Connection connection = null;

        try {
            //获得连接
            DataSource dataSource = SessionFactoryUtils
                    .getDataSource(getDao().getSessionFactory());
            // The raw JDBC connection comes from the data source behind the DAO's Hibernate
            // session factory; the same connection serves introspection and generation.
            connection = dataSource.getConnection();

            //获得配置信息
            String type = mapper.getType();
            String tableName = mapper.getTablename();
            String id = mapper.getId();
            String prefix = mapper.getPrefix();

            loggerToFile("生成Mapper明细", tableName, "进入方法"+new Date().getTime());

            List<String> warnings = new ArrayList<String>();
            boolean overwrite = true;
            // A relative path, so it is resolved against the process working directory. If the
            // file is missing, an empty one is created and the method returns "" without
            // generating anything. The file must then hold a valid generator configuration before
            // a later call can work.
            File configFile = new File("generatorConfig.xml");
            if (!configFile.exists()) {//不存在，生成
                configFile.createNewFile();
                loggerToFile("生成Mapper明细", tableName, "创建文件"+configFile.getAbsolutePath()+new Date().getTime());
                return "";
            }
            ConfigurationParser cp = new ConfigurationParser(warnings);
            Configuration config = cp.parseConfiguration(configFile);
            List<Context> contexts = config.getContexts();

            /*
             * 处理类对象，得到所有的列
			 */
            Class<?> clazz = Class.forName(type);
            // cols holds the upper-case column names of every @Column or @Id field in type and its
            // superclasses. properysMap maps upper-case column names to Java field names for
            // @Column fields. Together they decide below which introspected columns are kept and
            // how they are named.
            Vector cols = getColumnNames(clazz);
            Map properysMap = getColumnPropertyMap(clazz);
            // 只处理第一个context
            int i = 0;
            // Only contexts.get(0) is used; further contexts in the configuration are ignored, and
            // with no context at all the table setup is skipped.
            if (i < contexts.size()) {
                loggerToFile("生成Mapper明细", tableName, "循环生成"+i+":"+new Date().getTime());
                Context context = contexts.get(i);
                context.getJdbcConnectionConfiguration();

                //处理每组TableConfigurations
                List<TableConfiguration> tableConfigurations = context
                        .getTableConfigurations();
                // The context's table list is cleared on every call, so only the one table
                // requested here is configured, not tables from the file or from a previous call.
                if (tableConfigurations == null) {// 需要每次都进行处理
                    tableConfigurations = new ArrayList<TableConfiguration>();
                }else{
                    tableConfigurations.clear();
                }
                TableConfiguration tableCfg = new TableConfiguration(context);
                tableCfg.setTableName(tableName);
                // The schema is set to the connection's login user name, so the table is looked up
                // in that user's own schema.
                String userName = connection.getMetaData().getUserName();
                connection.getMetaData().getDriverName();
                connection.getMetaData().getURL();
                tableCfg.setSchema(connection.getSchema());// 连接的当前schema（Oracle为登录用户，H2为PUBLIC）
                tableConfigurations.add(tableCfg);

                // Introspects the configured table over the connection; the ignores and overrides
                // added to tableCfg in the loop below are derived from the columns found here.
                DatabaseIntrospector databaseIntrospector = new DatabaseIntrospector(context, connection.getMetaData(),
                        ObjectFactory.createJavaTypeResolver(context, warnings), warnings);
                List<IntrospectedTable> columns = databaseIntrospector
                        .introspectTables(tableCfg);
                loggerToFile("生成Mapper明细", tableName, "循环生成"+i+":得到所有数据库列"+new Date().getTime());

                for (IntrospectedTable entry : columns) {
                    List<IntrospectedColumn> value = entry.getAllColumns();
                    for (int j = 0; j < value.size(); j++) {
                        IntrospectedColumn introspectedColumn = value.get(j);
                        String actualColumnName = introspectedColumn.getActualColumnName();
                        if (actualColumnName.equalsIgnoreCase("GSPFLAG") || actualColumnName.equalsIgnoreCase("licenseclassid")) {
                            System.out.println("####################");
                        }
                        //如果在主类中不存在
                        if (!cols.contains(actualColumnName.toUpperCase())) {
                            IgnoredColumn column = new IgnoredColumn(actualColumnName);
                            tableCfg.addIgnoredColumn(column);
                        } else {
                            ColumnOverride columnOverride = new ColumnOverride(actualColumnName);
                            // The Java property is the entity's field name for that column, e.g.
                            // column USER_NAME on field userName gives property userName. A column
                            // known only through an @Id field without @Column has no entry in the
                            // map, so pro is null for it.
                            String pro = (String) properysMap.get(actualColumnName.toUpperCase());
                            columnOverride.setJavaProperty(pro);
                            tableCfg.addColumnOverride(columnOverride);
                        }
                        loggerToFile("生成Mapper明细", tableName, "循环生成"+i+":对字段进行处理"+new Date().getTime());
                    }
                }
            }

            DefaultShellCallback callback = new DefaultShellCallback(overwrite);
            EOTGenerator myBatisGenerator = new EOTGenerator(config, callback,
                    warnings);
            loggerToFile("生成Mapper明细", tableName, "准备生成XML"+new Date().getTime());

            // Checked again just before generation: if the connection is closed or missing by now,
            // a fresh one is taken from the same data source.
            if(connection==null || connection.isClosed()){//构造一个
                loggerToFile("生成Mapper明细", tableName, "连接被关闭，重新获得连接"+new Date().getTime());
                dataSource = SessionFactoryUtils
                        .getDataSource(getDao().getSessionFactory());
                connection = dataSource.getConnection();
            }
            myBatisGenerator.setConnection(connection);
            myBatisGenerator.generate(null);
            //得到生成的文件
            List<GeneratedXmlFile> generatedXmlFiles = myBatisGenerator
                    .getGeneratedXmlFiles();
            loggerToFile("生成Mapper明细", tableName, "生成XML结束"+new Date().getTime());

            // An empty list aborts with EOTException; the catch at the end prints it and passes it
            // on to the caller.
            if (generatedXmlFiles != null && generatedXmlFiles.size() <= 0) {
                throw new EOTException("生成XML文件失败！");
            }
            loggerToFile("生成Mapper明细", tableName, "更新明细"+new Date().getTime());

            // 只处理第一个生成的文件
            int fileIndex = 0;
            // Only the first generated XML file is processed.
            if (fileIndex < generatedXmlFiles.size()) {
                loggerToFile("生成Mapper明细", tableName, "循环生成明细"+fileIndex+";"+new Date().getTime());

                GeneratedXmlFile generatedXmlFile = generatedXmlFiles.get(fileIndex);
                String formattedContent = generatedXmlFile.getFormattedContent();
                loggerToFile("生成Mapper明细", tableName, "generatedXmlFile.getFormattedContent()"+new Date().getTime());

                loggerToFile("生成Mapper明细", tableName, 238+formattedContent);
                String fileName = generatedXmlFile.getFileName();
                //写入文件
                File f = new File(fileName);
                if (!f.exists()) {
                    f.createNewFile();
                }
                FileWriter fileWritter = new FileWriter(fileName, false);
                BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
                bufferWritter.write(formattedContent);
                bufferWritter.close();
                SAXReader reader = new SAXReader();
                reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);// mapper DTD不从网上取
                Document document = reader.read(f);
                loggerToFile("生成Mapper明细", tableName, 239+":"+new Date().getTime());

                Element rootElement = document.getRootElement();
                //处理resultMap
                Element baseResultMap = rootElement.element("resultMap");
                baseResultMap.setAttributeValue("type", type);
                baseResultMap.setAttributeValue("id", id);
                baseResultMap.element("id");
                loggerToFile("生成Mapper明细", tableName, 244+""+new Date().getTime());

                // With a prefix, every column attribute becomes PREFIX_COLUMN in upper case. This
                // matches the aliases added to the column list further down, e.g. prefix "u" turns
                // column name into U_NAME.
                if (prefix != null && prefix.length() > 0) {
                    addPrefixToColumns(baseResultMap, prefix);
                }
                loggerToFile("生成Mapper明细", tableName, 248+""+new Date().getTime());

                // PROPAGATION_REQUIRED joins an already open transaction, such as the one from the
                // class-level @Transactional. The lock, the update, the item inserts and the sql
                // replacement below all run inside it.
                TransactionDefinition definition=new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_REQUIRED);
                TransactionStatus status = transactionManager.getTransaction(definition);

                // 锁定当前记录
                String locksql="select * from EOT_MYBATIS_RESULTMAP t where t.seqid=:seqid for update nowait";
                Map map=new HashMap();
                map.put("seqid",mapper.getSeqid());
                getDao().executeSelect(locksql,map);

                loggerToFile("生成Mapper明细", tableName, 253+""+new Date().getTime());
                String resultMapXml = baseResultMap.asXML();
                // content stores only the edited resultMap element as XML; gencontentflag 1 marks
                // the record as generated.
                mapper.setContent(resultMapXml);
                mapper.setGencontentflag(1L);
                //保存信息
                getDao().update(mapper);
                //id
                Element element = baseResultMap.element("id");
                // The id element is saved with item type 0, and each result element is saved with
                // item type 1, giving one MAPPERITEM per column.
                saveResultItem(mapper.getSeqid(), element, 0L);
                //result
                List elements = baseResultMap.elements("result");
                saveResultItems(mapper.getSeqid(), elements);
                //sql
                List es = rootElement.elements("sql");
                StringBuffer sb = new StringBuffer();
                loggerToFile("生成Mapper明细", tableName, "准备处理sql"+new Date().getTime());

                for (Object sqlElement : es) {
                    Element sql = (Element) sqlElement;
                    String attributeValue = sql.attributeValue("id");
                    // Only the Base_Column_List fragment is reworked; other sql elements are
                    // passed over.
                    if ("Base_Column_List".equals(attributeValue)) {
                        String text = sql.getText();
                        // Each column gets the table alias id and, with a prefix, an upper-case
                        // column alias. Example: id "user", prefix "u" and text "ID, NAME" give
                        // "user.ID U_ID,user.NAME U_NAME". Without a prefix the result is
                        // "user.ID,user.NAME".
                        String[] split = text.split(",");
                        for (int k = 0; k < split.length; k++) {
                            String string = split[k];
                            if (k != 0) {
                                sb.append(",");
                            }
                            sb.append(id + ".");
                            sb.append(string.trim());
                            if (prefix != null && prefix.length() > 0) {
                                sb.append(" ").append(prefix.toUpperCase()).append("_").append(string.trim().toUpperCase());
                            }
                        }
                        sql.setText(sb.toString());
                        //修改id为id+"Cols"
                        sql.setAttributeValue("id", id + "Cols");
                        loggerToFile("生成Mapper明细", tableName, "准备删除数据;"+new Date().getTime());
                        // Any earlier fragment with the same id is deleted before the new one is
                        // saved, so this path leaves one row per id.
                        String hql="delete MYBATISSQL as model where model.id=:id ";
                        Map params=new HashMap();
                        params.put("id",id+"Cols");
                        getDao().executeHqlUpdate(hql,params);
                        loggerToFile("生成Mapper明细", tableName, "删除历史sql;"+new Date().getTime());
                        //得到新的内容，写入sql
                        MYBATISSQL newsql=new MYBATISSQL();
                        newsql.setId(id+"Cols");
                        newsql.setContent(sql.asXML());
                        getDao().save(newsql);
                        loggerToFile("生成Mapper明细", tableName, "插入新sql;"+new Date().getTime());
                    }else{
                        loggerToFile("生成Mapper明细", tableName, "循环下一次;"+new Date().getTime());
                    }
                }
                // Commits only if the status is not already completed. When the status takes part
                // in an outer transaction, the real commit happens when that transaction ends.
                if(!status.isCompleted())
                    transactionManager.commit(status);
                document.clearContent();

            }
            loggerToFile("生成Mapper明细", tableName, "完成;"+new Date().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return "";

    }

    // 前面加上某种前缀
    private void addPrefixToColumns(Element baseResultMap, String prefix) {
        // 主键
        Element element = baseResultMap.element("id");
        // The id element is rewritten first, then every result element, so key and ordinary
        // columns get the same prefix.
        prefixColumn(prefix, element);

        List elements = baseResultMap.elements("result");
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Element object = (Element) iterator.next();
            prefixColumn(prefix, object);

        }
    }

    /**
     * A missing element is skipped; a present one must carry a column attribute. Example: prefix
     * "ab" and column "name" give "AB_NAME".
     */
    private void prefixColumn(String prefix, Element element) {
        if (element == null) {
            return;
        }
        // 原来的属性
        Attribute attribute = element.attribute("column");
        attribute.setValue(prefix.toUpperCase() + "_" + attribute.getValue().toUpperCase());
    }

    private void saveResultItems(Long mapperid, List elements) {
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Element object = (Element) iterator.next();
            saveResultItem(mapperid, object,1L);
        }

    }

    /**
     * Stores one result-map column as a MAPPERITEM linked to mapperid. The column, jdbcType and
     * property attributes are copied, the element's full XML becomes content, and the item type is
     * 0 for id or 1 for result, as passed in. A null element, e.g. from a resultMap without id,
     * saves nothing.
     */
    private void saveResultItem(Long mapperid, Element element, Long type) {
        if (element == null) {
            return;
        }
        // 保存
        MAPPERITEM item = new MAPPERITEM();
        item.setResultmapid(mapperid);
        item.setColumnname(element.attributeValue("column"));
        item.setJdbctype(element.attributeValue("jdbcType"));
        item.setProperty(element.attributeValue("property"));
        item.setContent(element.asXML());
        item.setItemtype(type);
        getDao().save(item);
    }


    private Vector getColumnNames(Class<?> clazz) {
        //递归获取列名
        Vector<String> v = new Vector<String>();
        Field[] declaredFields = clazz.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            declaredFields[i].getName();
            Column annotation = declaredFields[i].getAnnotation(Column.class);
            Id idannotation = declaredFields[i].getAnnotation(Id.class);
            Transient t = declaredFields[i].getAnnotation(Transient.class);
            if (t != null) {
                continue;
            }
            if (annotation != null || idannotation != null) {
                String name = "";
                if (annotation != null) {
                    name = annotation.name();
                }
                if (name == null || name.length() <= 0) {
                    name = declaredFields[i].getName();
                }
                v.add(name.toUpperCase());
            }
        }
        //递归
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null) {
            Vector properys = getColumnNames(superclass);
            v.addAll(properys);
        }
        return v;
    }

    private Map getColumnPropertyMap(Class<?> clazz) {
        //递归获取属性map
        Map map = new HashMap();
        Field[] declaredFields = clazz.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            Column annotation = declaredFields[i].getAnnotation(Column.class);
            Transient t = declaredFields[i].getAnnotation(Transient.class);
            if (t != null) {
                continue;
            }
            if (annotation != null) {
                String name = annotation.name();
                if (name == null || name.length() <= 0) {
                    name = declaredFields[i].getName();
                }
                map.put(name.toUpperCase(), declaredFields[i].getName());
            }
        }
        //递归
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null) {
            Map properys = getColumnPropertyMap(superclass);
            map.putAll(properys);
        }
        return map;
    }


    /**
     * Rebuilds the select-by-example record for result. It refreshes id+"ModelCols" from the
     * newest id+"Cols" fragment and collects includes of the column fragments of this map and its
     * linked maps. It then saves a new MybatisSelect with id select<id>ByExample that keeps the
     * where text of the record it replaces.
     */
    public void genSelect(RESULTMAP result) throws Exception {

        try {
            // The main table gets the alias model, which is what the ModelCols columns are
            // rewritten to; linked tables keep their own aliases, e.g. "T_USER model,T_B b,T_C c".
            String tables=getTables(result);
            if(tables!=null && tables.length()>0){
                tables=result.getTablename()+" model,"+tables;
            }else{
                tables=result.getTablename()+" model";
            }
            StringBuffer sb = new StringBuffer();
            Element createElement = DocumentHelper.createElement("include");
            String cols = result.getId() + "Cols";
            String sql;
            // Ordered by seqid descending, so get(0) is the most recently saved fragment with that
            // id. If none exists, ModelCols is left as it is, and only the include below refers to
            // it.
            String colsHql = "from MYBATISSQL as model where model.id=:id order by model.seqid desc";
            Map colsParams = new HashMap();
            colsParams.put("id", cols);
            List<MYBATISSQL> colsList = getDao().executeHqlSelect(colsHql, colsParams);
            if(colsList!=null&& colsList.size()>0){
                String modelcols=result.getId() + "ModelCols";
                Map modelColsParams = new HashMap();
                modelColsParams.put("id", modelcols);
                getDao().executeHqlUpdate("delete MYBATISSQL as model where model.id=:id ", modelColsParams);
                MYBATISSQL mybatissql = colsList.get(0);
                MYBATISSQL modelCols=new MYBATISSQL();
                modelCols.setId(modelcols);
                //set content
                String content = mybatissql.getContent();
                // Rewrites both the column qualifier and the sql id. Example with id "user":
                // "user.NAME U_NAME" becomes "model.NAME U_NAME", and id "userCols" becomes
                // "userModelCols".
                modelCols.setContent(content.replaceAll(result.getId()+"\\.", "model.").replace(result.getId() + "Cols", result.getId() + "ModelCols"));
                getDao().save(modelCols);
            }
            //构造MybatisSelect
            String selectid="select"+result.getId()+"ByExample";
            Map selectParams = new HashMap();
            selectParams.put("id", selectid);
            // The existing where text is read before the old record is deleted, so it can be
            // carried over to the new one.
            List wheresList = getDao().executeHqlSelect("select model.wheres from MybatisSelect as model where model.id=:id", selectParams);
            String wheres="";
            if(wheresList!=null && !wheresList.isEmpty()){
                wheres = (String) wheresList.get(0);
            }
            getDao().executeHqlUpdate("delete MybatisSelect as model where model.id=:id ", selectParams);
            createElement.addAttribute("refid", result.getId() + "ModelCols");
            sb.append(createElement.asXML()).append("\n");
            // Each detail row of this map adds an include of its result map's Cols fragment, and
            // each detail of that linked map adds one more. These are the same two levels
            // getTables follows, so the column includes and the table list line up.
            sql = "select * from eot_mybatis_resultmap_detail t where t.resultmapid="+result.getSeqid();
            List<RESULTMAPDETAIL> selectList = selectList(sql, RESULTMAPDETAIL.class);
            for (int i = 0; i < selectList.size(); i++) {
                sb.append(",");
                RESULTMAPDETAIL object = selectList.get(i);
                String resultMap = object.getResultMap();
                createElement = DocumentHelper.createElement("include");
                createElement.addAttribute("refid", resultMap + "Cols");
                sb.append(createElement.asXML()).append("\n");
                Long detailid = object.getDetailid();
                String hql="select detail from RESULTMAP as rm ,RESULTMAPDETAIL as detail where rm.seqid = detail.resultmapid  and rm.seqid = :seqid";
                Map params=new HashMap();
                params.put("seqid",detailid);
                List executeHqlSelect = getDao().executeHqlSelect(hql, params);
                Iterator iterator = executeHqlSelect.iterator();
                while(iterator.hasNext()){
                    RESULTMAPDETAIL linkedDetail = (RESULTMAPDETAIL) iterator.next();
                    resultMap = linkedDetail.getResultMap();
                    sb.append(",");
                    createElement = DocumentHelper.createElement("include");
                    createElement.addAttribute("refid", resultMap + "Cols");
                    sb.append(createElement.asXML()).append("\n");
                }
            }
            MybatisSelect select=new MybatisSelect();
            select.setId(selectid);
            // resultmap is set to a non-empty string here, so the content built below always takes
            // the resultMap branch of the ternary.
            select.setResultmap("com.meldavan.scm.mybatis.DomainMapper."+result.getId());
            select.setTables(tables);
            select.setColumns(sb.toString());
            select.setParametertype("com.meldavan.platform.server.dao.EOTExample");

            // content is a complete MyBatis select element: optional distinct, the include list as
            // columns, the table list, the Example_Where_Clause include when a parameter is
            // passed, and an optional order by.
            StringBuffer selectXml=new StringBuffer();
            selectXml.append("<select id=\""+result.getId()+"\"")
                    .append((select.getResultmap()!=null && select.getResultmap().length()>0)?"resultMap=\""+select.getResultmap()+"\"\n":"resultType=\""+select.getResulttype()+"\"\n")
                    .append("    parameterType=\""+select.getParametertype()+"\">\n")
                    .append("    select\n")
                    .append("    <if test=\"distinct\">\n")
                    .append("      distinct\n")
                    .append("    </if>")
                    .append(select.getColumns()).append("\n")
                    .append("from \n")
                    .append(select.getTables()).append("\n")
                    .append("<if test=\"_parameter != null\">\n")
                    .append("      <include refid=\"Example_Where_Clause\" />")
                    .append(select.getWheres())
                    .append("</if>\n")
                    .append("    <if test=\"orderByClause != null\">\n")
                    .append("      order by ${orderByClause}\n")
                    .append("    </if>\n")
                    .append("\n")
                    .append("  </select>")
            ;

            select.setContent(selectXml.toString());
            // The where text kept from the replaced record is stored on the new one.
            select.setWheres(wheres);
            getDao().save(select);


        } catch (Exception e) {
            // Failures are printed and passed on, so the action reports them.
            e.printStackTrace();
            throw e;
        }

    }
}
