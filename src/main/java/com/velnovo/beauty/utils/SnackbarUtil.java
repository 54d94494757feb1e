package com.velnovo.beauty.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;

import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;

/**
 * 在页面底部显示 Snackbar 提示, 同一时间只保留一个
 */
public class SnackbarUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static Snackbar sSnackbar;

    private SnackbarUtil() {
    }

    /**
     * 可在任意线程调用 (BeautyFunc1 在 io 线程里提示), 显示放到主线程
     */
    public static void showSnackBar(ActivityBaseViewBinding binding, String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(() -> showSnackBar(binding, msg));
            return;
        }
        dismissSnackBar();
        sSnackbar = Snackbar.make(binding.getRoot(), String.valueOf(msg), Snackbar.LENGTH_SHORT);
        sSnackbar.show();
    }

    public static void dismissSnackBar() {
        if (sSnackbar != null) {
            sSnackbar.dismiss();
            sSnackbar = null;
        }
    }
}
