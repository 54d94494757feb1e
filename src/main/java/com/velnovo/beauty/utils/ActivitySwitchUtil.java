/*
 * Starts an activity from whichever activity PageManager reports as current, optionally passing a
 * Bundle as intent extras, either plainly or for a result delivered back to that current activity.
 * Plain starts may be called from any thread and are re-posted to the main looper first; the
 * for-result variants run on the calling thread.
 */
package com.velnovo.beauty.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velnovo.beauty.config.PageManager;

/**
 * 页面跳转: 从当前页面 (PageManager 栈顶) 打开目标页面, 可带 Bundle 参数
 */
public class ActivitySwitchUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private ActivitySwitchUtil() {
    }

    public static void switchActivity(Class<? extends Activity> cls) {
        switchActivity(cls, null);
    }

    /**
     * 可在任意线程调用 (BeautyFunc1 在 io 线程里遇到登录失效时跳转登录页), 跳转放到主线程
     */
    public static void switchActivity(Class<? extends Activity> cls, Bundle bundle) {
        // Off the main thread the same call is posted to the main-looper handler and re-run there,
        // where this check then passes and the start happens on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(() -> switchActivity(cls, bundle));
            return;
        }
        // The new page is started from PageManager's current activity, so it opens on top of that
        // page.
        Activity current = PageManager.getCurrentActivity();
        current.startActivity(buildIntent(current, cls, bundle));
    }

    /**
     * 结果回到当前页面的 onActivityResult
     */
    public static void switchActivityForResult(Class<? extends Activity> cls, int requestCode) {
        switchActivityForResult(cls, null, requestCode);
    }

    public static void switchActivityForResult(Class<? extends Activity> cls, Bundle bundle, int requestCode) {
        // No thread hop happens here, unlike switchActivity, so the caller decides the thread.
        Activity current = PageManager.getCurrentActivity();
        current.startActivityForResult(buildIntent(current, cls, bundle), requestCode);
    }

    private static Intent buildIntent(Activity current, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(current, cls);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
