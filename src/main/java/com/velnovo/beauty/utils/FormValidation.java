package com.velnovo.beauty.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 表单校验
 */
public class FormValidation {

    /**
     * 大陆手机号: 1 开头 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 密码: 6-20 位字母或数字
     */
    private static final Pattern SIMPLE_PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    private FormValidation() {
    }

    public static boolean isMobile(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }

    public static boolean isSimplePassword(String text) {
        return !TextUtils.isEmpty(text) && SIMPLE_PASSWORD.matcher(text).matches();
    }
}
