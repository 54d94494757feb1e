/*
 * Builds a new OkHttpClient and Retrofit for every create call and returns a service proxy for the
 * given interface. The client has a disk cache, header, logging and signing interceptors, Gson
 * conversion and RxJava call adaptation. The static base URL is read at the moment create runs.
 */
package com.velnovo.beauty.retrofit;

import android.content.pm.ApplicationInfo;

import com.velnovo.beauty.config.BeautyApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    /**
     * 正式服地址
     */
    public static final String BASE_URL = "http://pro.api.shop.example/";
    /**
     * 测试服地址
     */
    public static final String DEV_BASE_URL = "http://snd.api.shop.example/";

    /**
     * Starts as BASE_URL. setBaseUrl only affects services created afterwards, because each create
     * reads the value then.
     */
    private static  String baseUrl = BASE_URL;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        RetrofitFactory.baseUrl = baseUrl;
    }

    private RetrofitFactory() {

    }

    /**
     * 创建retroift对象
     */
    public static <T> T create(Class<T> methodsClass) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        File cacheFile = new File(BeautyApplication.sContext.getCacheDir(), "httpcache");
        // 1024 * 1024 * 100 = 104,857,600 bytes, a 100 MiB cap on the httpcache folder inside the
        // app cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100);
        okHttpClient.connectTimeout(1000 * 10, TimeUnit.MILLISECONDS);

        //log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged in full only for debuggable builds, while Level.NONE prints nothing
        // otherwise.
        boolean debuggable = (BeautyApplication.sContext.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        //Header拦截器
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();

        // Application interceptors run in the order added: header, HttpLoggingInterceptor,
        // LoggingInterceptor, then signing. The loggers therefore see the device and token headers
        // but not X-Signature.
        okHttpClient.addInterceptor(headerInterceptor);


        SignInterceptor signInterceptor = new SignInterceptor();
        okHttpClient.addInterceptor(loggingInterceptor);

        okHttpClient.interceptors().add(new LoggingInterceptor());

        okHttpClient.addInterceptor(signInterceptor);
        /***网络拦截器***/
        okHttpClient.addNetworkInterceptor(new HttpCacheInterceptor())
                .cache(cache)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient.build())
                .build();
        return retrofit.create(methodsClass);
    }
}
