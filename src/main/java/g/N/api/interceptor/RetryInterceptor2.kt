/*
 * Coordinates delayed and merged requests through RequestCacheStore and CacheManager2. It first
 * applies any recorded delay. It then lets a matching running request go to the network and store
 * its response, and otherwise serves a cached response to requests waiting to merge.
 */
package g.N.api.interceptor

import net.dralafen.CacheManager2
import net.dralafen.RequestCacheStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求缓存拦截器
 */
class RetryInterceptor2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 存在延迟记录时，移除记录并等待
        val requestModel = RequestCacheStore.findEntry(request)
        if (requestModel != null) {
            RequestCacheStore.removeEntry(requestModel)
            // Blocks the calling OkHttp thread for the recorded delay; the entry was removed just
            // before, so the delay applies once.
            Thread.sleep(requestModel.delay)
        }
        // 找到合并请求，直接发起网络请求，然后缓存起来
        val runningRequest = CacheManager2.findRunning(request)
        if (runningRequest != null) {
            runningRequest.isRequesting.set(true)
            try {
                val response = chain.proceed(request)
                CacheManager2.storeResponse(runningRequest, response)
                return response
            } catch (e: Exception) {
                // The exception is swallowed, and control falls through to the cache check and the
                // plain proceed below, so the request is sent again.
                CacheManager2.removeRunning(runningRequest)
            }
        }
        // 存在等待合并的请求时，取出缓存的响应
        if (CacheManager2.hasCachedRequest(request)) {
            val cachedResponse = CacheManager2.pollMatching(request)
            return if (cachedResponse == null) {
                // 未取到缓存响应，重新发起网络请求
                chain.proceed(request)
            } else {
                cachedResponse.response!!
            }
        }
        return chain.proceed(request)
    }
}
