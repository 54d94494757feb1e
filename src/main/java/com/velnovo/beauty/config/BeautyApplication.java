package com.velnovo.beauty.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velnovo.beauty.retrofit.RetrofitFactory;

/**
 * 应用入口: 保存全局 Context, 初始化图片加载、分享、推送, 以及接口地址
 */
public class BeautyApplication extends Application {

    /**
     * 全局 Context (Application 本身), 供工具类、ViewModel 使用
     */
    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;

        // universal-image-loader (ImageLoadUtils / GlideUtils.UILImageLoad)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // 分享 (ShareDialog 通过 ShareSDK.getPlatform 取平台)
        ShareSDK.initSDK(this);

        // 推送 (PushDemoReceiver 收 JPush 的广播)
        JPushInterface.init(this);

        // 接口地址: 设置了系统属性 beauty.base_url 时使用它
        String baseUrl = System.getProperty("beauty.base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            RetrofitFactory.setBaseUrl(baseUrl);
        }
    }
}
