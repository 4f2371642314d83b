package com.velbeno.gifshow.image

import android.content.ContentResolver
import android.net.Uri
import com.facebook.imagepipeline.backends.ImageHttpStatistics
import com.facebook.imagepipeline.request.ImageRequest
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.TextUtils

class KwaiImageRequestInfo(
    val imageContext: KwaiImageCallerContext?,
    val imageRequest: ImageRequest,
    val sessionId: String,
    val prefetch: Boolean
) {
    val producers = ArrayList<String>()
    /**
     * Fetch timing starts when this object is constructed.
     */
    private val fetchStartTime = KwaiImageLoggerUtils.getTime()
    /**
     * Left at 0 until set, in which case getFetchCostMs returns 0.
     */
    var fetchEndTime: Long = 0L

    var decodeStartTime: Long = 0L
    var decodeEndTime: Long = 0L
    var decodeErrorMessage: String? = null
    var decodeInfo: MutableMap<String, String>? = null

    var fetchErrorMessage: String? = null
    var networkInfo: ImageHttpStatistics = ImageHttpStatistics()

    fun getDecodeParameter(key: String): String {
        return decodeInfo?.get(key) ?: ""
    }

    /**
     * The latest producer name is also mirrored into the caller context.
     */
    fun addProducer(producer: String) {
        producers.add(producer)
        imageContext?.mLastProcedure = producer
    }

    /**
     * Unset or reversed times give 0 rather than a negative cost, e.g. start 100 and end 0 give 0.
     */
    fun getDecodeCostMs(): Long {
        if (decodeEndTime > decodeStartTime) {
            return decodeEndTime - decodeStartTime
        } else {
            return 0L
        }
    }

    fun getDecodeErrMessage(): String {
        return decodeErrorMessage ?: ""
    }

    fun getFeedType(): String {
        return imageContext?.mFeedType ?: ""
    }

    fun getFetchCostMs(): Long {
        if (fetchEndTime > fetchStartTime) {
            return fetchEndTime - fetchStartTime
        } else {
            return 0L
        }
    }

    /**
     * A parse exception, a null URI or a missing host all yield "".
     */
    fun getHost(): String {
        var host: String = ""
        try {
            val uri: Uri? = SafetyUriCalls.parseUriFromString(getUrl());
            if (uri != null && uri.host != null) {
                host = uri.host!!;
            }
        } catch (e: java.lang.Exception) {
        }
        return host
    }

    fun getPhotoId(): String {
        return imageContext?.mPhotoId ?: ""
    }

    fun getPhotoType(): String {
        return imageContext?.mPhotoType ?: ""
    }


    fun getSourceUri(): Uri? {
        val uri: Uri? = imageRequest.sourceUri;
        // Content-scheme URIs are treated as having no source URI.
        if (uri != null && !TextUtils.equals(uri.scheme, ContentResolver.SCHEME_CONTENT)) {
            return uri;
        }
        return null;
    }

    fun getUrl(): String {
        var url = imageContext?.getUrl()
        if (url != null) {
            return url
        }

        val uri = getSourceUri()
        if (uri != null) {
            url = uri.toString()
            if (url != null) {
                return url
            }
        }
        return ""
    }

    fun hasDecodeProducer(): Boolean {
        // Matching uses the exact producer name, and duplicate entries make no difference.
        return producers.contains("DecodeProducer")
    }

    fun hasNetworkProducer(): Boolean {
        return producers.contains("NetworkFetchProducer")
    }

    fun isAd(): Boolean {
        return if (imageContext != null) {
            imageContext.mIsAdFeed
        } else false
    }
}
