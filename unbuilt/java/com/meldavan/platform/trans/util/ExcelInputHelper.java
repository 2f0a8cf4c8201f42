/*
 * Static helpers that read an Excel file's first sheet and hand back strings from it: the header
 * row as a column-indexed map, the last row index, one cell's text, the column index of a header
 * name, or the header cell count. Most methods pick their branch from getExtensionName, and only
 * the exact lowercase extensions xls and xlsx are handled; any other extension yields the method's
 * default of -1 or null. The getValue overloads convert booleans, dates, numbers and formula
 * results to text. getDomainFields lists a class's declared fields by reflection. Every call
 * reopens the file, and no state is kept between calls.
 */
package com.meldavan.platform.trans.util;

import com.meldavan.platform.base.EOTEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDataFormatter;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelInputHelper {

	/**
	 * 通过Domain对象的class拿到对该类的field list
	 * 
	 * @param objClass
	 *            Domain对象的class
	 * @return field list
	 */
	public static List<Field> getDomainFields(Class objClass) {
		// EOTEntity itself yields null rather than an empty list, so callers must handle null. For
		// any other class only fields declared directly on it are returned, without inherited
		// ones.
		if (objClass.equals(EOTEntity.class)) {
			return null;
		} else {
			Field[] declaredFields = objClass.getDeclaredFields();
			// Copying into an ArrayList makes the result resizable, whereas the list from
			// Arrays.asList alone rejects add and remove.
			List list = new ArrayList(Arrays.asList(declaredFields));
			return list;
		}
	}

	/**
	 * 读取xls文件内容
	 * 
	 * @param file
	 *            文件
	 * @return Map对象，key=列数,value=单独定义的变量)
	 * @throws IOException
	 */
	public static Map readXls(File file) throws IOException {
		// Parses the stream with HSSFWorkbook, the binary workbook model. Row 0 of the first sheet
		// must exist, because getRow returns null for an absent row.
		InputStream is = new FileInputStream(file);
		HSSFWorkbook hssfWorkbook;
		try {
			hssfWorkbook = new HSSFWorkbook(is);
		} finally {
			is.close();
		}
		Map map = new HashMap();

		HSSFSheet hssfSheets = hssfWorkbook.getSheetAt(0);

		// 只读取第一行，就是标题栏 请按标准模版填写标题栏
		HSSFRow hssfRows = hssfSheets.getRow(0);
		// 数具有的列数

		int coloumNum = hssfRows.getPhysicalNumberOfCells();
		// The loop runs up to the last cell index, so columns after an empty header cell are still
		// reached. Null cells are skipped and get no key.
		for (int i = 0; i < hssfRows.getLastCellNum(); i++) {

			HSSFCell xs = hssfRows.getCell(i);
			
			if (xs == null) {
				continue;
			}
			String value = getValue(xs);
			// Column indexes are Integer keys, while the count sits under the String key
			// coloumNum, so the raw map mixes key types. For example, headers A and B give {0=A,
			// 1=B, coloumNum=2}.
			map.put(i, value);
		}
		map.put("coloumNum", coloumNum);
		return map;
	}

	/**
	 * 读取xlsx文件内容
	 * 
	 * @param file
	 *            文件
	 * @return Map对象，key=列数,value=单独定义的变量)
	 * @throws IOException
	 */
	public static Map readXlsx(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		XSSFWorkbook xssfWorkbook;
		try {
			xssfWorkbook = new XSSFWorkbook(is);
		} finally {
			is.close();
		}
		Map map = new HashMap();

		XSSFSheet xssfSheets = xssfWorkbook.getSheetAt(0);

			// 只读取第一行，就是标题栏 请按标准模版填写标题栏
			XSSFRow xssfRows = xssfSheets.getRow(0);
			// 数具有的列数

			int coloumNum = xssfRows.getPhysicalNumberOfCells();
			for (int i = 0; i < coloumNum; i++) {

				XSSFCell xs = xssfRows.getCell(i);
				if (xs == null) {
					continue;
				}
				String value = getValue(xs);
				map.put(i, value);
			}
			map.put("coloumNum", coloumNum);
		return map;
	}

	/*
	 * 读取Excel值
	 *
	 * @param xssfRow
	 */
	public static String getValue(XSSFCell xssfRow) {
     
		// Branches on the stored cell type. Every type not matched here, text included, falls to
		// getStringCellValue in the final else.
		if (xssfRow.getCellType() == xssfRow.CELL_TYPE_BOOLEAN) {
			return String.valueOf(xssfRow.getBooleanCellValue());
		}else if(xssfRow.getCellType() == xssfRow.CELL_TYPE_NUMERIC){
				// Date-formatted numbers are printed as yyyy/MM/dd, so any time of day in the
				// value is dropped.
				if (HSSFDateUtil.isCellDateFormatted(xssfRow)) {  
				    //用于转化为日期格式  
				   SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
				   double value = xssfRow.getNumericCellValue(); 
				   Date date = DateUtil.getJavaDate(value);  
				  return sdf.format(date);
				   
				  }
				else {
				 // Other numbers go through the data formatter, which applies the cell's own
				 // display format, so a 1 shown as 1.00 comes back as 1.00.
				 HSSFDataFormatter dataFormatter = new HSSFDataFormatter();
				 return dataFormatter.formatCellValue(xssfRow);
				  }
		}
		else if(xssfRow.getCellType() == xssfRow.CELL_TYPE_FORMULA){
			try{
 				// The cached numeric result is tried first. When that result is text,
 				// getNumericCellValue throws IllegalStateException and the rich string is returned
 				// instead. A numeric result prints through String.valueOf(double), so 3 becomes
 				// 3.0.
 				return String.valueOf(xssfRow.getNumericCellValue());
 			}
 			catch(IllegalStateException e){
 				return String.valueOf(xssfRow.getRichStringCellValue());
 			}
 		}
		
		else {
			return String.valueOf(xssfRow.getStringCellValue());
		}
	}

	/*
	 * 读取Excel值
	 * 
	 * @param hssfRow
	 */
	public static String getValue(HSSFCell hssfRow) {
		// Same conversion rules as the XSSFCell overload, applied to cells of the binary workbook
		// model.
		if (hssfRow.getCellType() == hssfRow.CELL_TYPE_BOOLEAN) {
			return String.valueOf(hssfRow.getBooleanCellValue());
		}else if(hssfRow.getCellType() == hssfRow.CELL_TYPE_NUMERIC){
			if (HSSFDateUtil.isCellDateFormatted(hssfRow)) {  
			    //用于转化为日期格式  
			   SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			   double value = hssfRow.getNumericCellValue(); 
			   Date date = DateUtil.getJavaDate(value);  
			  return sdf.format(date);
			   
			  }
			else {
			 HSSFDataFormatter dataFormatter = new HSSFDataFormatter();
			 return dataFormatter.formatCellValue(hssfRow);
			  }
	}
		else if(hssfRow.getCellType() == hssfRow.CELL_TYPE_FORMULA){
			try{
				return String.valueOf(hssfRow.getNumericCellValue());
			}
			catch(IllegalStateException e){
				return String.valueOf(hssfRow.getRichStringCellValue());
			}
		}
		else {
			return String.valueOf(hssfRow.getStringCellValue());
		}
	}
	
	 public static String getExtensionName(String filename) {
	        if ((filename != null) && (filename.length() > 0)) {
	            // Returns the text after the last dot, e.g. report.xlsx gives xlsx. With no dot,
	            // or a dot as the final character, the name comes back unchanged, so report. stays
	            // report. Null or empty input is returned as is.
	            int dot = filename.lastIndexOf('.');
	            if ((dot >-1) && (dot < (filename.length() - 1))) {
	                return filename.substring(dot + 1);
	            }
	        }
	        return filename;
	    }
	 
	
	 public static int  getExcelRownum(File file){
		      String   filename = ExcelInputHelper.getExtensionName(file.getName());  
		      // -1 remains the result when the extension is neither xls nor xlsx, or when opening
		      // or parsing throws. The exception is printed, not rethrown.
		      int rownum=-1;
		     try {
                 if (filename.equals("xls")) {  

                      InputStream is = new FileInputStream(file);  
                      HSSFWorkbook hssfWorkbook;
                      try {
                          hssfWorkbook = new HSSFWorkbook(is);
                      } finally {
                          is.close();
                      }
                     for (int numSheet = 0; numSheet < hssfWorkbook.getNumberOfSheets(); numSheet++){
                      HSSFSheet hssfSheet = hssfWorkbook.getSheetAt(numSheet);  

                      }

                      HSSFSheet hssfSheet = hssfWorkbook.getSheetAt(0);
                      // getLastRowNum is zero-based, so a header plus 10 data rows gives 10, which
                      // equals the number of rows beneath the header.
                      rownum = hssfSheet.getLastRowNum();
                      return rownum; 
                      }  
             //判断是否为xlsx文件
                 else  if (filename.equals("xlsx")) {
                     InputStream is = new FileInputStream(file);   
                     XSSFWorkbook xssfWorkbook;
                     try {
                         xssfWorkbook = new XSSFWorkbook(is);
                     } finally {
                         is.close();
                     }

                     for (int numSheet = 0; numSheet < xssfWorkbook.getNumberOfSheets(); numSheet++){
                      XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(numSheet); 

                      }

                      XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(0);
                    rownum = xssfSheet.getLastRowNum();
    				return rownum;
                  } 

              } catch (Exception e) {  
                  e.printStackTrace();  

                }
		     
		     return rownum;
	 }
	 
	 
	 /**
	 * 根据行号列号获取excel里某个单元格的值
	 * 
	 * @param rowNum
	 *            行号
	 * @param num
	 *            列号
	 * @param file
	 *            excel文件
	 * @return 单元格内容
	 */
	 
	 public static String getExcelValue(int rowNum, int num ,File file) {
		 
        /**
         * 解析2007之前excel格式
         */
      String   filename = ExcelInputHelper.getExtensionName(file.getName());
      // null is returned when no extension branch matches, when the cell is absent, or when any
      // exception occurs, because the catch leaves value untouched.
      String  value = null;
    try {

          if (filename.equals("xls"))  {  

               
               InputStream is = new FileInputStream(file);  
               HSSFWorkbook hssfWorkbook;
               try {
                   hssfWorkbook = new HSSFWorkbook(is);
               } finally {
                   is.close();
               }
              for (int numSheet = 0; numSheet < hssfWorkbook.getNumberOfSheets(); numSheet++){
               HSSFSheet hssfSheet = hssfWorkbook.getSheetAt(numSheet); 

               }

               HSSFSheet hssfSheet = hssfWorkbook.getSheetAt(0);
             
                   // rowNum and num are zero-based indexes into the first sheet. A missing row
                   // makes getRow return null, the next call throws, and the method ends in the
                   // catch with a null result.
                   HSSFRow hssfRow = hssfSheet.getRow(rowNum);  
                   HSSFCell hs = hssfRow.getCell(num);

                if (hs != null) {
                   value = getValue(hs);
                 
                    } 
                   
                return value;

            }

         /**
           * 解析2007以上excel格式
           */

           else   if (filename.equals("xlsx") )     {  


                  InputStream is = new FileInputStream(file);   
                  XSSFWorkbook xssfWorkbook;
                  try {
                      xssfWorkbook = new XSSFWorkbook(is);
                  } finally {
                      is.close();
                  }

                  for (int numSheet = 0; numSheet < xssfWorkbook.getNumberOfSheets(); numSheet++){
                   XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(numSheet); 

                    }
                     XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(0);
                    XSSFRow xssfRow = xssfSheet.getRow(rowNum);  
                   XSSFCell xs = xssfRow.getCell(num);
                   if (xs != null) {
               				value = getValue(xs);
                     } 
               return value;

         }

      } catch (Exception e) {
          }
			
		
		return value;
	} 
	 
	 /**
		 * 通过excel表头和总列数获取列号
		 * @param file 文件路径
		 * @param columnName excel表头中的列名
		 * @return 列号，找不到时为-1
		 * @throws IOException
		 */
		public static int getExcelcoloumNum(File file,String columnName)
				throws IOException {
			// -1 stays when no header cell matches, the extension is unrecognised, or an exception
			// is caught and printed.
			int num = -1;
			/**
			 * 解析2007之前excel格式
			 */
	     String   filename = ExcelInputHelper.getExtensionName(file.getName());
			
			
	    try {

	          if (filename.equals("xls"))  {
	               
	               InputStream is = new FileInputStream(file);  
	               HSSFWorkbook hssfWorkbook;
	               try {
	                   hssfWorkbook = new HSSFWorkbook(is);
	               } finally {
	                   is.close();
	               }
	              for (int numSheet = 0; numSheet < hssfWorkbook.getNumberOfSheets(); numSheet++){
	               HSSFSheet hssfSheet = hssfWorkbook.getSheetAt(numSheet); 

	               }

	               HSSFSheet hssfSheets = hssfWorkbook.getSheetAt(0);
	             
	              HSSFRow hssfRows = hssfSheets.getRow(0);
	              // 数具有的列数

	      		int coloumNum = hssfRows.getPhysicalNumberOfCells();
	              
	      		for (int i = 0; i < coloumNum; i++) {

	      			HSSFCell xs = hssfRows.getCell(i);
	      			
	      			if (xs == null) {
	      				continue;
	      			}
	      			String value = getValue(xs);
	      			// Matching is exact and case-sensitive, and the loop continues after a hit, so
	      			// with duplicate headers the last match wins. For example, headers Name, Age,
	      			// Name searched for Name give 2.
	      			if(value.equals(columnName)){
	      				num = i;
	      			}
	      		}

	                return num;

	            }

	         /**
	           * 解析2007以上excel格式
	           */

	           else   if (filename.equals("xlsx")) {    

	                  InputStream is = new FileInputStream(file);   
	                  XSSFWorkbook xssfWorkbook;
	                  try {
	                      xssfWorkbook = new XSSFWorkbook(is);
	                  } finally {
	                      is.close();
	                  }

	                  for (int numSheet = 0; numSheet < xssfWorkbook.getNumberOfSheets(); numSheet++){
	                   XSSFSheet xssfSheet = xssfWorkbook.getSheetAt(numSheet); 

	                    }
	                     XSSFSheet xssfSheets = xssfWorkbook.getSheetAt(0);
	                    XSSFRow xssfRows = xssfSheets.getRow(0);
	                    int coloumNum = xssfRows.getPhysicalNumberOfCells();
		      		for (int i = 0; i < coloumNum; i++) {

		      			XSSFCell xs = xssfRows.getCell(i);
		      			if (xs == null) {
		      				continue;
		      			}
		      			String value = getValue(xs);
		      			if(value.equals(columnName)){
		      				num = i;
		      			}
		      		}
		               return num;

	         }

	      } catch (Exception e) {

	            e.printStackTrace();

	          }
			
			return num;
		}
	 
		/**
		 * 获取excel总列数
		 * 
		 * @param file
		 * @return
		 */
		public static int getExcelTotalCells(File file) {
			// Here the xls branch opens an HSSFWorkbook. The result is the physical cell count of
			// header row 0, or -1 on an unknown extension or a caught exception.
			int coloumNum = -1;
			/**
			 * 解析2007之前excel格式
			 */
			String filename = ExcelInputHelper.getExtensionName(file.getName());
			try {

				if (filename.equals("xls")) {
					InputStream is = new FileInputStream(file);
					HSSFWorkbook hssfWorkbook;
					try {
						hssfWorkbook = new HSSFWorkbook(is);
					} finally {
						is.close();
					}
					HSSFRow hssfRows = hssfWorkbook.getSheetAt(0).getRow(0);
					coloumNum = hssfRows.getPhysicalNumberOfCells();
				} else if (filename.equals("xlsx")) {
					InputStream is = new FileInputStream(file);
					XSSFWorkbook xssfWorkbook;
					try {
						xssfWorkbook = new XSSFWorkbook(is);
					} finally {
						is.close();
					}
					XSSFRow xssfRows = xssfWorkbook.getSheetAt(0).getRow(0);
					coloumNum = xssfRows.getPhysicalNumberOfCells();

				}
			} catch (Exception e) {

				e.printStackTrace();
			}
			return coloumNum;
		}
	 
		
		/**
		 * 根据Cell类型设置数据
		 * 
		 * @param cell
		 * @return
		 */
		public static String getCellValueByCell(HSSFWorkbook wb, Cell cell) {
			// A formula cell is classified by the type of its evaluated result, so =1+2 takes the
			// NUMERIC branch.
			HSSFFormulaEvaluator evaluator = wb.getCreationHelper().createFormulaEvaluator();
			// A null cell, or one whose toString is blank after trimming, gives the empty string.
			if (null != cell && !cell.toString().trim().equals("")) {
				String cellValue = "";
				int cellType = cell.getCellType();
				if (cellType == Cell.CELL_TYPE_FORMULA) { // 判断当前的cell是否为Formula
					cellType = ((FormulaEvaluator) evaluator).evaluate(cell).getCellType();
				}
				switch (cellType) {
				case Cell.CELL_TYPE_NUMERIC: // 如果当前Cell的Type为NUMERIC
					if (HSSFDateUtil.isCellDateFormatted(cell)) {
						// 如果是date类型则 ，获取该cell的date值
						cellValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cell.getDateCellValue());
					} else {// 纯数字
						// The pattern #.###### keeps at most six decimals and drops trailing
						// zeros, so 12.50 gives 12.5 and 3.0 gives 3. Extra digits are rounded
						// with DecimalFormat's default HALF_EVEN mode.
						cellValue = new DecimalFormat("#.######").format(cell
								.getNumericCellValue());
					}
	 
					break;
				case HSSFCell.CELL_TYPE_STRING: // 如果当前Cell的Type为STRING
					cellValue = cell.getStringCellValue().trim();
					cellValue = StringUtils.isEmpty(cellValue) ? "" : cellValue;
					break;
				case Cell.CELL_TYPE_BOOLEAN: // 如果当前Cell的Type为Boolean
					cellValue = String.valueOf(cell.getBooleanCellValue());
					break;
				// Blank and error results end up as empty strings.
				default: // 默认的Cell值
					cellValue = "";
				}
				return cellValue;
			} else {
				return "";
			}
		}
	 
		
		
		 public static String getCellValue(XSSFCell cell){

		        String value="";

		        switch(cell.getCellType()){

		        case HSSFCell.CELL_TYPE_STRING://字符串

		           value=cell.getStringCellValue();

		           break;

		        case HSSFCell.CELL_TYPE_NUMERIC://数字

		          // This raw text is always overwritten by one of the two branches below.
		          value=cell.getNumericCellValue()+"";

		          if(HSSFDateUtil.isCellDateFormatted(cell)){

		              Date date = cell.getDateCellValue();

		              if(date!=null){

		                        value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

		              }else{

		                        value="";

		              }

		          }else{

		              // The pattern 0 rounds to a whole number with HALF_EVEN, so 2.5 gives 2 and
		              // 3.7 gives 4.
		              value=new DecimalFormat("0").format(cell.getNumericCellValue());

		          }

		           break;

		        case HSSFCell.CELL_TYPE_FORMULA://公式

		           // Formula cells return the formula text itself, not its result, unlike getValue
		           // and getCellValueByCell.
		           value=cell.getCellFormula()+"";

		           break;

		        case HSSFCell.CELL_TYPE_BLANK://空格

		           value="";

		           break;

		        case HSSFCell.CELL_TYPE_BOOLEAN://布尔（Y/N）

		           value=cell.getBooleanCellValue()+"";

		          break;

		        case HSSFCell.CELL_TYPE_ERROR://错误

		          // Error cells and unknown types yield fixed message texts instead of the cell
		          // contents.
		          value="非法字符";

		          break;

		        default:

		          value="未知类型";

		          break;

		        }

		        return value;

		  }
}
