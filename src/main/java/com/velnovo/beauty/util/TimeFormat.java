/*
 * Converts a timestamp string into a relative Chinese label measured against the current clock. It
 * gives "刚刚" under 10 seconds, then seconds, minutes and hours, "昨天" from 24 to 47 hours, and
 * otherwise the date without its time. The two methods use the same thresholds and differ only in
 * the date separator of the pattern.
 */
package com.velnovo.beauty.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {

	/**
	 * 获取预设的时间差
	 */
	public static String getStandardDate(String createtime) {

		try {

			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// parse with a ParsePosition returns null on bad input instead of throwing, so
			// d1.getTime() raises a NullPointerException. The empty catch swallows it and the
			// input string comes back unchanged.
			ParsePosition pos = new ParsePosition(0);
			Date d1 = sd.parse(createtime, pos);// 定义起始时间
			long time = new java.util.Date().getTime() - d1.getTime();// 获取时间差（毫秒）
			if ((time / 1000l < 10) && (time / 1000l >= 0)) {
				createtime = "刚刚";
				return createtime;
			} else if ((time / 1000l < 60) && (time / 1000l > 0)) {
				// Here the difference is under a minute, so the modulo leaves it whole: 45,000 ms
				// gives "45秒前".
				int second = (int) ((time % (1000 * 60)) / 1000);

				createtime = second + "秒前";
				return createtime;
			} else if ((time / 60000l < 60) && (time / 60000l > 0)) {
				// For example, 90,000 ms divides to 1 whole minute and gives "1分钟前".
				int minute = (int) ((time % (1000 * 60 * 60)) / 60000);

				createtime = minute + "分钟前";
				return createtime;
			} else if ((time / 3600000l < 24) && (time / 3600000l >= 0)) {
				int hour = (int) (time / 3600000);
				createtime = hour + "小时前";
				return createtime;
			} else if ((time / 86400000l < 2) && (time / 86400000l >= 0)) {

				createtime = "昨天";
				return createtime;

			} else {
				// Parsing with the date-only pattern reads just the leading date of the full
				// timestamp, and format prints that date alone.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				ParsePosition pos2 = new ParsePosition(0);
				Date d2 = sdf.parse(createtime, pos2);
				return sdf.format(d2);
			}

		} catch (Exception e) {

		}
		return createtime;
	}

	/**
	 * 获取预设的时间差
	 */
	public static String getStandardDateTwo(String createtime) {
		try {
			SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			ParsePosition pos = new ParsePosition(0);
			Date d1 = sd.parse(createtime, pos);// 定义起始时间
			long time = new java.util.Date().getTime() - d1.getTime();// 获取时间差（毫秒）
			// Uses the same ladder as getStandardDate, but the input and the fallback output use
			// slashes.
			if ((time / 1000l < 10) && (time / 1000l >= 0)) {
				createtime = "刚刚";
				return createtime;
			} else if ((time / 1000l < 60) && (time / 1000l > 0)) {
				int second = (int) ((time % (1000 * 60)) / 1000);
				createtime = second + "秒前";
				return createtime;
			} else if ((time / 60000l < 60) && (time / 60000l > 0)) {
				int minute = (int) ((time % (1000 * 60 * 60)) / 60000);
				createtime = minute + "分钟前";
				return createtime;
			} else if ((time / 3600000l < 24) && (time / 3600000l >= 0)) {
				int hour = (int) (time / 3600000);
				createtime = hour + "小时前";
				return createtime;
			} else if ((time / 86400000l < 2) && (time / 86400000l >= 0)) {
				createtime = "昨天";
				return createtime;
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
				ParsePosition pos2 = new ParsePosition(0);
				Date d2 = sdf.parse(createtime, pos2);
				return sdf.format(d2);
			}
		} catch (Exception e) {

		}
		return createtime;
	}

}
