/*
 * Holds the application's shared codes as strings, numbers and arrays, grouped into nested static
 * classes so each family reads as Constant.Group.NAME (statuses, prefixes, date kinds, document
 * kinds, accounting codes and so on). Most fields are static final literals, which javac inlines
 * into every class that reads them, so changing one means recompiling those readers as well. Some
 * groups instead use public static fields that are not final; these are read at run time, and any
 * assignment is seen by every reader. Three groups add helpers that turn free text into one of
 * their codes, always falling back to a fixed default instead of throwing, and one group returns
 * fresh arrays of its codes. Several literals repeat under different names in different groups,
 * and case varies between groups, so String.equals comparisons must match each literal exactly.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.math.BigDecimal;

/**
 * Declared final so it cannot be subclassed; every member is static and is reached through the
 * class name, and nested groups are reached as Constant.Group.FIELD.
 */
public final class Constant {
    public static final String JNDI_BB2_TOPIC = "bb2Topic";
    /**
     * The product is evaluated in int arithmetic as 86,400,000, which is below Integer.MAX_VALUE
     * (2,147,483,647), and is then widened to long. Multiplying this long field by a day count
     * stays exact; for example, 30 days gives 2,592,000,000, which would not fit in an int.
     */
    public static final long MilliSecordsOfEachDay = 24 * 60 * 60 * 1000;
	public static final String DefaultCurrency = "RMB";
	public static final String DefaultPartType = "P/A";
	/**
	 * Same literal as PartFrom.Inventory and as the fallback of PartFrom.filter, but declared on
	 * its own, so editing one of them does not change the others.
	 */
	public static final String DefaultPartFrom = "INVENTORY";
	/**
	 * Same text as Status.NotApproved, declared separately; keep the two in step when editing.
	 */
	public static final String DefaultStatus = "NOT APPROVED";
	/**
	 * Matches MakeBuy.X, which is a separate literal with the same value.
	 */
	public static final String DefaultMakeBuy = "X";
	public static final String DefaultRevision = "A";
	/**
	 * Same text as ReceivedTo.WareHouse and IssuedFrom.WareHouse; each is an independent literal.
	 */
	public static final String DefaultReceivedTo = "WAREHOUSE";
	/**
	 * Equal to NaRecTo.REFDOC, declared separately.
	 */
	public static final String DefaultNaRecTo = "REFDOC";
	public static final String DefaultPartUnit = "EA";
	/**
	 * LanguageCode.EN is defined from this field, so changing it here changes that alias too.
	 */
	public static final String DefaultLanguage = "en_US";
	/**
	 * LanguageCode.CN is defined from this field and follows any change to it.
	 */
	public static final String CHINESE_LOCALE = "zh_CN";
	public static final String DefaultWorkInstructionSetID = "01";
	public static final String NewPart = "ENGINEERING USE ONLY";
	public static final String NA = "NA";
	public static final String EMPTY_LOCATION = "EMPTY_LOCATION";

	public static final int pageCount = 25;
    public static final int WiSequence = 3;
    
    public static final double BB2_ZERO_double_VALUE = 0.01357;
    /**
     * Built from the double above, so the two stay in step. new BigDecimal(double) keeps the full
     * binary expansion of that double, so this value's scale is larger than the five decimals
     * written in the literal, and compareTo against a BigDecimal parsed from the text "0.01357" is
     * not zero.
     */
    public static final BigDecimal  BB2_ZERO = new BigDecimal(BB2_ZERO_double_VALUE);
    
    public static final int MaintenanceWarningHrs = 24;
    public static final int BB2_ROUND_MODE = 4;
    /**
     * Status.VOID with a leading hyphen; it is a separate literal and does not follow changes to
     * Status.VOID.
     */
    public static final String GL_VOID = "-VOID";
    /**
     * Uses the spelled-out words "Customer" and "Vendor", while CVAddressType uses the single
     * letters "C" and "V"; the two sets do not compare equal.
     */
    public static final class AddressType {
        public static final String CUSTOMER = "Customer";
        public static final String VENDOR = "Vendor";
    }
        //bill search method
    public static final String RECURSIVE_BILL = "RECURSIVE_BILL";
    /**
     * The two bill search values are distinct strings, so callers can tell RECURSIVE_BILL and
     * BOM_PARTS apart with equals.
     */
    public static final String BOM_PARTS = "BOM_PARTS";

    public static final class AppID {
        public static final String WAREHOUSE_APP_ID = "install_flag_app_warehouse";
    }
    
    public final static String SERIAL_NUMBER = "SERIAL NUMBER";
    
    public final static String BASE_ROLE = "BASE_ROLE";
    
    public static final String DefaultCompanyUnitID = "0";
    
	public static final String checkOrderExist = "1";
	
	/**
	 * A character class repeated one or more times: letters, digits, dot, hyphen, slash and
	 * parentheses. With String.matches the whole value must consist of these, so "AB-12/3(A)"
	 * passes, while "AB 12" fails because of the space. The empty string also fails because of the
	 * +.
	 */
	public static final String PartNumberFormat = "[\\.A-Za-z0-9-/()]+";
	
	/**
	 * Declared as byte, so it widens to int wherever an int is expected but could not be set above
	 * 127.
	 */
	public static final byte DEFAULT_DIGITS = 6;
    
    public final static int EXCHANGE_CALCULATIONAL_LENGHT = 40;
	
    public final static String RecoilLocationSpecial = "@_&RLS&_@";
    
    public static final int MAXBATCHCOUNT = 50;
    
    public static final int LIMIT_PART_COUNT_IN_DG = 25;

	/**
	 * Both sales order markers end in '#', and that character is part of the value that gets
	 * compared.
	 */
	public static final String SALES_ORDER_With_NO_PO = "withNoCustomerPO#";
	public static final String SALES_ORDER_WITH_Duplicate_PO = "withDuplicateCustomerPo#";
	/**
	 * Same literal as Prefix.CM; the two are declared independently.
	 */
	public static final String CM = "CM";
	  
