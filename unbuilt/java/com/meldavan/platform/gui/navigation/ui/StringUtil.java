/*
 * Static text helpers for the client, with no shared state. They parse spreadsheet cell references
 * such as "B3" or "2,3" into numbers and check jxl sheet rows for content. They also strip
 * trailing colons and capitalize labels, round numbers to two-place BigDecimals and spell money
 * amounts in English words. Finally, they validate IP addresses, host names and e-mail addresses,
 * with variants that show a message and refocus a text field on failure. splitExcelCell relies on
 * splitExcelCol for the letter part, and both feed getCellRowAndColumn and getCellCol.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.DateFormat;

import javax.swing.JTextField;

import jxl.Sheet;

/**
 * <p>
 * 字符串操作(过滤、截取等)工具类。
 * </p>
 */
public class StringUtil {

    /**
     * Get cell int row and column
     *
     * @param rowAndColumnStr String
     * @return int[]
     * @throws Exception
     */
    public static int[] getCellRowAndColumn(String rowAndColumnStr) throws
            Exception {
        // Splits only at the first comma: "3,4,5" gives "3" and "4,5", and the second part then
        // fails Integer.valueOf with NumberFormatException.
        String[] texts = rowAndColumnStr.split(",", 2);
        int[] cellRowAndColum = new int[2];
        if (texts.length == 2) {
            if (!ClientUtil.isInteger(texts[0], false)
                    || !ClientUtil.isInteger(texts[1], false)) {
                ;
            }
            // The comma form keeps the numbers in the order written, so "5,2" gives {5, 2}.
            cellRowAndColum[0] = Integer.valueOf(texts[0]);
            cellRowAndColum[1] = Integer.valueOf(texts[1]);
            return cellRowAndColum;
        } else if (texts.length == 1) {
            // The letter form gets {row, column} from splitExcelCell, so "B3" gives {3, 2}. An
            // unparseable string gives {0, 0} and is rejected below.
            cellRowAndColum = splitExcelCell(texts[0]);
            if (cellRowAndColum[0] < 1 || cellRowAndColum[1] < 1) {
                throw new Exception(GeneralUtil.getString(
                        "ImportExcel.CellInputError"));
            } else {
                return cellRowAndColum;
            }
        } else {
            return null;
        }
    }

    /**
     * Get cell col
     *
     * @param col String
     * @return int
     * @throws Exception
     */
    public static int getCellCol(String col) throws Exception {
        // Letter columns map through splitExcelCol: "C" gives 3 and "AB" gives 28. Any string
        // splitExcelCol can't parse gives 0 and throws.
        int i = 0;
        if (!ClientUtil.isInteger(col, false)) {
            i = splitExcelCol(col);
            if (i < 1) {
                throw new Exception(GeneralUtil.getString(
                        "ImportExcel.CellInputError"));
            } else {
                return i;
            }
        }
        i = Integer.parseInt(col.trim());
        if (i < 1) {
            throw new Exception(GeneralUtil.getString(
                    "ImportExcel.CellInputError"));
        }
        return i;
    }

