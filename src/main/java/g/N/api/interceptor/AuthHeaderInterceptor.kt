/*
 * Adds an Authorization bearer header to every request before passing it down the chain. The token
 * is read from the OpenApiAccessToken entry in GlobalStore on each call.
 */
package g.N.api.interceptor

import app.common.GlobalStore as MmkvManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 认证Header拦截
 *
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val originHttpUrl = chain.request().url
        requestBuilder.url(originHttpUrl)
        val store = MmkvManager.store
        // header replaces any Authorization value the request already carried.
        requestBuilder.header(
            "Authorization",
            "Bearer " + store
                .getString("OpenApiAccessToken", "")
        )
        return chain.proceed(requestBuilder.build())
    }
}