    /**
     * Part source codes; DrawingType repeats the same two literals under its own names.
     */
    public static final class PartFrom{
        public static final String Inventory = "INVENTORY";
        public static final String ToolRoom = "TOOL ROOM";	
        
        /**
         * Trims and upper-cases the argument's toString, then looks only at the first character. A
         * leading 'T' gives TOOL ROOM, so " tool room", "T" and "Tank" all map there. Every other
         * input, including null, blank text and anything starting with 'I', yields INVENTORY, so
         * the method never returns null and never throws on null.
         */
        public static String filter(Object partFrom){
            if(partFrom!=null && partFrom.toString().trim().toUpperCase().startsWith("T")){
                return PartFrom.ToolRoom;
            }else if(partFrom!=null && partFrom.toString().trim().toUpperCase().startsWith("I")){
                return PartFrom.Inventory;
            }
            return PartFrom.Inventory;
        }
    }

    /**
     * Several entries are leading substrings of others (P of PR and PF, R of RMAR and RT, S of SH
     * and SW). If these are matched with startsWith, the longer entries have to be tried first.
     */
    public final static class Prefix{
        public final static String PO = "PO";
        public final static String SO = "SO";
        public final static String WO = "WO";
        public final static String AP = "AP";
        public final static String AR = "AR";
        public final static String CP = "CP";
        public final static String VCP = "VCP";
        public final static String APP = "APP";
        public final static String ARP = "ARP";
        public final static String RTV = "RTV";
        public final static String NCR = "NCR";
        public final static String CM = "CM";
        public final static String DM = "DM";
        public final static String RMA = "RMA";
        public final static String LNSH = "LNSH";
        public final static String LNR = "LNR";
        public final static String GL = "GL";
        public final static String TSH = "TSH";
        public final static String TR = "TR";
        public final static String I = "I";
        public final static String MP = "MP";
        public final static String PF = "PF";
        public final static String PR = "PR";
        public final static String P = "P";
        public final static String RMAR = "RMAR";
        public final static String RTVSH = "RTVSH";
        public final static String R = "R";
        public final static String SH = "SH";
        public final static String S = "S";
        public final static String W = "W";
        public final static String E = "E";
        public final static String OI = "OI";
        public final static String IR = "IR";
        public final static String PA = "PA";
        public final static String RT = "RT";
        public final static String SW = "SW";
        public final static String SWS = "SWS";
        public final static String SWR = "SWR";
        public final static String T = "T";
        public final static String DW = "DW";
        public final static String N = "N";
        public final static String RRMA = "RRMA";
        public final static String CRFQ = "CRFQ";
        public final static String A = "A";
    }
	
    /**
     * File extension names kept in upper case; a name such as "report.pdf" does not equal these
     * with equals unless it is upper-cased first.
     */
    public final static class FileExt{
        public final static String PDF = "PDF";
        public final static String ZIP = "ZIP";
    }
	
    /**
     * Holds both long (YES/NO) and one-letter (Y/N) forms. They are distinct strings, so
     * "Y".equals("YES") is false; ActiveStatus reuses the same one-letter pair.
     */
    public final static class YesNO{
        public static final String YES = "YES"; 
        public static final String NO = "NO";
        public static final String Y = "Y";
        public static final String N = "N";
        public static final String NONE = "";
    }

    public final static class ReceivedTo{
        public static final String WareHouse = "WAREHOUSE";
        public static final String Quality = "QUALITY";
        public static final String SalesOrder = "SALESORDER";
        public static final String WorkOrder = "WORKORDER";
        public static final String NCR = "NCR";
    }

    /**
     * These fields are not final, so they are not compile-time constants: they cannot be switch
     * case labels, and an assignment anywhere changes the value for every reader.
     */
    public final static class ReceiveCondition{
        public static String NOT_CHECKED = "NOT CHECKED";
        public static String NO_DAMAGE_NOTICE = "NO DAMAGE NOTICE";
        public static String OUTSIDE_DAMAGE_NOTICE = "OUTSIDE DAMAGE NOTICE";
        public static String SENT_TO_QC = "SENT TO QC";
    }
        
    /**
     * Most values are upper case, but Acknowledged and NotAcknowledged are mixed case, so equals
     * against an upper-cased input will not match them.
     */
    public final static class Status{
        public final static String Prepayed = "PREPAYED";
        public final static String Open = "OPEN";
        public final static String Closed = "CLOSED";
        public final static String PermanentClosed = "PERMANENT CLOSED";
        public final static String NotApproved = "NOT APPROVED";
        public final static String Approved = "APPROVED";
        public final static String Reject = "REJECT";
        public final static String VendorApproved = "VENDOR APPROVED";
        public final static String NotReviewed = "NOT REVIEWED";
        public final static String Reviewed = "REVIEWED";
        public final static String New = "NEW";
        public final static String Waiting = "WAITING";
        public final static String Pending = "PENDING";
        public final static String Refused = "REFUSED";
        public final static String Received = "RECEIVED";
        public final static String NotSetUp = "NOT SETUP";
        public final static String SetUp = "SETUP";
        public final static String Run = "RUN";
        public final static String UnUsual = "UNUSUAL";
        public final static String Hold = "HOLD";
        public final static String DoNotUse = "DO NOT USE";
        public final static String Accepted = "ACCEPTED";
        public final static String NotAccepted = "NOT ACCEPTED";
        public final static String Ok = "OK";
        public final static String Partial = "PARTIAL";
        public final static String Shipped = "SHIPPED";
        public final static String Invoiced = "INVOICED";
        public final static String ALL = "ALL";
        public final static String COMMITTED = "COMMITTED";
        /**
         * A single combined literal with a lower-case "or"; it is not a list of OPEN and RECEIVED.
         */
        public final static String OPEN_OR_RECEIVED = "OPEN or RECEIVED";
        public final static String OBSOLETE = "OBSOLETE";
        public final static String CANCELLED = "CANCELLED";
        public final static String FINISHED = "FINISHED";   
        public final static String RUNNING = "RUNNING";
        public final static String REQUESTINSPECTION = "REQUESTINSPECTION";
        public final static String FINISHINSPECTION = "FINISHINSPECTION";
        public final static String PAUSE = "PAUSE";
        public final static String Error = "ERROR";
        public final static String VOID = "VOID";
        public final static String INPROGRESS = "IN PROGRESS";
		public final static String WriteOffed = "WRITEOFFED";
		public final static String NotWriteOffed = "NOTWRITEOFFED";
        public final static String Unbilled = "UNBILLED";

