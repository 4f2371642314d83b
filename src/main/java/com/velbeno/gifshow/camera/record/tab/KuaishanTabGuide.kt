/*
 * Wraps one guide configuration as a JSON string and exposes its play counts and localized texts
 * as lazy properties, which fall back to 0 or an empty string when the JSON or a key cannot be
 * used. The string is parsed once, on first access, into the shared jsonObject that every getter
 * reads.
 */
package com.velbeno.gifshow.camera.record.tab

import com.velbeno.gifshow.util.MultiLanguageUtil
import com.velbeno.utility.Log
import org.json.JSONException
import org.json.JSONObject

data class KuaishanTabGuide(val json: String?) {

    //缓存json信息
    private val jsonObject by lazy {
        // Malformed JSON is logged and replaced by an empty object, so each later lookup falls
        // back to its default.
        try {
            JSONObject(json)
        } catch (ex: JSONException) {
            Log.e(TAG, "jsonObject error", ex)
            JSONObject()
        }
    }

    //动效播放次数
    val animationPlayTimes by lazy {
        try {
            // A missing key makes getInt() throw JSONException, which yields 0.
            jsonObject.getInt(KEY_ANIMATION_PLAY_TIMES)
        } catch (ex: JSONException) {
            Log.e(TAG, "animationPlayTimes error", ex)
            0
        }
    }

    //icon播放次数
    val iconDisplayTimes by lazy {
        try {
            jsonObject.getInt(KEY_ICON_DISPLAY_TIMES)
        } catch (ex: JSONException) {
            Log.e(TAG, "iconDisplayTimes error", ex)
            0
        }
    }

    //气泡的配置内容-名称
    val bubbleName by lazy { getValueForLanguage(KEY_BUBBLE_NAME) }

    //气泡配置内容-气泡内容
    val bubbleContent by lazy { getValueForLanguage(KEY_BUBBLE_CONTENT) }

    //入口名称
    val entranceName by lazy { getValueForLanguage(KEY_ENTRANCE_NAME) }

    //快闪标题
    val flashTitle by lazy { getValueForLanguage(KEY_FLASH_TITLE) }


    /** 获取 accept-language */
    private fun getAcceptLanguage(): String {
        // Only Chinese gets a region suffix: language "zh" with region "TW" gives "zh-TW", while
        // "en" stays "en" whatever the region.
        var acceptLanguage = MultiLanguageUtil.getCurKwaiLanguage()
        if ("zh" == acceptLanguage) {
            val region = MultiLanguageUtil.getCurKwaiCountry()
            if (!region.isNullOrEmpty()) {
                acceptLanguage += "-$region"
            }
        }
        return acceptLanguage
    }

    private fun getValueForLanguage(key: String): String {
        // For example, "en" and KEY_BUBBLE_NAME give "en_bubbleName". Each lazy property reads the
        // language once, so a later language switch does not change a text that was already read.
        val keyForLanguage = getAcceptLanguage() + "_" + key
        try {
            return jsonObject[keyForLanguage] as String
        } catch (ex: JSONException) {
            Log.e(TAG, "getValueForLanguage error...keyForLanguage:$keyForLanguage", ex)
            return ""
        }
    }

    /**
     * Checks only that some text was stored, not that it parses; the repo uses this to decide
     * whether to keep a cached guide.
     */
    fun isValid(): Boolean = !json.isNullOrEmpty()

    companion object {
        const val TAG = "KuaishanTabGuide"

        const val KEY_ANIMATION_PLAY_TIMES = "animationPlayTimes"
        const val KEY_ICON_DISPLAY_TIMES = "iconDisplayTimes"
        const val KEY_BUBBLE_NAME = "bubbleName"
        const val KEY_BUBBLE_CONTENT = "bubbleContent"
        const val KEY_ENTRANCE_NAME = "entranceName"
        const val KEY_FLASH_TITLE = "flashTitle"
    }
}
