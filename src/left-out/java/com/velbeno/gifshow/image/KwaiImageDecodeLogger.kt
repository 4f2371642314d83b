/*
 * Sends a sampled task event for each image decode, whether it succeeded or failed. log asks
 * KwaiImageLoggerUtils for a sampling ratio and, only if Utils.randomSelectByRatio picks this
 * request, calls doLog. doLog builds a task event whose element package, made by
 * getDecodeElementPackage, carries decode and download metrics as JSON, and whose task detail
 * carries the URL and photo id. getDecodeElementPackage fills DecodeParams from a
 * KwaiImageRequestInfo, serializes it with the shared Gson, then adds "new_log" and the caller
 * context's parameters.
 */
package com.velbeno.gifshow.image

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.log.model.LogEventBuilder
import com.velbeno.utility.Utils
import lib.platform.base.json.holder.GsonHolder

class KwaiImageDecodeLogger {
    val gson: Gson = GsonHolder.GSON

    /**
     * Every field has a default of 0 or "", and its JSON key is fixed by its SerializedName.
     */
    data class DecodeParams(
        @SerializedName("decode_ms")
        val decodeMs: Long = 0L,
        @SerializedName("resolution")
        val resolution: String = "",
        @SerializedName("download_cost_ms")
        val downloadCostMs: Long = 0L,
        @SerializedName("size")
        val size: Double = 0.0,//KB
        @SerializedName("feed_type")
        val feedType: String = "",
        @SerializedName("photo_type")
        val photoType: String = "",
        @SerializedName("image_type")
        val imageType: String = "",
        @SerializedName("session_id")
        val sessionId: String = "",
        @SerializedName("host")
        val host: String = "",
        @SerializedName("error")
        val error: String = "",
    )

    private fun doLog(info: KwaiImageRequestInfo, success: Boolean, ratio: Float) {
        /**
         * The first argument is 7 on success and 8 on failure; the same 910 is also set as the
         * element package action.
         */
        val builder =
            LogEventBuilder.TaskEventBuilder.newBuilder(
                if (success) 7
                else 8,
                910
            )
        builder.setElementPackage(getDecodeElementPackage(info))
        builder.setTaskDetailPackage(ClientTaskDetail.TaskDetailPackage().apply {
            imageDecodeDetailPackage = ClientTaskDetail.ImageDecodeDetailPageckage().apply {
                url = info.getUrl()
                photoId = info.getPhotoId()
            }
        })
        /**
         * The ratio that selected this event is sent along with it.
         */
        builder.setRatio(ratio)
        Logger.logEvent(builder)
    }

    private fun getDecodeElementPackage(info: KwaiImageRequestInfo): ClientEvent.ElementPackage {
        val ep = ClientEvent.ElementPackage()
        ep.action = 910

        // size converts bytes to KB, e.g. 2048 bytes gives 2.0; resolution and imageType become ""
        // when decodeInfo lacks those keys.
        var params = DecodeParams(
            decodeMs = info.getDecodeCostMs(),
            size = info.networkInfo.mByteSize * 1.0 / 1024,
            resolution = info.getDecodeParameter("bitmapSize"),
            imageType = info.getDecodeParameter("imageFormat"),
            photoType = info.getPhotoType(),
            feedType = info.getFeedType(),
            downloadCostMs = info.networkInfo.fetchTime,
            sessionId = info.sessionId,
            host = info.getHost(),
            error = info.getDecodeErrMessage()
        )
        // The plain serialization is kept in case the tree is not a JSON object.
        var paramJson: String? = gson.toJson(params)

        val jsonTree = gson.toJsonTree(params)
        if (jsonTree.isJsonObject) {
            val js = jsonTree.asJsonObject
            js.addProperty("new_log", true)
            info.imageContext?.let {
                // Parameter values are stored as strings, and a key equal to a DecodeParams field
                // or "new_log" replaces it; "is_ad" is added after the loop, so it always wins.
                for ((key, value) in it.mParameters) {
                    js.addProperty(key, value.toString())
                }
                js.addProperty("is_ad", it.mIsAdFeed)
            }
            paramJson = gson.toJson(js)
        }
        ep.params = paramJson
        return ep
    }

    fun log(requestInfo: KwaiImageRequestInfo, success: Boolean) {
        val ratio = KwaiImageLoggerUtils.getRatio(success)
        // Requests not picked by sampling are dropped without any logging.
        if (!Utils.randomSelectByRatio(ratio)) {
            return
        }
        doLog(requestInfo, success, ratio)
    }
}
