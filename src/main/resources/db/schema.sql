-- Schema of the platform database (H2 in Oracle mode, see jdbc.properties).
-- Tables of the annotated entities (columns as in their @Column/@JoinColumn mappings, every entity
-- also carries PROCESSINSTANCEID and WF_STATUS from EOTEntity), the tables the code reaches only
-- through SQL strings, the sequences of the @SequenceGenerator mappings and of the SQL, and the
-- view sys_ddl_all_v. Every statement is guarded (IF NOT EXISTS / OR REPLACE), so the script runs
-- at each server start; the Activiti tables are made by the process engine itself.
-- Sequences start at 1000 so that generated ids never meet the ids of seed.sql.

-- entity: CollectFieldDoc
CREATE TABLE IF NOT EXISTS collect_field_doc (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  functionid NUMBER(19) NOT NULL PRIMARY KEY,
  functionname VARCHAR2(4000),
  scheduled VARCHAR2(4000),
  tablename VARCHAR2(200)
);

-- entity: CollectFieldDtl
CREATE TABLE IF NOT EXISTS collect_field_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  fieldid NUMBER(19) NOT NULL PRIMARY KEY,
  length NUMBER(19),
  type VARCHAR2(4000),
  usename VARCHAR2(4000),
  displayname VARCHAR2(4000),
  docid NUMBER(19)
);

-- entity: CollectPlan
CREATE TABLE IF NOT EXISTS collect_plan (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  planname VARCHAR2(4000),
  plantype VARCHAR2(4000),
  plansql VARCHAR2(4000),
  repeattype VARCHAR2(4000),
  sec NUMBER(19),
  minute NUMBER(19),
  hour NUMBER(19),
  min NUMBER(19),
  week NUMBER(19),
  mon NUMBER(19),
  usestatus NUMBER(19),
  username VARCHAR2(4000),
  plantime VARCHAR2(4000)
);

-- entity: CollectSaInfo
CREATE TABLE IF NOT EXISTS collect_sa_info (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  approvedocno VARCHAR2(4000),
  invaliddate TIMESTAMP,
  proddate TIMESTAMP,
  lotno VARCHAR2(4000),
  batchno VARCHAR2(4000),
  total_line NUMBER,
  goodsqty NUMBER,
  unitprice NUMBER,
  packsize NUMBER,
  packname VARCHAR2(4000),
  prodarea VARCHAR2(4000),
  factoryname VARCHAR2(4000),
  goodstype VARCHAR2(4000),
  goodsunit VARCHAR2(4000),
  goodsname VARCHAR2(4000),
  customname VARCHAR2(4000),
  credate TIMESTAMP
);

-- entity: CollectUser
CREATE TABLE IF NOT EXISTS collect_user (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  password VARCHAR2(4000),
  username VARCHAR2(4000),
  status VARCHAR2(4000),
  dbpassword VARCHAR2(4000),
  dbname VARCHAR2(4000),
  dburl VARCHAR2(4000),
  dbtype VARCHAR2(4000),
  customer VARCHAR2(4000),
  usestatus NUMBER(19),
  telname VARCHAR2(4000),
  personname VARCHAR2(4000)
);

-- entity: ApproveManage
CREATE TABLE IF NOT EXISTS eot_approve_comefrom (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  approveid NUMBER(19) NOT NULL PRIMARY KEY,
  name VARCHAR2(4000),
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  key NUMBER(19)
);

-- entity: ApproveParam
CREATE TABLE IF NOT EXISTS eot_approve_param (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  paramid NUMBER(19) NOT NULL PRIMARY KEY,
  termid NUMBER(19),
  memo VARCHAR2(4000),
  usestatus NUMBER(19),
  value VARCHAR2(4000),
  key VARCHAR2(4000)
);

-- entity: ApproveTerm
CREATE TABLE IF NOT EXISTS eot_approve_term (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  termid NUMBER(19) NOT NULL PRIMARY KEY,
  subsystemid NUMBER(19),
  bewrite VARCHAR2(4000),
  approveid NUMBER(19),
  key NUMBER(19),
  memo VARCHAR2(4000),
  usestatus NUMBER(19),
  sqlwhere VARCHAR2(4000),
  impname VARCHAR2(4000),
  name VARCHAR2(4000)
);

