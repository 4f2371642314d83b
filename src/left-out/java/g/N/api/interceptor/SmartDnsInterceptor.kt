/*
 * Sends HTTPS requests through unchanged. For plain HTTP it swaps the URL for the one
 * KSSmartDns.resolveUrl returns, keeps the original host under the "Host" name, and proceeds with
 * the rebuilt request.
 */
package g.N.api.interceptor

import android.content.Context
import com.kwai.video.smartdns.KSSmartDns
import okhttp3.Interceptor
import okhttp3.Response

/**
 * SmartDNS 拦截器
 *
 */
class SmartDnsInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        if (request.isHttps) {
            response = chain.proceed(request)
        } else {
            val httpUrl = request.url.toString()
            // 解析 HTTP 请求地址
            val resolveUrl: String = KSSmartDns.getInstance().resolveUrl(httpUrl)
            // newBuilder keeps the original method, headers and body, so only the URL and the
            // "Host" entry differ from the incoming request.
            val smartDnsRequest = request.newBuilder()
                .url(resolveUrl)
                .b("Host", request.url.host)
                .build()
            response = chain.proceed(smartDnsRequest)
        }
        return response
    }
}
