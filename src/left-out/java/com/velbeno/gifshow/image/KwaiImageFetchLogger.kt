/*
 * Reports a sampled CDN resource-load stat event for each image fetch. log skips requests with no
 * usable source URI, samples by ratio, builds an extra message JSON from the caller context and
 * network statistics, and records a CDN hit for the host when a sampled fetch succeeded over the
 * network. doLog then maps the network statistics and timings into a
 * CdnResourceLoadStatEventBuilder, wraps the result in a StatPackage and passes it to the app log
 * manager.
 */
package com.velbeno.gifshow.image

import com.google.gson.Gson
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.log.CdnResourceLoadStatEventBuilder
import com.velbeno.gifshow.util.CDNHitManager
import com.velbeno.utility.TextUtils
import com.velbeno.utility.Utils
import lib.platform.base.json.holder.GsonHolder

/**
 * useCronet only reaches the event through the extra message built by genExtraMessage.
 */
class KwaiImageFetchLogger(val useCronet: Boolean) {
    val gson: Gson = GsonHolder.GSON

    // loadSource: 1 when fetched from network, 2 otherwise
    // loadStatus: 1 on success, 3 on failure
    private fun doLog(
        info: KwaiImageRequestInfo,
        extraMsg: String,
        success: Boolean,
        ratio: Float
    ) {
        // Downloaded, expected and total sizes are all filled from the same byte count, and
        // resourceType is fixed at 1.
        val stat = CdnResourceLoadStatEventBuilder()
            .ratio(ratio)
            .resourceType(1)
            .loadSource(if (info.hasNetworkProducer()) 1 else 2)
            .queueCost(info.networkInfo.queueTime)
            .downloadedSize(info.networkInfo.mByteSize.toLong())
            .expectedSize(info.networkInfo.mByteSize.toLong())
            .totalFileSize(info.networkInfo.mByteSize.toLong())
            .ip(TextUtils.emptyIfNull(info.networkInfo.mRequestIp))
            .url(info.getUrl())
            .host(info.getHost())
            .loadStatus(if (success) 1 else 3)
            .networkCost(info.networkInfo.fetchTime)
            .totalCost(info.getFetchCostMs())
            .dnsCost(info.networkInfo.mMillisDnsCost.toLong())
            .connectCost(info.networkInfo.mMillisConnectCost.toLong())
            .photoId(info.imageContext?.mPhotoId)
            .extraMsg(extraMsg).build()

        val statPackage = ClientStat.StatPackage()
        statPackage.cdnResourceLoadStatEvent = stat
        AppEnv.getLogManager().logEvent(statPackage)
    }

    private fun genExtraMessage(requestInfo: KwaiImageRequestInfo): String {
        val message = FeedCoverCdnExtraMessage()
        // Context fields are set only when a caller context exists; the HTTP code, Cronet flag,
        // session id and exception text are set in every case.
        if (requestInfo.imageContext != null) {
            message.mIsAdFeed = requestInfo.imageContext.mIsAdFeed
            message.mPhotoId = requestInfo.imageContext.mPhotoId
            message.mLlsid = requestInfo.imageContext.mLlsid
            message.mFeedType = requestInfo.imageContext.mFeedType
            message.mImageSource = requestInfo.imageContext.mImageSource?.toString();
        }
        message.mHttpCode = requestInfo.networkInfo.mRequestHttpCode
        message.mUseCronet = useCronet;
        message.mSessionId = requestInfo.sessionId;
        message.mExceptionMsg = requestInfo.fetchErrorMessage;

        var paramJson: String? = gson.toJson(message)

        // Context parameters are merged as strings over the serialized fields, and "is_ad" is
        // written last, so it overrides any parameter of that name.
        val jsonTree = gson.toJsonTree(message)
        if (jsonTree.isJsonObject) {
            val js = jsonTree.asJsonObject
            js.addProperty("new_log", true)
            requestInfo.imageContext?.let {
                for ((key, value) in it.mParameters) {
                    js.addProperty(key, value.toString())
                }
                js.addProperty("is_ad", it.mIsAdFeed)
            }
            paramJson = gson.toJson(js)
        }
        return paramJson!!
    }

    fun log(requestInfo: KwaiImageRequestInfo, success: Boolean) {
        if (requestInfo.getSourceUri() == null) {
            return
        }

        // Failures get a ratio of 1.0, so with the usual helper every failure is logged while
        // successes are sampled.
        val ratio: Float = KwaiImageLoggerUtils.getRatio(success)
        if (!Utils.randomSelectByRatio(ratio)) {
            return
        }


        //get extra message
        val extraMsg: String = genExtraMessage(requestInfo)
        val hasNetworkProducer = requestInfo.hasNetworkProducer()
        // The source URI was checked non-null at the top of log; its host can still be null or
        // empty.
        val host = requestInfo.getSourceUri()!!.host
        // CDN hits are recorded only for successful sampled requests that went through the network
        // producer and whose URI has a host.
        if (success && hasNetworkProducer && !TextUtils.isEmpty(host)) {
            CDNHitManager.setCDNSuccess(host)
        }
        // The stat event is sent after the CDN hit is recorded, with the extra message built
        // before either step.
        doLog(requestInfo, extraMsg, success, ratio)
    }
}
