package com.meldavan.platform.util.pinyin;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母（用于操作码等首字母码字段）。
 * 按GB2312一级汉字的拼音排序区段求首字母；字母、数字原样保留（字母转大写），其他字符略去。
 */
public class EOTPinyinHelper {

	private static final Charset GB2312 = Charset.forName("GB2312");

	/** GB2312一级汉字各拼音首字母的起始区位码 */
	private static final int[] SECTION_START = { 45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
			49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290 };

	private static final char[] SECTION_LETTER = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
			'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z' };

	public static String getPinYinHeadChar(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c < 128) {
				if (Character.isLetterOrDigit(c)) {
					sb.append(Character.toUpperCase(c));
				}
				continue;
			}
			byte[] bytes = String.valueOf(c).getBytes(GB2312);
			if (bytes.length != 2) {
				continue;
			}
			int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
			for (int j = 0; j < SECTION_LETTER.length; j++) {
				if (code >= SECTION_START[j] && code < SECTION_START[j + 1]) {
					sb.append(SECTION_LETTER[j]);
					break;
				}
			}
		}
		return sb.toString();
	}
}
