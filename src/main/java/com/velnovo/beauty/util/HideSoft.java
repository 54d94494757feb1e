/*
 * Hides the on-screen keyboard through the system input method service.
 */
package com.velnovo.beauty.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 *
 * <pre>
 *     desc  : 隐藏软键盘
 * </pre>
 */

public class HideSoft {


    public static  void hideSoftInput(Activity mActivity,EditText et_publish_topic_content){
        // The field's window token picks which window's keyboard is hidden, and flag 0 adds no
        // extra hide conditions.
        InputMethodManager imm = (InputMethodManager)  mActivity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(et_publish_topic_content.getWindowToken(),
                0);
    }
}