-- entity: DataSource
CREATE TABLE IF NOT EXISTS eot_datasource (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  datasourceid NUMBER(19) NOT NULL PRIMARY KEY,
  datasourcename VARCHAR2(4000),
  conntype NUMBER(19),
  hostname VARCHAR2(4000),
  databasename VARCHAR2(4000),
  db_port VARCHAR2(4000),
  username VARCHAR2(4000),
  password VARCHAR2(4000),
  instancename VARCHAR2(4000),
  data_tablespace VARCHAR2(4000),
  index_tablespace VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: EfilesLink
CREATE TABLE IF NOT EXISTS eot_efiles_link (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  linkid NUMBER(19) NOT NULL PRIMARY KEY,
  openname VARCHAR2(4000),
  toopenname VARCHAR2(4000),
  classname VARCHAR2(4000),
  steclassname VARCHAR2(4000),
  sqlwheres VARCHAR2(4000),
  params VARCHAR2(4000),
  memo VARCHAR2(4000)
);

-- entity: EfilesOp
CREATE TABLE IF NOT EXISTS eot_efiles_op (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  openname VARCHAR2(4000) NOT NULL PRIMARY KEY,
  useefiles NUMBER(19),
  usestatus NUMBER(19)
);

-- entity: EfilesOpClass
CREATE TABLE IF NOT EXISTS eot_efiles_op_class (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  classname VARCHAR2(4000),
  usestatus NUMBER(19),
  openname VARCHAR2(4000)
);

-- entity: Opfile
CREATE TABLE IF NOT EXISTS eot_efiles_op_file (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  fileid NUMBER(19) NOT NULL PRIMARY KEY,
  openname VARCHAR2(4000),
  pkid VARCHAR2(4000),
  filename VARCHAR2(4000),
  inputmanid NUMBER(19),
  credate TIMESTAMP,
  modifymanid NUMBER(19),
  modifydate TIMESTAMP DEFAULT SYSDATE, -- saveFileBySql inserts none, the start-up sync reads it
  filesize NUMBER(19),
  classname VARCHAR2(4000),
  steclassname VARCHAR2(4000),
  usestatus NUMBER(19),
  serverpath VARCHAR2(4000)
);

-- entity: EotElectronFiles
CREATE TABLE IF NOT EXISTS eot_electron_files (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  electronid NUMBER(19) NOT NULL PRIMARY KEY,
  name VARCHAR2(4000),
  englishname VARCHAR2(4000),
  serverpath VARCHAR2(4000),
  prefix VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: EmpGrantDtl, EmpRole
CREATE TABLE IF NOT EXISTS eot_employee_role (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  employeeroleid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  usestatus NUMBER(19),
  roleid NUMBER(19)
);

-- entity: EquipControl
CREATE TABLE IF NOT EXISTS eot_equip_control (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  equipid NUMBER(19) NOT NULL PRIMARY KEY,
  entryid NUMBER(19),
  credate TIMESTAMP,
  usestatus NUMBER(19),
  equiptype VARCHAR2(4000),
  equipname VARCHAR2(4000)
);

-- entity: EOTFormParams
CREATE TABLE IF NOT EXISTS eot_form_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  formid VARCHAR2(4000),
  content CLOB,
  version NUMBER(19),
  inputmanid NUMBER(19)
);

-- entity: FtpConfig
CREATE TABLE IF NOT EXISTS eot_ftp_config (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  path VARCHAR2(4000),
  password VARCHAR2(4000),
  username VARCHAR2(4000),
  post NUMBER(19),
  usetype NUMBER(19),
  ipaddr VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: Group
CREATE TABLE IF NOT EXISTS eot_group (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  groupid NUMBER(19) NOT NULL PRIMARY KEY,
  groupname VARCHAR2(4000),
  groupname_zh_cn VARCHAR2(4000),
  sortno NUMBER(19),
  moduleid NUMBER(19)
);

-- entity: Job, TransControl
CREATE TABLE IF NOT EXISTS eot_job (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  jobid NUMBER(19) NOT NULL PRIMARY KEY,
  jobname VARCHAR2(4000),
  repeat NUMBER(19),
  schedulertype NUMBER(19),
  intervalseconds NUMBER(19),
  intervalminutes NUMBER(19),
  hour NUMBER(19),
  minutes NUMBER(19),
  weekday NUMBER(19),
  dayofmonth NUMBER(19),
  memo VARCHAR2(4000),
  status NUMBER(19)
);

-- entity: JobDtl, TransControlDtl
CREATE TABLE IF NOT EXISTS eot_job_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  jobdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  jobid NUMBER(19),
  memo VARCHAR2(4000),
  transformid NUMBER(19)
);

-- entity: Login
CREATE TABLE IF NOT EXISTS eot_login (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  loginid NUMBER(19) NOT NULL PRIMARY KEY,
  ip VARCHAR2(4000),
  mac VARCHAR2(4000),
  account VARCHAR2(4000),
  password VARCHAR2(4000),
  credate TIMESTAMP,
  roleid NUMBER(19),
  logtype NUMBER(19),
  employeeid NUMBER(19),
  employeeroleid NUMBER(19)
);

-- entity: LogisticsCompany
CREATE TABLE IF NOT EXISTS eot_logistics_company (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  companyid NUMBER(19) NOT NULL PRIMARY KEY,
  warehid NUMBER(19),
  express_type VARCHAR2(4000),
  companytype NUMBER(19),
  companyname VARCHAR2(4000),
  opcode VARCHAR2(4000),
  printexpressnotype NUMBER(19),
  printplanname VARCHAR2(4000),
  inceptaddr VARCHAR2(4000),
  postcode VARCHAR2(4000),
  cityid NUMBER(19),
  requesttype NUMBER(19),
  provinceid NUMBER(19),
  countryid NUMBER(19),
  licenseid VARCHAR2(4000),
  expresskey VARCHAR2(4000),
  expressurl VARCHAR2(4000),
  bigcharurl VARCHAR2(4000),
  type NUMBER(19),
  partner VARCHAR2(4000),
  verify VARCHAR2(4000),
  sendphone VARCHAR2(4000),
  sendman VARCHAR2(4000),
  providertype NUMBER(19),
  frombrancecode VARCHAR2(4000),
  licensename VARCHAR2(4000),
  settlementcode VARCHAR2(4000)
);

-- entity: LogisticscomTransfer
CREATE TABLE IF NOT EXISTS eot_logistics_company_transfer (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  transferid NUMBER(19) NOT NULL PRIMARY KEY,
  erpcode VARCHAR2(4000),
  erpname VARCHAR2(4000),
  memo VARCHAR2(4000),
  credate TIMESTAMP,
  companyid NUMBER(19),
  gcompanyid VARCHAR2(4000),
  gcompanyname VARCHAR2(4000),
  accesstoken VARCHAR2(4000),
  ownerid VARCHAR2(4000),
  ownername VARCHAR2(4000),
  gocompanyid NUMBER(19),
  templateurl VARCHAR2(4000),
  customtemplateurl VARCHAR2(4000),
  authorizationstatus NUMBER(19),
  expressurl VARCHAR2(4000),
  childcompanyname VARCHAR2(4000)
);

-- entity: ExpressnoPool
CREATE TABLE IF NOT EXISTS eot_logistics_expressno (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  id NUMBER(19) NOT NULL PRIMARY KEY,
  expressno VARCHAR2(4000),
  outid NUMBER(19),
  usestatus NUMBER(19),
  credate TIMESTAMP,
  logiscompanyid NUMBER(19)
);

-- entity: LogisticsMan
CREATE TABLE IF NOT EXISTS eot_logistics_man (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  manid NUMBER(19) NOT NULL PRIMARY KEY,
  manname VARCHAR2(4000),
  manopcode VARCHAR2(4000),
  companyshortname VARCHAR2(4000),
  companyname VARCHAR2(4000),
  companyopcode VARCHAR2(4000),
  address VARCHAR2(4000),
  companyid NUMBER(19),
  telephone VARCHAR2(4000),
  mobilephone VARCHAR2(4000),
  message VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: LogisticsRecord
CREATE TABLE IF NOT EXISTS eot_logistics_record (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  recordid NUMBER(19) NOT NULL PRIMARY KEY,
  trackingno VARCHAR2(4000),
  logisticscompanyid NUMBER(19),
  finishdate TIMESTAMP,
  credate TIMESTAMP,
  inoutflag NUMBER(19),
  type NUMBER(19),
  memo VARCHAR2(4000),
  inputmanid NUMBER(19),
  entryid NUMBER(19),
  usestatus NUMBER(19),
  goodsmsg VARCHAR2(4000),
  recipientid NUMBER(19),
  monthlyaccount VARCHAR2(4000),
  transfee NUMBER,
  businesskey NUMBER(19),
  senderid NUMBER(19),
  companyid NUMBER(19),
  deptid NUMBER(19)
);

-- entity: Mac
CREATE TABLE IF NOT EXISTS eot_mac (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  reqdate TIMESTAMP,
  approvedate TIMESTAMP,
  mac VARCHAR2(4000),
  memo VARCHAR2(4000),
  appstatus NUMBER(19),
  reqmanid NUMBER(19),
  reqmanname VARCHAR2(4000),
  usestatus NUMBER(19),
  appmanid NUMBER(19)
);

-- entity: SmsType
CREATE TABLE IF NOT EXISTS eot_message_type (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  busitype NUMBER(19),
  startdate TIMESTAMP,
  enddate TIMESTAMP,
  usestatus NUMBER(19),
  entryid NUMBER(19),
  credate TIMESTAMP,
  repeatflag NUMBER(19),
  interval VARCHAR2(4000)
);

-- entity: Module
CREATE TABLE IF NOT EXISTS eot_module (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  moduleid NUMBER(19) NOT NULL PRIMARY KEY,
  sortno NUMBER(19),
  modulename VARCHAR2(4000),
  modulename_zh_cn VARCHAR2(4000)
);

-- entity: MYBATISASSOCIATION
CREATE TABLE IF NOT EXISTS eot_mybatis_association (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  associationid NUMBER(19),
  associationcols VARCHAR2(4000),
  associationwheres VARCHAR2(4000),
  useflag NUMBER(19),
  resultmap VARCHAR2(4000),
  property VARCHAR2(4000),
  javatype VARCHAR2(4000),
  namespace VARCHAR2(4000),
  content CLOB,
  resultmapid NUMBER(19)
);

-- entity: MAPPERITEM
CREATE TABLE IF NOT EXISTS eot_mybatis_mapper_item (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  itemid NUMBER(19),
  name VARCHAR2(4000),
  content CLOB,
  namespace VARCHAR2(4000),
  itemtype NUMBER(19),
  columnname VARCHAR2(4000),
  jdbctype VARCHAR2(4000),
  property VARCHAR2(4000),
  resultmapid NUMBER(19)
);

-- entity: RESULTMAP
CREATE TABLE IF NOT EXISTS eot_mybatis_resultmap (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  id VARCHAR2(4000),
  type VARCHAR2(4000),
  name VARCHAR2(4000),
  tablename VARCHAR2(4000),
  basecontent VARCHAR2(4000),
  content VARCHAR2(4000),
  namespace VARCHAR2(4000),
  alias VARCHAR2(4000),
  prefix VARCHAR2(4000),
  gencontentflag NUMBER(19),
  usestatus NUMBER(19)
);

-- entity: RESULTMAPDETAIL
CREATE TABLE IF NOT EXISTS eot_mybatis_resultmap_detail (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  resultmapid NUMBER(19),
  detailid NUMBER(19),
  type NUMBER(19),
  property VARCHAR2(4000),
  javatype VARCHAR2(4000),
  resultmap VARCHAR2(4000),
  content VARCHAR2(4000)
);

-- entity: MybatisSelect
CREATE TABLE IF NOT EXISTS eot_mybatis_select (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  content CLOB,
  parametertype VARCHAR2(4000),
  resultmap VARCHAR2(4000),
  resulttype VARCHAR2(4000),
  id VARCHAR2(4000),
  namespace VARCHAR2(4000),
  tables VARCHAR2(4000),
  columns VARCHAR2(4000),
  wheres VARCHAR2(4000)
);

-- entity: MYBATISINCLUDE
CREATE TABLE IF NOT EXISTS eot_mybatis_select_inc (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  id VARCHAR2(4000),
  content CLOB,
  namespace VARCHAR2(4000),
  selectid NUMBER(19),
  refid VARCHAR2(4000)
);

-- entity: SELECTINCLUDE
CREATE TABLE IF NOT EXISTS eot_mybatis_select_include (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  includeid NUMBER(19)
);

-- entity: SELECTRESULTMAP
CREATE TABLE IF NOT EXISTS eot_mybatis_selectresultmap (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  resultmapid NUMBER(19),
  selectid NUMBER(19)
);

-- entity: MYBATISSQL
CREATE TABLE IF NOT EXISTS eot_mybatis_sql (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  id VARCHAR2(4000),
  content CLOB,
  namespace VARCHAR2(4000),
  prefix VARCHAR2(4000),
  alias VARCHAR2(4000),
  tablename VARCHAR2(4000)
);

-- entity: OpDefine
CREATE TABLE IF NOT EXISTS eot_op (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  opid NUMBER(19) NOT NULL PRIMARY KEY,
  opchname VARCHAR2(4000),
  opcode VARCHAR2(4000),
  openname VARCHAR2(4000),
  modulechname VARCHAR2(4000),
  moduleenname VARCHAR2(4000),
  groupchname VARCHAR2(4000),
  groupenname VARCHAR2(4000),
  sortno VARCHAR2(4000),
  usestatus NUMBER(19),
  tablename VARCHAR2(4000),
  viewname VARCHAR2(4000),
  groupresult VARCHAR2(4000),
  groupbyclause VARCHAR2(4000),
  sql VARCHAR2(4000),
  subsystemid NUMBER(19),
  groupid NUMBER(19),
  moduleid NUMBER(19)
);

-- entity: OpHelp
CREATE TABLE IF NOT EXISTS eot_op_help (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  helpid NUMBER(19) NOT NULL PRIMARY KEY,
  opid VARCHAR2(4000),
  opname VARCHAR2(4000),
  type NUMBER(19),
  memo VARCHAR2(4000),
  credate TIMESTAMP,
  inputman VARCHAR2(4000),
  usestatus NUMBER(19),
  pk VARCHAR2(4000),
  attachment VARCHAR2(4000),
  comefrom NUMBER(19),
  title VARCHAR2(4000),
  keyword VARCHAR2(4000),
  curvalue VARCHAR2(4000),
  defultvalue VARCHAR2(4000),
  authorizetype NUMBER(19),
  modifydate DATE,
  lastsyncdate DATE
);

-- entity: OpHelpDtl
CREATE TABLE IF NOT EXISTS eot_op_help_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  helpdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  attachment VARCHAR2(4000),
  orderno NUMBER(19),
  memo VARCHAR2(4000),
  pk VARCHAR2(4000),
  dtlpk VARCHAR2(4000)
);

-- entity: OpHyperlink
CREATE TABLE IF NOT EXISTS eot_op_hyperlink (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  linkid NUMBER(19) NOT NULL PRIMARY KEY,
  linkname VARCHAR2(4000),
  fromid VARCHAR2(4000),
  toopid VARCHAR2(4000),
  toopname VARCHAR2(4000),
  wheres VARCHAR2(4000),
  inputmanid NUMBER(19),
  credate TIMESTAMP
);

-- entity: OpHyperlinkDtl
CREATE TABLE IF NOT EXISTS eot_op_hyperlink_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  linkdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  qtype NUMBER(19),
  tocolname VARCHAR2(4000),
  fromcolname VARCHAR2(4000),
  linkid NUMBER(19)
);

