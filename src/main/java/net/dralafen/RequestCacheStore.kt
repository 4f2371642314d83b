/*
 * Keeps a shared, thread-safe list of DelayModel entries and looks one up by its OkHttp Request.
 * Callers add and remove entries themselves. Matching compares method, URL, every header, and the
 * body's content type and length.
 */
package net.dralafen

import app.network.cache.DelayModel
import okhttp3.Request
import java.util.concurrent.CopyOnWriteArrayList

object RequestCacheStore {
    val requestCaches = CopyOnWriteArrayList<DelayModel>()

    fun addEntry(requestCacheData: DelayModel) {
        requestCaches.add(requestCacheData)
    }

    fun removeEntry(requestCacheData: DelayModel) {
        requestCaches.remove(requestCacheData)
    }

    /**
     * Body bytes are never read, so two bodies of equal length and type but different content
     * count as the same request.
     */
    private fun Request.isSameRequest(other: Request): Boolean {
        return this.describeRequest() == other.describeRequest()
                && this.method == other.method
                && this.body?.contentType() == other.body?.contentType()
                && this.body?.contentLength() == other.body?.contentLength()
    }

    private fun Request.describeRequest(): String {
        val sb = StringBuilder()
        sb.append("Request{method=")
        sb.append(this.method)
        sb.append(", url=")
        sb.append(this.url)

        if (this.headers.size != 0) {
            sb.append(", headers=[")
            // Headers are written in their stored order, so identical headers in a different order
            // give a different string and no match.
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

    fun findEntry(url: Request): DelayModel? {
        return if (requestCaches.size == 0) null
        else {
            // If duplicates were added, the earliest-added match wins; null when nothing matches.
            requestCaches.firstOrNull { it.request.isSameRequest(url) }
        }
    }
}
