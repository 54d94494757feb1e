/*
 * Adds headers to every request passing through the chain. X-Device-Id is always added, and a
 * Bearer Authorization header is added only while UIUtils.getToken() is non-null.
 */
package com.velnovo.beauty.retrofit;

import com.velnovo.beauty.utils.AppSystemUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe:设置token
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder;
        if (UIUtils.getToken() != null) {
            // 添加表头
            L.d("为http请求添加Header,状态：已登录");
            // addHeader appends rather than replaces, so a request that already has either header
            // ends up carrying two values.
            builder = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + UIUtils.getToken())
                    .addHeader("X-Device-Id", AppSystemUtil.getDeviceId());
            request = builder.build();
        } else {
            builder = request.newBuilder()
                    .addHeader("X-Device-Id", AppSystemUtil.getDeviceId());
            request = builder.build();
        }
        // The rebuilt request continues down the chain in place of the original.
        return chain.proceed(request);
    }
}
