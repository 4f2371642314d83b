/*
 * Turns client log events (exceptions, element shows, clicks, poster tasks, key/value text, stats
 * and recordings) into outgoing log packets. The show, click and task paths share one pattern.
 * Each starts from the element package's params, or from an empty JsonObject. It adds the event's
 * own fields and passes them through buildParamsJson along with the constructor's extras, and
 * commonParams where given. It then attaches post settings from buildPostEvent. Stat and record
 * events go to a StatEventBuilder created per call with the same extras.
 */
package app.editor.stats

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.gson.JsonObject
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.velbeno.gifshow.log.ILogPage
import com.velbeno.gifshow.log.model.CommonParams
import com.velbeno.gifshow.log.model.LogEventBuilder
import app.service.bridge.model.d_2
import app.service.bridge.model.e_2
import app.service.bridge.model.g_2
import app.service.bridge.model.h_2
import app.service.bridge.model.s_2
import java.util.Locale

/**
 * 日志事件工厂
 *
 * 将 SDK 内部事件结构转换为 KSPostKit 日志事件
 */
class LogEventFactory(val extras: Bundle? = null) {

    // ========== 公开 API ==========

    /** 异常事件 */
    fun buildExceptionEvent(sessionId: String?, event: ClientEvent.ExceptionEvent?): h_2? {
        // A null event yields null; a null sessionId is allowed and simply leaves the session
        // unset.
        event ?: return null
        val builder = h_2.a()
        sessionId.identity()
        sessionId?.let { builder.a(it) }
        builder.b(event.message)
        builder.a(event.type)
        // Exception events always post non-realtime and carry no common params.
        builder.a(buildPostEvent(false, null))
        return builder.b()
    }

    /** 元素曝光事件 */
    fun buildShowEvent(
        sessionId: String?,
        showEvent: ClientEvent.ShowEvent?,
        logPage: ILogPage?,
        realtime: Boolean,
        contentWrapper: ClientContentWrapper.ContentWrapper?,
        commonParams: CommonParams?,
        pageLocation: View?
    ): g_2? {
        if (showEvent == null) return null

        var params = getElementParams(showEvent.elementPackage)
        // Keeps the add calls below on a non-null object when the element package contributes no
        // params; since addProperty replaces an existing key, event fields override element params
        // of the same name.
        if (params == null) params = JsonObject()

        // Nested packages are stored as JSON strings rather than nested objects, so a consumer
        // must parse them a second time.
        params.addProperty("urlPackage", gson.toJson(showEvent.`urlPackage`))
        params.addProperty("type", showEvent.`type`)
        params.addProperty("status", showEvent.`status`)
        params.addProperty("timeCost", showEvent.`timeCost`)
        params.addProperty("stayLength", showEvent.`stayLength`)
        params.addProperty("contentPackage", gson.toJson(showEvent.`contentPackage`))
        params.addProperty("elementPackage", gson.toJson(showEvent.`elementPackage`))
        params.addProperty("showType", showEvent.`showType`)
        params.addProperty("subAction", showEvent.`subAction`)
        params.addProperty("pageShowSeq", showEvent.`pageShowSeq`)
        params.addProperty("areaPackage", gson.toJson(showEvent.`areaPackage`))
        params.addProperty("cachedSize", showEvent.cachedSize)

        val logPacket = g_2.b()
            .a(getElementAction(showEvent.`elementPackage`, "editor_show_unknown"))

        sessionId.identity()
        sessionId?.let { logPacket.c(it) }
        logPacket.d(buildParamsJson(params, commonParams, extras))
        logPacket.a(buildPostEvent(realtime, commonParams))
        logPacket.b(showEvent.contentWrapper)
        return logPacket.c()
    }

    /** 文本事件 */
    fun buildTextEvent(sessionId: String?, key: String?, value: String?): s_2? {
        key ?: return null
        val params = JsonObject()
        // The key is both the only JSON property and, upper-cased, the action; a null value is
        // stored as JSON null, e.g. key "trim" with value null gives {"trim":null} and action
        // "TRIM".
        params.addProperty(key, value)

        val builder = s_2.b()
        sessionId.identity()
        sessionId?.let { builder.c(it) }
        // Locale.ROOT keeps the upper-casing independent of the device language.
        builder.a(key.toUpperCase(Locale.ROOT))
        builder.d(buildParamsJson(params, null, extras))
        builder.a(buildPostEvent(false, null))
        return builder.c()
    }

    /** 点击事件 */
    fun buildClickEvent(
        sessionId: String?,
        clickEvent: ClientEvent.ClickEvent?,
        logPage: ILogPage?,
        realtime: Boolean,
        contentWrapper: ClientContentWrapper.ContentWrapper?,
        commonParams: CommonParams?,
        pageLocation: View?
    ): s_2? {
        if (clickEvent == null) return null

        var params = getElementParams(clickEvent.elementPackage)
        if (params == null) params = JsonObject()

        params.addProperty("direction", clickEvent.`direction`)
        params.addProperty("contentPackage", gson.toJson(clickEvent.`contentPackage`))
        params.addProperty("extraMessage", clickEvent.`extraMessage`)
        params.addProperty("areaPackage", gson.toJson(clickEvent.`areaPackage`))
        params.addProperty("cachedSize", clickEvent.cachedSize)

        val builder = s_2.b()
        sessionId.identity()
        sessionId?.let { builder.c(it) }
        builder.a(getElementAction(clickEvent.`elementPackage`, "editor_click_unknown"))
        // Direction 3 passes through as 3, while 7 or 0 becomes 0; see toStatusCode.
        builder.a(toStatusCode(clickEvent.`direction`))
        builder.d(1)
        // Click type 5 stays 5, type 12 becomes 0.
        builder.b(toSubActionCode(clickEvent.`type`))
        builder.d(buildParamsJson(params, commonParams, extras))
        builder.a(buildPostEvent(realtime, commonParams))
        builder.b(clickEvent.contentWrapper)
        return builder.c()
    }