    	/**
    	 * Upper case here, while EquipmentStatus.SCRAPPED uses "Scrapped"; the two do not compare
    	 * equal.
    	 */
    	public final static String SCRAPPED= "SCRAPPED";
        public final static String CLEARED = "CLEARED";
        public final static String Acknowledged="Acknowledged";
        public final static String NOTCLEARED = "NOTCLEARED";
        public final static String NotAcknowledged = "Not Acknowledged";
        public final static String NotDISPOSED = "NOT DISPOSED";
    }

    public final static class MakeBuy{
        public final static String X = "X"; //Default value
        public final static String Buy = "BUY";
        public final static String Make = "MAKE";
    }
    
    /**
     * The values are readable phrases, including the lower-case "always", and must be matched
     * exactly.
     */
    public final static class DirectionExchProfitLoss{
        public final static String DC = "Debit and Credit";
        public final static String D = "always Debit";
    }
    
    public final static class PartQtyType{
        public final static String ONORDERQTY = "ONORDERQTY";
        public final static String ONDEMANDQTY = "ONDEMANDQTY";
        public final static String MINQTY = "MINQTY";
        public final static String MAXQTY = "MAXQTY";
    }
	 /**
	  * PAID_RECEIVED is its own code that joins the two names with an underscore; it is not built
	  * from PAID and RECEIVED at run time.
	  */
	 public final static class CheckType{
        public final static String ALL = "ALL";
        public final static String PAID = "PAID";
        public final static String RECEIVED = "RECEIVED";
        public final static String PAID_RECEIVED = "PAID_RECEIVED";
    }
    
      /**
       * REFDOC is also the top-level DefaultNaRecTo value.
       */
      public final static class NaRecTo{
        public final static String REFDOC = "REFDOC";
        public final static String AP = "AP"; 
        public final static String FREIGHT = "FREIGHT";     
    }
    
    public final static class NoticeType{
    	public final static String SO = "SO";
        public final static String PO = "PO";
        public final static String ECN = "ECN";
        public final static String NCR = "NCR";
    }
    
    /**
     * DELETE is declared but appears in none of the three action arrays below.
     */
    public final static class NoticeAction{
    	public final static String ADD = "ADD";
        public final static String UPDATE = "UPDATE";
        public final static String DELETE = "DELETE";
        public final static String CLOSE = "CLOSE";
        public final static String APPROVE = "APPROVE";
        public final static String REVIEW = "REVIEW";
        public final static String SHIP = "SHIP";
        public final static String RECIEVE = "RECIEVE";
        /**
         * The base action set. SO_ACTION and PO_ACTION each start with these same three entries in
         * the same order, then add their own. The arrays are public final references, so the
         * reference cannot change, but the elements can still be assigned.
         */
        public final static String GENERAL_ACTION[] = new String[]{ADD, UPDATE, CLOSE};
        /**
         * The three general actions followed by REVIEW and SHIP; five entries in total.
         */
        public final static String SO_ACTION[] = new String[]{ADD, UPDATE, CLOSE, REVIEW, SHIP};
        /**
         * The three general actions followed by APPROVE and RECIEVE, spelled as in the constant
         * above.
         */
        public final static String PO_ACTION[] = new String[]{ADD, UPDATE, CLOSE, APPROVE, RECIEVE};
    } 
    
    /**
     * These five units also appear in PeriodUnit, which adds MINUTE, HOUR and DAY.
     */
    public static final class CycleCountPeriodUnit {
        public static final String WEEK = "WEEK";
        public static final String MONTH = "MONTH";
        public static final String QUARTER = "QUARTER";
        public static final String HALFYEAR = "HALFYEAR";
        public static final String YEAR = "YEAR";
        /**
         * Null becomes the empty string. Other input is trimmed and upper-cased, then kept only if
         * it equals one of the five units. For example, " month " returns "MONTH", while "Weekly",
         * "DAY" or null all fall back to YEAR, so the result is always one of the five units.
         */
        public static String filter(String periodUnit){
            periodUnit = periodUnit==null? "":periodUnit.trim().toUpperCase();
            if(!periodUnit.equals(WEEK) && 
                            !periodUnit.equals(MONTH) &&
                            !periodUnit.equals(QUARTER) &&
                            !periodUnit.equals(HALFYEAR) &&
                            !periodUnit.equals(YEAR)){
                periodUnit = YEAR;
            }
            return periodUnit;
        }
        /**
         * Builds a new array on each call, so a caller can change or sort it without affecting
         * other callers. The order runs from shortest to longest period.
         */
        public static String[] getUnits(){
            return new String[]{WEEK, MONTH, QUARTER, HALFYEAR,YEAR};
        }
    }
    
    /**
     * Aliases of the top-level locale strings, so both names always hold the same value.
     */
    public final static class LanguageCode{
        public final static String CN = CHINESE_LOCALE;
        public final static String EN = DefaultLanguage;
    }
    
    /**
     * Values are in camel case, such as "PurchaseOrder", unlike most other groups, which use upper
     * case.
     */
    public final static class OrderType{ 
        public static final String PURCHASEORDER = "PurchaseOrder";
        public static final String SALESORDER = "SalesOrder";
        public static final String WORKORDER = "WorkOrder";
        public static final String DISASSEMBLEWORKORDER = "DisassembleWorkOrder";
        public static final String RECEIVER = "Receiver";
        public static final String ACCOUNTSPAYABLE = "AccountsPayable";
        public static final String ACCOUNTSRECEIVABLE = "AccountsReceivable";
        public static final String QUOTE = "Quote";
    }
    
   /**
    * USA and CHINA are stored in upper case, while the LanguageCode values are locale strings such
    * as "en_US"; the two sets are separate.
    */
   public final static class LocalSettings{
        public final static String USA = "USA";
        public final static String CHINA = "CHINA";
        