-- entity: EotOpLog
CREATE TABLE IF NOT EXISTS eot_op_log (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  logid NUMBER(19) NOT NULL PRIMARY KEY,
  opid NUMBER(19),
  opname VARCHAR2(4000),
  employeeid NUMBER(19),
  employeename VARCHAR2(4000),
  credate TIMESTAMP,
  logtype NUMBER(19),
  memo VARCHAR2(4000)
);

-- entity: OpParam
CREATE TABLE IF NOT EXISTS eot_op_param (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  opid NUMBER(19),
  openname VARCHAR2(4000),
  key VARCHAR2(4000),
  value VARCHAR2(4000),
  memo VARCHAR2(4000)
);

-- entity: Operationlog
CREATE TABLE IF NOT EXISTS eot_operation_log (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  logid NUMBER(19) NOT NULL PRIMARY KEY,
  tableformname VARCHAR2(4000),
  tableformid VARCHAR2(4000),
  opchname VARCHAR2(4000),
  openname VARCHAR2(4000),
  memo VARCHAR2(4000),
  type NUMBER(19),
  batchno VARCHAR2(4000),
  orderid VARCHAR2(4000),
  commandname VARCHAR2(4000),
  commandid VARCHAR2(4000),
  logdate TIMESTAMP,
  employeeid NUMBER(19)
);

