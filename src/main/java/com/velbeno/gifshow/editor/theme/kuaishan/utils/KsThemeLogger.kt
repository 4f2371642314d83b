/*
 * Builds log payloads for theme items. Each public method turns the item into a JSON params string
 * with buildKsThemeParams, puts it in an ElementPackage and passes it to Logger. The list position
 * is shifted by one on the way in.
 */
package com.velbeno.gifshow.editor.theme.kuaishan.utils

import android.util.SparseArray

import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.editor.theme.kuaishan.KsThemeItem
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.log.model.LogEventBuilder

import org.json.JSONObject

object KsThemeLogger {

    /**
     * Returns a JSON string with index (as a string) and theme_name. flash_id is added only when
     * mId is not "-1". For example, position 3 with mId "-1" gives {"index":"3","theme_name":...}
     * and no flash_id.
     */
    private fun buildKsThemeParams(position: Int, item: KsThemeItem): String {
        return JSONObject().apply {
            if (item.mId != "-1") {
                put("flash_id", item.mId)
            }
            put("index", position.toString())
            put("theme_name", item.mName)
        }.toString()
    }

    /**
     * 下载完成成功应用模板后
     */
    fun logApplyKsTheme(index: Int, data: KsThemeItem) {
        val element = ClientEvent.ElementPackage()
        element.params = buildKsThemeParams(index + 1, data) // 索引从1开始计数
        ClientEvent.TaskEvent()
        val builder = LogEventBuilder.TaskEventBuilder
            .newBuilder(
                7,
                "FLASH_THEME_LOAD_FINISH"
            )
        // The element package carrying the theme params is attached to the task builder before it
        // is handed to Logger.logEvent.
        builder.setElementPackage(element)
        Logger.logEvent(builder)
    }

    /**
     * 模板点击日志
     */
    fun logClickData(index: Int, data: KsThemeItem) {
        val element = ClientEvent.ElementPackage()
        element.action2 = "FLASH_THEME"
        element.params = buildKsThemeParams(index + 1, data) // 索引从1开始计数
        Logger.logClickEvent(1, element, ClientContent.ContentPackage())
    }

    /**
     * 展示曝光
     */
    fun logExposureList(datas: SparseArray<KsThemeItem>) {
        // Iterates by storage slot, so keys need not be contiguous. Each key is the item's
        // zero-based list position, and each entry sends its own show event. An empty array logs
        // nothing.
        for (i in 0 until datas.size()) {
            val index = datas.keyAt(i)
            val data = datas.valueAt(i)
            val element = ClientEvent.ElementPackage()
            element.action2 = "FLASH_THEME"
            element.params = buildKsThemeParams(index + 1, data) // 索引从1开始计数
            Logger.logShowEvent(6, element, ClientContent.ContentPackage())
        }
    }
}
