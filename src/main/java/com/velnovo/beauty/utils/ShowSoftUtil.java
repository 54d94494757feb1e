/*
 * Puts focus on the given input field, then about 100 ms later on a Timer background thread asks
 * the input method service to show the soft keyboard for it; the delay lets the field take focus
 * first.
 */
package com.velnovo.beauty.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: 打开软键盘
 */
public class ShowSoftUtil {

    public static void showSoftInput(Activity activity, final EditText editText){
        editText.requestFocus();

        final InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // 延迟弹出, 等待输入框获取焦点
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager.showSoftInput(editText, 0);
                // Cancelling after the single run ends the timer's background thread.
                timer.cancel();
            }
        }, 100);
    }
}
