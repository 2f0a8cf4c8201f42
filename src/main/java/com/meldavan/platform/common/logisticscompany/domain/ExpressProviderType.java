/*
 * Maps numeric carrier ids to the code strings that three different ordering channels expect. Each
 * getProviderCode4… method checks its argument for null, switches on the id's int value, and
 * returns a code, or null when that channel has no entry for the id. The three tables are
 * independent. The same id can give different codes, or none, depending on the method, so a caller
 * must use the method that matches the target channel.
 */
package com.meldavan.platform.common.logisticscompany.domain;

import com.meldavan.platform.util.ObjectHelper;

public class ExpressProviderType {
	/**
	 * Carrier ids 1 to 31. The switch statements below match on literal numbers, not on these
	 * fields, so renumbering a field here does not change what any lookup returns.
	 */
	public static Long YTO=1L;//圆通速递
	public static Long ZTO=2L;//中通速递
	public static Long YUNDA=3L;//韵达快运
	public static Long STO=4L;//申通快递
	public static Long US=5L;//优速快递
	public static Long QFKD=6L;//全峰快递
	public static Long GTO=7L;//国通快递
	public static Long QY=8L;//全一快递
	public static Long SE=9L;//速尔快递
	public static Long EMS=10L;//EMS经济快递
	public static Long EMSBZ=11L;//EMS标准快递
	public static Long ZJS=12L;//宅急送
	public static Long ZGYZZHDD=13L;
	public static Long KYE=14L;
	public static Long SF = 15L;//顺丰快递
	public static Long ANXB = 16L;//安迅邦 
	public static Long DBKD = 17L;//德邦快递 
	public static Long JD=18L;//京东快递
	public static Long HT=19L;
	public static Long YS=20L;
	public static Long TT=21L;//天天快递 
	public static Long YZXB=22L;//邮政小包
	public static Long RRS=23L;//日日顺物流
	public static Long SZKKE=24L;
	public static Long AIR=25L;
	public static Long ZTOKY=26L;
	public static Long YDKY=27L;
	public static Long OTP=28L; 
	public static Long AXWL=29L;
	public static Long SDSD=30L;
	public static Long SXJD=31L;
	
      /**
	   * 用于给JDD下单的时候用到
	   * 
	   * @param providertype
	   * @return
	   */
	   public static String getProviderCode4JDD(Long providertype) {
			// When ObjectHelper.isNULL reports the id as null, the method returns null before
			// intValue is reached.
			if(ObjectHelper.isNULL(providertype)){return null;}
			String providerCode=null;
			
			// intValue keeps only the low 32 bits, so for example 4294967297L compares as 1 and
			// yields "YTO". This table covers ids 1 to 17, and each code equals the field name for
			// that id.
			switch (providertype.intValue()) {
					case 1:// 圆通速递
						providerCode = "YTO";
						break;
					case 2:// 中通速递
						providerCode = "ZTO";
						break;
					case 3:// 韵达快运
						providerCode = "YUNDA";
						break;
					case 4:// 申通快递
						providerCode = "STO";
						break;
					case 5:// 优速快递
						providerCode = "US";
						break;
					case 6:// 全峰快递
						providerCode = "QFKD";
						break;
					case 7:// 国通快递
						providerCode = "GTO";
						break;
					case 8:// 全一快递
						providerCode = "QY";
						break;
					case 9:// 速尔快递
						providerCode = "SE";
						break;
					case 10:// EMS经济快递
						providerCode = "EMS";
						break;
					case 11:// EMS标准快递
						providerCode = "EMSBZ";
						break;
					case 12:// 宅急送
						providerCode = "ZJS";
						break;
					case 13:
						providerCode = "ZGYZZHDD";
						break;
					case 14:
						providerCode = "KYE";
						break;
					case 15:// 顺丰快递 
						providerCode = "SF";
						break;
					case 16:// 安迅邦
						providerCode = "ANXB";
						break;
					case 17:// 德邦快递 
						providerCode = "DBKD";
						break;
				// Ids from 18 up, and 0 or negatives, have no code here and return null.
				default:
					providerCode=null;
					break;
					}
			return providerCode;
		}
			
