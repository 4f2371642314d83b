/*
 * Times each request from just before proceed until the response returns. It then reports success,
 * URL and elapsed milliseconds to RequestReporter.
 */
package g.N.api.interceptor

import g.N.a.b.stats.RequestReporter
import com.zensarel.hlg.MainAppLike
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 服务请求统计拦截器
 *
 */
class MetricsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val httpResponse = chain.proceed(request)
        // URLs containing metrics/client/es are not reported. If proceed throws, nothing is
        // reported at all, because this line is never reached.
        if (!request.url.toString().contains("metrics/client/es")) {
            RequestReporter.reportRequestResult(
                MainAppLike.app,
                httpResponse.isSuccessful,
                request.url.toString(),
                System.currentTimeMillis() - startTime
            )
        }
        return httpResponse
    }

    companion object {
    }
}