-- entity: EOTPickerDef
CREATE TABLE IF NOT EXISTS eot_picker_def (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  pickername VARCHAR2(4000),
  pickerclass VARCHAR2(4000),
  propertyname VARCHAR2(4000),
  usestatus VARCHAR2(4000)
);

-- entity: PrintTempConfig
CREATE TABLE IF NOT EXISTS eot_print_templet_setting (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  docid NUMBER(19) NOT NULL PRIMARY KEY,
  opid NUMBER(19),
  name VARCHAR2(4000),
  summmary VARCHAR2(4000),
  tableformid VARCHAR2(4000)
);

-- entity: PrintTempConfigDtl
CREATE TABLE IF NOT EXISTS eot_print_templet_setting_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  dtlid NUMBER(19) NOT NULL PRIMARY KEY,
  colname VARCHAR2(4000),
  printplanid NUMBER(19),
  checksql VARCHAR2(4000),
  subsystemid NUMBER(19),
  docid NUMBER(19)
);

-- entity: Printplan
CREATE TABLE IF NOT EXISTS eot_printplan (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  printplanid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19),
  filename VARCHAR2(4000),
  credate TIMESTAMP,
  printplanname VARCHAR2(4000),
  datatype NUMBER(19),
  printflagcolumn VARCHAR2(4000),
  printdatecolumn VARCHAR2(4000),
  printmanidcolumn VARCHAR2(4000),
  tablename VARCHAR2(4000),
  incolname VARCHAR2(4000),
  sqlrules VARCHAR2(4000),
  inputmanid NUMBER(19)
);

-- entity: Planchilds
CREATE TABLE IF NOT EXISTS eot_printplan_childs (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  printchildid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19)
);

-- entity: PrintplanParams
CREATE TABLE IF NOT EXISTS eot_printplan_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  paramsid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19),
  appmanid NUMBER(19),
  appdate TIMESTAMP,
  printplanid NUMBER(19),
  windowid NUMBER(19),
  opportunity NUMBER(19),
  printmanidcolumn VARCHAR2(4000),
  printdatacolumn VARCHAR2(4000),
  printflagcolumn VARCHAR2(4000),
  tablename VARCHAR2(4000),
  wheres VARCHAR2(4000)
);

-- entity: PrintplanSet
CREATE TABLE IF NOT EXISTS eot_printplan_set (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  setseqid NUMBER(19) NOT NULL PRIMARY KEY,
  tablename VARCHAR2(4000),
  columnname VARCHAR2(4000),
  relatecolum VARCHAR2(4000),
  valuecolumn VARCHAR2(4000),
  pkname VARCHAR2(4000),
  usestatus VARCHAR2(4000),
  printplanid NUMBER(19)
);

-- entity: Push
CREATE TABLE IF NOT EXISTS eot_push_def (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  pushid NUMBER(19) NOT NULL PRIMARY KEY,
  wheres VARCHAR2(4000),
  pushlevel NUMBER(19),
  opview VARCHAR2(4000),
  opchname VARCHAR2(4000),
  pushname VARCHAR2(4000)
);

-- entity: PushDtl
CREATE TABLE IF NOT EXISTS eot_push_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  pushdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  dtlwheres VARCHAR2(4000),
  roleid NUMBER(19),
  assigneeid NUMBER(19),
  pushid NUMBER(19)
);

-- entity: ReportDefDoc
CREATE TABLE IF NOT EXISTS eot_report_def_doc (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  reportdefid NUMBER(19) NOT NULL PRIMARY KEY,
  createdate TIMESTAMP,
  usestatus NUMBER(19),
  reportdeftype NUMBER(19),
  discribe VARCHAR2(4000),
  reportdefname VARCHAR2(4000)
);

-- entity: ReportDefDtl
CREATE TABLE IF NOT EXISTS eot_report_def_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  reportdefdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  groupcol VARCHAR2(4000),
  ycol VARCHAR2(4000),
  xcol VARCHAR2(4000),
  reportsql VARCHAR2(4000),
  defdtltype NUMBER(19),
  reportdefid NUMBER(19)
);

-- entity: ReportDefRole
CREATE TABLE IF NOT EXISTS eot_report_def_role (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  reportdefroleid NUMBER(19) NOT NULL PRIMARY KEY,
  reportdefid NUMBER(19),
  memo VARCHAR2(4000),
  dtlwheres VARCHAR2(4000),
  roleid NUMBER(19),
  assigneeid NUMBER(19)
);

-- entity: ReportDefTerm
CREATE TABLE IF NOT EXISTS eot_report_def_term (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  reporttermid NUMBER(19) NOT NULL PRIMARY KEY,
  defaultvalue VARCHAR2(4000),
  termtype NUMBER(19),
  reportdefdtlid NUMBER(19)
);

