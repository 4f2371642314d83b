package net.dralafen

import android.content.Context
import app.api.BaseApi
import app.network.cache.CacheModel
import okhttp3.Request
import retrofit2.Response
import java.util.concurrent.CopyOnWriteArrayList

object CacheManager2 {

    // Lưu các model cached
    private val cachedModels = CopyOnWriteArrayList<CacheModel<*>>()

    // Lưu các model đang chờ request (pending)
    private val runningModels = CopyOnWriteArrayList<CacheModel<*>>()

    // Kiểm tra hai Request có trùng không
    private fun Request.isSameRequest(other: Request): Boolean {
        // Requests match when method, url and headers (in order) render the same and bodies agree
        // on content type and length. Body bytes are not compared.
        return this.describeRequest() == other.describeRequest()
                && this.method == other.method
                && this.body?.contentType() == other.body?.contentType()
                && this.body?.contentLength() == other.body?.contentLength()
    }

    fun removeRunning(cacheModel: CacheModel<*>) {
        runningModels.remove(cacheModel)
    }
    /**
     * Tìm CacheModel đang chờ request có url, method, headers, body giống request
     */
    fun findRunning(url: Request): CacheModel<*>? {
        if (runningModels.size == 0) return null
        // request đang đi
        val currentRunningModels = runningModels.find { it.request.request().isSameRequest(url) }
        // A match is returned only while its isRequesting flag is false. A match with the flag set
        // yields null.
        return if (currentRunningModels != null) {
            if (!currentRunningModels.isRequesting.get()) currentRunningModels
            else null
        } else {
            null
        }
    }

    private fun Request.describeRequest(): String {
        val sb = StringBuilder()
        sb.append("Request{method=")
        sb.append(this.method)
        sb.append(", url=")
        sb.append(this.url)

        if (this.headers.size != 0) {
            sb.append(", headers=[")
            this.headers.forEachIndexed { index, pair ->
                val (name, value) = pair
                if (index > 0) sb.append(", ")
                sb.append(name).append(':').append(value)
            }
            sb.append(']')
        }
        sb.append('}')
        return sb.toString()
    }

    /**
     * Lấy ra CacheModel đã cache có url + method + headers + body giống request,
     * chờ nếu request giống vậy còn đang chạy
     */
    fun pollMatching(url: Request): CacheModel<*>? {
        // request đang đi
        val currentRunningModels = runningModels.find { it.request.request().isSameRequest(url) }
        if (currentRunningModels == null) {
            val currentCachedModels = cachedModels.find { it.request.request().isSameRequest(url) }
            // Nothing matching is in flight, so take the first cached match and remove it so each
            // stored response is handed out once. With no match this returns null.
            cachedModels.remove(currentCachedModels)
            // request đã cache
            return currentCachedModels
        }
        // A matching request is in flight. The calling thread loops until a cached copy appears or
        // the request leaves runningModels.
        while (true) {
            // request đang đi
            val currentRunningModels2 = runningModels.find { it.request.request().isSameRequest(url) }
            val currentCachedModels2 = cachedModels.find { it.request.request().isSameRequest(url) }
            // Also reached after clearAll or a failed response.
            if (currentRunningModels2 == null && currentCachedModels2 == null) return null
            if (currentCachedModels2 != null) {
                cachedModels.remove(currentCachedModels2)
                return currentCachedModels2
            }
        }
    }

    fun clearAll() {
        cachedModels.clear()
        runningModels.clear()
    }

    fun storeResponse(
        cacheModel: CacheModel<*>,
        resp: okhttp3.Response
    ) {
        // Response không hợp lệ thì chỉ bỏ khỏi danh sách đang chạy
        if (!resp.isSuccessful) {
            // Failed responses are not cached, and a caller waiting in pollMatching then gets
            // null.
            runningModels.remove(cacheModel)
            return
        }
        // build cache

        // 10 mb
        val cacheKb = 1024L * 1024 * 10
        // h receives 1024 * 1024 * 10 = 10,485,760.
        val backup = resp.newBuilder()
        backup.body(resp.peekBody(cacheKb))
        val backupResp = backup.build()

        cacheModel.response = backupResp
        cacheModel.isRequesting.set(false)
        // Add to cachedModels before removing from runningModels. In the other order pollMatching
        // can find the request in neither list and return null.
        cachedModels.add(cacheModel)

        //  remove running
        runningModels.remove(cacheModel)
    }

    // Check xem có request cache chưa
    fun hasCachedRequest(url: Request): Boolean {
        val currentRunningModels = runningModels.find { it.request.request().isSameRequest(url) }
        val currentCachedModels = cachedModels.find { it.request.request().isSameRequest(url) }

        // An in-flight match counts only with isRequesting set. Otherwise only a cached copy
        // counts.
        if (currentRunningModels != null) {
            if (currentRunningModels.isRequesting.get()) return true
        }
        return currentCachedModels != null
    }

    // Gọi API, đồng thời thêm model vào runningModels
    fun <T> cache(
        cacheModel: CacheModel<T>,
        context: Context,
        success: (Response<T>) -> Unit = {},
        failure: (Response<T>?) -> Unit = {},
        crash: (Throwable) -> Unit = {},
        `finally`: (Response<T>?) -> Unit = {}
    ) {
        // Registered before the call starts so matching requests wait for it. Removal is left to
        // storeResponse or removeRunning.
        runningModels.add(cacheModel)

        BaseApi.requestApi(
            block = { cacheModel.request.execute() },
            context = context,
            success = { success(it) },
            failure = { failure(it) },
            crash = { crash(it) },
            `finally` = { `finally`(it) }
        )
    }


}
