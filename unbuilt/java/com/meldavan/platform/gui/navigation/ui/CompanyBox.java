/*
 * Declares a stateless service contract that callers reach only through a CompanyBox reference. It
 * groups company and license data, lookup tables, messages, help servers and a set of
 * staged-import operations, where each staged kind has a delete-by-row, a count and an import
 * method. The interface holds no fields and imposes no call order; any ordering between counting,
 * deleting and importing rows belongs to the implementation. Every method declares throws
 * Exception, so each call site must catch Exception or declare it.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface members are implicitly public and abstract, so the explicit modifiers on every method
 * below change nothing about how implementations must declare them.
 */
public interface CompanyBox
{
  public abstract CompanyVO getCompanySettings()
    throws Exception;

  /**
   * The signature returns a CompanyVO separate from the argument and promises nothing about
   * changing the argument in place, so callers needing the stored state should use the returned
   * object.
   */
  public abstract CompanyVO updateCompanySettings(CompanyVO company)
    throws Exception;

  public abstract CompanyVO updateInitStep(String initStep)
    throws Exception;

  /**
   * The byte array has no declared format, length limit or null rule at this level; whatever
   * getCompanyHome returns is defined only by the implementation.
   */
  public abstract void updateCompanyHome(byte[] homeData)
    throws Exception;

  public abstract byte[] getCompanyHome()
    throws Exception;

  public abstract void updateLicense(byte[] licenseData)
    throws Exception;

  public abstract byte[] getLicense()
    throws Exception;

  public abstract int getBuyerCodeCountByBuyerCodeLike(String buyerCode)
    throws Exception;

  public abstract void deleteBuyerCode(String buyerCode)
    throws Exception;

  public abstract void replaceBuyerCode(String oldBuyerCode, String newBuyerCode)
    throws Exception;

  public abstract int getAllPartTypeCount()
    throws Exception;

  public abstract int getPartTypeCountByTypeLike(String partType)
    throws Exception;

  public abstract boolean isPartTypeExist(String partType)
    throws Exception;

  public abstract int getAllCurrencyCount()
    throws Exception;

  public abstract void deleteCurrency(String currency)
    throws Exception;

  /**
   * This method and updateCurrencyById share the currency and account arguments, but only
   * updateCurrencyById takes isAutoCreateAccount, so the two cannot be swapped by adding or
   * dropping that flag.
   */
  public abstract void updateCurrencyBySql(String currency, String accountNumber)
    throws Exception;

  public abstract void updateCurrencyById(String currency, String accountNumber, boolean isAutoCreateAccount)
    throws Exception;

  public abstract Collection<String> getAllAccountsByCurrency(boolean isAutoCreateAccount)
    throws Exception;

  public abstract String getAccountByCurrency(String currency, boolean isAutoCreateAccount)
    throws Exception;

  public abstract Collection<String> getAllAppArpAccountsByCurrency(boolean isAutoCreateAccount)
    throws Exception;

  public abstract void updateAppArpCurrencyById(String currency, String accountNumber, boolean isAutoCreateAccount)
    throws Exception;

  public abstract String getAppArAccountByCurrency(String currency, boolean isAutoCreateAccount)
    throws Exception;

  public abstract BigDecimal getCurrencyExchangeRate(Date date, String currency)
    throws Exception;

  /**
   * The method is overloaded by arity: a call with one String binds here, and a call with no
   * arguments binds to the overload below.
   */
  public abstract int getAllWeightUnitCount(String weightUnit)
    throws Exception;

  public abstract int getAllWeightUnitCount()
    throws Exception;

  public abstract void deleteWeightUnit(String weightUnit)
    throws Exception;

  public abstract void updateAccountNumber(String oldAccountNumber, String newAccountNumber)
    throws Exception;

  public abstract int getAllSalesTaxAccount()
    throws Exception;

  public abstract int getAllPurchaseTaxAccount()
    throws Exception;

  public abstract String getSalesTaxAccount(BigDecimal taxRate)
    throws Exception;

  public abstract String getPurchaseTaxAccount(BigDecimal taxRate)
    throws Exception;

  public abstract int getAllZipCodeTaxByTaxType(String taxType)
    throws Exception;

  public abstract boolean isTaxRateExist(String zipCode, String taxType)
    throws Exception;