-- entity: ReportDoc
CREATE TABLE IF NOT EXISTS eot_report_doc (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  reportid NUMBER(19) NOT NULL PRIMARY KEY,
  reportname VARCHAR2(4000),
  filename VARCHAR2(4000),
  wheres VARCHAR2(4000)
);

-- entity: ReportDtl
CREATE TABLE IF NOT EXISTS eot_report_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  reportdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  fieldname VARCHAR2(4000),
  type NUMBER(19),
  reportid NUMBER(19),
  classtype NUMBER(19),
  qtype NUMBER(19),
  defvalue VARCHAR2(4000)
);

-- entity: ReportEmp
CREATE TABLE IF NOT EXISTS eot_report_emp (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  reportid NUMBER(19),
  memo VARCHAR2(4000),
  dtlwheres VARCHAR2(4000),
  roleid NUMBER(19),
  assigneeid NUMBER(19)
);

-- entity: EmpGrant, Role
CREATE TABLE IF NOT EXISTS eot_role (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  roleid NUMBER(19) NOT NULL PRIMARY KEY,
  rolename VARCHAR2(4000),
  roleopcode VARCHAR2(4000),
  usestatus NUMBER(19),
  developflag NUMBER(19),
  subsystemid NUMBER(19)
);

-- entity: RoleOp
CREATE TABLE IF NOT EXISTS eot_role_op (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  roleopid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19),
  roleid NUMBER(19),
  opid NUMBER(19)
);

-- entity: EOTRoleOpParam
CREATE TABLE IF NOT EXISTS eot_role_op_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  roleid NUMBER(19),
  opid NUMBER(19),
  roleopid NUMBER(19),
  tableformid VARCHAR2(4000),
  paramname VARCHAR2(4000),
  value VARCHAR2(4000),
  initvalue VARCHAR2(4000),
  description VARCHAR2(4000),
  paramsname_zh_cn VARCHAR2(4000)
);

-- entity: RolePickerParams
CREATE TABLE IF NOT EXISTS eot_role_picker_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  wheres VARCHAR2(4000),
  pickername VARCHAR2(4000),
  pickerclass VARCHAR2(4000),
  opid NUMBER(19),
  roleid NUMBER(19),
  formid VARCHAR2(4000)
);

-- entity: RoleopPrint
CREATE TABLE IF NOT EXISTS eot_roleop_print (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  autoflag NUMBER(19),
  usestatus NUMBER(19),
  roleopid NUMBER(19),
  printplanid NUMBER(19)
);

-- entity: SendSmInfo
CREATE TABLE IF NOT EXISTS eot_sendmessage_info (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  salesid NUMBER(19),
  batchno NUMBER(19),
  message VARCHAR2(4000),
  phonenumber VARCHAR2(4000),
  busitype NUMBER(19),
  usestatus NUMBER(19),
  dealcount NUMBER(19),
  successflag NUMBER(19),
  successdate TIMESTAMP,
  inputmanid NUMBER(19),
  credate TIMESTAMP,
  salerid NUMBER(19),
  subsystemid NUMBER(19)
);

-- entity: SqlGroup
CREATE TABLE IF NOT EXISTS eot_sql_group (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  groupid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  groupname VARCHAR2(4000)
);

-- entity: SqlItem
CREATE TABLE IF NOT EXISTS eot_sql_item (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  sqlitemid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  orderno NUMBER(19),
  wheres VARCHAR2(4000),
  sql VARCHAR2(4000),
  groupid NUMBER(19)
);

-- entity: EotSubSystemParam, SubsystemParamAuthority
CREATE TABLE IF NOT EXISTS eot_subsystem_param (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  value VARCHAR2(4000),
  key VARCHAR2(4000),
  subsystemid NUMBER(19)
);

-- entity: SubsystemParamAuDtl
CREATE TABLE IF NOT EXISTS eot_subsystem_param_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  usestatus NUMBER(19),
  credate TIMESTAMP,
  inputmanid NUMBER(19),
  functionmemo VARCHAR2(4000),
  function VARCHAR2(4000),
  seqid NUMBER(19)
);

-- entity: EOTSubsystemRoleOpParam
CREATE TABLE IF NOT EXISTS eot_subsystem_role_op_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  subsystemid NUMBER(19),
  roleid NUMBER(19),
  opid NUMBER(19),
  roleopid NUMBER(19),
  tableformid VARCHAR2(4000),
  viewid VARCHAR2(4000),
  paramname VARCHAR2(4000),
  value VARCHAR2(4000),
  initvalue VARCHAR2(4000),
  description VARCHAR2(4000),
  paramsname_zh_cn VARCHAR2(4000)
);

-- entity: EotSysParam, ParamAuthority
CREATE TABLE IF NOT EXISTS eot_sys_param (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  value VARCHAR2(4000),
  key VARCHAR2(4000)
);

-- entity: EotSysParamDtl
CREATE TABLE IF NOT EXISTS eot_sys_param_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  seqid NUMBER(19),
  function VARCHAR2(4000),
  functionmemo VARCHAR2(4000),
  inputmanid NUMBER(19),
  credate TIMESTAMP,
  usestatus NUMBER(19)
);

-- entity: EOTTableFormParams
CREATE TABLE IF NOT EXISTS eot_tableform_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  tableformid VARCHAR2(4000),
  content CLOB,
  version NUMBER(19),
  inputmanid NUMBER(19)
);

-- entity: TransLog
CREATE TABLE IF NOT EXISTS eot_trans_log (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  logid NUMBER(19) NOT NULL PRIMARY KEY,
  credate TIMESTAMP,
  content VARCHAR2(4000),
  loglevel NUMBER(19),
  jobid NUMBER(19)
);

-- entity: Transform
CREATE TABLE IF NOT EXISTS eot_transform (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  transformid NUMBER(19) NOT NULL PRIMARY KEY,
  transformname VARCHAR2(4000),
  priority NUMBER(19),
  memo VARCHAR2(4000),
  status NUMBER(19),
  classname VARCHAR2(4000),
  fromdatasourceid NUMBER(19),
  todatasourceid NUMBER(19)
);

-- entity: EOTUserFormParams
CREATE TABLE IF NOT EXISTS eot_user_form_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  formid VARCHAR2(4000),
  content CLOB,
  version NUMBER(19),
  inputmanid NUMBER(19)
);

-- entity: EOTUserMessage
CREATE TABLE IF NOT EXISTS eot_user_message (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  key VARCHAR2(4000),
  value VARCHAR2(4000)
);

