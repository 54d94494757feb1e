/*
 * Returns the current device-local time as a day string, a string to the second, or epoch
 * milliseconds; a new formatter is made on each call.
 */
package com.velnovo.beauty.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 签到用的日期
 */
public class DataUtils {

	/** 当天, 如 2016-05-20 (签到表的 signdate) */
	public static String getNowFormatTime() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** 当前时间, 如 2016-05-20 08:30:00 */
	public static String getNowFormatInfoTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** 当前时间的毫秒数 */
	public static long getNowLastDataLongTime() {
		return System.currentTimeMillis();
	}
}
