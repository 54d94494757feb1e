/*
 * Adds an X-Signature header to each request. The header is built from the method, the URL path
 * and a sorted parameter string, taken from the query for GET and DELETE and from the body text
 * otherwise. That text is hashed with MD5, a fixed secret is appended, and the result is hashed
 * with SHA1.
 */
package com.velnovo.beauty.retrofit;

import com.velnovo.beauty.utils.EncryptUtil;
import com.velnovo.beauty.utils.L;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String path;
        String params = "";
        //由于post和get获取请求中参数的方式不一样，所以分开讨论
        if (original.method().equalsIgnoreCase("GET") || original.method().equalsIgnoreCase("DELETE")) {
            String url = original.url().toString();
            // The URL is split at its first '?': one ending in x?b=2&a=1 gives a path ending in x
            // and params b=2&a=1. Without a '?', params stays empty.
            if (url.contains("?")) {
                path = url.substring(0, url.indexOf("?"));
                params = url.substring(url.indexOf("?") + 1);
            } else {
                path = url;
            }

        } else {
            // Other methods read the whole body as UTF-8 text and keep the full URL, query
            // included, as the path.
            RequestBody requestBody = original.body();
            Charset charset = Charset.forName("UTF-8");
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                contentType.charset(charset);
            }
            params = buffer.readString(charset);
            path = original.url().toString();
        }


        StringBuilder connect = new StringBuilder();

        // 参与签名的参数串
        String sortedParams;
        String[] part;
        // Only reachable from the body branch, since a GET or DELETE path has no '?'. The query
        // after '?' is signed as-is, unsorted, and is cut off the path.
        if (path.contains("?file_md5")) {
            int index = path.indexOf("?");
            sortedParams = path.substring(index + 1, path.length());
            path = path.substring(0, index);
        }else {
            part = params.split("&");
            // When "section" appears anywhere in params, parts are sorted by their decoded text
            // and then re-encoded, with %3D restored to '='. For example, section%5B%5D=1 decodes
            // to section[]=1 and encodes back to section%5B%5D=1.
            if (params.contains("section")) {
                String[] newPart = new String[part.length];
                for (int i = 0; i < part.length; i++) {
                    newPart[i] = URLDecoder.decode(part[i], "UTF-8");
                }
                Arrays.sort(newPart);
                String[] bb = new String[newPart.length];
                for (int i = 0; i < newPart.length; i++) {
                    bb[i] = URLEncoder.encode(newPart[i], "UTF-8").replace("%3D", "=");
                }
                for (String ab : bb) {
                    if (ab.contains(",")) {
                        String ac = ab.replace(",", "%2C");
                        connect.append(ac);
                    } else {
                        connect.append(ab);
                    }
                    connect.append("&");
                }
            }else {
                // Raw parts are sorted lexically, so b=2&a=1 becomes a=1&b=2.
                Arrays.sort(part);
                for (String bb : part) {
                    if (bb.contains(",")) {
                        String ac = bb.replace(",", "%2C");
                        connect.append(ac);
                    }else {
                        connect.append(bb);
                    }
                    connect.append("&");
                }
            }
            // Drops the trailing '&'. Empty params split into one empty part, so connect is "&"
            // and sortedParams ends up empty.
            sortedParams = connect.substring(0,connect.length() - 1);
        }

        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append(original.method()).append("\n").append(path).append("\n").append(sortedParams);

        String sign = EncryptUtil.SHA1(EncryptUtil.MD5(signBuilder.toString().replace("*", "%2A")) + "SIGN_SECRET_PLACEHOLDER");
        L.d("签名原文--->" + "\n" + signBuilder.toString());
        L.d("签名密文--->" + "\n" + sign);
        // header() replaces any existing X-Signature instead of adding a second one.
        Request.Builder builder = original.newBuilder()
                .header("X-Signature", sign)
                .method(original.method(), original.body());
        Request requestBuilder = builder.build();
        L.d("Method:" + original.method() + " URL:" + path + " Params:" + params);
        L.d("abc url: " + path + "?" + params);
        return chain.proceed(requestBuilder);
    }

}