-- entity: EOTUserTableFormParams
CREATE TABLE IF NOT EXISTS eot_user_tableform_params (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  tableformid VARCHAR2(4000),
  content CLOB,
  version NUMBER(19),
  inputmanid NUMBER(19)
);

-- entity: VidiochatConfig
CREATE TABLE IF NOT EXISTS eot_vidiochat_config (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  post NUMBER(19),
  ipaddr VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: Wfconfig
CREATE TABLE IF NOT EXISTS eot_wf_def (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  wfid NUMBER(19) NOT NULL PRIMARY KEY,
  name VARCHAR2(4000),
  tablename VARCHAR2(4000),
  pkname VARCHAR2(4000),
  tableformid NUMBER(19),
  opid NUMBER(19),
  wfname VARCHAR2(4000),
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  inputmanid NUMBER(19),
  credate TIMESTAMP
);

-- entity: WfconfigDtl
CREATE TABLE IF NOT EXISTS eot_wf_def_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  wfdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  wfid NUMBER(19),
  assigneeid NUMBER(19),
  roleid NUMBER(19),
  limittime NUMBER(19),
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  inputmanid NUMBER(19),
  credate TIMESTAMP
);

-- entity: WfRecord
CREATE TABLE IF NOT EXISTS eot_wf_record (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  recordid NUMBER(19) NOT NULL PRIMARY KEY,
  busikey NUMBER(19),
  pkname VARCHAR2(4000),
  pkvalue NUMBER(19),
  wf_name VARCHAR2(4000),
  wf_view VARCHAR2(4000),
  wf_abstract VARCHAR2(4000),
  wf_actionname VARCHAR2(4000),
  subsystemid NUMBER(19),
  memo VARCHAR2(4000),
  tablename VARCHAR2(4000),
  wf_type VARCHAR2(4000),
  recordname VARCHAR2(4000),
  wf_busikey NUMBER(19)
);

-- entity: WfRecordDtl
CREATE TABLE IF NOT EXISTS eot_wf_record_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  recorddtlid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  tablename VARCHAR2(4000),
  pkvalue NUMBER(19),
  pkname VARCHAR2(4000),
  wf_abstract VARCHAR2(4000),
  recordid NUMBER(19)
);

-- entity: WfconfigWarnData
CREATE TABLE IF NOT EXISTS eot_wf_warn_data (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  warnid NUMBER(19) NOT NULL PRIMARY KEY,
  name_ VARCHAR2(4000),
  id_ VARCHAR2(4000),
  tablename VARCHAR2(4000),
  business_key_ VARCHAR2(4000),
  pkname VARCHAR2(4000),
  wfid NUMBER(19)
);

-- entity: WindowInfo
CREATE TABLE IF NOT EXISTS eot_window_info (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  windowid NUMBER(19) NOT NULL PRIMARY KEY,
  ukey VARCHAR2(4000),
  windowname VARCHAR2(4000)
);

-- entity: PrescriptionDtl
CREATE TABLE IF NOT EXISTS gresa_prescription_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  prescriptiondtlid NUMBER(19) NOT NULL PRIMARY KEY,
  goodsqty NUMBER,
  yfyl NUMBER(19),
  price NUMBER,
  discount NUMBER,
  total_line NUMBER,
  memo VARCHAR2(4000),
  opcode VARCHAR2(4000),
  goodsname VARCHAR2(4000),
  goodsno VARCHAR2(4000),
  goodstype VARCHAR2(4000),
  goodsunit VARCHAR2(4000),
  prodarea VARCHAR2(4000),
  goodsid NUMBER(19),
  prescriptionid NUMBER(19),
  xshyid VARCHAR2(4000),
  xshy VARCHAR2(4000),
  zjm VARCHAR2(4000)
);

-- entity: EmpOpApply
CREATE TABLE IF NOT EXISTS gsp_emp_op_apply_doc (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  opapplyid NUMBER(19) NOT NULL PRIMARY KEY,
  approvemanid NUMBER(19),
  applymanid NUMBER(19),
  applydate TIMESTAMP,
  applydeptid NUMBER(19),
  inputmanid NUMBER(19),
  credate TIMESTAMP,
  usestatus NUMBER(19),
  entryid NUMBER(19),
  memo VARCHAR2(4000),
  warehid NUMBER(19)
);

-- entity: EmpOpApplyDtl
CREATE TABLE IF NOT EXISTS gsp_emp_op_apply_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  opapplydtlid NUMBER(19) NOT NULL PRIMARY KEY,
  opid NUMBER(19),
  optype NUMBER(19),
  approvemanid NUMBER(19),
  approvedate TIMESTAMP,
  dtlusestatus NUMBER(19),
  dtlmemo VARCHAR2(4000),
  approvemsg VARCHAR2(4000),
  opapplyid NUMBER(19)
);

-- entity: RecManage
CREATE TABLE IF NOT EXISTS gsp_employee_op (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  empopid NUMBER(19) NOT NULL PRIMARY KEY,
  approvemanid NUMBER(19),
  entryid NUMBER(19),
  warehid NUMBER(19),
  credate TIMESTAMP,
  opid NUMBER(19),
  deptid NUMBER(19),
  employeeid NUMBER(19)
);

-- entity: ManageOpList
CREATE TABLE IF NOT EXISTS gsp_manage_op_list (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  oplistid NUMBER(19) NOT NULL PRIMARY KEY,
  opid NUMBER(19),
  inputdate TIMESTAMP,
  inputmanid NUMBER(19),
  entryid NUMBER(19),
  warehid NUMBER(19)
);

-- entity: GspModifyRecord
CREATE TABLE IF NOT EXISTS gsp_modify_record (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  recordid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  usestatus NUMBER(19),
  inputmanid NUMBER(19),
  credate TIMESTAMP,
  content VARCHAR2(4000),
  newvalue VARCHAR2(4000),
  oldvalue VARCHAR2(4000),
  coltype NUMBER(19),
  colname VARCHAR2(4000),
  pkvalue NUMBER(19),
  pkname VARCHAR2(4000),
  tablename VARCHAR2(4000),
  recordtype VARCHAR2(4000),
  oldcombvalue VARCHAR2(4000),
  newcombvalue VARCHAR2(4000),
  oldpickervalue VARCHAR2(4000),
  newpickervalue VARCHAR2(4000),
  olddatevalue TIMESTAMP,
  newdatevalue TIMESTAMP,
  subsystemid NUMBER(19),
  companyid NUMBER(19)
);

