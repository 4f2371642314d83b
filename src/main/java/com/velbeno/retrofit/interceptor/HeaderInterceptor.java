/*
 * Adds the headers configured in RetrofitConfig.Params to each request before passing it on.
 */
package com.velbeno.retrofit.interceptor;

import com.velbeno.retrofit.RetrofitConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用来处理Header
 *
 */
public class HeaderInterceptor implements Interceptor {

    public final RetrofitConfig.Params mParams;

    public HeaderInterceptor(RetrofitConfig.Params params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The map is fetched on every request, so whatever it holds at that moment is applied.
        Map<String, String> headerMap = mParams.getHeaders();
        Request request = chain.request();

        Headers.Builder builder = request.headers().newBuilder();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // add appends rather than replaces, so a name already on the request ends up with both
            // values.
            builder.add(entry.getKey(), entry.getValue());
        }
        Request.Builder rawBuilder = request.newBuilder();
        rawBuilder.headers(builder.build());

        return chain.proceed(rawBuilder.build());
    }
}