  public abstract int getAllDocumentServerSettings()
    throws Exception;

  public abstract void deleteDocumentServerByPk(String documentServerId)
    throws Exception;

  public abstract boolean isDocumentServerExist(String documentServerId)
    throws Exception;

  public abstract int getAllPrintLogoCount()
    throws Exception;

  public abstract void deletePrintLogo(String logoName)
    throws Exception;

  /**
   * deleteTermsCondition is overloaded on String and int. An int or Integer argument binds to the
   * int version, and a literal null can only bind to the String version because null cannot
   * convert to int.
   */
  public abstract void deleteTermsCondition(String termsConditionId)
    throws Exception;

  public abstract void deleteTermsCondition(int termsConditionId)
    throws Exception;

  public abstract int getAllTermsConditionsCount()
    throws Exception;

  public abstract boolean testSmtpConnect(String host, int port, boolean useAuthentication, String userName, String password)
    throws Exception;

  public abstract String getMailTextPreview(String mailText)
    throws Exception;

  public abstract String getEmailForUserSelf()
    throws Exception;

  public abstract Date changeServerSystemTime(Date systemTime)
    throws Exception;

  /**
   * deleteTerm follows the same overload rule as deleteTermsCondition: a literal null binds to the
   * String form, and int values bind here.
   */
  public abstract void deleteTerm(int termId)
    throws Exception;

  public abstract void deleteTerm(String term)
    throws Exception;

  public abstract String getTermUsed(String term)
    throws Exception;

  public abstract int getAllTermsCount()
    throws Exception;

  public abstract boolean isMiscDocExist(String miscDocName)
    throws Exception;

  public abstract int getAllMiscDocSettingCount()
    throws Exception;

  /**
   * All ten criteria share the String type and are matched only by position, so swapping two
   * arguments still compiles; the two Date bounds follow them.
   */
  public abstract int getMiscDocLogCount(String criterion1, String criterion2, String criterion3, String criterion4, String criterion5, String criterion6, String criterion7, String criterion8, String criterion9, String criterion10, Date fromDate, Date toDate)
    throws Exception;

  public abstract int getAllZipCodeCount(String zipCode)
    throws Exception;

  public abstract boolean isZipCodeExist(String zipCode)
    throws Exception;

  public abstract String getZipName(String zipCode)
    throws Exception;

  public abstract void deleteZipCode(String zipCode)
    throws Exception;

  /**
   * The task id is a boxed Long, so the compiler accepts null here; what happens on null depends
   * on the implementation.
   */
  public abstract void deleteTask(Long taskId)
    throws Exception;

  public abstract boolean isTaskExist(Long taskId)
    throws Exception;

  public abstract int getAllTasksCount()
    throws Exception;

  public abstract int getLogTasksCount(String taskName, Date fromDate, Date toDate)
    throws Exception;

  public abstract int getAllOldMessageCount()
    throws Exception;

  /**
   * The raw List return type leaves elements untyped, so callers must cast each element, and the
   * compiler cannot check that cast.
   */
  public abstract List findAllOldMessgeId()
    throws Exception;

  public abstract void dealOldMessage(Long messageId)
    throws Exception;

  public abstract void readMessage(Long messageId)
    throws Exception;

  /**
   * The boolean is the only thing that distinguishes the two kinds of removal for the same Long
   * id, so callers must pass the value matching the message's origin.
   */
  public abstract void removeMessage(Long messageId, boolean isReceived)
    throws Exception;

  public abstract void removeOldMessages(Date beforeDate)
    throws Exception;

  public abstract int getUnreadReceivedMessagesCount()
    throws Exception;

  /**
   * The received variant takes four criteria and the sent variant three, both before the Date
   * range, so criteria lists cannot be shared between the two calls.
   */
  public abstract int getAllReceivedMessagesCount(String criterion1, String criterion2, String criterion3, String criterion4, Date fromDate, Date toDate)
    throws Exception;

  public abstract int getAllSentMessagesCount(String criterion1, String criterion2, String criterion3, Date fromDate, Date toDate)
    throws Exception;

  public abstract void deleteSubcompanyById(String subcompanyId)
    throws Exception;