-- entity: City
CREATE TABLE IF NOT EXISTS pub_city (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  cityid NUMBER(19) NOT NULL PRIMARY KEY,
  cityopcode VARCHAR2(4000),
  cityname VARCHAR2(4000),
  usestatus NUMBER(19),
  provinceid NUMBER(19),
  districtid NUMBER(19)
);

-- entity: DeptOfPlatForm
CREATE TABLE IF NOT EXISTS pub_company (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  selfflag NUMBER(19),
  printmanid NUMBER(19),
  printflag NUMBER(19),
  printdate TIMESTAMP,
  financeno VARCHAR2(4000),
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  companyid NUMBER(19) NOT NULL PRIMARY KEY,
  companyname VARCHAR2(4000),
  companyopcode VARCHAR2(4000),
  companypinyin VARCHAR2(4000),
  credate TIMESTAMP,
  parentcompanyid NUMBER(19),
  inputmanid NUMBER(19)
);

-- entity: Country
CREATE TABLE IF NOT EXISTS pub_country (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  countryid NUMBER(19) NOT NULL PRIMARY KEY,
  otcgrade NUMBER(19),
  usestatus NUMBER(19),
  hosgrade NUMBER(19),
  countryopcode VARCHAR2(4000),
  countrypinyin VARCHAR2(4000),
  countryname VARCHAR2(4000),
  cityid NUMBER(19)
);

-- entity: District
CREATE TABLE IF NOT EXISTS pub_district (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  districtid NUMBER(19) NOT NULL PRIMARY KEY,
  districtopcode VARCHAR2(4000),
  usestatus NUMBER(19),
  memo VARCHAR2(4000),
  districtname VARCHAR2(4000)
);

-- entity: EmployeeOfPlat
CREATE TABLE IF NOT EXISTS pub_employee (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  employeeid NUMBER(19) NOT NULL PRIMARY KEY,
  employeename VARCHAR2(4000),
  employeeno VARCHAR2(4000),
  opcode VARCHAR2(4000),
  pinyin VARCHAR2(4000),
  sex NUMBER(19),
  birthdate TIMESTAMP,
  idcard VARCHAR2(4000),
  email VARCHAR2(4000),
  phone VARCHAR2(4000),
  mobileno VARCHAR2(4000),
  address VARCHAR2(4000),
  memo VARCHAR2(4000),
  usestatus NUMBER(19),
  edulevel NUMBER(10),
  specialty VARCHAR2(4000),
  jobedu VARCHAR2(4000),
  station VARCHAR2(4000),
  selfflag NUMBER(19),
  financeno VARCHAR2(4000),
  hiscompanyid NUMBER(19),
  bp VARCHAR2(4000),
  pdapass VARCHAR2(4000),
  webpass VARCHAR2(4000),
  warehids VARCHAR2(4000),
  adress VARCHAR2(4000),
  inserttimeforhis TIMESTAMP,
  operatetimeforhis TIMESTAMP,
  deptid NUMBER(19),
  leavejobdate TIMESTAMP,
  leavejobstatus NUMBER(19)
);

-- entity: PasswdRule
CREATE TABLE IF NOT EXISTS pub_passwd_rule (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  ruleid NUMBER(19) NOT NULL PRIMARY KEY,
  regex VARCHAR2(4000),
  ruletype NUMBER(19),
  memo VARCHAR2(4000)
);

-- entity: Province
CREATE TABLE IF NOT EXISTS pub_province (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  provinceid NUMBER(19) NOT NULL PRIMARY KEY,
  provinceopcode VARCHAR2(4000),
  provincename VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: SerialNumber
CREATE TABLE IF NOT EXISTS pub_serialno (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  serialnoid NUMBER(19) NOT NULL PRIMARY KEY,
  resettype NUMBER(19),
  template VARCHAR2(4000),
  currentvalue NUMBER(19),
  serialnoname VARCHAR2(4000)
);

-- entity: SerialNumberDtl
CREATE TABLE IF NOT EXISTS pub_serialno_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  serialnodtlid NUMBER(19) NOT NULL PRIMARY KEY,
  currentvalue NUMBER(19),
  serialnoday NUMBER(19),
  serialnomonth NUMBER(19),
  serialnoyear NUMBER(19),
  serialnoid NUMBER(19)
);

-- entity: SysDdl
CREATE TABLE IF NOT EXISTS sys_ddl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  sysid NUMBER(19) NOT NULL PRIMARY KEY,
  memo VARCHAR2(4000),
  tablecolumn VARCHAR2(4000),
  keyword VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- entity: SysDdlDtl
CREATE TABLE IF NOT EXISTS sys_ddl_dtl (
  processinstanceid VARCHAR2(4000),
  wf_status NUMBER(19),
  sysdtlid NUMBER(19) NOT NULL PRIMARY KEY,
  sysid NUMBER(19),
  ddlid NUMBER(19),
  ddlname VARCHAR2(4000),
  usestatus NUMBER(19)
);

-- tables used only in SQL strings of the platform
CREATE TABLE IF NOT EXISTS eot_module_list (
  moduleid NUMBER(19) NOT NULL PRIMARY KEY,
  modulename VARCHAR2(200),
  memo VARCHAR2(4000),
  usestatus NUMBER(19)
);

CREATE TABLE IF NOT EXISTS eot_server_address (
  id NUMBER(19) NOT NULL PRIMARY KEY,
  servername VARCHAR2(200),
  serveraddress VARCHAR2(400),
  type NUMBER(19),
  memo VARCHAR2(4000),
  usestatus NUMBER(19)
);

CREATE TABLE IF NOT EXISTS eot_server_user (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  serverid NUMBER(19),
  userid NUMBER(19)
);

CREATE TABLE IF NOT EXISTS eot_system_employee (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  subsystemid NUMBER(19)
);

CREATE TABLE IF NOT EXISTS eot_user_companyname (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  companyname VARCHAR2(400)
);

CREATE TABLE IF NOT EXISTS eot_scheduled_task (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  name VARCHAR2(200),
  status VARCHAR2(20),
  memo VARCHAR2(4000)
);

CREATE TABLE IF NOT EXISTS pub_employee_passwd (
  passwdid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  webpass VARCHAR2(200),
  credate DATE,
  expireddate DATE
);

CREATE TABLE IF NOT EXISTS pub_employee_exp (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  subsystemid NUMBER(19)
);

CREATE TABLE IF NOT EXISTS sys_npbusi_config (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  entryid VARCHAR2(40),
  keyword VARCHAR2(200),
  value VARCHAR2(4000),
  memo VARCHAR2(4000)
);

