/*
 * Times each call and passes one line with method, url, code and elapsed time to L.d.
 */
package com.velnovo.beauty.retrofit;

import com.velnovo.beauty.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每个请求记一行日志: 方法, 地址, 返回码, 耗时
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The start is taken before proceed so the figure covers the whole rest of the chain, e.g.
        // 1000 to 1250 gives 250ms; if proceed throws, nothing reaches L.d.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        L.d(request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
