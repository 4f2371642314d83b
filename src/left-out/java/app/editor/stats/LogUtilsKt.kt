/*
 * Helpers for the logging path: they read the task id from the current page params, merge Bundle
 * and CommonParams entries into a JSON params object, parse element params and derive an element
 * action name, and turn a CDN resource-load stat event into nested JSON text. The shared Gson
 * instance serializes every JSON string produced here. Three when-tables map integer codes from
 * the stat event to names, each with its own fallback name for any code not listed.
 */
package app.editor.stats

import android.os.Bundle
import android.text.TextUtils
import app.service.bridge.Kanas
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.kwai.kanas.page.PageRecord
import com.velbeno.gifshow.log.model.CommonParams
import com.velbeno.gifshow.log.utils.ProtoStringUtil
import java.util.UUID

/**
 * Built with default settings and reused by buildParamsJson and buildCdnQosJson.
 */
val gson: Gson = GsonBuilder().create()

// Takes task_id from the current page's params, or a random UUID if there is none
fun getTaskId(): String {
    var taskId: String? = null
    val currentPage: PageRecord? = Kanas.get().getCurrentPage()
    val params = currentPage?.params
    if (currentPage != null && params != null) {
        // Params are read as a query string: "a=1&task_id=xyz" yields "xyz"; a pair such as
        // "k=v=w" splits into three parts and is skipped, and a later task_id replaces an earlier
        // one.
        for (innerPart: String in params.split("&")) {
            var innerParts: List<String?> = innerPart.split("=")
            if (innerParts.size == 2) {
                if (innerParts[0] == "task_id") {
                    taskId = innerParts[1]
                }
            }
        }
    }
    // Covers both a missing key and a key with no value, so the non-null assertion below cannot
    // fail.
    if (TextUtils.isEmpty(taskId)) {
        taskId = UUID.randomUUID().toString()
    }
    return taskId!!
}

/**
 * Writes into the caller's JsonObject in place and returns its JSON text; Bundle entries are added
 * first, so a CommonParams field with the same key replaces them.
 */
fun buildParamsJson(
    params: JsonObject,
    commonParams: CommonParams? = null,
    paramsBundle: Bundle? = null,
): String {
    if (paramsBundle != null) {
        val keys = paramsBundle.keySet()
        if (keys != null) {
            for (key: String in keys) {
                // Each value is stored as its toString text; a null value becomes the text "null".
                params.addProperty(key, paramsBundle.get(key).toString())
            }
        }
    }
    if (commonParams != null) {
        params.addProperty("serviceName", commonParams.mServiceName)
        params.addProperty("subBiz", commonParams.mSubBiz)
        params.addProperty("h5ExtraAttr", commonParams.mH5ExtraAttr)
        params.addProperty("container", commonParams.mContainer)
        params.addProperty("activityTag", commonParams.mActivityTag)
        // ksOrderList is stored as a JSON string inside the object rather than as an array, and
        // only when it is non-null.
        val ksOrderList = commonParams.mKsOrderList
        if (ksOrderList != null) {
            params.addProperty("ksOrderList", gson.toJson(ksOrderList))
        }
    }
    val jsonString = gson.toJson(params)
    return jsonString
}

/**
 * Returns null for a null package or blank params; non-blank text must parse to a JSON object,
 * otherwise the Gson call throws.
 */
fun parseElementParams(ep: ClientEvent.ElementPackage?): JsonObject? {
    var params: JsonObject? = null
    if (ep != null) {
        val paramsStr = ep.params
        if (paramsStr != null && !paramsStr.isBlank()) {
            val jsonElement: JsonElement = JsonParser.parseString(paramsStr)
            params = jsonElement.asJsonObject
        }
    }
    return params
}

fun getElementAction(ep: ClientEvent.ElementPackage?, defAction: String): String {
    var action: String? = defAction
    if (ep != null) {
        // Priority is action2, then name joined to the enum name of action, then that enum name
        // alone; name "share" with enum name E gives "SHARE_E" after uppercasing.
        action = if (!TextUtils.isEmpty(ep.action2)) {
            ep.action2
        } else if (!TextUtils.isEmpty(ep.name)) {
            ep.name.toString() + "_" + ProtoStringUtil.getEnumName(ClientEvent.TaskEvent.Action::class.java, ep.action)
        } else {
            ProtoStringUtil.getEnumName(ClientEvent.TaskEvent.Action::class.java, ep.action)
        }
        action = action?.uppercase()
    }

    // defAction is returned for a null package and also when the enum lookup alone yields null.
    return action ?: defAction
}

