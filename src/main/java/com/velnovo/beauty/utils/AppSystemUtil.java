/*
 * Static device and app info read through the application context in BeautyApplication.sContext: a
 * device id, platform, model and OS version strings, version name and code, the UMENG_CHANNEL
 * manifest meta-data, and text files from assets. Lookup failures are logged with L.e and turned
 * into fallback values (null, 0 or an empty string) instead of thrown exceptions.
 */
package com.velnovo.beauty.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.velnovo.beauty.config.BeautyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 设备与应用信息
 */
public class AppSystemUtil {

    private static final String PLATFORM = "android";

    private AppSystemUtil() {
    }

    /**
     * 设备唯一标识: ANDROID_ID, 取不到时用设备信息生成的固定 UUID
     */
    public static String getDeviceId() {
        String androidId = Settings.Secure.getString(BeautyApplication.sContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null or empty, a name-based UUID is hashed from brand, model, device
        // and build fingerprint, so the fallback id comes out the same on every call on the same
        // build.
        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.DEVICE + Build.FINGERPRINT)
                    .getBytes()).toString();
        }
        return androidId;
    }

    public static String getPLATFORM() {
        return PLATFORM;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getOSVERSION() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // A missing package gives null here and 0 for the version code.
        return info == null ? null : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 友盟渠道: manifest 中 meta-data UMENG_CHANNEL 的值
     */
    public static String getUmengChannel() {
        try {
            ApplicationInfo appInfo = BeautyApplication.sContext.getPackageManager()
                    .getApplicationInfo(BeautyApplication.sContext.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; the value goes through toString,
            // so a numeric channel also comes back as text, and every missing case ends in an
            // empty string.
            if (appInfo.metaData != null) {
                Object channel = appInfo.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            L.e("getUmengChannel: " + e.getMessage());
        }
        return "";
    }

    /**
     * 读取 assets 下的文件内容 (UTF-8)
     */
    public static String getFromAssets(String fileName) {
        // try-with-resources closes the asset stream on success and on failure; all bytes are
        // collected before decoding, so a multi-byte UTF-8 character split across two 4096-byte
        // reads still decodes correctly.
        try (InputStream in = BeautyApplication.sContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            L.e("getFromAssets " + fileName + ": " + e.getMessage());
            // A missing or unreadable file yields an empty string, which callers cannot tell apart
            // from an empty file.
            return "";
        }
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flag 0 asks only for basic package info, which already holds the version name and
            // code.
            return BeautyApplication.sContext.getPackageManager()
                    .getPackageInfo(BeautyApplication.sContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            L.e("getPackageInfo: " + e.getMessage());
            return null;
        }
    }
}
