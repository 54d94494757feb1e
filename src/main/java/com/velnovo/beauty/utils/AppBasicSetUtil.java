/*
 * Shared page setup: one method replaces a pull-to-refresh layout's header with a padded ImageView
 * holding the loading frame animation, the other maps a user role string to a badge icon or hides
 * it. The header animation is driven by the refresh layout's UI callbacks, not by the caller.
 */
package com.velnovo.beauty.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovo.beauty.ui.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 页面通用设置: 下拉刷新头、用户身份图标
 */
public class AppBasicSetUtil {

    private AppBasicSetUtil() {
    }

    /**
     * 给下拉刷新控件换上应用自己的刷新头 (帧动画), 下拉时播放, 刷新结束停止
     */
    public static void setMakeupHeader(PtrClassicFrameLayout frame, Context context) {
        final ImageView header = new ImageView(context);
        // 12dp of vertical padding, converted to pixels by UIUtils.dip2px, frames the image above
        // and below inside the header.
        int padding = UIUtils.dip2px(12);
        header.setPadding(0, padding, 0, padding);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setImageResource(R.drawable.animate_frame_loading);
        frame.setHeaderView(header);
        // The handler keeps a reference to the header view; prepare and begin start the animation,
        // reset and complete stop it, so it plays only while the user pulls or a refresh runs.
        frame.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                stop();
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                start();
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                start();
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                stop();
            }

            // Pull distance is ignored, so the animation does not follow the finger.
            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
                                           PtrIndicator ptrIndicator) {
            }

            private void start() {
                // The instanceof check skips start and stop when the image is not an
                // AnimationDrawable, instead of failing the cast.
                if (header.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) header.getDrawable()).start();
                }
            }

            private void stop() {
                if (header.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) header.getDrawable()).stop();
                }
            }
        });
    }

    /**
     * 按用户身份显示图标: master 达人, teacher 老师, 其他不显示
     */
    public static void setLevelIcon(ImageView imageView, String role) {
        // equals is called on the literal, so a null role falls to the else branch and hides the
        // icon; matching is case-sensitive, so "Master" also hides it.
        if ("master".equals(role)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.new_first_page_v);
        } else if ("teacher".equals(role)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.new_first_page_shuangguan);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
