/*
 * Builds and sends music board log events from one shared object. Each call assembles fresh url,
 * element and content packages and passes them to Logger, with element params written as JSON by
 * Gson from small string maps. mArrayMap is the only shared state: logShowRankMusicItem records
 * each indexOut it has logged and skips repeats, and logShowMusicRankPage clears it on LEAVE, so
 * exposures are logged again after the page is re-entered.
 */
package com.velbeno.gifshow.music.rank.log

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.kuaishou.android.model.music.Music
import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kwai.framework.model.feed.BaseFeed
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.music.utils.ext.getUser
import com.velbeno.utility.TextUtils

/**
 * 音乐排行榜日志统计类
 */
object MusicRankLoggerV2 {
    const val LEAVE_ACTION = "LEAVE"
    @JvmField
    val mArrayMap = ArrayMap<String, Int>()

    fun logShowMusicRankPage(action: String, type: String, musicId: String, updateTime: Long) {
        // 页面离开时置空处理
        if (action == LEAVE_ACTION) {
            // The map is cleared before logging, so the LEAVE event itself is still sent and the
            // next entry starts with no recorded exposures.
            mArrayMap.clear()
        }

        val elementPackage = ClientEvent.ElementPackage()
        elementPackage.action2 = action

        val urlPackage = ClientEvent.UrlPackage()

        val params = ArrayMap<String, String>().apply {
            put("type", type)
            put("tag_music_id", musicId)
            put("update_time", updateTime.toString())
        }
        // Gson writes the map as a JSON object whose values are all strings, so an updateTime of
        // 1700 appears as "1700".
        urlPackage.params = Gson().toJson(params)

        Logger.logShowEvent(urlPackage, 1, elementPackage, ClientContent.ContentPackage())
    }

    /**
     * 点击音乐标签页面(类似topic那种)
     * */
    fun logEnterMusicTagPage(indexOut: Int, tabType: String, enterType: String, feed: BaseFeed, indexIn: Int, music: Music) {
        // The enter type is stored under kind and is dropped when empty; the tab type goes under
        // type.
        val elementPackage = buildElementPackage(elementPackageAction2 = "CLICK_MUSIC_BOARD",
                indexIn = indexIn, indexOut = indexOut, type = tabType, kind = enterType)
        val contentPackage = buildContentPackage(feed, indexIn, music)
        Logger.logClickEvent(1, elementPackage, contentPackage)
    }

    /**
     * 点击我要拍摄
     */
    fun logClickRankItemCamera(isFava: Boolean, feed: BaseFeed, indexIn: Int, music: Music) {
        // Uses the MUSIC_BILLBOARD page instead of the default. isFava's text is never empty, so
        // highLight is always set to "true" or "false".
        Logger.logClickEvent(buildUrlPackage(page2 = "MUSIC_BILLBOARD"),
                "", 1, buildElementPackage(
                elementPackageAction2 = "CLICK_I_WANT_TO_CAPTURE_TOO_BUTTON",
                params = isFava.toString()),  buildContentPackage(feed, indexIn, music))
    }

    /**
     * 点击我要KTV
     */
    fun logClickRankItemKaraoke(feed: BaseFeed, indexIn: Int, music: Music, indexOut: Int) {
        // Only this helper passes indexOut to buildContentPackage, so it alone can set the music
        // detail index, and only when indexOut is above zero.
        Logger.logClickEvent(1, buildElementPackage(
                elementPackageAction2 = "CLICK_I_WANT_KARAOKE"),  buildContentPackage(feed, indexIn, music, indexOut))
    }

    /**
     * 点击收藏
     */
    fun logClickRankItemCollect(feed: BaseFeed, indexIn: Int, music: Music) {
        // Same page and content as the camera click, but the element package carries no params.
        Logger.logClickEvent(buildUrlPackage(page2 = "MUSIC_BILLBOARD"),
                "", 1, buildElementPackage(
                elementPackageAction2 = "COLLECT_MUSIC"),  buildContentPackage(feed, indexIn, music))
    }

    /**
     * 排行榜视频角标 {播放}
     * @param indexIn 我属于V页面的第几个位置
     * @param tabType 属于V页面哪一个tab
     * @param playType 播放类型
     * @param indexOut 我属于V页面顶部的第几个位置
     */
    fun logPlayMusicRankVideoFeed(indexOut: Int, tabType: String, playType: String, feed: BaseFeed, indexIn: Int, music: Music) {
        // Same package shape as logEnterMusicTagPage, with playType stored under kind.
        val elementPackage = buildElementPackage(elementPackageAction2 = "PLAY_MUSIC_BOARD",
                indexIn = indexIn, indexOut = indexOut, type = tabType, kind = playType)
        val contentPackage = buildContentPackage(feed, indexIn, music)
        Logger.logClickEvent(1, elementPackage, contentPackage)
    }

