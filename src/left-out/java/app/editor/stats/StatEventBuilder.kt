/*
 * Wraps editor, downloader and camera statistics into VpStatEvent protos. Each public build method
 * validates its input and builds a JSON string whose qos member carries the payload. It then calls
 * buildVpStatEvent with a fixed element action, a task id from the event and a fixed kit name.
 * buildVpStatEvent fills the current and referring URL packages from the Azeroth logger,
 * serializes the proto and adds post settings from the constructor's realtime and commonParams.
 */
package app.editor.stats

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.protobuf.nano.MessageNano
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.kuaishou.protobuf.log.event.custom.nano.VpStatEventProto
import com.kuaishou.protobuf.log.event.nano.ClientEvent
import com.kwai.middleware.azeroth.Azeroth
import com.kwai.video.clipkit.config.EditorEncodeConfigManager
import com.velbeno.gifshow.log.ILogPage
import com.velbeno.gifshow.log.model.CommonParams
import app.service.bridge.model.d_2
import app.service.bridge.model.e_2

/**
 * VP 统计事件构建器
 *
 * 构建 VP_CDN_RESOURCE / VP_EDITPREVIEW / VP_EDITPREVIEW_STAT / VP_RECORD 事件
 */
class StatEventBuilder(
    val moduleName: String?,
    val logPage: ILogPage?,
    val realtime: Boolean,
    val commonParams: CommonParams?,
    val extras: Bundle?
) {

    /** 构建 CDN 资源加载事件 */
    fun buildCdnResourceEvent(event: ClientStat.CdnResourceLoadStatEvent?): e_2? {
        if (event == null) return null
        // requestId becomes the proto session id, with getTaskId as fallback when it is empty.
        return buildVpStatEvent(
            elementId = "VP_CDN_RESOURCE",
            params = buildCdnQosJson(event),
            taskId = event.requestId,
            sessionId = "KSDownloaderKit"
        )
    }

    /** 构建编辑器预览统计事件 */
    fun buildEditorPreviewEvent(event: ClientStat.EditorSdkStatEvent?): e_2? {
        // The safe-call chain returns null when the event, its player stats or editorMeta is
        // missing; blank meta is rejected next.
        if (event?.previewPlayerStats?.editorMeta == null) return null
        val meta = event.previewPlayerStats.editorMeta
        if (meta.isNullOrBlank()) return null

        // getAsJsonArray returns null when preview_stats is absent, which ends the method; parse
        // errors are not caught here.
        val root = gson.fromJson(meta, JsonObject::class.java)
        val previewStats = root.getAsJsonArray("preview_stats") ?: return null
        if (previewStats.size() <= 0) return null

        val wrapper = JsonObject()
        // Only the first entry is kept: {"preview_stats":[A,B]} becomes {"qos":A}.
        wrapper.add("qos", previewStats[0])
        val params = gson.toJson(wrapper)
        return buildVpStatEvent(
            elementId = "VP_EDITPREVIEW",
            params = params,
            taskId = event.statsSessionId,
            sessionId = "KSClipKit"
        )
    }

    /** 构建编辑器 QoS 统计事件 */
    fun buildEditorQosEvent(event: ClientStat.EditorSdkQosStatEvent?): e_2? {
        if (event == null) return null
        if (TextUtils.isEmpty(event.editorSdkQosInfo)) return null

        // 保存编辑器 QoS 信息
        EditorEncodeConfigManager.getInstance().updateQos(event.editorSdkQosInfo, 2000)

        val wrapper = JsonObject()
        // Here the qos string is parsed into an object, so it nests as JSON, unlike
        // buildRecordEvent which keeps it as a string.
        wrapper.add("qos", gson.fromJson(event.editorSdkQosInfo, JsonObject::class.java))
        val params = gson.toJson(wrapper)
        return buildVpStatEvent(
            elementId = "VP_EDITPREVIEW_STAT",
            params = params,
            taskId = event.taskSessionId,
            sessionId = "KSClipKit"
        )
    }

    /** 构建录制事件 */
    fun buildRecordEvent(params: String?): e_2? {
        if (TextUtils.isEmpty(params)) return null

        val wrapper = JsonObject()
        // The payload is stored as a string value, so it appears escaped inside qos rather than as
        // a nested object.
        wrapper.addProperty("qos", params)

        var sessionId: String? = null
        // Non-JSON input or a missing session_id (get returns null, so asString throws) leaves
        // sessionId null, which buildVpStatEvent then replaces via getTaskId.
        try {
            val json = gson.fromJson(params, JsonObject::class.java)
            sessionId = json.get("session_id").asString
        } catch (e: Exception) {
            // 没有可用的 session_id 时使用默认值
        }

        val paramsStr = gson.toJson(wrapper)
        return buildVpStatEvent(
            elementId = "VP_RECORD",
            params = paramsStr,
            taskId = sessionId,
            sessionId = "kscamerakit"
        )
    }

    // ========== 工具方法 ==========

    fun buildVpStatEvent(
        elementId: String,
        params: String,
        taskId: String?,
        sessionId: String?
    ): e_2 {
        val event = VpStatEventProto.VpStatEvent()
        event.elementAction = elementId
        event.contentPackage = params
        // An empty or null task id falls back to getTaskId.
        event.sessionId = if (TextUtils.isEmpty(taskId)) getTaskId() else taskId
        event.status = 7

        // URL 包
        val urlPackage = ClientEvent.UrlPackage()
        // A missing logger package leaves the fields unset, but an empty UrlPackage is still
        // attached.
        Azeroth.get().logger.buildUrlPackage(null)?.let { url ->
            urlPackage.identity = url.`identity`()
            urlPackage.page = url.`page`()
            // The string page type becomes a number, e.g. "H5" gives 2.
            urlPackage.pageType = toPageTypeCode(url.pageType())
            urlPackage.params = url.`params`()
        }
        event.urlPackage = urlPackage

        // 引用 URL 包
        val referUrlPackage = ClientEvent.UrlPackage()
        // The referring package copies no page type.
        Azeroth.get().logger.buildReferUrlPackage(null)?.let { url ->
            referUrlPackage.identity = url.`identity`()
            referUrlPackage.page = url.`page`()
            referUrlPackage.params = url.`params`()
        }
        event.referUrlPackage = referUrlPackage

        // The proto travels as raw bytes from MessageNano.toByteArray, labelled vp_stat_event.
        val packet = e_2.a()
            .a(MessageNano.toByteArray(event))
            .a(buildPostEvent(realtime, commonParams, sessionId))
            .b("vp_stat_event")
        return packet.b()
    }

    /**
     * Same steps as LogEventFactory.buildPostEvent, plus the kit name passed in as sessionId.
     */
    fun buildPostEvent(
        realtime: Boolean,
        commonParams: CommonParams?,
        sessionId: String?
    ): d_2 {
        val params = d_2.a()
        commonParams?.let {
            params.a(it.`mNeedEncrypt`)
            params.a(it.`mContainer`)
            params.b(it.`mH5ExtraAttr`)
        }
        params.d("kspostkit")
        params.c(sessionId)
        params.b(realtime)
        return params.b()
    }

    /**
     * Matching is exact and case-sensitive, so "h5" or "WEB" maps to 0.
     */
    fun toPageTypeCode(pageType: String): Int = when (pageType) {
        "NATIVE" -> 1
        "H5" -> 2
        "MINA" -> 3
        else -> 0
    }
}