  public abstract int getAllSubcompanysByIdCount(String subcompanyId)
    throws Exception;

  public abstract boolean isSubcompanyExists(String subcompanyId)
    throws Exception;

  public abstract CompanyVO updateCompanyId(String companyId)
    throws Exception;

  public abstract void deleteCompanyUnit(String companyUnit)
    throws Exception;

  public abstract boolean isCompanyUnitExistent(String companyUnit)
    throws Exception;

  public abstract int getAllCompanyUnitCount()
    throws Exception;

  public abstract boolean isParentCompanyUnit(String companyUnit)
    throws Exception;

  public abstract int getCompanyUnitListCount(String criterion1, String criterion2, String criterion3)
    throws Exception;

  public abstract int getAllCompanyUnitAccountCount()
    throws Exception;

  /**
   * The value type is the concrete ArrayList rather than List, so implementations must build
   * ArrayList values and callers can rely on ArrayList methods.
   */
  public abstract Map<String, ArrayList<String>> getCompanyUnitAccountByAccount()
    throws Exception;

  public abstract Collection<String> getCompanyUnitsByAccountNumber(String accountNumber)
    throws Exception;

  public abstract Collection<String> getCompanyUnitAccountWithChild(String companyUnit)
    throws Exception;

  public abstract void deleteUserGroup(String userGroup)
    throws Exception;

  public abstract boolean isUserGroupExist(String userGroup)
    throws Exception;

  public abstract int getGroupCountByUserName(String userName)
    throws Exception;

  public abstract int getGroupCountBySelf()
    throws Exception;

  public abstract boolean isSystemUserGroup(String userGroup)
    throws Exception;

  public abstract int getSystemUserGroupCount()
    throws Exception;

  public abstract int getGroupUserCount(String userGroup, String userName)
    throws Exception;

  public abstract int getNoticeUserEmployeeCount(String criterion1, String criterion2, String criterion3)
    throws Exception;

  public abstract void deleteGroupUserByUserGroup(String userGroup)
    throws Exception;

  /**
   * addHelpServer returns a HelpServerVO while updateHelpServer returns void, so only the add path
   * hands back an object from the implementation.
   */
  public abstract HelpServerVO addHelpServer(HelpServerVO helpServer)
    throws Exception;

  public abstract void updateHelpServer(HelpServerVO helpServer)
    throws Exception;

  public abstract void deleteHelpServer(Long helpServerId)
    throws Exception;

  public abstract HelpServerVO getHelpServerByPk(Long helpServerId)
    throws Exception;

  public abstract HelpServerVO getActiveHelpServer()
    throws Exception;

  public abstract boolean isActiveHelpServerExist()
    throws Exception;

  /**
   * Paging uses the two int arguments. The interface fixes no index base, bound check, or result
   * for a start past the end; the matching count method takes no paging arguments.
   */
  public abstract Collection<HelpServerVO> findAllHelpServers(int startIndex, int pageSize)
    throws Exception;

  public abstract int getAllHelpServerCount()
    throws Exception;

  public abstract int getAllWorkFlowCount()
    throws Exception;

  public abstract boolean isWorkFlowExist(String workFlowName)
    throws Exception;

  public abstract void deleteWorkFlow(String workFlowName)
    throws Exception;

  public abstract AccountingConfigurationVO getAccountingConfiguration()
    throws Exception;

  public abstract AccountingConfigurationVO updateAccountingConfiguration(AccountingConfigurationVO configuration)
    throws Exception;

  public abstract void deleteTempPart(int rowId)
    throws Exception;

  public abstract int getTempPartCount()
    throws Exception;

  /**
   * Among the staged imports, only importPart and importTool take an overwrite flag; the other
   * import methods take no arguments and expose no such choice.
   */
  public abstract void importPart(boolean overwrite)
    throws Exception;

  public abstract void deleteTempBOM(int rowId)
    throws Exception;

  public abstract int getDuplicateTempBOMCount()
    throws Exception;

  public abstract int getTempBOMCount()
    throws Exception;

  public abstract void importBOM()
    throws Exception;

  public abstract void deleteAllTempBOM()
    throws Exception;

  public abstract void deleteTempInventory(int rowId)
    throws Exception;

  public abstract int getDuplicateTempInventoryCount()
    throws Exception;

