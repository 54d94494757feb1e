/*
 * Drives a resend-code button from a countdown: while the timer runs, the button is unclickable,
 * grey and shows the seconds left, and on finish it turns red, regains its label and becomes
 * clickable.
 */
package com.velnovo.beauty.ui.view;

import android.os.CountDownTimer;
import android.widget.Button;

import com.velnovo.beauty.ui.R;

//验证码倒计时
public class TimeCount extends CountDownTimer {
    private Button checking;

    public TimeCount(long millisInFuture, long countDownInterval, Button checking) {
        super(millisInFuture, countDownInterval);
        this.checking = checking;
    }


    @Override
    public void onTick(long millisUntilFinished) {//计时过程
        checking.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        checking.setText(millisUntilFinished / 1000 + "秒后重新获取");
        checking.setBackgroundResource(R.drawable.btn_register_grey_bg_shape);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        checking.setBackgroundResource(R.drawable.btn_register_red_bg_shape);
        checking.setText("获取验证码");
        checking.setClickable(true);
    }
}