-- stock in/out documents: only the columns the warning-light job reads (equipControl_getcautLightTask,
-- EquipControlTableForm.getcautLightTask)
CREATE TABLE IF NOT EXISTS wms_st_io_doc (
  inoutid NUMBER(19) NOT NULL PRIMARY KEY,
  rfflag NUMBER(19),
  inoutflag NUMBER(19),
  comefrom NUMBER(19)
);

-- doctors of the video consultation: only the columns the refusal of a video request writes
-- (system_refuseFriendVideoReq)
CREATE TABLE IF NOT EXISTS resa_doctor (
  doctorid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  usestatus NUMBER(19)
);

-- employees' stations and the stations' levels: the candidate rules of the approval tasks (WfTaskListener)
CREATE TABLE IF NOT EXISTS pub_station (
  stationid NUMBER(19) NOT NULL PRIMARY KEY,
  stationname VARCHAR2(400),
  stationlevel NUMBER(19)
);

CREATE TABLE IF NOT EXISTS oa_empsta (
  seqid NUMBER(19) NOT NULL PRIMARY KEY,
  employeeid NUMBER(19),
  stationid NUMBER(19),
  partdeptid NUMBER(19)
);

-- stored procedure of wfconfig cleanByPkid / wfconfigWarnData cleanWf: {call deletewfinstancebybuskey_pro(buskey, deployment name)}
CREATE ALIAS IF NOT EXISTS deletewfinstancebybuskey_pro FOR "com.meldavan.platform.wfconfig.service.WfInstanceProcedure.deleteWfInstanceByBuskey";

-- dictionary view read by every combo box (entity SysDdlAll, sysDdlAll_* requests)
CREATE OR REPLACE VIEW sys_ddl_all_v AS
SELECT t.sysdtlid, d.sysid, d.keyword, d.tablecolumn, CAST(t.ddlid AS VARCHAR2(40)) ddlid, t.ddlname,
       d.memo, CAST('sys_ddl' AS VARCHAR2(40)) comefrom, t.usestatus,
       CAST(NULL AS VARCHAR2(4000)) processinstanceid, CAST(NULL AS NUMBER(19)) wf_status
  FROM sys_ddl d JOIN sys_ddl_dtl t ON t.sysid = d.sysid;

-- the Oracle dictionary views the code generator reads (SystemService.getTableCols: the table's key and
-- columns with their Oracle type names), over H2's INFORMATION_SCHEMA
CREATE OR REPLACE VIEW user_tab_columns AS
SELECT c.table_name, c.column_name,
       CASE WHEN c.data_type = 'CHARACTER VARYING' THEN 'VARCHAR2'
            WHEN c.data_type IN ('NUMERIC', 'DECIMAL', 'DECFLOAT', 'BIGINT', 'INTEGER', 'SMALLINT', 'TINYINT') THEN 'NUMBER'
            WHEN c.data_type = 'TIMESTAMP' AND c.datetime_precision = 0 THEN 'DATE'
            WHEN c.data_type = 'TIMESTAMP' THEN 'TIMESTAMP(' || c.datetime_precision || ')'
            ELSE c.data_type END data_type,
       CASE WHEN c.character_maximum_length IS NOT NULL THEN c.character_maximum_length
            WHEN c.data_type = 'TIMESTAMP' AND c.datetime_precision = 0 THEN 7
            WHEN c.data_type = 'TIMESTAMP' THEN 11 ELSE 22 END data_length,
       c.numeric_precision data_precision, c.numeric_scale data_scale,
       CASE c.is_nullable WHEN 'YES' THEN 'Y' ELSE 'N' END nullable, c.ordinal_position column_id
  FROM information_schema.columns c WHERE c.table_schema = 'PUBLIC';
CREATE OR REPLACE VIEW user_col_comments AS
SELECT c.table_name, c.column_name, c.remarks comments FROM information_schema.columns c WHERE c.table_schema = 'PUBLIC';
CREATE OR REPLACE VIEW user_constraints AS
SELECT t.constraint_name,
       CASE t.constraint_type WHEN 'PRIMARY KEY' THEN 'P' WHEN 'UNIQUE' THEN 'U' WHEN 'FOREIGN KEY' THEN 'R' ELSE 'C' END constraint_type,
       t.table_name
  FROM information_schema.table_constraints t WHERE t.table_schema = 'PUBLIC';
CREATE OR REPLACE VIEW user_cons_columns AS
SELECT k.constraint_name, k.table_name, k.column_name, k.ordinal_position position
  FROM information_schema.key_column_usage k WHERE k.table_schema = 'PUBLIC';

-- sequences
CREATE SEQUENCE IF NOT EXISTS collect_field_doc_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS collect_field_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS collect_plan_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS collect_sa_info_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS collect_user_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_approve_comefrom_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_approve_param_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_approve_term_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_datasource_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_efiles_file_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_efiles_link_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_efiles_op_class_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_electron_files_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_employee_role_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_equip_control_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_ftp_config_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_group_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_job_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_job_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_login_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_logistics_com_transfer_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_logistics_company_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_logistics_expressno_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_logistics_man_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_logistics_record_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mac_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_message_type_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_module_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_association_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_mapper_item_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_resultmap_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_select_inc_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_select_include_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_select_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_mybatis_sql_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_help_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_help_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_hyperlink_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_hyperlink_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_log_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_param_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_op_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_operation_log_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_picker_def_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_print_templet_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_print_templet_setting_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_printplan_childs_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_printplan_params_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_printplan_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_printplan_set_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_push_def_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_push_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_def_doc_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_def_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_def_role_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_def_term_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_doc_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_report_emp_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_role_op_params_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_role_op_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_role_picker_params_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_role_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_roleop_print_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_sendmessage_info_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_sql_group_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_sql_item_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_subsystem_param_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_subsystem_param_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_sys_param_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_sys_param_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_tableform_params_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_trans_log_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_transform_seq START WITH 1000;
-- serial number of a table transfer batch (AbstractTrans, system_getSeqValue)
CREATE SEQUENCE IF NOT EXISTS eot_trans_serialnumber_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_user_message_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_vidiochat_config_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_wf_def_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_wf_def_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_wf_record_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_wf_record_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_wf_warn_data_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS eot_window_info_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS gresa_prescription_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS gsp_emp_op_apply_doc_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS gsp_emp_op_apply_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS gsp_employee_op_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS gsp_manage_op_list_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS gsp_modify_record_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS mybatis_selectresultmap_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_city_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_company_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_country_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_district_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_employee_passwd_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_employee_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_passwd_rule_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_province_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_serialno_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS pub_serialno_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS resultmap_detail_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS sys_ddl_dtl_seq START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS sys_ddl_seq START WITH 1000;