  public abstract int getTempInventoryCount()
    throws Exception;

  public abstract void importInventory()
    throws Exception;

  public abstract void deleteTempMaterial(int rowId)
    throws Exception;

  public abstract int getDuplicateTempMaterialCount()
    throws Exception;

  public abstract int getTempMaterialCount()
    throws Exception;

  public abstract void importMaterial()
    throws Exception;

  public abstract void deleteTempNccode(int rowId)
    throws Exception;

  public abstract int getDuplicateTempNccodeCount()
    throws Exception;

  public abstract int getTempNccodeCount()
    throws Exception;

  public abstract void importNccode()
    throws Exception;

  public abstract void deleteTempAddress(int rowId)
    throws Exception;

  public abstract int getDuplicateTempAddressCount()
    throws Exception;

  /**
   * Unlike the other staged-row counts, this one takes a String filter, addressType, so it is not
   * interchangeable with them.
   */
  public abstract int getTempAddressCount(String addressType)
    throws Exception;

  public abstract void importAddress()
    throws Exception;

  public abstract void importCustomer()
    throws Exception;

  public abstract void importVendor()
    throws Exception;

  public abstract void importDepartment()
    throws Exception;

  public abstract void deleteTempManufacture(int rowId)
    throws Exception;

  public abstract int getDuplicateTempManufactureCount()
    throws Exception;

  public abstract int getTempManufactureCount()
    throws Exception;

  public abstract void importManufacture()
    throws Exception;

  public abstract void deleteTempMPN(int rowId)
    throws Exception;

  public abstract int getTempMPNCount()
    throws Exception;

  public abstract void importMPN()
    throws Exception;

  /**
   * The return type is the concrete HashMap keyed by Integer, so callers can rely on HashMap
   * behaviour, including null keys and values being permitted by that class.
   */
  public abstract HashMap<Integer, String> findTempMPNDataProblem()
    throws Exception;

  public abstract void deleteTempEmployee(int rowId)
    throws Exception;

  public abstract int getDuplicateTempEmployeeCount()
    throws Exception;

  public abstract int getTempEmployeeCount()
    throws Exception;

  /**
   * importTempEmployee is the only staged operation that receives its rows from the caller, as an
   * ArrayList of EmployeeCardVO; importEmployee takes nothing.
   */
  public abstract void importTempEmployee(ArrayList<EmployeeCardVO> employees)
    throws Exception;

  public abstract void importEmployee()
    throws Exception;

  public abstract void exportEngSharingPart(Long partId)
    throws Exception;

  public abstract void deleteTempWorkOrderItemTimeDetail(int rowId)
    throws Exception;

  public abstract void importWorkOrderItemTimeDetail()
    throws Exception;

  public abstract int getTempWorkOrderItemTimeDetailCount()
    throws Exception;

  public abstract String getStartNumber()
    throws Exception;

  public abstract void updatePartNumberGenerateRule(String rule)
    throws Exception;

  public abstract boolean isPrintTemplateExist(int templateId)
    throws Exception;

  public abstract void deletePrintTemplate(int templateId)
    throws Exception;

  public abstract int getAllPrintTemplateCount()
    throws Exception;

  /**
   * The raw Collection result is untyped, columns must be an ArrayList, and condition values are
   * plain Object, so the compiler checks neither value types nor element types.
   */
  public abstract Collection findCustomSearchTotalResult(ArrayList<String> columns, HashMap<String, Object> conditions, String query)
    throws Exception;

  public abstract int getPrintTemplatebyClazzCount(String clazz)
    throws Exception;

  /**
   * The return type is Integer, not int as in the other counts, so a null result is allowed by the
   * type, and assigning it to an int would throw NullPointerException on unboxing.
   */
  public abstract Integer getPaymentCount(String paymentType)
    throws Exception;

  public abstract int getAllCashierCount()
    throws Exception;

  public abstract boolean isExistCashier(String cashier)
    throws Exception;

  public abstract int getTempToolCount()
    throws Exception;

  /**
   * The overwrite flag mirrors importPart; its effect on existing rows is defined only by the
   * implementation.
   */
  public abstract void importTool(boolean overwrite)
    throws Exception;

  public abstract void deleteTempTool(int rowId)
    throws Exception;
}