    /** 海报任务事件 */
    fun buildTaskEvent(
        sessionId: String?,
        taskEventBuilder: LogEventBuilder.TaskEventBuilder?,
        logPage: ILogPage?
    ): s_2? {
        if (taskEventBuilder == null) return null

        var params = getElementParams(taskEventBuilder.elementPackage)
        if (params == null) params = JsonObject()

        params.addProperty("resultPackage", gson.toJson(taskEventBuilder.`resultPackage`))
        params.addProperty("contentPackage", gson.toJson(taskEventBuilder.`contentPackage`))
        params.addProperty("taskDetailPackage", gson.toJson(taskEventBuilder.`taskDetailPackage`))
        params.addProperty("trigger", taskEventBuilder.`trigger`)
        params.addProperty("commonParams", gson.toJson(taskEventBuilder.`commonParams`))
        params.addProperty("ratio", taskEventBuilder.`ratio`)

        val builder = s_2.b()
        sessionId.identity()
        sessionId?.let { builder.c(it) }
        builder.a(getElementAction(taskEventBuilder.`elementPackage`, "POSTER_TASK_UNKNOWN"))
        // The task status is range-checked, e.g. 10 stays 10 and 11 becomes 0.
        builder.c(toElementTypeCode(taskEventBuilder.`status`))

        // TextUtils.isEmpty treats null and "" alike, so only a non-empty sessionId from the task
        // builder is used; otherwise the id comes from getTaskId.
        val taskId = if (!TextUtils.isEmpty(taskEventBuilder.sessionId)) {
            taskEventBuilder.sessionId
        } else getTaskId()

        builder.e(taskId)
        builder.d(buildParamsJson(params, null, extras))
        // Realtime comes from the task builder itself rather than from a caller argument, and no
        // common params are sent.
        builder.a(buildPostEvent(taskEventBuilder.isRealTime, null))

        builder.b(taskEventBuilder.contentWrapperStr)
        return builder.c()
    }

    /** 统计事件（委托给 VP 统计构建器） */
    fun buildStatEvent(
        name: String?,
        statPackage: ClientStat.StatPackage?,
        logPage: ILogPage?,
        realtime: Boolean,
        commonParams: CommonParams?
    ): e_2? {
        val vpStatBuilder = StatEventBuilder(name, logPage, realtime, commonParams, extras)
        statPackage ?: return null

        // Packages are tried in a fixed order (CDN, then QoS, then editor preview) and the first
        // non-null packet wins, so a package with both CDN and QoS data yields only the CDN
        // packet, while a rejected CDN event falls through.
        if (statPackage.cdnResourceLoadStatEvent != null) {
            val logPacket = vpStatBuilder.buildCdnResourceEvent(statPackage.cdnResourceLoadStatEvent)
            if (logPacket != null) return logPacket
        }

        if (statPackage.editorSdkQosStatEvent != null) {
            val logPacket = vpStatBuilder.buildEditorQosEvent(statPackage.editorSdkQosStatEvent)
            if (logPacket != null) return logPacket
        }

        if (statPackage.editorSdkStatEvent != null) {
            return vpStatBuilder.buildEditorPreviewEvent(statPackage.editorSdkStatEvent)
        }

        return null
    }

    /** 录制事件（委托给 VP 统计构建器） */
    fun buildRecordEvent(name: String?, key: String?, value: String?): e_2? {
        // Recordings are always realtime with no page or common params; name becomes the builder's
        // module name and value the payload.
        val vpStatBuilder = StatEventBuilder(name, null, true, null, extras)
        return vpStatBuilder.buildRecordEvent(value)
    }

    /** 构建统一的 Post 事件参数 */
    fun buildPostEvent(realtime: Boolean, commonParams: CommonParams?): d_2 {
        val params = d_2.a()
        // Encryption, container and H5 attributes are copied only when commonParams is present;
        // the kspostkit name and the realtime flag are set in every case.
        commonParams?.let {
            params.a(it.`mNeedEncrypt`)
            params.a(it.`mContainer`)
            params.b(it.`mH5ExtraAttr`)
        }
        params.d("kspostkit")
        params.b(realtime)
        return params.b()
    }

    // ========== 类型转换工具 ==========

    fun toStatusCode(direction: Int): Int = when (direction) {
        // Only directions 1 to 4 pass through; anything else, e.g. 0, 5 or -1, maps to 0.
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> 0
    }

    /**
     * Types 1 to 9 pass through unchanged and every other value, including negatives, becomes 0.
     */
    fun toSubActionCode(type: Int): Int = when (type) {
        in 1..9 -> type
        else -> 0
    }

    /**
     * Same pattern with the range 1 to 10, used for poster task status.
     */
    fun toElementTypeCode(status: Int): Int = when (status) {
        in 1..10 -> status
        else -> 0
    }
}