/**
 * Produces an object with stats and qos members; a non-empty cdnQosJson is parsed as the base of
 * qos, and its request, response and stat members are added or replaced.
 */
fun buildCdnQosJson(cdnEvent: ClientStat.CdnResourceLoadStatEvent): String {
    val json = JsonObject()
    val qos: JsonObject = if (TextUtils.isEmpty(cdnEvent.cdnQosJson)) {
        JsonObject()
    } else {
        gson.fromJson(cdnEvent.cdnQosJson, JsonObject::class.java)
    }
    val request = JsonObject()
    request.addProperty("host", cdnEvent.host)
    request.addProperty("request_id", cdnEvent.url)
    qos.add("request", request)
    val resp = JsonObject()
    // The code entry appears only when a result package exists, while total_bytes is always
    // written.
    if (cdnEvent.resultPackage != null) {
        resp.addProperty("code", cdnEvent.resultPackage.code)
    }
    resp.addProperty("total_bytes", cdnEvent.totalFileSize)
    qos.add("response", resp)
    val stat = JsonObject()
    stat.addProperty("downloaded_bytes", cdnEvent.downloadedSize)
    stat.addProperty("net_cost", cdnEvent.networkCost)
    stat.addProperty("total_cost", cdnEvent.totalCost)
    stat.addProperty("stop_reason", getStopReasonName(cdnEvent.loadStatus))
    qos.add("stat", stat)
    val stats = JsonObject()
    stats.addProperty("resource_type", getResourceTypeName(cdnEvent.resourceType))
    stats.addProperty("load_source", getLoadSourceName(cdnEvent.loadSource))
    // The rank field carries retryTimes.
    stats.addProperty("rank", cdnEvent.retryTimes)
    json.add("stats", stats)
    json.add("qos", qos)
    return gson.toJson(json)
}

/**
 * Codes 1 and 2 have names; any other value, including 0 or negatives, maps to the fallback.
 */
fun getLoadSourceName(loadSource: Int): String =
    when (loadSource) {
        1 -> "NETWORK"
        2 -> "CACHE"
        else -> "UNKNOWN3"
    }

/**
 * Returns its argument unchanged, null included.
 */
fun identity(s: String?): String? {
    return s
}

/**
 * Codes 1 to 3 have names; every other loadStatus maps to the fallback.
 */
fun getStopReasonName(loadStatus: Int): String =
    when (loadStatus) {
        1 -> "FINISHED"
        2 -> "CANCELLED"
        3 -> "FAILED"
        else -> "UNKNOWN4"
    }

/**
 * Codes 1 through 36 each have a name; anything outside that range maps to the fallback.
 */
fun getResourceTypeName(resourceType: Int): String =
    when (resourceType) {
        1 -> "IMAGE"
        2 -> "VIDEO"
        3 -> "MAGIC_FACE"
        4 -> "MAGIC_EMOJI_TRACK_DATA"
        5 -> "MUSIC"
        6 -> "VIDEO_SCENE"
        7 -> "EMOJI"
        8 -> "PREFETCH_VIDEO"
        9 -> "MUSIC_BEAT_EFFECT"
        10 -> "HUAWEI_HIAI"
        11 -> "HIAI_MAGIC_EMOJI_TRACK_DATA"
        12 -> "PATCH"
        13 -> "OFFLINE_CACHE"
        14 -> "MAKE_UP"
        15 -> "THEME"
        16 -> "FILTER"
        17 -> "SINGLE_PHOTO"
        18 -> "LONG_PHOTO"
        19 -> "ATLAS_PHOTO"
        20 -> "KTV_SONG_PHOTO"
        21 -> "MOMENT_PHOTO"
        22 -> "VIDEO_DOWNLOAD"
        23 -> "LIVE_KTV_MUSIC"
        24 -> "KUAISHAN_TEMPLATE"
        25 -> "LIVE_BACKGROUND_MUSIC"
        26 -> "FLUTTER"
        27 -> "SUBTITLE"
        28 -> "PREFETCH_VIDEO_PCTR"
        29 -> "MAGIC_GIFT"
        30 -> "SF2020_WARMUP"
        31 -> "AI_CUT_STYLE"
        32 -> "AD_LIVE"
        33 -> "EFFECT"
        34 -> "SLIDE_PREFETCH_VIDEO"
        35 -> "FEATURED_PAGE_PREFETCH_VIDEO"
        36 -> "FONT"
        else -> "UNKNOWN1"

    }