		 /**
		  * Same null and default handling as getProviderCode4JDD but with its own table. Ids 8, 9,
		  * 14, 16 and everything from 18 up return null, and several codes differ from the field
		  * names.
		  */
		 public static String getProviderCode4CAINIAO(Long providertype){
			if(ObjectHelper.isNULL(providertype)){return null;}
			String providerCode=null;
			switch (providertype.intValue()) {
				case 1:// 圆通速递
					providerCode = "YTO";
					break;
				case 2:// 中通速递
					providerCode = "ZTO";
					break;
				case 3:// 韵达快运
					providerCode = "YUNDA";
					break;
				case 4:// 申通快递
					providerCode = "STO";
					break;
				case 5:// 优速快递
					// Id 5 gives "UC" here, while getProviderCode4JDD gives "US" for the same id.
					providerCode = "UC";
					break;
				case 6:// 全峰快递
					providerCode = "QFKD";
					break;
				case 7:// 国通快递
					providerCode = "GTO";
					break;
				// Here 10 gives "EYB" and 11 gives "EMS", while getProviderCode4JDD gives "EMS"
				// for 10 and "EMSBZ" for 11.
				case 10:// EMS经济快递
					providerCode = "EYB";
					break;
				case 11:// EMS标准快递
					providerCode = "EMS";
					break;
				case 12:// 宅急送
					providerCode = "ZJS";
					break;
				case 13:
					// Id 13 yields "POSTB" here rather than its field name.
					providerCode = "POSTB";
					break;
				case 15:// 顺丰快递
					providerCode = "SF";
					break;
				case 17:// 德邦快递 
					providerCode = "DBKD";
					break;
				default:
					providerCode=null;
					break;
				}
				return providerCode;
			}  
		 
		 
		 
		 /**
		   * 用于给拼多多（PDD）下单的时候用到
		   * 
		   * @param providertype
		   * @return
		   */
		   public static String getProviderCode4PDD(Long providertype) {
				if(ObjectHelper.isNULL(providertype)){return null;}
				String providerCode=null;
				
				// This table skips 5, 6, 8, 9, 10, 11, 13, 16 and 18 but covers 19 to 31. For
				// example, 21 returns "TT" here and null from getProviderCode4JDD.
				switch (providertype.intValue()) {
						case 1:// 圆通速递
							providerCode = "YTO";
							break;
						case 2:// 中通速递
							providerCode = "ZTO";
							break;
						case 3:// 韵达快运
							providerCode = "YUNDA";
							break;
						case 4:// 申通快递
							providerCode = "STO";
							break; 
						case 7:// 国通快递
							providerCode = "GTO";
							break;
						case 12:// 宅急送
							providerCode = "ZJS";
							break; 
						case 14:
							providerCode = "KYE";
							break;
						case 15:// 顺丰快递 
							providerCode = "SF";
							break; 
						case 17:// 德邦快递 
							// Id 17 gives "DB" here, while the other two methods give "DBKD".
							providerCode = "DB";
							break;
						case 19:
							providerCode = "HT";
							break;
						case 20:
							providerCode = "YS";
							break; 	
						case 21:// 天天快递  [TT]
							providerCode = "TT";
							break; 
						case 22:// 邮政小包   [YZXB]
							providerCode = "YZXB";
							break; 
						case 23:// 日日顺物流    [RRS]
							providerCode = "RRS";
							break; 
						case 24:
							providerCode = "SZKKE";
							break; 
						case 25:
							providerCode = "AIR";
							break; 
						case 26:
							providerCode = "ZTOKY";
							break; 
						case 27:
							providerCode = "YDKY";
							break; 
						case 28:
							providerCode = "OTP";
							break; 
						case 29:
							providerCode = "AXWL";
							break; 
						case 30:
							providerCode = "SDSD";
							break;
						case 31:
							providerCode = "SXJD";
							break;
					// Any id not listed, including the skipped ones below 19, returns null.
					default:
						providerCode=null;
						break;
						}
				return providerCode;
			}
		 
}