        public final static String CUSTOMIZATION = "CUSTOMIZATION";
    }
   
    /**
     * Not final, like several groups below, so assignment is possible and the values cannot be
     * switch case labels.
     */
    public final static class LoginType{
        public static String M2 = "M2";
        public static String ERP = "ERP";    
        public static String Web = "Web";           //Web login.    
    }
    
    /**
     * Same "Y"/"N" literals as YesNO.Y and YesNO.N, declared separately.
     */
    public final static class ActiveStatus{        
        public static final String yes = "Y";
        public static final String no = "N";

    }
    
    public final static class GateCardType{        
        public static final String MANUALLY = "MANUALLY";
        public static final String AUTOMATIC = "AUTOMATIC";
    }
    
    /**
     * Each value is a method-style name in camel case; UPDATE_ACCOUTING_SETTINGS holds
     * "updateAccoutingSettings" exactly as spelled.
     */
    public static final class LogHomePageByActionSearchPane {
        public static final String UPDATE_PURCHASE_ORDER = "updatePurchaseOrder";
        public static final String UPDATE_SALES_ORDER = "updateSalesOrder";
        public static final String UPDATE_WORK_ORDER = "updateWorkOrder";
        public static final String ADD_QUOTE = "addQuote";
        public static final String UPDATE_QUOTE = "updateQuote";
        public static final String UPDATE_ACCOUTING_SETTINGS = "updateAccoutingSettings";
        public static final String UPDATE_COMPSNY_SETTINGS = "updateCompanySettings";
        public static final String UPDATE_PART = "updatePart";
        public static final String AP ="updateAP";
        public static final String AR = "updateAR";
        public static final String RECEIVER = "updateReceiver";
        public static final String SHIPPER = "updateShipper";
    }

    /**
     * Level strings contain a space ("LEVEL 0" to "LEVEL 5"), so "LEVEL0" does not match.
     * TERMINATED has the same text as EmployeeStatus.TERMINATED.
     */
    public static final class   EmployeeSecurityLevel{
       public static String LEVEL0 = "LEVEL 0";
       public static String LEVEL1 = "LEVEL 1";
       public static String LEVEL2 = "LEVEL 2";
       public static String LEVEL3 = "LEVEL 3";
       public static String LEVEL4 = "LEVEL 4";
       public static String LEVEL5 = "LEVEL 5";
       public static String TERMINATED = "TERMINATED";

    }
    /**
     * Mixed-case codes; they are not final.
     */
    public final static class NcrApprovableType{
       public static String ApproveQA = "ApproveQA";
       public static String ApproveEng = "ApproveEng";
       public static String ApproveMFG = "ApproveMFG";

    }
    
   /**
    * Values are capitalised words ("Zero", "Single", "Multiple"), not upper case.
    */
   public final static class OITypeSerialNumberType{
       public static String ZERO = "Zero";
       public static String SINGLE = "Single";
       public static String MULTIPLE = "Multiple";
    }  
   
    /**
     * Values are readable phrases that contain spaces, so they must be compared exactly.
     */
    public final static class SalesTaxReportType{
        public static String TAXABLE_SALES = "Taxable sales";
        public static String ALL_SALES ="All sales";
        
    }   
    
    /**
     * The value "CATAGORY" is spelled as in its field name, and comparisons must use that
     * spelling.
     */
    public final static class PartNumberGenerateType{
        public static String MANUAL = "MANUAL";
        public static String SEQNO = "SEQNO";
        public static String CATAGORY = "CATAGORY";
    }

    
  /**
   * Runs to TENLEVEL, while WorkLevel below stops at NINELEVEL. The shared names hold identical
   * strings, so AgeLevel.ONELEVEL equals WorkLevel.ONELEVEL.
   */
  public final static class AgeLevel{
        public static String ONELEVEL = "ONELEVEL";
        public static String TWOLEVEL = "TWOLEVEL";
        public static String THREELEVEL = "THREELEVEL";
        public static String FOURLEVEL = "FOURLEVEL";
        public static String FIVELEVEL = "FIVELEVEL" ;
        public static String SIXLEVEL = "SIXLEVEL" ;
        public static String SEVENLEVEL = "SEVENLEVEL" ;
        public static String EIGHTLEVEL = "EIGHTLEVEL" ;
        public static String NINELEVEL = "NINELEVEL" ;
        public static String TENLEVEL = "TENLEVEL" ;
    }  
  
  /**
   * Nine levels, one fewer than AgeLevel; the strings match AgeLevel's where the names match.
   */
  public final static class WorkLevel{
      public static String ONELEVEL = "ONELEVEL";
      public static String TWOLEVEL = "TWOLEVEL";
      public static String THREELEVEL = "THREELEVEL";
      public static String FOURLEVEL = "FOURLEVEL";
      public static String FIVELEVEL = "FIVELEVEL" ;
      public static String SIXLEVEL = "SIXLEVEL" ;
      public static String SEVENLEVEL = "SEVENLEVEL" ;
      public static String EIGHTLEVEL = "EIGHTLEVEL" ;
      public static String NINELEVEL = "NINELEVEL" ;
  } 
    
  /**
   * Both ModuleType and SGType hold "Distributor" as their first value, so the two groups compare
   * equal on it.
   */
  public final static class ModuleType{
      public static String D = "Distributor";
      public static String SC = "SpecialCustomer";
  }

  public final static class SGType{
      public static String D = "Distributor";
      public static String C = "Customer";
  }
 
  public final static class IrDateType{
      public static String IcrDate = "IRDATE";
      public static String CloseOutDate = "CLOSEOUTDATE";
  }

  /**
   * One-letter codes for the three balance sheet categories named by the fields.
   */
  public final static class CategoryType{
      public final static String CATEGORY_ASSETS = "A";
      public final static String CATEGORY_LIABILITIES = "L";
      public final static String CATEGORY_EQUITY = "E";
  }

