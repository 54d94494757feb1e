package com.velnovo.beauty.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串格式化
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 保留两位小数 (四舍五入), 如 1.5 → "1.50"
     */
    public static String formatDoubleTwo(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
