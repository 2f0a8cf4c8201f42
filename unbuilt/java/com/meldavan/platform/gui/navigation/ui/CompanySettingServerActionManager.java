/*
 * Implements the CompanyBox operations on top of AbstractServerActionManager for company settings,
 * lookup tables, messages, user groups, help servers and temporary import data. Every method
 * answers at once with a fixed value and touches no state: object and collection queries give
 * null, counts give 0, existence checks give false, and void updates, deletes and imports do
 * nothing. The class keeps no fields, so calls need no order and instances share nothing. None of
 * the bodies throw, though each signature declares Exception.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanySettingServerActionManager extends AbstractServerActionManager implements CompanyBox {

    /**
     * Returns null, so the parent class gets no module name from this subclass whenever it asks.
     */
    @Override
    protected String getModuleName() {
        return null;
    }

    /**
     * Returns null on every call, so code that reads fields of the company settings must check for
     * null first.
     */
    @Override
    public CompanyVO getCompanySettings() throws Exception {
        return null;
    }

    /**
     * The passed companyVO is neither kept nor echoed back; the result is null even when the
     * argument is non-null.
     */
    @Override
    public CompanyVO updateCompanySettings(CompanyVO companyVO) throws Exception {
        return null;
    }

    /**
     * initStep is ignored and the result is null, so no updated company comes back to the caller.
     */
    @Override
    public CompanyVO updateInitStep(String initStep) throws Exception {
        return null;
    }

    /**
     * The icon bytes are dropped, and getCompanyHome below still returns null, so saving and then
     * reading the home icon gives back nothing.
     */
    @Override
    public void updateCompanyHome(byte[] companyHomeIcon) throws Exception {
    }

    @Override
    public byte[] getCompanyHome() throws Exception {
        return null;
    }

    /**
     * As with the home icon, the license bytes are discarded here and getLicense returns null, so
     * a saved license cannot be read back.
     */
    @Override
    public void updateLicense(byte[] license) throws Exception {

    }

    @Override
    public byte[] getLicense() throws Exception {
        return null;
    }

    /**
     * Gives 0 for any pattern, null or empty included, so a uniqueness check that treats 0 as free
     * always passes.
     */
    @Override
    public int getBuyerCodeCountByBuyerCodeLike(String buyerCode) throws Exception {
        return 0;
    }

    @Override
    public void deleteBuyerCode(String buyerCode) throws Exception {

    }

    /**
     * Neither code is read; after a replace, counting the new code still gives 0.
     */
    @Override
    public void replaceBuyerCode(String oldBuyerCode, String newBuyerCode) throws Exception {

    }

    /**
     * Both part-type counts are 0 and isPartTypeExist below is false, so no part-type code is ever
     * reported as taken.
     */
    @Override
    public int getAllPartTypeCount() throws Exception {
        return 0;
    }

    @Override
    public int getPartTypeCountByTypeLike(String type) throws Exception {
        return 0;
    }

    @Override
    public boolean isPartTypeExist(String partTypeCode) throws Exception {
        return false;
    }

    @Override
    public int getAllCurrencyCount() throws Exception {
        return 0;
    }

    /**
     * The currency delete and both update forms change nothing; getAllCurrencyCount above stays 0
     * regardless.
     */
    @Override
    public void deleteCurrency(String code) throws Exception {

    }

    @Override
    public void updateCurrencyBySql(String currencyCode, String plAccountNumber) throws Exception {

    }

    @Override
    public void updateCurrencyById(String id, String currencyCode, boolean isBaseCurrency) throws Exception {

    }

    /**
     * Collections here are null, not empty, so iterating the result without a null check throws
     * NullPointerException.
     */
    @Override
    public Collection<String> getAllAccountsByCurrency(boolean isBaseCurrency) throws Exception {
        return null;
    }

    /**
     * Account lookups by currency give null for every code and for both values of isBaseCurrency.
     */
    @Override
    public String getAccountByCurrency(String currencyCode, boolean isBaseCurrency) throws Exception {
        return null;
    }

    @Override
    public Collection<String> getAllAppArpAccountsByCurrency(boolean isBaseCurrency) throws Exception {
        return null;
    }

    /**
     * updateAppArpCurrencyById ignores id, code and flag just as updateCurrencyById does.
     */
    @Override
    public void updateAppArpCurrencyById(String id, String currencyCode, boolean isBaseCurrency) throws Exception {

    }

    @Override
    public String getAppArAccountByCurrency(String currencyCode, boolean isBaseCurrency) throws Exception {
        return null;
    }

    /**
     * Returns null for every date and currency, so multiplying by the rate without a check throws
     * NullPointerException.
     */
    @Override
    public BigDecimal getCurrencyExchangeRate(Date fromedDate, String currencyCode) throws Exception {
        return null;
    }

    /**
     * Both overloads give 0, whether or not a unitCode is supplied.
     */
    @Override
    public int getAllWeightUnitCount(String unitCode) throws Exception {
        return 0;
    }

    @Override
    public int getAllWeightUnitCount() throws Exception {
        return 0;
    }

    @Override
    public void deleteWeightUnit(String strId) throws Exception {

    }

    /**
     * Neither account number is read; nothing is renamed.
     */
    @Override
    public void updateAccountNumber(String accountNumber, String newAccountNumber) throws Exception {

    }

    @Override
    public int getAllSalesTaxAccount() throws Exception {
        return 0;
    }

    @Override
    public int getAllPurchaseTaxAccount() throws Exception {
        return 0;
    }

    /**
     * Tax-account lookups return null for any taxRate, and the two count methods above return 0.
     */
    @Override
    public String getSalesTaxAccount(BigDecimal taxRate) throws Exception {
        return null;
    }

    @Override
    public String getPurchaseTaxAccount(BigDecimal taxRate) throws Exception {
        return null;
    }

    @Override
    public int getAllZipCodeTaxByTaxType(String taxTypeCode) throws Exception {
        return 0;
    }

    /**
     * False for every tax type and zip code pair, nulls included.
     */
    @Override
    public boolean isTaxRateExist(String taxTypeCode, String zipCode) throws Exception {
        return false;
    }

    @Override
    public int getAllDocumentServerSettings() throws Exception {
        return 0;
    }

    @Override
    public void deleteDocumentServerByPk(String pk) throws Exception {

    }

    /**
     * No document server name, duplicate or not, is ever reported as existing.
     */
    @Override
    public boolean isDocumentServerExist(String name) throws Exception {
        return false;
    }

    @Override
    public int getAllPrintLogoCount() throws Exception {
        return 0;
    }

    @Override
    public void deletePrintLogo(String strId) throws Exception {

    }

    /**
     * Both deleteTermsCondition overloads, by purchase order type and by int id, leave everything
     * as it was.
     */
    @Override
    public void deleteTermsCondition(String purchaseOrderType) throws Exception {

    }

    @Override
    public void deleteTermsCondition(int id) throws Exception {
        
    }

    @Override
    public int getAllTermsConditionsCount() throws Exception {
        return 0;
    }

    /**
     * No connection is opened and none of the arguments is read; the result is false for any
     * server, port, SSL flag and credentials, so a caller reporting the test shows a failed
     * connection.
     */
    @Override
    public boolean testSmtpConnect(
            String smtpServer, int smtpPort, boolean useSSL, String userAddress, String password)
            throws Exception {
        return false;
    }

    /**
     * Returns null and does not read mailText, so the caller has no preview string to show.
     */
    @Override
    public String getMailTextPreview(String mailText) throws Exception {
        return null;
    }

    @Override
    public String getEmailForUserSelf() throws Exception {
        return null;
    }

    /**
     * The requested time is ignored and null comes back, so a caller cannot read the applied
     * server time from the result.
     */
    @Override
    public Date changeServerSystemTime(Date time) throws Exception {
        return null;
    }


    /**
     * Both deleteTerm overloads do nothing, and getTermUsed below returns null for any code.
     */
    @Override
    public void deleteTerm(int id) throws Exception {

    }

    @Override
    public void deleteTerm(String code) throws Exception {

    }

    @Override
    public String getTermUsed(String termCode) throws Exception {
        return null;
    }

    @Override
    public int getAllTermsCount() throws Exception {
        return 0;
    }


    @Override
    public boolean isMiscDocExist(String miscDocType) throws Exception {
        return false;
    }

    @Override
    public int getAllMiscDocSettingCount() throws Exception {
        return 0;
    }

    /**
     * All twelve filters, the created-date range included, are ignored; the count is 0 even when
     * the from date is after the to date.
     */
    @Override
    public int getMiscDocLogCount(String recId, String logMiscDocType, String logStatus, String logFuncModuleCode, String logModifyUserName, String logReferId, String logReferType, String miscDocCode, String miscDocType, String miscDocStatus, Date logCreatedDateFrom, Date logCreatedDateTo) throws Exception {
        return 0;
    }

    /**
     * The zip count is 0 for every country, a null countryCode included.
     */
    @Override
    public int getAllZipCodeCount(String countryCode) throws Exception {
        return 0;
    }

    @Override
    public boolean isZipCodeExist(String zipCode) throws Exception {
        return false;
    }

    /**
     * Returns null for any zipCode, so a name label filled from it needs a null check.
     */
    @Override
    public String getZipName(String zipCode) throws Exception {
        return null;
    }

    @Override
    public void deleteZipCode(String zipCode) throws Exception {

    }

    @Override
    public void deleteTask(Long userTaskId) throws Exception {

    }

    /**
     * False for every id, null included, since the parameter is never read.
     */
    @Override
    public boolean isTaskExist(Long strId) throws Exception {
        return false;
    }

    @Override
    public int getAllTasksCount() throws Exception {
        return 0;
    }

    /**
     * The task type and date range are not read; the log count is 0.
     */
    @Override
    public int getLogTasksCount(String taskType, Date createdDeteFrom, Date createdDateTo) throws Exception {
        return 0;
    }

    @Override
    public int getAllOldMessageCount() throws Exception {
        return 0;
    }

    /**
     * @return messageIds
     * @throws Exception
     */
    @Override
    public List findAllOldMessgeId() throws Exception {
        // The list is null rather than empty, so a loop over old message ids must guard against
        // null before calling dealOldMessage.
        return null;
    }

    /**
     * dealOldMessage, readMessage, removeMessage and removeOldMessages change nothing and read
     * none of their arguments.
     */
    @Override
    public void dealOldMessage(Long messageId) throws Exception {

    }

    @Override
    public void readMessage(Long notificationId) throws Exception {

    }

    @Override
    public void removeMessage(Long notificationId, boolean isReceivedMessage) throws Exception {

    }

    @Override
    public void removeOldMessages(Date oldestTime) throws Exception {

    }

    @Override
    public int getUnreadReceivedMessagesCount() throws Exception {
        return 0;
    }

    /**
     * Every filter, the read flag and created-date range included, is ignored; received and sent
     * counts are 0, as is the unread count above.
     */
    @Override
    public int getAllReceivedMessagesCount(String sender, String recipient, String title, String read, Date fromCreatedDate, Date toCreatedDate) throws Exception {
        return 0;
    }

    @Override
    public int getAllSentMessagesCount(String sender, String recipient, String title, Date fromCreatedDate, Date toCreatedDate) throws Exception {
        return 0;
    }

    @Override
    public void deleteSubcompanyById(String subCompanyId) throws Exception {

    }

    @Override
    public int getAllSubcompanysByIdCount(String subcompanyId) throws Exception {
        return 0;
    }

    /**
     * False for any id, so this check never rejects a new subcompany id as a duplicate.
     */
    @Override
    public boolean isSubcompanyExists(String subCompanyId) throws Exception {
        return false;
    }

    /**
     * companyId is not used and the result is null, so no refreshed company value comes back.
     */
    @Override
    public CompanyVO updateCompanyId(String companyId) throws Exception {
        return null;
    }

    @Override
    public void deleteCompanyUnit(String companyUnitCode) throws Exception {

    }

    @Override
    public boolean isCompanyUnitExistent(String strId) throws Exception {
        return false;
    }

    @Override
    public int getAllCompanyUnitCount() throws Exception {
        return 0;
    }

    /**
     * Returns false for every code, so no company unit is reported as a parent.
     */
    @Override
    public boolean isParentCompanyUnit(String companyUnitCode) throws Exception {
        return false;
    }

    /**
     * The code, type and parent filters are not read; the count is 0.
     */
    @Override
    public int getCompanyUnitListCount(String companyUnitCode, String companyUnitType, String parentCompanyUnit) throws Exception {
        return 0;
    }

    @Override
    public int getAllCompanyUnitAccountCount() throws Exception {
        return 0;
    }

    /**
     * The account-to-units map is null, not empty; calling get on it throws NullPointerException.
     */
    @Override
    public Map<String, ArrayList<String>> getCompanyUnitAccountByAccount() throws Exception {
        return null;
    }

    @Override
    public Collection<String> getCompanyUnitsByAccountNumber(String accountNumber) throws Exception {
        return null;
    }

    /**
     * Both unit collections are null for any account number or unit code.
     */
    @Override
    public Collection<String> getCompanyUnitAccountWithChild(String companyUnitCode) throws Exception {
        return null;
    }

    @Override
    public void deleteUserGroup(String groupName) throws Exception {

    }

    /**
     * to verify if a group exist
     */
    @Override
    public boolean isUserGroupExist(String userGroupPK) throws Exception {
        return false;
    }

    /**
     * get group count
     */
    @Override
    public int getGroupCountByUserName(String userName) throws Exception {
        return 0;
    }

    /**
     * get group count
     */
    @Override
    public int getGroupCountBySelf() throws Exception {
        return 0;
    }

    /**
     * to verify if a group is system group
     */
    @Override
    public boolean isSystemUserGroup(String userGroupPK) throws Exception {
        // False for every key, so no group is treated as a system group, and the system group
        // count below is 0.
        return false;
    }

    /**
     * get system group count
     */
    @Override
    public int getSystemUserGroupCount() throws Exception {
        return 0;
    }

    /**
     * to get group user count
     */
    @Override
    public int getGroupUserCount(String userGroupPK, String designerEmployeeCode) throws Exception {
        // designerEmployeeCode is not read, nor is userGroupPK; the count is 0.
        return 0;
    }

    /**
     * Employee code, department and mail filters are ignored and the count is 0.
     */
    @Override
    public int getNoticeUserEmployeeCount(String employeeCode, String department, String mail) throws Exception {
        return 0;
    }

    /**
     * to delete group user
     */
    @Override
    public void deleteGroupUserByUserGroup(String userGroupPK) throws Exception {

    }

    /**
     * Returns null, not the helpServerVo passed in, so a caller that keeps the returned value
     * loses its reference.
     */
    @Override
    public HelpServerVO addHelpServer(HelpServerVO helpServerVo) throws Exception {
        return null;
    }

    @Override
    public void updateHelpServer(HelpServerVO helpServerVo) throws Exception {

    }

    @Override
    public void deleteHelpServer(Long helpServerPk) throws Exception {

    }

    @Override
    public HelpServerVO getHelpServerByPk(Long pk) throws Exception {
        return null;
    }

    /**
     * No active help server is returned and isActiveHelpServerExist below is false, so the two
     * agree.
     */
    @Override
    public HelpServerVO getActiveHelpServer() throws Exception {
        return null;
    }

    @Override
    public boolean isActiveHelpServerExist() throws Exception {
        return false;
    }

    /**
     * firstResult and maxResults are ignored and the result is null, not an empty page.
     */
    @Override
    public Collection<HelpServerVO> findAllHelpServers(int firstResult, int maxResults) throws Exception {
        return null;
    }

    @Override
    public int getAllHelpServerCount() throws Exception {
        return 0;
    }

    @Override
    public int getAllWorkFlowCount() throws Exception {
        return 0;
    }

    @Override
    public boolean isWorkFlowExist(String name) throws Exception {
        return false;
    }

    @Override
    public void deleteWorkFlow(String id) throws Exception {

    }

    /**
     * Accounting configuration reads and updates both give null; the passed VO is neither kept nor
     * returned.
     */
    @Override
    public AccountingConfigurationVO getAccountingConfiguration() throws Exception {
        return null;
    }

    @Override
    public AccountingConfigurationVO updateAccountingConfiguration(AccountingConfigurationVO accountingConfigurationVO) throws Exception {
        return null;
    }

    @Override
    public void deleteTempPart(int tempId) throws Exception {

    }

    @Override
    public int getTempPartCount() throws Exception {
        return 0;
    }

    /**
     * The replace flag is not read and nothing is imported.
     */
    @Override
    public void importPart(boolean replace) throws Exception {

    }

    @Override
    public void deleteTempBOM(int tempId) throws Exception {

    }

    /**
     * Duplicate and total counts for every temporary table here are 0, so an import precheck
     * comparing them sees neither duplicates nor rows.
     */
    @Override
    public int getDuplicateTempBOMCount() throws Exception {
        return 0;
    }

    @Override
    public int getTempBOMCount() throws Exception {
        return 0;
    }

    /**
     * importBOM, deleteAllTempBOM and the other import and delete methods in this block do
     * nothing.
     */
    @Override
    public void importBOM() throws Exception {

    }

    @Override
    public void deleteAllTempBOM() throws Exception {

    }

    @Override
    public void deleteTempInventory(int tempId) throws Exception {

    }

    @Override
    public int getDuplicateTempInventoryCount() throws Exception {
        return 0;
    }

    @Override
    public int getTempInventoryCount() throws Exception {
        return 0;
    }

    @Override
    public void importInventory() throws Exception {

    }

    @Override
    public void deleteTempMaterial(int tempId) throws Exception {

    }

    @Override
    public int getDuplicateTempMaterialCount() throws Exception {
        return 0;
    }

    @Override
    public int getTempMaterialCount() throws Exception {
        return 0;
    }

    @Override
    public void importMaterial() throws Exception {

    }

    @Override
    public void deleteTempNccode(int tempId) throws Exception {

    }

    @Override
    public int getDuplicateTempNccodeCount() throws Exception {
        return 0;
    }

    @Override
    public int getTempNccodeCount() throws Exception {
        return 0;
    }

    @Override
    public void importNccode() throws Exception {

    }

    @Override
    public void deleteTempAddress(int tempId) throws Exception {

    }

    @Override
    public int getDuplicateTempAddressCount() throws Exception {
        return 0;
    }

    /**
     * The type argument is ignored; the address count is 0 for any type.
     */
    @Override
    public int getTempAddressCount(String type) throws Exception {
        return 0;
    }

    @Override
    public void importAddress() throws Exception {

    }

    @Override
    public void importCustomer() throws Exception {

    }

    @Override
    public void importVendor() throws Exception {

    }

    @Override
    public void importDepartment() throws Exception {

    }

    @Override
    public void deleteTempManufacture(int tempId) throws Exception {

    }

    @Override
    public int getDuplicateTempManufactureCount() throws Exception {
        return 0;
    }

    @Override
    public int getTempManufactureCount() throws Exception {
        return 0;
    }

    @Override
    public void importManufacture() throws Exception {

    }

    @Override
    public void deleteTempMPN(int tempId) throws Exception {

    }

    @Override
    public int getTempMPNCount() throws Exception {
        return 0;
    }

    @Override
    public void importMPN() throws Exception {
    }

    /**
     * The problem map is null, not empty, so reading entries from it needs a null check.
     */
    @Override
    public HashMap<Integer, String> findTempMPNDataProblem() throws Exception {
        return null;
    }

    @Override
    public void deleteTempEmployee(int tempId) throws Exception {

    }

    @Override
    public int getDuplicateTempEmployeeCount() throws Exception {
        return 0;
    }

    @Override
    public int getTempEmployeeCount() throws Exception {
        return 0;
    }

    /**
     * The employeeCards list is neither read nor stored; a later getTempEmployeeCount still
     * returns 0.
     */
    @Override
    public void importTempEmployee(ArrayList<EmployeeCardVO> employeeCards) throws Exception {

    }

    @Override
    public void importEmployee() throws Exception {

    }

    /**
     * The id is not read and nothing is exported.
     */
    @Override
    public void exportEngSharingPart(Long id) throws Exception {

    }

    @Override
    public void deleteTempWorkOrderItemTimeDetail(int tempId) throws Exception {

    }

    @Override
    public void importWorkOrderItemTimeDetail() throws Exception {

    }

    @Override
    public int getTempWorkOrderItemTimeDetailCount() throws Exception {
        return 0;
    }

    /**
     * getStartNumber returns null and updatePartNumberGenerateRule does not store startNumber, so
     * a saved start number is never read back.
     */
    @Override
    public String getStartNumber() throws Exception {
        return null;
    }

    @Override
    public void updatePartNumberGenerateRule(String startNumber) throws Exception {

    }

    @Override
    public boolean isPrintTemplateExist(int id) throws Exception {
        return false;
    }

    @Override
    public void deletePrintTemplate(int id) throws Exception {
    }

    @Override
    public int getAllPrintTemplateCount() throws Exception {
        return 0;
    }

    /**
     * None of the parameter names, the condition map or name is read; the result is null.
     */
    @Override
    public Collection findCustomSearchTotalResult(ArrayList<String> paramNames, HashMap<String, Object> consMap, String name) throws Exception {
        return null;
    }

    @Override
    public int getPrintTemplatebyClazzCount(String clazz) throws Exception {
        return 0;
    }

    /**
     * Returns a boxed null, so assigning the result to an int throws NullPointerException on
     * unboxing.
     */
    @Override
    public Integer getPaymentCount(String partyType) throws Exception {
        return null;
    }

    @Override
    public int getAllCashierCount() throws Exception {
        return 0;
    }


    /**
     * No till name is ever reported as existing, null and empty included.
     */
    @Override
    public boolean isExistCashier(String tillName) throws Exception {
        return false;
    }

    @Override
    public int getTempToolCount() throws Exception {
        return 0;
    }

    /**
     * importTool ignores replace just as importPart does, and the temporary tool count above is 0.
     */
    @Override
    public void importTool(boolean replace) throws Exception {

    }

    @Override
    public void deleteTempTool(int tempId) throws Exception {

    }

}