    /**
     * Check excel row is empty.
     *
     * @param sheet Sheet
     * @param row int
     * @return boolean
     */
    public static boolean isEmptyRow(Sheet sheet, int row) {
        // Scans every column up to sheet.getColumns in the given zero-based row. Null or
        // whitespace-only contents count as empty.
        int columnCount = sheet.getColumns();
        for (int j = 0; j < columnCount; j++) {
            String value = sheet.getCell(j, row).getContents();
            if (value != null && !value.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Split excel cell
     *
     * @param coordinate String
     * @return int[]
     */
    public static int[] splitExcelCell(String coordinate) {
        // Accepts one or two letters followed by digits, case-insensitively after toUpperCase;
        // anything else returns {0, 0}.
        coordinate = coordinate.trim().toUpperCase();
        int[] colAndRow = new int[2];
        if (coordinate.matches("[A-Z]{1,2}[0-9]+")) {
            StringBuffer tmpS = new StringBuffer();
            for (int i = 0; i < coordinate.length(); i++) {
                char c = coordinate.charAt(i);
                if (c >= '0' && c <= '9') {
                    // At the first digit, the rest of the string is the row: "ab12" becomes
                    // "AB12", which gives row 12 and column letters "AB".
                    colAndRow[0] = Integer.parseInt(coordinate.substring(i));
                    break;
                }
                tmpS.append(c);
            }
            // Index 1 holds the column, so the result is {row, column}, the reverse of the comma
            // form in getCellRowAndColumn.
            colAndRow[1] = splitExcelCol(tmpS.toString());
            return colAndRow;
        }
        return colAndRow;
    }

    /**
     * Split excel column.
     *
     * @param coordinate String
     * @return int
     */
    public static int splitExcelCol(String coordinate) {
        coordinate = coordinate.trim().toUpperCase();
        int colNumber = 0;
        if (coordinate.matches("[A-Z]{1,2}")) {
            if (coordinate.length() == 1) {
                // 'A' is 65, so subtracting 64 maps A to Z onto 1 to 26.
                int k = (int) coordinate.charAt(0) - 64;
                colNumber = k;
            } else if (coordinate.length() == 2) {
                int i = (int) coordinate.charAt(0) - 64;
                int j = (int) coordinate.charAt(1) - 64;
                // Base 26 with no zero digit: "AA" = 1*26+1 = 27, "AZ" = 52 and "BA" = 53, up to
                // "ZZ" = 702.
                colNumber = i * 26 + j;
            }
            return colNumber;
        }
        return colNumber;
    }

    /**
     * Makes the first letter upper case and removes the last colon.
     *
     * @param [String]
     *
     * @return [String]
     */
    public static String toUpperCaseFirstWordAndRemoveLastColon(String str) {
        // Up to two trailing colons can be removed: an ASCII one here, then one more, ASCII or
        // full-width, in removeLastColon. "name::" therefore becomes "Name".
        if (str == null || str.equalsIgnoreCase("")) {
            return "";
        }
        if (str.endsWith(":")) {
            str = str.substring(0, str.length() - 1);
        }

        str = removeLastColon(str);

        if (str.length() <= 1) {
            return str.toUpperCase();
        }
        // Only the first character is upper-cased; the rest keeps its case.
        String first = str.substring(0, 1).toUpperCase();
        return first + str.substring(1);
    }

    /**
     * Rewrites the given array in place and returns that same array.
     */
    public static String[] toUpperCaseFirstWord(String[] str) {
        if (str == null) {
            return null;
        }
        int n = str.length;
        for (int i = 0; i < n; i++) {
            str[i] = toUpperCaseFirstWordAndRemoveLastColon(str[i]);
        }
        return str;
    }

    /**
     * Removes the last colon from a String.
     *
     * If the last character of the String to be processed is a colon, it will
     * be removed.
     *
     * @param [String]
     *
     * @return [String]
     */
    public static String removeLastColon(String text) {
        // Checks both the ASCII colon and the full-width colon, and removes one character at most.
        if (text.endsWith(":") || text.endsWith("："))
        {
            return text.substring(0, text.length() - 1);
        } else {
            return text;
        }
    }

    /**
     * Returns the String unchanged; no colon is added.
     *
     * @param [String]
     *
     * @return [String]
     */
    public static String addLastColon(String text) {
        return text;
    }

    public static String removeLastComma(String text) {
        if (text.trim().endsWith(",")) {
            return text.substring(0, text.lastIndexOf(','));
        } else {
            return text;
        }
    }


    /**
     * A null number gives zero.
     */
    public final static BigDecimal getBigDecimalWithTwoDigitsFromNum(Number number) {
      return getBigDecimalWithTwoDigitsFromNum(number, false);
    }

    /**
     * A non-null number is formatted to two decimals by ClientUtil and parsed back into a
     * BigDecimal. A null one gives null when isNull is true and 0.0 otherwise.
     */
    public final static BigDecimal getBigDecimalWithTwoDigitsFromNum(Number number, boolean isNull) {
        String str = ClientUtil.getNumberStringWithTwoDigitsWithNullStr(number);
        str = ClientUtil.getStringNumber(str);
        if (number != null) {
            return  new BigDecimal(str);
        } else {
            if (isNull) {
                return null;
            } else {
                return BigDecimal.valueOf(0.0);
            }
        }
    }

    public static boolean isLetterOrDigit(int code) {
        // Any code point from 0 to 255 passes, so Latin-1 punctuation and accented letters count
        // as well as ASCII letters and digits.
        return code >= 0 && code <= 255;
    }

    public static boolean isEnglishString(String str) {
          for(int i=0; i<str.length(); i++)
          {
                // Any character above 255, such as a CJK character, makes the method return false.
                // An empty string returns true.
                if(! isLetterOrDigit(str.codePointAt(i)))
                {
                      return false;
                }
          }
          return true;
    }

    public final static String getTimeStringNow() {
        // Formats the time from BB2TimeFactory in the medium time style of the client locale.
        DateFormat df = DateFormat.getTimeInstance(DateFormat.MEDIUM, ClientContext.getLocale());
        String result = df.format(BB2TimeFactory.getBB2Time());
        return result;
    }

    /**
     * @param money BigDecimal
     * @return String
     */
    public static String convertMoney(BigDecimal money) {
        if (money == null) {
            return "";
        }
        // Rounds half-up to cents first: 12.345 becomes 12.35, which converts to "twelve and 35 /
        // 100".
        money = money.setScale(2, BigDecimal.ROUND_HALF_UP);
        return NumberWords.toWordsWithCents(money.doubleValue());
    }

    /**
     * Converts numbers to English words.
     */
    private static class NumberWords {
        /**
         * The index is the power of 1000: place 1 is thousand, place 2 is million, and so on.
         */
        private final static String[] scales = {"", " thousand", " million", " billion", " trillion", " quadrillion", " quintillion"};
        private final static String[] tens = {"", " ten", " twenty", " thirty", " forty",
                                                           " fifty", " sixty", " seventy", " eighty", " ninety"};
        private final static String[] smallNumbers = {"", " one", " two", " three", " four", " five",
                                                                " six", " seven", " eight", " nine", " ten", " eleven", " twelve",
                                                                " thirteen", " fourteen", " fifteen", " sixteen", " seventeen",
                                                                " eighteen", " nineteen"};

        private static String belowThousandToWords(int number) {
            String soFar;

            // When the last two digits are 0 to 19 they come straight from smallNumbers. Otherwise
            // units and tens are looked up separately: 372 gives " two", then " seventy", leaving
            // 3 for the hundreds.
            if (number % 100 < 20) {
                soFar = smallNumbers[number % 100];
                number /= 100;
            } else {
                soFar = smallNumbers[number % 10];
                number /= 10;

                soFar = tens[number % 10] + soFar;
                number /= 10;
            }
            if (number == 0) {
                return soFar;
            }
            // number is now the hundreds digit, 1 to 9, which indexes smallNumbers directly. 372
            // ends as " three hundred seventy two", and every word carries a leading space that
            // toWords trims.
            return smallNumbers[number] + " hundred" + soFar;
        }

        /**
         * Convert from long to words.
         * @param number
         * @return
         */
        public static String toWords(long number) {
            // special case
            if (number == 0) {
                // Zero is handled here because the loop skips zero groups and would otherwise
                // return an empty string.
                return "zero";
            }

            String prefix = "";

            if (number < 0) {
                number = -number;
                prefix = "negative ";
            }

            String soFar = "";
            int place = 0;

            do {
                // Takes three digits at a time from the low end, prepends each group with its
                // scale, and skips zero groups. 2000005 gives " five", then " two million", for a
                // result of "two million five".
                int n = (int) (number % 1000);
                if (n != 0) {
                    String s = belowThousandToWords(n);
                    soFar = s + scales[place] + soFar;
                }
                place++;
                number /= 1000;
            } while (number > 0);

            return prefix + soFar.trim();
        }

        public static String toWordsWithCents(double moeny) {
            // The fraction goes through BigDecimal half-up rounding because the double is inexact.
            // 0.35 is stored slightly below that value and would floor to 34 cents without
            // rounding.
            String sign = moeny < 0 ? "negative " : "";
            moeny = Math.abs(moeny);
            long dollars = (long) Math.floor(moeny);
            int cent = (int) Math.floor(new BigDecimal(moeny - dollars).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue());
            return sign + toWords(dollars) + " and " + cent + " / 100";
        }
    }

    /**
     * Unlike removeLastColon, this strips only the ASCII colon.
     */
    public static String getRealStringExceptcolon(String str) {
        if (str.endsWith(":")) {
            return str.substring(0, str.length() - 1);
        } else {
            return str;
        }
    }

    public static boolean isValidIpAddressOrHostName(String property, JTextField txt, java.awt.Component parent) {
        // Trims before the empty check, so whitespace-only input counts as missing and shows the
        // required message.
        String text = txt.getText().trim();
        if (text == null || "".equalsIgnoreCase(text)) {
            CommonUI.showMessage(parent, BB2Translator.getGeneralString("StringUtil.IPRequired", property));
            txt.requestFocus();
            return false;
        } else if (isValidIpAddress(text) || isValidHostName(text)){
            return true;
        } else {
            CommonUI.showMessage(parent, BB2Translator.getGeneralString("StringUtil.InvalidEntry", property));
            txt.requestFocus();
            return false;
        }
    }

    /**
     * check the text is valid IP address
     * @param text String
     * @return boolean
     */
    public static boolean isValidIpAddress(String text) {
        if (text == null || "".equalsIgnoreCase(text)) {
            return false;
        } else {
          //每个数从0~255，IP分成4部分，各用“.”号隔开
          String regex0 = "(2[0-4]\\d)|(25[0-5])";
          String regex1 = "1\\d{2}";
          String regex2 = "[1-9]\\d";
          String regex3 = "\\d";
          // The alternatives cover 200 to 255, 100 to 199, 10 to 99 and 0 to 9, so a part with a
          // leading zero, such as "01", doesn't match.
          String regex = "(" + regex0+")|("+regex1+")|("+regex2+")|("+regex3+")";
          regex="(" + regex +")\\.(" +regex+")\\.(" + regex+")\\.(" +regex+")";
          return text.matches(regex);
        }
    }

    public static boolean isValidHostName(String text) {
        if (text == null || "".equalsIgnoreCase(text)) {
            return false;
        } else {
            // One or more labels of word characters or hyphens, each followed by a dot, then a
            // suffix of two or more letters in either case, matched against the whole string:
            // "mail.example.com" passes.
            String regex = "([\\w-]+\\.)+[a-zA-Z]{2,}";
            return text.matches(regex);
        }
    }

    /**
     * check the text is valid EMail address
     * @param text String
     * @return boolean
     */
    public static boolean isValidEmailAddress(String text) {
        if (text == null || text.equals("")) {
            return false;
        } else {
            String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            return text.matches(regex);
        }
    }

    /**
     * Shows the message and refocuses the field only on failure. The String overload below shows
     * the message without moving focus.
     */
    public static boolean isValidEmailAddress(JTextField text, java.awt.Component parent) {
        boolean result = isValidEmailAddress(text.getText());
        if (!result) {
            CommonUI.showMessage(parent, GeneralUtil.getString("StringUtil.InvalidEmailAddress", text.getText()));
            text.requestFocus();
        }
        return result;
    }
    public static boolean isValidEmailAddress(String text, java.awt.Component parent) {
        boolean result = isValidEmailAddress(text);
        if (!result) {
            CommonUI.showMessage(parent, GeneralUtil.getString("StringUtil.InvalidEmailAddress", text));
        }
        return result;
    }


    public static String getCompanyNameForFrameTitle() {
        if (!AbstractMainUI.isInstanced()) {
            return "";
        }

        String suffix = "";
        if (!ClientUtil.isNullObject(suffix)) {
            suffix = " [" + suffix+"]";
        } else {
            suffix = "";
        }
        return suffix;
    }

    /**
     * Wraps the upper-cased company name in brackets with a leading space, giving for example "
     * [ABC]".
     */
    public static String getCompanyForFrameTitle() {
        return " [" + ClientContext.getCompany().toUpperCase() + "]";
    }

    /**
     * Pads to at least two characters: null or empty gives "00", "5" gives "05", and longer values
     * pass through unchanged.
     */
    public static String getChangeOrder(String co) {
        if (co == null || "".equals(co)) {
            return "00";
        } else if (co.length() == 1){
            return "0"+co;
        } else {
            return co;
        }
    }

    /**
     * Upper-cases the whole id and cuts at the last "-VOID", so "po1-void" becomes "PO1". An id
     * that starts with "-VOID" (index 0) is kept whole, apart from case.
     */
    public static String removeVOID(String id) {
        if (id == null) {
            return "";
        }
        id = id.toUpperCase();
        int index = id.lastIndexOf("-VOID");
        if (index > 0) {
            id = id.substring(0, index);
        }
        return id;
    }

    public static String encodeHtmlString(String text) {
        if (text == null) {
            return null;
        }

        // & must be replaced first. Done later, it would re-escape the & of the entities just
        // added, turning "<" into "&amp;lt;".
        return text.replaceAll("\\&", "&amp;")
            .replaceAll("\"", "&quot;")
            .replaceAll("<", "&lt;")
            .replaceAll(">", "&gt;")
            .replaceAll(" ", "&nbsp;");
    }

}