    /**
     * 排行榜视频角标 {暂停}
     * @param indexIn 我属于V页面的第几个位置
     * @param tabType 属于V页面哪一个tab
     * @param pauseType 暂停类型
     * @param indexOut 我属于V页面顶部的第几个位置
     */
    fun logPauseMusicRankVideoFeed(indexOut: Int, tabType: String, pauseType: String, feed: BaseFeed, indexIn: Int, music: Music) {
        val elementPackage = buildElementPackage(elementPackageAction2 = "PAUSE_MUSIC_BOARD",
                indexIn = indexIn, indexOut = indexOut, type = tabType, kind = pauseType)
        val contentPackage = buildContentPackage(feed, indexIn, music)
        Logger.logClickEvent(1, elementPackage, contentPackage)
    }

    /**
     * item 出现,需过滤，同item只出现一次
     * indexIn:排行榜内的序号
     * tabType:排行的tab [热门、上升、新歌]
     * indexOut:视屏在推荐页的位置
     */
    fun logShowRankMusicItem(indexOut: Int, tabType: String, feed: BaseFeed, indexIn: Int, music: Music) {
        // The key ignores tabType and indexIn. For example, indexOut 3 gives "SHOW_MUSIC_BOARD3",
        // and a later item at position 3 is skipped even if it comes from another tab.
        val key = "SHOW_MUSIC_BOARD" + indexOut

        val value = mArrayMap[key]
        // Any recorded count of one or more means this position was already logged since the map
        // was last cleared.
        if (value != null && value >= 1) {
            return
        }

        val elementPackage = buildElementPackage(elementPackageAction2 = "SHOW_MUSIC_BOARD",
                indexIn = indexIn, indexOut = indexOut, type = tabType)



        val contentPackage = buildContentPackage(feed, indexIn, music)
        Logger.logShowEvent(buildUrlPackage(), 3, elementPackage, contentPackage)
        // 单次进入排行榜频道满足[action2和indexOut]相同的item只有一次曝光
        mArrayMap[key] = 1
    }

    private fun buildUrlPackage(page2: String = "SUMMARY_TAG_PAGE"): ClientEvent.UrlPackage {
        val urlPackage = ClientEvent.UrlPackage()
        urlPackage.page2 = page2
        return urlPackage
    }

    /**
     * Params always hold index_in, index_out and type; kind is added only when non-empty, so
     * callers without a kind produce three keys.
     */
    private fun buildElementPackage(elementPackageAction2: String, indexIn: Int, indexOut: Int, type: String, kind: String = ""): ClientEvent.ElementPackage {
        val elementPackage = ClientEvent.ElementPackage()
        elementPackage.action2 = elementPackageAction2

        val params = ArrayMap<String, String>().apply {
            put("index_in", indexIn.toString())
            put("index_out", indexOut.toString())
            put("type", type)
            if (!TextUtils.isEmpty(kind))
                put("kind", kind)
        }
        elementPackage.params = Gson().toJson(params)
        return elementPackage
    }

    /**
     * When params is empty, the element package gets no params at all; otherwise the value sits
     * under the single key highLight.
     */
    private fun buildElementPackage(elementPackageAction2: String, params: String = ""): ClientEvent.ElementPackage {
        val elementPackage = ClientEvent.ElementPackage()
        elementPackage.action2 = elementPackageAction2
        if (!TextUtils.isEmpty(params)){
            val paramMaps = ArrayMap<String, String>()
            paramMaps["highLight"] = params
            elementPackage.params = Gson().toJson(paramMaps)
        }
        return elementPackage
    }

    /**
     * The photo package takes its index from indexIn. The music package index stays unset unless
     * index is positive, so the default 0 and any non-positive value record nothing.
     */
    private fun buildContentPackage(feed: BaseFeed, indexIn: Int, music: Music, index: Int = 0): ClientContent.ContentPackage {
        val photoPackage = ClientContent.PhotoPackage()
        photoPackage.identity = feed.id
        photoPackage.authorId = feed.getUser().id.toLong()
        photoPackage.index = indexIn

        val musicDetailPackage = ClientContent.MusicDetailPackage()
        musicDetailPackage.identity = music.mId
        musicDetailPackage.name = music.mName
        musicDetailPackage.type = music.mType.mValue.toString()
        if (index > 0){
            musicDetailPackage.index = index
        }

        val contentPackage = ClientContent.ContentPackage()
        contentPackage.photoPackage = photoPackage
        contentPackage.musicDetailPackage = musicDetailPackage
        return contentPackage
    }

}