  /**
   * The three _PRE codes are their base codes with "PRE" appended (BS→BSPRE, PL→PLPRE,
   * TAX→TAXPRE); EBIDTA has no such variant.
   */
  public final static class CategoryReportType{
      public final static String BALANCE_SHEET = "BS";
      public final static String PROFIT_LOSS = "PL";
      public final static String TAX_DETAIL = "TAX";
      public final static String EBIDTA_DETAIL = "EBIDTA";
      public final static String TAX_DETAIL_PRE = "TAXPRE";
      public final static String BALANCE_SHEET_PRE = "BSPRE";
      public final static String PROFIT_LOSS_PRE = "PLPRE";
  }
  /**
   * Not final; the values are mixed case, such as "PartDescription".
   */
  public final static class EngineeringSharingImportDataType{
      public static String Part = "Part";
      public static String PartDescription = "PartDescription";
      public static String BOM = "BOM";
      public static String ECN = "ECN";
  }
  
  public final static class EngineeringSharingImportType{
      public static String ADD = "ADD";
      public static String UPDATE = "UPDATE";
      public static String ADDITEM = "ADDITEM";
  } 
    
/**
 * One-letter codes held in fields that are not final.
 */
public static final class DebitOrCredit{
    
      public static String DEBIT="D"; 
      public static String EQUITY="E";
      public static String CREDIT="C";
      
 }
/**
 * Upper-case sub-types for chart of account entries.
 */
public static final class  ChartOfAccountSubType{
              public static final String CASH = "CASH";
              public static final String BANK = "BANK";
              public static final String OTHER = "OTHER";
}
/**
 * Both values are single upper-case words with no separator.
 */
public final static class ExchangeRateType{
    public static final String INDIRECTEXCHANGERATE = "INDIRECTEXCHANGERATE";
    public static final String DIRECTEXCHANGERATE = "DIRECTEXCHANGERATE";
}
public static final class AmountType{

    public static final String B = "B";
    public static final String BB = "BB";
    public static final String BDB = "BDB";
    public static final String BCB = "BCB";
    public static final String DA = "DA";
    public static final String CA = "CA";
    public static final String ADA = "ADA";
    public static final String ACA = "ACA";
    public static final String DB = "DB";
    public static final String CB = "CB";
    public static final String PLA = "PLA";
    public static final String PLB = "PLB";
}

public static final class ChartOfAccountType {

    public final static String EG = "EG";
	public final static String EL = "EL";
	public final static String EN = "EN";
	public final static String EW = "EW";
	public final static String EO = "EO";
	public final static String ET = "ET";
	public final static String RN = "RN";
	public final static String RO = "RO";
	public final static String QN = "QN";
	public final static String QR = "QR";
	public final static String LC = "LC";
	public final static String LL = "LL";
	public final static String AF = "AF";
	public final static String AC = "AC";
	public final static String AL = "AL";
	public final static String AD = "AD";
	public final static String LO = "LO";
   
                                                                                         
/**
 * Returns a new array of all seventeen codes in declaration order. A newly added code must be
 * added here by hand, since the list is not built by reflection.
 */
public static String[] getAllValues(){
	return new String[]{EG,EL,EN,EW,EO,ET,RN,RO,QN,QR,LC,LL,AF,AC,AL,AD,LO};
}
  /**
   * Returns a new array of nine of the codes, in an order different from their declaration. Like
   * getAllValues, the list is kept by hand.
   */
  public static String[] getAllBSValues() {
      return new String[] {
              AF,AC,AL,AD,LC,LL,QN,QR,LO
      };
  }
}
/**
 * Values include a space, such as "PER DAY", unlike the PeriodUnit values.
 */
public static final class PageCycleCount{
	public final static String PERDAY = "PER DAY";
	public final static String PERWEEK = "PER WEEK";
	public final static String PERMONTH = "PER MONTH";
	public final static String PERYEAR = "PER YEAR";
}

/**
 * A superset of CycleCountPeriodUnit. Note that CycleCountPeriodUnit.filter turns MINUTE, HOUR or
 * DAY into YEAR, because it accepts only its own five units.
 */
public final static class PeriodUnit{
    public final static String MINUTE = "MINUTE";
    public final static String HOUR = "HOUR";
    public final static String DAY = "DAY";
    public final static String WEEK = "WEEK";
    public final static String MONTH = "MONTH";
    public final static String QUARTER = "QUARTER";
    public final static String HALFYEAR = "HALFYEAR";
    public final static String YEAR = "YEAR";

}

/**
 * Values are camel case ("specificPre", "onlySpecific"), and DEFAULT is lower case.
 */
public final static class SchedulePriority{   
       public static final String DEFAULT="default";
       public static final String SPECIFIC_PRE = "specificPre";
       public static final String ONLY_SPECIFIC="onlySpecific";
}

/**
 * Field names and values do not always match. RECEIVEDDATE holds "DATERECEIVED" and PAIDDATE holds
 * "DATEPAID". Some values contain spaces ("PO DATE") while others do not ("DUEDATE"), and
 * ACTIVITYDATE and SCHEDULEDATE are mixed case, so each must be compared by its exact literal.
 */
public static final class DateType {

	    public final static String SCRAP = "SCRAP DATE";
	    public final static String INSTALLED = "INSTALLED DATE";
	    public static final String PODATE = "PO DATE";
	    public static final String SODATE = "SO DATE";
	    public static final String WODATE = "WO DATE";
	    public final static String CMDATE = "CM DATE";
		public static final String SHIPDATE = "SHIP DATE";
		public static final String ARRIVALDATE = "ARRIVAL DATE";
		public static final String ORIGINALARRIVALDATE = "ORIGINAL ARRIVAL DATE";
		public static final String ORIGINALSHIPDATE = "ORIGINAL SHIP DATE";
		public static final String DUEDATE = "DUEDATE";
		public static final String STARTDATE = "STARTDATE";
        public static final String CHECKRUNDATE="CHECKRUNDATE";
		/**
		 * The value reverses the word order of the field name.
		 */
		public static final String RECEIVEDDATE = "DATERECEIVED";
		public static final String PAIDDATE = "DATEPAID";

    public static final String INVOICEDATE="INVOICEDATE";

    public static final String REQUESTDATE="REQUESTDATE";

    public static final String ISSUEDATE="ISSUEDATE";
    
