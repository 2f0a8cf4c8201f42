/*
 * Reads the first sheet of an Excel workbook as strings, using Apache POI's HSSF model for .xls
 * files and its XSSF model for .xlsx files, chosen from the extension returned by
 * getExtensionName. Header helpers read row 0 to find column names, a column count or the index of
 * a named column. getExcelRownum gives the last row index and getExcelValue gives a single cell's
 * text, so together they address any cell by row and column. Each lookup parses the whole file
 * again, and no state is kept between calls. cellType turns POI's cell type, whether an int code
 * or an enum, into the int constants that every branch compares against.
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

/**
 * Only static helpers; callers pass a File each time and nothing is cached, so several lookups on
 * one workbook mean several full parses.
 */
public class ExcelInputHelper {
    /**
     * Reads the whole .xls workbook, then closes the file.
     */
    private static HSSFWorkbook openHssfWorkbook(File file) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            return new HSSFWorkbook(is);
        }
    }

    /**
     * Reads the whole .xlsx workbook, then closes the file.
     */
    private static XSSFWorkbook openXssfWorkbook(File file) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            return new XSSFWorkbook(is);
        }
    }

    /**
     * Returns only the fields declared directly on objClass, not inherited ones, as a new
     * ArrayList that the caller may change; it returns null when given EOTEntity itself, so
     * callers must check for null before iterating.
     */
    public static List<Field> getDomainFields(Class objClass) {
        if (objClass.equals(EOTEntity.class)) {
            return null;
        }
        Field[] declaredFields = objClass.getDeclaredFields();
        List<Field> list = new ArrayList<Field>(Arrays.asList(declaredFields));
        return list;
    }

    /**
     * Returns a raw map that mixes two key types: Integer column indexes mapped to header text
     * from row 0 of the first sheet, and the String key "coloumNum" holding the header cell count.
     */
    @SuppressWarnings("rawtypes")
    public static Map readXls(File file) throws IOException{
        HSSFWorkbook hssfworkbook=openHssfWorkbook(file);
        Map map=new HashMap();
        HSSFSheet hssfsheet=hssfworkbook.getSheetAt(0);
        HSSFRow hssfrow = hssfsheet.getRow(0);
        // The count covers only cells that physically exist; the loop runs to the last cell index,
        // so headers after an empty cell are still read.
        int coloumNum=hssfrow.getPhysicalNumberOfCells();
        for(int i=0;i<hssfrow.getLastCellNum();i++){
            HSSFCell hssfcell=hssfrow.getCell(i);
            if(hssfcell!=null){
                String temp=getValue(hssfcell);
                map.put(i,temp);
            }
        }
        // A String key cannot collide with the Integer index keys above, so the count and the
        // headers share one map.
        map.put("coloumNum", coloumNum);
        return map;
    }
    /**
     * The .xlsx counterpart of readXls, with the same map layout and the same header precondition.
     */
    @SuppressWarnings("rawtypes")
    public static Map readXlsx(File file) throws IOException{
        XSSFWorkbook xssfworkbook=openXssfWorkbook(file);
        Map map=new HashMap();
        XSSFSheet xssfsheet=xssfworkbook.getSheetAt(0);
        XSSFRow xssfrow = xssfsheet.getRow(0);
        int coloumNum=xssfrow.getPhysicalNumberOfCells();
        for(int i=0;i<xssfrow.getLastCellNum();i++){
            XSSFCell xssfcell=xssfrow.getCell(i);
            if(xssfcell!=null){
                String temp=getValue(xssfcell);
                map.put(i,temp);
            }
        }
        map.put("coloumNum", coloumNum);
        return map;
    }


    /**
     * Converts one XSSF cell to text. Booleans become "true"/"false". Date-formatted numbers are
     * shown as yyyy/MM/dd, so any time of day is dropped. Other numbers keep the cell's own
     * display format. For formulas the cached numeric result is tried first, and the string result
     * is used if that read throws.
     */
    public static String getValue(XSSFCell xssfCell) {
        if (cellType(xssfCell.getCellType()) == HSSFCell.CELL_TYPE_BOOLEAN) {
            return String.valueOf(xssfCell.getBooleanCellValue());
        } else if (cellType(xssfCell.getCellType()) == HSSFCell.CELL_TYPE_NUMERIC){
            if (HSSFDateUtil.isCellDateFormatted(xssfCell)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                double value = xssfCell.getNumericCellValue();
                Date date = DateUtil.getJavaDate(value);
                return sdf.format(date);
            } else {
                // The data formatter applies the cell's number format, so a plain 12 comes out as
                // "12" and not the "12.0" that String.valueOf would give.
                HSSFDataFormatter formatter = new HSSFDataFormatter();
                return formatter.formatCellValue(xssfCell);
            }

        } else if (cellType(xssfCell.getCellType()) == HSSFCell.CELL_TYPE_FORMULA) {

            try {
                // String.valueOf on the double means a formula that yields 3 returns "3.0", unlike
                // a typed 3 on the numeric branch above.
                return String.valueOf(xssfCell.getNumericCellValue());
            } catch (IllegalStateException e) {
                // POI throws IllegalStateException when the cached formula result is not numeric,
                // so text results are read here instead.
                return String.valueOf(xssfCell.getRichStringCellValue());
            }

        } else {
            // Every type not matched above, blank cells included, is read as a string cell.
            return String.valueOf(xssfCell.getStringCellValue());
        }
    }


    /**
     * HSSF twin of the XSSF getValue; keep the two in step, since readXls/readXlsx and the lookups
     * depend on them giving the same text for the same cell.
     */
    public static String getValue(HSSFCell hssfCell) {
        if (cellType(hssfCell.getCellType()) == HSSFCell.CELL_TYPE_BOOLEAN) {
            return String.valueOf(hssfCell.getBooleanCellValue());
        } else if (cellType(hssfCell.getCellType()) == HSSFCell.CELL_TYPE_NUMERIC){
            if (HSSFDateUtil.isCellDateFormatted(hssfCell)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                double value = hssfCell.getNumericCellValue();
                Date date = DateUtil.getJavaDate(value);
                return sdf.format(date);
            } else {
                HSSFDataFormatter formatter = new HSSFDataFormatter();
                return formatter.formatCellValue(hssfCell);
            }

        } else if (cellType(hssfCell.getCellType()) == HSSFCell.CELL_TYPE_FORMULA) {

            try {
                return String.valueOf(hssfCell.getNumericCellValue());
            } catch (IllegalStateException e) {
                return String.valueOf(hssfCell.getRichStringCellValue());
            }

        } else {
            return String.valueOf(hssfCell.getStringCellValue());
        }
    }
    /**
     * Returns the text after the last dot, so "report.xlsx" gives "xlsx" and "a.tar.gz" gives
     * "gz". A name with no dot, or ending in a dot such as "data.", comes back unchanged, and null
     * stays null. Callers compare the result case-sensitively, so "REPORT.XLSX" matches neither
     * format.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }


    /**
     * Returns getLastRowNum of the first sheet, a 0-based index: a header plus 10 data rows gives
     * 10. The result is -1 for an unrecognised extension or when parsing throws, in which case the
     * stack trace is printed.
     */
    @SuppressWarnings("resource")
    public static int getExcelRownum(File file){
        int rownum=-1;
        String filetype=getExtensionName(file.getName());
        try{
            if(filetype.equals("xls")){
                HSSFWorkbook hssfworkbook=openHssfWorkbook(file);
                for(int numSheet=0;numSheet<hssfworkbook.getNumberOfSheets();numSheet++){
                    HSSFSheet hssfsheet=hssfworkbook.getSheetAt(numSheet);
                }
                HSSFSheet hssfsheet=hssfworkbook.getSheetAt(0);
                rownum=hssfsheet.getLastRowNum();
            }else if(filetype.equals("xlsx")){
                XSSFWorkbook xssfworkbook=openXssfWorkbook(file);
                for(int numSheet=0;numSheet<xssfworkbook.getNumberOfSheets();numSheet++){
                    XSSFSheet xssfsheet=xssfworkbook.getSheetAt(numSheet);
                }
                XSSFSheet xssfsheet=xssfworkbook.getSheetAt(0);
                rownum=xssfsheet.getLastRowNum();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return rownum;
    }
    /**
     * Returns the text of the cell at 0-based rowNum and coloumNum on the first sheet, via
     * getValue. It returns null when the extension is not xls/xlsx, the cell is absent, or any
     * exception occurs, including a missing row, since all exceptions are caught silently.
     */
    public static String getExcelValue(int rowNum,int coloumNum,File file){
        String temp=null;
        String filetype=getExtensionName(file.getName());

        try{
            if(filetype.equals("xls")){
                HSSFWorkbook hssfworkbook=openHssfWorkbook(file);
                for(int numSheet=0;numSheet<hssfworkbook.getNumberOfSheets();numSheet++){
                    HSSFSheet hssfsheet=hssfworkbook.getSheetAt(numSheet);
                }
                HSSFSheet hssfsheet=hssfworkbook.getSheetAt(0);
                HSSFRow hssfrow = hssfsheet.getRow(rowNum);
                HSSFCell hssfcell=hssfrow.getCell(coloumNum);
                if(hssfcell!=null){
                    temp=getValue(hssfcell);
                }
            }else if(filetype.equals("xlsx")){
                XSSFWorkbook xssfworkbook=openXssfWorkbook(file);
                for(int numSheet=0;numSheet<xssfworkbook.getNumberOfSheets();numSheet++){
                    XSSFSheet xssfsheet=xssfworkbook.getSheetAt(numSheet);
                }
                XSSFSheet xssfsheet=xssfworkbook.getSheetAt(0);
                XSSFRow xssfrow = xssfsheet.getRow(rowNum);
                XSSFCell xssfcell=xssfrow.getCell(coloumNum);
                if(xssfcell!=null){
                    temp=getValue(xssfcell);
                }
            }
        }catch(Exception e){
        }
        return temp;
    }
    /**
     * Returns the index of the header cell in row 0 whose text equals name exactly,
     * case-sensitive. The loop keeps going after a match, so with headers "id","name","name" the
     * result is 2. The result is -1 when there is no match, the extension is unknown or parsing
     * fails, because exceptions are caught and printed here rather than thrown.
     */
    @SuppressWarnings("resource")
    public static int getExcelcoloumNum(File file,String name) throws IOException{
        int coloumNum=-1;
        String filetype=getExtensionName(file.getName());
        try{
            if(filetype.equals("xls")){
                HSSFWorkbook hssfworkbook=openHssfWorkbook(file);
                for(int numSheet=0;numSheet<hssfworkbook.getNumberOfSheets();numSheet++){
                    HSSFSheet hssfsheet=hssfworkbook.getSheetAt(numSheet);
                }
                HSSFSheet hssfsheet=hssfworkbook.getSheetAt(0);
                HSSFRow hssfrow = hssfsheet.getRow(0);
                int num=hssfrow.getLastCellNum();
                for(int i=0;i<num;i++){
                    HSSFCell hssfcell=hssfrow.getCell(i);
                    if(hssfcell!=null){
                        String temp=getValue(hssfcell);
                        if(temp.equals(name)){
                            coloumNum=i;
                        }
                    }
                }

            }else if(filetype.equals("xlsx")){
                XSSFWorkbook xssfworkbook=openXssfWorkbook(file);
                for(int numSheet=0;numSheet<xssfworkbook.getNumberOfSheets();numSheet++){
                    XSSFSheet hssfsheet=xssfworkbook.getSheetAt(numSheet);
                }
                XSSFSheet xssfsheet=xssfworkbook.getSheetAt(0);
                XSSFRow xssfrow = xssfsheet.getRow(0);
                int num=xssfrow.getLastCellNum();
                for(int i=0;i<num;i++){
                    XSSFCell xssfcell=xssfrow.getCell(i);
                    if(xssfcell!=null){
                        String temp=getValue(xssfcell);
                        if(temp.equals(name)){
                            coloumNum=i;
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return coloumNum;
    }

    /**
     * 获取excel列数
     * @param file
     * @return
     */
    @SuppressWarnings("resource")
    public static int getExcelTotalCells(File file){
        // Counts the non-empty cells in the first sheet's row 0. This is a count, not the highest
        // column index: header cells at columns 0, 1 and 3 give 3. It returns -1 on failure or for
        // an unknown extension.
        int coloumNum=-1;
        String filetype=getExtensionName(file.getName());
        try{
            if(filetype.equals("xls")){
                HSSFWorkbook hssfworkbook=openHssfWorkbook(file);
                HSSFSheet hssfsheet=hssfworkbook.getSheetAt(0);
                HSSFRow hssfrow = hssfsheet.getRow(0);
                coloumNum=hssfrow.getPhysicalNumberOfCells();
            }else if(filetype.equals("xlsx")){
                XSSFWorkbook xssfworkbook=openXssfWorkbook(file);
                XSSFSheet xssfsheet=xssfworkbook.getSheetAt(0);
                XSSFRow xssfrow = xssfsheet.getRow(0);
                coloumNum=xssfrow.getPhysicalNumberOfCells();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return coloumNum;
    }


    /**
     * cell值类型格式化
     * @param wb
     * @param cell
     * @return
     */
    public static String getCellValueByCell(HSSFWorkbook wb,Cell cell) {
        // A formula evaluator is built on each call, so formula cells are computed against wb at
        // call time.
        FormulaEvaluator evaluator =  wb.getCreationHelper().createFormulaEvaluator();
        //判断是否为null或空串
        if (cell==null || cell.toString().trim().equals("")) {
            // A null cell, or one whose string form is blank after trimming, short-circuits to ""
            // before any type handling.
            return "";
        }
        String cellValue = "";
        int cellType=cellType(cell.getCellType());
        int cellFormatResultType;
        // For formulas only the result type comes from evaluation; the value itself is still read
        // from the cell in the switch below.
        if (cellType==Cell.CELL_TYPE_FORMULA) {
            cellFormatResultType=cellType(evaluator.evaluate(cell).getCellType());
        } else {
            cellFormatResultType=cellType;
        }
        switch (cellFormatResultType) {
            case Cell.CELL_TYPE_NUMERIC:
                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                    // Unlike getValue, dates keep the time of day here, in the form yyyy-MM-dd
                    // HH:mm:ss.
                    cellValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cell.getDateCellValue());
                } else {
                    // Keeps up to six decimals and drops trailing zeros: 3.0 gives "3", 2.5 gives
                    // "2.5", and 1.23456789 gives "1.234568".
                    DecimalFormat df = new DecimalFormat("#.######");
                    cellValue = df.format(cell.getNumericCellValue());
                }
                break;
            case Cell.CELL_TYPE_STRING:
                cellValue = cell.getStringCellValue().trim();
                cellValue = StringUtils.isEmpty(cellValue) ? "" : cellValue;
                break;
            case Cell.CELL_TYPE_BLANK:
                cellValue="";
                break;
            case Cell.CELL_TYPE_BOOLEAN:
                cellValue=String.valueOf(cell.getBooleanCellValue());
                break;
            // Error cells and any type not listed yield "".
            default:
                cellValue="";
                break;
        }
        return cellValue;
    }
    /**
     * Accepts Object so the same code works whether getCellType returns an int code or a CellType
     * enum: concatenation gives "0"… or the enum name, such as "NUMERIC", and both map to the same
     * Cell constant.
     */
    public static int cellType(Object o) {
        // A null argument becomes "null", matches nothing, and falls through to 6.
        String t=o+"";
        if("0".equals(t) || "NUMERIC".equals(t)) {
            return Cell.CELL_TYPE_NUMERIC;
        } else if("1".equals(t) || "STRING".equals(t)) {
            return Cell.CELL_TYPE_STRING;
        } else if("2".equals(t) || "FORMULA".equals(t)) {
            return Cell.CELL_TYPE_FORMULA;
        } else if("3".equals(t) || "BLANK".equals(t)) {
            return Cell.CELL_TYPE_BLANK;
        } else if("4".equals(t) || "BOOLEAN".equals(t)) {
            return Cell.CELL_TYPE_BOOLEAN;
        } else if("5".equals(t) || "ERROR".equals(t)) {
            return Cell.CELL_TYPE_ERROR;
        } else {
            // unknown cell type
            return 6;
        }
    }

    /**
     * A stricter converter than getValue. It returns formula text rather than the result,
     * whole-number text for numbers, full timestamps for dates, and fixed placeholder strings for
     * error and unknown cell types.
     */
    public static String getCellValue(XSSFCell cell){
        String result = "";
        int type = cellType(cell.getCellType());

        switch (type) {
            case Cell.CELL_TYPE_STRING:
                result = cell.getStringCellValue();
                break;
            case Cell.CELL_TYPE_NUMERIC:
                result = cell.getNumericCellValue() + "";
                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                    Date date = cell.getDateCellValue();
                    if(date != null){
                        result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    }else{
                        result = "";
                    }
                } else {
                    // The "0" pattern rounds to a whole number using half-even rounding: 12.6
                    // gives "13", 2.5 gives "2" and 3.5 gives "4", so fractional values are not
                    // preserved.
                    result = new DecimalFormat("0").format(cell.getNumericCellValue());
                }
                break;
            case Cell.CELL_TYPE_FORMULA:
                // POI returns the formula without its leading '=', for example "SUM(A1:A3)".
                result = cell.getCellFormula() + "";
                break;
            case Cell.CELL_TYPE_BLANK:
                result = "";
                break;
            case Cell.CELL_TYPE_BOOLEAN:
                result = cell.getBooleanCellValue() + "";
                break;

            case Cell.CELL_TYPE_ERROR:
                // Error cells yield fixed placeholder text instead of a value, so callers can tell
                // them apart from blanks, which yield "".
                result = "非法字符";
                break;

            default:
                result = "未知类型";
                break;
        }

        return result;

    }
}
