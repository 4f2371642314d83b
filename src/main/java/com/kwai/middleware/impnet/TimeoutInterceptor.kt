package com.kwai.middleware.impnet

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Lets one request set its own write timeout: a "writeTimeout" header (milliseconds) is taken off
 * the request and applied to this call only; requests without it keep the client's timeout.
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val writeTimeout = request.header("writeTimeout")?.toIntOrNull()
            ?: return chain.proceed(request)
        val stripped = request.newBuilder().removeHeader("writeTimeout").build()
        return chain.withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS).proceed(stripped)
    }
}