    public static final String CREATE_DATE = "CREATE DATE";
    
    public static final String LAST_DATE = "LAST DATE";
    
    public static final String CFB_DATE = "CFB DATE";   
    public static final String NCRDATE ="NCR DATE";    
    public static final String CLOSEDDATE="CLOSED DATE";
    public static final String TRANSFERORDERDATE="TRANSFER ORDER DATE";
    public static final String SWAPDATE="SWAP DATE";
    public static final String RFQDATE="RFQ DATE";

   public static final String TIMEON="TIME ON";
   public static final String TIMEOFF="TIME OFF";
   
   public static final String NPDATE ="NP DATE";
   
   public static final String PRDATE = "PR DATE";
   /**
    * Mixed case, unlike most other values in this group.
    */
   public static final String ACTIVITYDATE ="Activity Date";
   public static final String SCHEDULEDATE ="Schedule Date";
   public static final String TRANSACTIONDATE ="TRANSACTIONDATE";
   public static final String SHIPPEDDATE = "SHIPPEDDATE";
}

public static final class IssuedFrom {
    
    public final static String WareHouse = "WAREHOUSE";
    public final static String Quality = "QUALITY";
    public final static String Other = "OTHER";

    /**
     * Null or blank input gives WAREHOUSE. Otherwise the trimmed, upper-cased text is kept if it
     * equals WAREHOUSE or QUALITY, and any other text becomes OTHER. For example, " quality "
     * returns "QUALITY", and "dock" returns "OTHER". The result is always one of the three fields.
     */
    public static String getInternalValue(String issusedFrom){
        if(issusedFrom==null || issusedFrom.trim().equals("")){
            return WareHouse;
        }else{
            issusedFrom = issusedFrom.trim().toUpperCase();
            if(!issusedFrom.equals(WareHouse) && !issusedFrom.equals(Quality)){
                return Other;
            }
            return issusedFrom;
        }
    }
}

/**
 * Same two literals as PartFrom, declared again here.
 */
public final static class DrawingType{
      public final static String ToolRoom ="TOOL ROOM";
      public final static String Inventory = "INVENTORY";
}

/**
 * Capitalised words, not upper case.
 */
public static final class   WorkCenterType{
    public final static String MACHINE="Machine";
    public final static String LABOR="Labor";
    public final static String OUTSOURCING="Outsourcing";  
}

/**
 * Not final. ALL is the lower-case "all", while the other methods are upper case, and CREDIT_CARD
 * has no underscore in its value.
 */
public static final class   PayableMethod{
    public static String CASH="CASH";
    public static String CHECK ="CHECK";
    public static String CREDIT_CARD = "CREDITCARD";  
    public static String INVOICE = "INVOICE"; 
    public static String ALL = "all";  
}

/**
 * Groups three sets of asset codes; each set is reached as Constant.Depreciation.Group.FIELD.
 */
public static final class Depreciation {
	/**
	 * Method names stored as upper-case strings with underscores.
	 */
	public static final class DepreciationMethod{
		public static final String STRAIGHT_LINEMETHOD="STRAIGHT_LINEMETHOD";
		public static final String WORK_LOADMETHOD="WORK_LOADMETHOD";
		public static final String ACCELERATED_DEPRECIATIONMETHODS="ACCELERATED_DEPRECIATIONMETHODS";
	}
	/**
	 * Fixed asset usage status.
	 *
	 */
	public static final class UsingType{
		public static final String IN_USE="IN_USE";
		public static final String UNUSE="UNUSE";
		public static final String ON_HIRE="ON_HIRE";
	}   
	/**
	 * Three states; CLOSED_DEPRECIATE is its own value, separate from Status.Closed.
	 */
	public static final class DepreciateStatus{
		public static final String IN_DEPRECIATE="IN_DEPRECIATE";
		public static final String UNDEPRECIATE="UNDEPRECIATE";
		public static final String CLOSED_DEPRECIATE="CLOSED_DEPRECIATE"; 
	}
}

/**
 * Holds dotted package-style names as plain strings in fields that are not final.
 */
public static final class Package {
    public static String VOPackage = "bb.common"; 
    public static String POPackage = "bb.access.po"; 
}

/**
 * Not final; these are upper-case words.
 */
public static final class DataFilterType {
	public static String RECORD = "RECORD";
	public static String PROPERTY = "PROPERTY";
}

/**
 * Not final; the values are camel case.
 */
public static final class WorkCenterSearchType {
	public static String All = "All";
	public static String WithoutParent = "WithoutParent";
	public static String WithoutParentAndNotGroup = "WithoutParentAndNotGroup";
}

/**
 * Not final; "DCode" is mixed case.
 */
public static final class DiscountType {
	public static String DISCOUNT = "Discount";
	public static String DCODE = "DCode";
}

/**
 * Values contain spaces, such as "FULL TIME". TERMINATED has the same text as
 * EmployeeSecurityLevel.TERMINATED.
 */
public static final class EmployeeStatus {
	public static final String FULLTIME ="FULL TIME";
	public static final String PARTTIME = "PART TIME";
	public static final String TEMPORARYWORKER = "TEMPORARY WORKER";
    public static final String ONLEAVE = "ON LEAVE";
    public static final String TERMINATED = "TERMINATED";

}

/**
 * The keys mix camelCase and snake_case ("auto_remove_received_notice"), so each must be used
 * exactly as written.
 */
public static final class CompanyExtProperty {
	public static final String SHOW_AVG_COST_GROUTH_WHEN_UPDATE_POI = "showAvgCostGrouthInPoi";
	public static final String AUTO_REMOVE_RECEIVED_NOTICE = "auto_remove_received_notice";
	public static final String SHOW_DCODE_OR_DISCOUNT = "showDCodeOrDiscount";
	public static final String LIST_PRICE_VALID_DAYS = "listPriceValidDays";
	public static final String APR_PREFIX = "aprPrefix";
	public static final String APRDIGITS="aprDigits";
	public static final String APRSTORAGE="aprStorage";
	public static final String ISENABLEDAPORPA="isEnabledAPorPA";
	public static final String SHOW_GATE_CARD = "showGateCard";; 
	public static final String SHOW_HS_CODE = "showHSCode";
	public static final String USE_SPECIFIC_FOR_WC = "useSpecificForWC";
	public static final String SPLIT_LOGIN_RECORD = "splitLoginRecord";
}

public static final class CompanyExtValueType {
	public static final String I = "i";
	public static final String V = "v";
	public static final String D = "d";
	public static final String B = "b";
}

/**
 * Mostly one-letter codes, plus the longer "SalesAddress"; the fields are not final.
 */
public static final class CVAddressType {
    public static String MANUFACTURE = "M";
    public static String CUSTOMER = "C";
    public static String VENDOR = "V";
    public static String DEPARTMENT = "D";
    public static String ALL = "A";
    public static String SALESADDRESS = "SalesAddress";
}

/**
 * Action names joined to document names with an underscore; the fields are not final.
 */
public static final class SystemUserGroup{
	public static String ADD_SO="ADD_SO";
	public static String UPDATE_SO="UPDATE_SO";
	public static String REVIEW_SO ="REVIEW_SO" ;
	public static String ADD_PO="ADD_PO";
	public static String UPDATE_PO ="UPDATE_PO" ;
	public static String APPROVE_PO="APPROVE_PO";
	public static String ADD_ECN ="ADD_ECN";
	public static String UPDATE_ECN ="UPDATE_ECN";
	public static String ADD_NCR="ADD_NCR";
	public static String UPDATE_NCR="UPDATE_NCR";
}

/**
 * Every value equals its own field name.
 */
public static final class MiscDocType {
	public final static String SO_DOC = "SO_DOC";
	public final static String WO_DOC = "WO_DOC";
	public final static String WI_DOC = "WI_DOC";
	public final static String QT_DOC = "QT_DOC";
	public final static String EDC_DOC = "EDC_DOC";
	public final static String CERTIFICATE_DOC = "CERTIFICATE_DOC";
	
