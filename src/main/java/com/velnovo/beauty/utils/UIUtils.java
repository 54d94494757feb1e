/*
 * Static helpers shared across the app: unit conversions based on the application context's
 * display metrics, toasts, and flags and user data read and written through SPUtil under fixed
 * string keys such as login state, token, user id, phone, update flags and stored day timestamps.
 * isFastDoubleClick and isPostSending share one static timestamp, so a click accepted by either
 * restarts the window for both. The last two methods check whether the app process is in the
 * foreground and render message text as HTML with clickable links in a TextView.
 */
package com.velnovo.beauty.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import com.velnovo.beauty.config.BeautyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 常用方法类
 */
public class UIUtils {


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
     * + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(int dp) {
        DisplayMetrics metrics = BeautyApplication.sContext.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 100 px at density 3.0 gives 33.33 + 0.5, so 33 dp.
     */
    public static int px2dip(int px) {
        DisplayMetrics metrics = BeautyApplication.sContext.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (px / density + 0.5f);
    }

    /**
     * Uses scaledDensity, which also includes the user's font size setting, so the result can
     * differ from dip2px for the same number.
     */
    public static int sp2px(int sp) {
        DisplayMetrics metrics = BeautyApplication.sContext.getResources().getDisplayMetrics();
        float scaledDensity = metrics.scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        // Size in pixels of the default display of the activity's window.
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static void showToastShort(String message) {
        Toast.makeText(BeautyApplication.sContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String message) {
        Toast.makeText(BeautyApplication.sContext, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isNewVersioin() {
        return SPUtil.getBoolean("has_new_version");
    }

    public static boolean isForceUpdate() {
        return SPUtil.getBoolean("need_force_update");
    }

    /**
     * 判断保存的时间是否不是今天, 是同一天返回false
     */
    public static boolean isToday() {
        // A stored 0 means no day was recorded, and the method returns true. Otherwise the stored
        // millis and the current time are both formatted as yyyy-MM-dd in the default time zone.
        // Only matching strings give false, so a stored 23:59 and a check at 00:01 the next day
        // gives true.
        if (SPUtil.getLong("isToday", 0) != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String format = formatter.format(SPUtil.getLong("isToday", 0));

            Date curDate = new Date();
            String format1 = formatter.format(curDate);
            if (TextUtils.equals(format, format1)) {  //如果是同一天，返回false
                return false;
            }
        }
        return true;
    }

    /**
     * 今天是否还没领过视频提现金额, 今天已领返回false
     */
    public static boolean isGetRedBagToday() {

        // Same day check as isToday, but on the "video_today" key, and it logs both formatted
        // dates.
        if (SPUtil.getLong("video_today", 0) != 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String format = formatter.format(SPUtil.getLong("video_today", 0));

            Date curDate = new Date();
            String format1 = formatter.format(curDate);
            L.e("是否是今天: format  " + format + "  format1 " + format1);
            if (TextUtils.equals(format, format1)) {  //如果是同一天，返回false
                return false;
            }
        }
        return true;
    }


    /**
     * Shared by isFastDoubleClick and isPostSending. Its starting value of 0 makes the first call
     * of either one return false.
     */
    private static long lastClickTime;

    /**
     * 防止重复点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected call does not move lastClickTime, so the window counts from the last accepted
        // click. For example, a click accepted at 1000 ms leaves a call at 1300 rejected, while a
        // call at 1600 is accepted (gap 600) and becomes the new reference. A gap of 0 or below is
        // never treated as a repeat.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 是否发送留言
     */
    public static boolean isPostSending() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Same logic as isFastDoubleClick with a 3000 ms window.
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static void setUserId(String usreId) {
        SPUtil.setString("userID", usreId);
    }

    public static String getUserId() {
        return SPUtil.getString("userID");
    }

    public static boolean hasUserId() {
        // TextUtils.isEmpty already counts null as empty, so the result is true only for a
        // non-empty stored id.
        if (getUserId() == null || TextUtils.isEmpty(getUserId())) {
            return false;
        } else {
            return true;
        }
    }

    public static String getUserPhone() {
        return SPUtil.getString("userPhone");
    }

    public static void setUserPhone(String phone) {
        SPUtil.setString("userPhone", phone);
    }

    public static boolean isBindPhone() {
        if (getUserPhone() == null || TextUtils.isEmpty(getUserPhone())) {
            return false;
        } else {
            return true;
        }
    }

    public static void setToken(String token) {
        SPUtil.setString("token", token);
    }

    public static String getToken() {
        return SPUtil.getString("token");
    }

    public static boolean isLogin() {
        // Falls back to false when nothing has been stored.
        return SPUtil.getBoolean("is_login", false);
    }

    public static void setLogin(boolean isLogin) {
        SPUtil.setBoolean("is_login", isLogin);
    }

    /**
     * 判断应用是否是第一次启动
     */
    public static boolean isFirstLogin() {
        String lastVersion = SPUtil.getString("key_is_first_open");
        String currentVersion = AppSystemUtil.getVersionName();

        // Returns true when the current version name is null or differs from the stored one, which
        // includes the case where nothing is stored yet.
        if(currentVersion == null || !currentVersion.equals(lastVersion)) {
            return true;
        }
        return false;
    }

    /**
     * 判断皮肤测试是否已经做过
     */
    public static boolean isSkinTest() {
        String answer = SPUtil.getString("answer");
        // Any non-empty stored answer counts as the test being done.
        if (answer != null && !TextUtils.isEmpty(answer)) {
            return true;
        }
        return false;
    }


    /**
     * 判断当前应用程序处于前台还是后台
     */
    public static boolean isAppOnForeground() {
        boolean result = false;

        ActivityManager am = (ActivityManager) BeautyApplication.sContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = BeautyApplication.sContext.getPackageName();

        List<RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (runningAppProcesses == null) {
            return result;
        }

        for (RunningAppProcessInfo appProcess : runningAppProcesses) {
            // Only a process named after this package and marked IMPORTANCE_FOREGROUND counts.
            if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * 把文字中的换行转成 html 后设置到 TextView 上
     */
    public static void showDlgWithLinkText(Activity mActivity, TextView textView, String strMessage){

        // With a null activity nothing is set on the TextView.
        if (mActivity != null) {
            // 这个可以处理 strMessage 中的回车
            strMessage = strMessage.replace("\r\n", "<br>");
            // \r\n is replaced before \n so each Windows line break becomes one <br>. In the other
            // order a stray \r would be left before each <br>.
            strMessage = strMessage.replace("\n", "<br>");
            SpannableStringBuilder style = null;
            if (strMessage.contains("</a>")) {
                // 截掉最后一个 </a> 及后面的部分, 再取最后一个 > 之后的文字
                String hndString = strMessage.substring(0, strMessage.lastIndexOf("</a>"));
                String headString = hndString.substring(hndString.lastIndexOf(">") + 1);

            }
            Spannable html = (Spannable) Html.fromHtml(strMessage);

        	int end = html.length();
            URLSpan[] urlSpans = html.getSpans(0, end, URLSpan.class);
            style = new SpannableStringBuilder(html);            
            // Every span from the HTML is removed, and only the URLSpans are put back at their
            // original ranges. The link text keeps working while other HTML styling such as bold
            // is dropped.
            style.clearSpans();
            
            for (URLSpan urlSpan : urlSpans) {
                style.setSpan(urlSpan, html.getSpanStart(urlSpan), html.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(style);
            // Without LinkMovementMethod the URL spans would show but not react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
