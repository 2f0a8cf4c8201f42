-- Seed data of an empty platform database (loaded once, when pub_employee is empty; see
-- applicationContext.xml): one company, the administrator employee "admin" with role "系统管理员",
-- two employees with role "普通用户", the menu (eot_module -> eot_group -> eot_op, openname = the
-- client's view bean id) with every screen granted to the administrator's role, a few data
-- dictionary rows, and rows of the screens that hide new/save (approval sources, collect fields).
-- Seeded ids stay below 1000, where every sequence of schema.sql starts.
-- The administrator is employee 0 (the code's superuser) and logs in with account admin (or employee
-- id 0) and password admin; zhangsan and lisi log in with password 123456. webpass holds the MD5 of
-- the password as the client sends it (MD5Util, as in the reset-password dialog).

INSERT INTO pub_company (companyid, companyname, companyopcode, companypinyin, usestatus, selfflag, credate) VALUES (1, '示例公司', '0001', 'slgs', 1, 1, SYSDATE);
INSERT INTO pub_employee (employeeid, employeename, employeeno, opcode, pinyin, usestatus, webpass, deptid, selfflag) VALUES (0, '系统管理员', '0001', 'admin', 'xtgly', 1, '21232f297a57a5a743894a0e4a801fc3', 1, 1);
INSERT INTO eot_role (roleid, rolename, roleopcode, usestatus, developflag) VALUES (1, '系统管理员', 'admin', 1, 1);
INSERT INTO eot_employee_role (employeeroleid, employeeid, roleid, usestatus) VALUES (1, 0, 1, 1);
-- two employees with a role of their own, for 人员授权 to grant and to log in beside the administrator
INSERT INTO pub_employee (employeeid, employeename, employeeno, opcode, pinyin, usestatus, webpass, deptid, selfflag) VALUES (101, '张三', '0101', 'zhangsan', 'zs', 1, 'e10adc3949ba59abbe56e057f20f883e', 1, 1);
INSERT INTO pub_employee (employeeid, employeename, employeeno, opcode, pinyin, usestatus, webpass, deptid, selfflag) VALUES (102, '李四', '0102', 'lisi', 'ls', 1, 'e10adc3949ba59abbe56e057f20f883e', 1, 1);
INSERT INTO eot_role (roleid, rolename, roleopcode, usestatus, developflag) VALUES (2, '普通用户', 'user', 1, 0);
INSERT INTO eot_employee_role (employeeroleid, employeeid, roleid, usestatus) VALUES (2, 101, 2, 1);
INSERT INTO eot_employee_role (employeeroleid, employeeid, roleid, usestatus) VALUES (3, 102, 2, 1);
-- the administrator holds station 1, whose holders approve the approval process's 审批 task (processes/*.bpmn20.xml)
INSERT INTO pub_station (stationid, stationname, stationlevel) VALUES (1, '质量负责人', 1);
INSERT INTO oa_empsta (seqid, employeeid, stationid, partdeptid) VALUES (1, 0, 1, 1);

-- menu
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (1, 1, '权限管理', '权限管理');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (101, '用户与权限', '用户与权限', 101, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (1, '模块定义', '0001', 'moduleView', '权限管理', 'authorization', '用户与权限', 'userRight', '0001', 1, 101, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (2, '功能分组', '0002', 'groupView', '权限管理', 'authorization', '用户与权限', 'userRight', '0002', 1, 101, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (3, '功能定义', '0003', 'opDefineView', '权限管理', 'authorization', '用户与权限', 'userRight', '0003', 1, 101, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (5, '角色定义', '0005', 'roleView', '权限管理', 'authorization', '用户与权限', 'userRight', '0005', 1, 101, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (6, '角色选择器参数', '0006', 'rolePickerParamsView', '权限管理', 'authorization', '用户与权限', 'userRight', '0006', 1, 101, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (7, '人员授权', '0007', 'empGrantView', '权限管理', 'authorization', '用户与权限', 'userRight', '0007', 1, 101, 1);
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (102, '受控功能', '受控功能', 102, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (8, '功能授权申请', '0008', 'empOpApplyView', '权限管理', 'authorization', '受控功能', 'controlledOp', '0008', 1, 102, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (9, '受控功能清单', '0009', 'manageOpListView', '权限管理', 'authorization', '受控功能', 'controlledOp', '0009', 1, 102, 1);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (10, '受控功能授权记录', '0010', 'recManageView', '权限管理', 'authorization', '受控功能', 'controlledOp', '0010', 1, 102, 1);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (2, 2, '系统配置', '系统配置');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (201, '参数与字典', '参数与字典', 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (11, '数据字典', '0011', 'sysDdlView', '系统配置', 'system', '参数与字典', 'param', '0011', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (12, '系统参数', '0012', 'eotSysParamView', '系统配置', 'system', '参数与字典', 'param', '0012', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (13, '系统参数明细', '0013', 'eotSysParamDtlView', '系统配置', 'system', '参数与字典', 'param', '0013', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (14, '子系统参数', '0014', 'eotSubSystemParamView', '系统配置', 'system', '参数与字典', 'param', '0014', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (15, '子系统参数权限', '0015', 'subsystemParamAuthorityView', '系统配置', 'system', '参数与字典', 'param', '0015', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (16, '子系统参数权限明细', '0016', 'subsystemParamAuDtlView', '系统配置', 'system', '参数与字典', 'param', '0016', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (17, '参数权限', '0017', 'paramAuthorityView', '系统配置', 'system', '参数与字典', 'param', '0017', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (18, '单据编号规则', '0018', 'serialNumberView', '系统配置', 'system', '参数与字典', 'param', '0018', 1, 201, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (19, '单据编号规则明细', '0019', 'serialNumberDtlView', '系统配置', 'system', '参数与字典', 'param', '0019', 1, 201, 2);
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (202, '系统设置', '系统设置', 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (20, 'FTP配置', '0020', 'ftpConfigView', '系统配置', 'system', '系统设置', 'setting', '0020', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (21, '视频会话配置', '0021', 'vidiochatConfigView', '系统配置', 'system', '系统设置', 'setting', '0021', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (22, '自定义列标题', '0022', 'eOTUserMessageView', '系统配置', 'system', '系统设置', 'setting', '0022', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (23, '列样式配置', '0023', 'eOTColsConfigView', '系统配置', 'system', '系统设置', 'setting', '0023', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (24, '操作帮助', '0024', 'opHelpView', '系统配置', 'system', '系统设置', 'setting', '0024', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (26, '功能链接', '0026', 'opHyperlinkView', '系统配置', 'system', '系统设置', 'setting', '0026', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (28, 'SQL分组', '0028', 'sqlGroupView', '系统配置', 'system', '系统设置', 'setting', '0028', 1, 202, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (29, 'SQL条目', '0029', 'sqlItemView', '系统配置', 'system', '系统设置', 'setting', '0029', 1, 202, 2);
-- a simple op screen (SimpleOpView over the table or view named in tablename; descriptor id = openname)
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid, tablename) VALUES (90, '字典一览', '0090', 'sysDdlItemsView', '系统配置', 'system', '系统设置', 'setting', '0090', 1, 202, 2, 'sys_ddl_all_v');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (203, '日志记录', '日志记录', 203, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (30, '操作日志', '0030', 'eotOpLogView', '系统配置', 'system', '日志记录', 'log', '0030', 1, 203, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (31, '操作记录', '0031', 'operationlogView', '系统配置', 'system', '日志记录', 'log', '0031', 1, 203, 2);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (32, '质量数据修改记录', '0032', 'gspModifyRecordView', '系统配置', 'system', '日志记录', 'log', '0032', 1, 203, 2);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (3, 3, '打印与报表', '打印与报表');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (301, '打印', '打印', 301, 3);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (33, '打印方案', '0033', 'printplanView', '打印与报表', 'print', '打印', 'printplan', '0033', 1, 301, 3);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (35, '打印模板设置', '0035', 'printTempConfigView', '打印与报表', 'print', '打印', 'printplan', '0035', 1, 301, 3);
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (302, '报表', '报表', 302, 3);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (36, '报表定义', '0036', 'reportDefDocView', '打印与报表', 'print', '报表', 'report', '0036', 1, 302, 3);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (40, '报表定义(旧)', '0040', 'reportDocView', '打印与报表', 'print', '报表', 'report', '0040', 1, 302, 3);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (41, '报表定义明细(旧)', '0041', 'reportDtlView', '打印与报表', 'print', '报表', 'report', '0041', 1, 302, 3);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (4, 4, '工作流', '工作流');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (401, '流程', '流程', 401, 4);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (42, '工作流定义', '0042', 'wfconfigView', '工作流', 'workflow', '流程', 'wfdef', '0042', 1, 401, 4);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (45, '工作流记录', '0045', 'wfRecordView', '工作流', 'workflow', '流程', 'wfdef', '0045', 1, 401, 4);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (46, '工作流记录明细', '0046', 'wfRecordDtlView', '工作流', 'workflow', '流程', 'wfdef', '0046', 1, 401, 4);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (47, '流程设计', '0047', 'wfDesignView', '工作流', 'workflow', '流程', 'wfdef', '0047', 1, 401, 4);
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (402, '审批', '审批', 402, 4);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (48, '审批来源', '0048', 'approveManageView', '工作流', 'workflow', '审批', 'approve', '0048', 1, 402, 4);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (49, '审批条件', '0049', 'approveTermView', '工作流', 'workflow', '审批', 'approve', '0049', 1, 402, 4);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (5, 5, '文件与档案', '文件与档案');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (501, '电子档案', '电子档案', 501, 5);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (51, '电子档案功能', '0051', 'efilesOpView', '文件与档案', 'files', '电子档案', 'efiles', '0051', 1, 501, 5);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (52, '电子档案链接', '0052', 'efilesLinkView', '文件与档案', 'files', '电子档案', 'efiles', '0052', 1, 501, 5);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (53, '电子文件前缀', '0053', 'eotElectronFilesView', '文件与档案', 'files', '电子档案', 'efiles', '0053', 1, 501, 5);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (6, 6, '消息', '消息');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (601, '推送与短信', '推送与短信', 601, 6);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (54, '推送定义', '0054', 'pushView', '消息', 'message', '推送与短信', 'push', '0054', 1, 601, 6);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (56, '短信类型', '0056', 'smsTypeView', '消息', 'message', '推送与短信', 'push', '0056', 1, 601, 6);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (57, '短信发送记录', '0057', 'sendSmInfoView', '消息', 'message', '推送与短信', 'push', '0057', 1, 601, 6);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (7, 7, '物流', '物流');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (701, '物流', '物流', 701, 7);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (58, '物流公司', '0058', 'logisticsCompanyView', '物流', 'logistics', '物流', 'logistics', '0058', 1, 701, 7);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (61, '收发件人', '0061', 'logisticsManView', '物流', 'logistics', '物流', 'logistics', '0061', 1, 701, 7);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (62, '物流记录', '0062', 'logisticsRecordView', '物流', 'logistics', '物流', 'logistics', '0062', 1, 701, 7);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (8, 8, '数据交换', '数据交换');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (801, '数据转换', '数据转换', 801, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (63, '数据源', '0063', 'dataSourceView', '数据交换', 'exchange', '数据转换', 'trans', '0063', 1, 801, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (64, '转换定义', '0064', 'transformView', '数据交换', 'exchange', '数据转换', 'trans', '0064', 1, 801, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (65, '作业定义', '0065', 'jobView', '数据交换', 'exchange', '数据转换', 'trans', '0065', 1, 801, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (66, '作业控制', '0066', 'transControlView', '数据交换', 'exchange', '数据转换', 'trans', '0066', 1, 801, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (67, '转换日志', '0067', 'transLogView', '数据交换', 'exchange', '数据转换', 'trans', '0067', 1, 801, 8);
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (802, '数据采集', '数据采集', 802, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (68, '采集字段定义', '0068', 'collectFieldDocView', '数据交换', 'exchange', '数据采集', 'collect', '0068', 1, 802, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (70, '采集用户', '0070', 'collectUserView', '数据交换', 'exchange', '数据采集', 'collect', '0070', 1, 802, 8);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (71, '采集计划', '0071', 'collectPlanView', '数据交换', 'exchange', '数据采集', 'collect', '0071', 1, 802, 8);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (9, 9, '设备', '设备');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (901, '设备控制', '设备控制', 901, 9);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (72, '设备控制', '0072', 'equipControlView', '设备', 'equipment', '设备控制', 'equip', '0072', 1, 901, 9);
INSERT INTO eot_module (moduleid, sortno, modulename, modulename_zh_cn) VALUES (10, 10, '开发工具', '开发工具');
INSERT INTO eot_group (groupid, groupname, groupname_zh_cn, sortno, moduleid) VALUES (100, 'MyBatis配置', 'MyBatis配置', 1001, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (73, 'MyBatis查询配置', '0073', 'mybatisSelectView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0073', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (74, '结果映射', '0074', 'rESULTMAPView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0074', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (76, 'SQL片段', '0076', 'mYBATISSQLView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0076', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (77, 'SQL片段引用', '0077', 'mYBATISINCLUDEView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0077', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (78, '关联映射', '0078', 'mYBATISASSOCIATIONView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0078', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (79, 'Mapper条目', '0079', 'mAPPERITEMView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0079', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (80, '查询引用片段', '0080', 'sELECTINCLUDEView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0080', 1, 100, 10);
INSERT INTO eot_op (opid, opchname, opcode, openname, modulechname, moduleenname, groupchname, groupenname, sortno, usestatus, groupid, moduleid) VALUES (81, '查询结果映射', '0081', 'sELECTRESULTMAPView', '开发工具', 'devtools', 'MyBatis配置', 'mybatis', '0081', 1, 100, 10);

-- every operation granted to the administrator role
INSERT INTO eot_role_op (roleopid, usestatus, roleid, opid) SELECT opid, 1, 1, opid FROM eot_op;

-- data dictionary (sys_ddl / sys_ddl_dtl, read through the view sys_ddl_all_v)
INSERT INTO sys_ddl (sysid, keyword, tablecolumn, memo, usestatus) VALUES (1, 'usestatus', 'usestatus', '使用状态', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (1, 1, 0, '停用', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (2, 1, 1, '正常', 1);
INSERT INTO sys_ddl (sysid, keyword, tablecolumn, memo, usestatus) VALUES (2, 'sex', 'sex', '性别', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (3, 2, 1, '男', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (4, 2, 2, '女', 1);
INSERT INTO sys_ddl (sysid, keyword, tablecolumn, memo, usestatus) VALUES (3, 'appstatus', 'appstatus', '审批状态', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (5, 3, 0, '初始', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (6, 3, 1, '待审批', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (7, 3, 2, '通过', 1);
INSERT INTO sys_ddl_dtl (sysdtlid, sysid, ddlid, ddlname, usestatus) VALUES (8, 3, 3, '不通过', 1);

-- approval sources with their conditions and parameters, and collect field definitions: their
-- screens hide new and save (start/stop act on these rows)
INSERT INTO eot_approve_comefrom (approveid, name, usestatus, memo, key) VALUES (1, '出库审批', 0, '出库单', 1);
INSERT INTO eot_approve_comefrom (approveid, name, usestatus, memo, key) VALUES (2, '入库审批', 0, '入库单', 2);
INSERT INTO eot_approve_term (termid, approveid, name, usestatus, key, sqlwhere, bewrite) VALUES (1, 1, '金额超限', 0, 1, 'amount > :limit', '金额超过限额');
INSERT INTO eot_approve_term (termid, approveid, name, usestatus, key, sqlwhere, bewrite) VALUES (2, 1, '数量超限', 0, 2, 'qty > :limit', '数量超过限额');
INSERT INTO eot_approve_param (paramid, termid, key, value, usestatus, memo) VALUES (1, 1, 'limit', '10000', 1, '金额限额');
INSERT INTO eot_approve_param (paramid, termid, key, value, usestatus, memo) VALUES (2, 2, 'limit', '100', 1, '数量限额');
INSERT INTO collect_field_doc (functionid, functionname, tablename) VALUES (1, '销售数据', 'collect_sa_info');
INSERT INTO collect_field_doc (functionid, functionname, tablename) VALUES (2, '库存数据', NULL);