	public final static String ADDRESS_QA_DOC = "ADDRESS_QA_DOC";
	
	public final static String CUSTOMER_DOC = "CUSTOMER_DOC";
	public final static String VENDOR_DOC = "VENDOR_DOC";
	
	
	public final static String EMP_RECORDS_DOC = "EMP_RECORDS_DOC";
	
	public final static String CS_ITEM_DOC = "CS_ITEM_DOC";
	public final static String PO_DOC = "PO_DOC";
	
	public final static String PAR_ITEM_DOC = "PAR_ITEM_DOC";
	public final static String PART_PICTURE="PART_PICTURE";
	
	public final static String SG_CATEGORY="SG_CATEGORY";
	public final static String NCR_FILE = "NCR_FILE";
	public final static String WI_PICTURE = "WI_PICTURE";
	
	public final static String BALANCE_SHEET = "BALANCE_SHEET";
	public final static String BALANCE_SHEET_SIDE_BY_SIDE = "BALANCE_SHEET_SIDE_BY_SIDE";
	public final static String PROFIT_LOSS = "PROFIT_LOSS";
	public final static String CLOSING_STATEMENT = "CLOSING_STATEMENT";

	public final static String ECN_DOC = "ECN_DOC";
    public final static String ECR_DOC="ECR_DOC";
    public final static String ONLOAN_DOC = "ONLOAN_DOC"; 
    public final static String RMA_DOC ="RMA_DOC";
    public final static String DWO_DOC="DWO_DOC";
    public final static String IR_DOC = "IR_DOC";
    public final static String AR_DOC = "AR_DOC";
    public final static String AP_DOC = "AP_DOC";
    public final static String CAR_DOC = "CAR_DOC"; 
    public final static String PF_DOC = "PF_DOC";   
}
public static final class ECRPriority {
	/**
	 * Priorities are digit strings "1" to "5", while ALL is "00", so it never equals a single
	 * priority. In string order "00" sorts before "1".
	 */
	public final static String FIRST = "1";
	public final static String SECOND = "2";
	public final static String THIRD = "3";
	public final static String FOURTH = "4";
	public final static String FIVE = "5"; 
	public final static String ALL = "00"; 		
}

/**
 * Readable messages for download results; the field AthoerException is named as it stands.
 */
public static final class Download
{
    public static final String NoAuthorization = "Can not download file";
    public static final String AthoerException = "Download file fail";
    public static final String Succeed = "Download file succeed";
}

/**
 * Same three-message pattern as Download, with "upload" in place of "download".
 */
public static final class Upload
{
    public static final String NoAuthorization = "Can not upload file";
    public static final String AthoerException = "Upload file fail";
    public static final String Succeed = "Upload file succeed";
}
/**
 * Order-by keys are upper case with an underscore.
 */
public static final class InventoryWorkSheetOrderBy{
    public static final String PART_NO="PART_NO";
    public static final String LOCATION="LOCATION";
}

/**
 * Vendor quality states; Q_CODE_ONLY is stored with its underscores.
 */
public static final class VendorQualityStatus{
    public static final String LOCKED="LOCKED";
    public static final String Q_CODE_ONLY="Q_CODE_ONLY";
}

/**
 * Not final; the values are camel case.
 */
public static final class StatementType{
	public static String DetailStatement = "DetailStatement";
	public static String SummaryStatement = "SummaryStatement";
}

/**
 * STANDARD here differs from CostControl.STDCOST ("STD COST"), so the two groups do not share
 * literals.
 */
public static final class InventoryCostMothed {
	public static final String WAC = "WAC";
	public static final String FIFO = "FIFO";
	public static final String STANDARD = "STANDARD";
}

/**
 * Not final. ALL has the same text as Status.ALL and CheckType.ALL.
 */
public static final class PosOrderType{
	public static String RECEIPT_ORDER = "RECEIPTORDER";
	public static String REJECT_ORDER = "REJECTORDER";
	public static String ALL = "ALL";
}


/**
 * Not final; each value equals its field name.
 */
public static final class GLApprovedType{
	public static String ARCM="ARCM";
	public static String APDM ="APDM" ;
	public static String WOREC ="WOREC"; 
	public static String NCRSCRAP ="NCRSCRAP";
	public static String STDCOST ="STDCOST";
	public static String ASSET="ASSET";
	public static String OVERCARRY="OVERCARRY";
	public static String EXCHANGERATE="EXCHANGERATE";
}

/**
 * Not final, and the values are lower case.
 */
public static final class PAOffsetType{
	public static String VARIANCE="variance";
	public static String NEGATIVE ="negative" ;
}
/**
 * Values contain a space, such as "GROSS PRICE".
 */
public static final class ARDiscountMethod{
	public static final String GrossPrice = "GROSS PRICE";
	public static final String NetPrice = "NET PRICE";
}

public static final class TransactionType {
	public final static String  E = "E";  
	public final static String  R = "R"; 
	public final static String  I = "I"; 
	public final static String  O = "O"; 
	public final static String  M = "M"; 
	public final static String  F = "F";
	public final static String  A = "A";
	public final static String  J = "J";
}

/**
 * Upper-case GL kinds, each ending in "GL".
 */
public static final class GLType {
	public final static String  RECEIVEGL = "RECEIVEGL"; 
	public final static String  PAYABLEGL = "PAYABLEGL";
	public final static String  TRANSFERGL = "TRANSFERGL";
}

/**
 * Capitalised words; SCRAP differs in case from Status.SCRAPPED.
 */
public static final class GenerateGCMethod {
	public static final String REWORK = "Rework";
    public static final String SCRAP = "Scrap" ;   
}

/**
 * Not final. The values are readable phrases with spaces and mixed case.
 */
public static final class IRType{
	public static String Spotcheck = "Spotcheck";
	public static String AllExamines = "All examines";
	public static String ExemptingFromInspection="Exempting from inspection";	
}
/**
 * Not final. Most values are upper case, but several, such as "PickList_For_BOM" and "BOM_Cost",
 * are mixed case with underscores.
 */
public static final class PrintTemplateType{
	public static String PART = "PART";
	public static String SO = "SO";
	public static String PO = "PO";	
	public static String WO = "WO";	
	public static String QUOTE = "QUOTE";
	public static String RFQ = "RFQ";
	public static String PICKLIST = "PICKLIST";
	public static String RECEIVER = "RECEIVER";
	public static String BOM = "BOM";
	public static String WOWI = "WOWI";
	public static String ONLOANSHIPPER = "ONLOANSHIPPER";
	public static String RTVSHIPPER = "RTVSHIPPER";
	public static String SHIPPER = "SHIPPER";
	public static String ONLOANRECEIVER="ONLOANRECEIVER";
	public static String RMARECEIVER = "RMARECEIVER";
	public static String PR = "PR";
	public static String PR_Packing_BOX = "PR_Packing_BOX";
	public static String PickList_For_BOM = "PickList_For_BOM";
	public static String PickList_For_SO = "PickList_For_SO";
	public static String ONLOAN = "ONLOAN";
	public static String ProformaShipper = "ProformaShipper";
	public static String BOM_Cost = "BOM_Cost";	
	public static String ECN = "ECN";	
	public static String ECR="ECR";	
	public static String DC = "DC";	
	public static String  GL = "GL";
	public static String RT="RT";
	public static String DWO="DWO";
}

/**
 * Each value equals its field name.
 */
public static final class CustomerVendorMailType {
    public static final String PO_MAIL ="PO_MAIL";
	public static final String SO_MAIL ="SO_MAIL";
	public static final String ACCOUNTING_MAIL ="ACCOUNTING_MAIL";

}

/**
 * Values include a space ("AVG COST"), and STDCOST differs from InventoryCostMothed.STANDARD.
 */
public final static class CostControl{
    public final static String AVGCOST = "AVG COST";
    public final static String STDCOST = "STD COST";
}

/**
 * Not final. The values are capitalised words, except OK, which is upper case.
 */
public final static class EquipmentStatus {
    public static String OK="OK";
    public static String IDLE="Idle";
    public static String MAINTENANCE="Maintenance";
    public static String SCRAPPED = "Scrapped";
}

/**
 * Not final; these are upper-case style names.
 */
public final static class GLStyle{
    public static String CNSTYLE = "CNSTYLE";
    public static String ENSTYLE = "ENSTYLE";
}

/**
 * Values are upper case with an underscore after SALES or PURCHASE.
 */
public static final class TaxType {
	public static final String SALESTAXRATE = "SALES_TAXRATE";
	public static final String PURCHASETAXRATE = "PURCHASE_TAXRATE";
}

/**
 * QUOTE holds "QT", not "QUOTE", so it differs from PrintTemplateType.QUOTE.
 */
public static final class TermsConditonType {
	public static final String SO = "SO";
	public static final String PO = "PO";
	public static final String QUOTE = "QT";
	public static final String AR = "AR";
}

/**
 * The first twelve values are distinct powers of two (1 through 2048), each a single bit. The
 * later values are not single bits: 3 has the same bits as RECEIVING_PO and ISSUING_WO together,
 * and 918 sets several bits. The fields are also not final.
 */
public static final class TrackingNumberType {
	public static int RECEIVING_PO = 1;
	public static int ISSUING_WO = 2;
	public static int RECEIVING_WO = 4;
	public static int SHIPPING_SO = 8;
	public static int RECEIVING_RMA = 16;
	public static int SHIPPING_RTV = 32;
	public static int SHIPPING_ONLOAN = 64;
	public static int RECEIVING_ONLOAN = 128;
	public static int SHIPPING_TRANSFER_ORDER = 256;
	public static int RECEIVING_TRANSFER_ORDER = 512;
	public static int SHIPPING_SWAP_ORDER = 1024;
	public static int RECEIVING_SWAP_ORDER = 2048;
	public static int ISSUING_NCR = 3;
	public static int RECEIVING_NCR = 5;
	public static int ISSUING_DWO = 6;
	public static int RECEIVING_DWO = 7;
	public static int SHIPPING_NP = 918;
}

/**
 * Not final; these are capitalised words.
 */
public static final class TransferType {
	public static String Inner = "Inner";
	public static String Outer = "Outer";
}
}
