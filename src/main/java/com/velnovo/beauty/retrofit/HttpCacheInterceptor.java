/*
 * Runs after the request is sent and edits only the response headers, never the request.
 */
package com.velnovo.beauty.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器: 服务器没有给出缓存头的 GET 响应, 标记为可缓存但每次都要重新请求 (max-age=0),
 * 这样响应会存进 RetrofitFactory 的 Cache, 界面上看到的始终是最新数据.
 */
public class HttpCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only GET responses are touched; a response that already has Cache-Control, for example
        // "no-store", passes through unchanged.
        if ("GET".equals(request.method()) && response.header("Cache-Control") == null) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build();
        }
        return response;
    }
}
