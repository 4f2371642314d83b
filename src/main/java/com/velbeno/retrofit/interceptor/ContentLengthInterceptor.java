/*
 * OkHttp interceptor that lets the rest of the chain run, then wraps a response body reporting
 * contentLength -1 in a KwaiResponseBody; responses without a body or with a known length are
 * returned unchanged.
 */
package com.velbeno.retrofit.interceptor;

import com.velbeno.retrofit.multipart.KwaiResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 当response body的contentLength未知(-1)时，用KwaiResponseBody包装body。
 */
public class ContentLengthInterceptor implements Interceptor {

    public static final int UNKNOWN_LENGTH = -1;

    public ContentLengthInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response == null || response.body() == null) {
            return response;
        }
        if (response.body().contentLength() == UNKNOWN_LENGTH) {
            // Responses are immutable, so a copy is built with only the body swapped.
            Response.Builder builder = response.newBuilder();
            KwaiResponseBody wrappedResponseBock = new
                    KwaiResponseBody(response.body());
            builder.body(wrappedResponseBock);
            response = builder.build();
        }
        return response;
    }
}
