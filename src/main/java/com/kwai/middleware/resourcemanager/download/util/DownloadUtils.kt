/*
 * Helpers for downloads: a counter, a Host header for CDN sources resolved to an IP, and cache
 * file names built from a URL. A cache name is the clientCacheKey query parameter if it is a plain
 * file name, otherwise the MD5 of the URL path, otherwise the MD5 of the whole URL. Each name ends
 * with the lowercased extension when withSuffix is true.
 */
package com.kwai.middleware.resourcemanager.download.util

import android.net.Uri

import com.kwai.middleware.resourcemanager.download.httpdns.CdnUrlSourceGroup.CdnUrlSource
import com.kwai.middleware.resourcemanager.download.util.Consts.GTAG
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.utility.DigestUtils
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.TextUtils

import java.util.Locale

object DownloadUtils {

    const val TAG = "${GTAG}Utils"

    private var autoIncrementLong: Long = 0

    const val INVALID_FILE_SUFFIX = ".xxx"

    /**
     * The counter starts at 0, so the first call returns 1.
     */
    fun getAutoIncrementLong(): Long = ++autoIncrementLong

    /**
     * Returns null when no IP was resolved, so the request goes out with no extra headers.
     */
    fun buildHttpHeader(urlSource: CdnUrlSource): Map<String, String>? {
        return urlSource.resolvedIp?.let {
            mapOf("HOST" to it.mHost)
        }
    }

    fun generateCacheFileName(
        cdnList: List<CDNUrl?>?,
        withSuffix: Boolean = true
    ): String {
        val urls = cdnList?.filterNotNull()
        // A null or empty list, or one with only null entries, gives a name built from the current
        // time in milliseconds, such as "<millis>.xxx". Otherwise only the first non-null URL is
        // used.
        return if (urls.isNullOrEmpty()) {
            "${System.currentTimeMillis()}${if (withSuffix) INVALID_FILE_SUFFIX else ""}"
        } else {
            getProxyCacheKey(urls[0].mUrl, withSuffix = withSuffix)
        }
    }

    fun getProxyCacheKey(url: String, withSuffix: Boolean): String {
        val uri = SafetyUriCalls.parseUriFromString(url)
        return getProxyCacheKey(uri, uri.path, url, withSuffix)
    }

    fun getProxyCacheKey(
        uri: Uri,
        path: String?,
        url: String,
        withSuffix: Boolean
    ): String {
        var ext = ""
        if (withSuffix) {
            try {
                ext = TextUtils.fileTypeByPath(path).toLowerCase(Locale.US)
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "fail to parse ext from url: $uri", e)
                // Falls back to the same ".xxx" suffix as INVALID_FILE_SUFFIX when the extension
                // cannot be parsed.
                ext = ".xxx"
            }
        }
        val cacheKeyFromParams = SafetyUriCalls.getQueryParameterFromUri(uri, "clientCacheKey")
        // With clientCacheKey=abc and ext ".mp4" the result is "abc.mp4". A key such as "../x" is
        // rejected and the path hash is used instead.
        if (!TextUtils.isEmpty(cacheKeyFromParams) && isPlainFileName(cacheKeyFromParams)) {
            return "${cacheKeyFromParams}${ext}"
        } else if (!TextUtils.isEmpty(path)) {
            return "${DigestUtils.md5Hex(path)}${ext}"
        } else {
            return "${DigestUtils.md5Hex(url)}${ext}"
        }
    }

    /**
     * Rejects names that could point outside a cache directory: ".", "..", either slash, or a NUL
     * character.
     */
    private fun isPlainFileName(name: String?): Boolean {
        return name != null && name != "." && name != ".." &&
            !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')
    }

}
