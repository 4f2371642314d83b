/*
 * Makes failures further down the chain surface as IOException: IOExceptions are rethrown as is,
 * and any other Exception is wrapped with the original as cause; Errors are not caught.
 */
package com.velbeno.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 把请求过程中抛出的非IOException异常包装成IOException
 *
 */
public class ConvertToIOExceptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw e;
            } else {
                throw new IOException(e);
            }
        }
    }
}
