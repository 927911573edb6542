/*
 * Formats and parses dates as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss, creating a new SimpleDateFormat
 * on each call, and works out period-end dates.
 */
package com.privevel.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** 日期工具 */
public class DateUtils {
	private static final String SHORT = "yyyy-MM-dd";
	private static final String LONG = "yyyy-MM-dd HH:mm:ss";

	public static String getCurrDate() {
		return new SimpleDateFormat(SHORT).format(new Date());
	}

	public static String getCurrTime() {
		return new SimpleDateFormat(LONG).format(new Date());
	}

	public static Date getCurrDateTime() {
		return new Date();
	}

	public static String dateToStringShort(Date date) {
		return new SimpleDateFormat(SHORT).format(date);
	}

	public static Date stringToDate(String str) throws ParseException {
		// The time part is required, so a date-only string fails to parse.
		return new SimpleDateFormat(LONG).parse(str);
	}

	/** a - b，毫秒 */
	public static long diffTwoDate(Date a, Date b) {
		// Positive when a is later than b.
		return a.getTime() - b.getTime();
	}

	/**
	 * 取期末日期
	 * @param type 4:月末 5:季末 7:年末
	 * @param date yyyy-MM-dd
	 */
	public String getEndDate(String type, String date) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat(SHORT).parse(date));
		} catch (ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
		// Any type other than "5" or "7", "4" included, keeps the month and gives that month's
		// last day.
		if ("5".equals(type)) {
			// Moves to the last month of the quarter: month index 7 (August) gives 7 / 3 * 3 + 2 =
			// 8, which is September.
			c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3 + 2);
		} else if ("7".equals(type)) {
			c.set(Calendar.MONTH, Calendar.DECEMBER);
		}
		// Setting day 1 first stops a day such as 31 from rolling into the next month when the
		// target month is shorter, which would throw off getActualMaximum.
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return dateToStringShort(c.getTime());
	}
}
