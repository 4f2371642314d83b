package com.velbeno.gifshow.music.player

import android.os.SystemClock
import com.google.gson.JsonObject
import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.log.Logger

/**
 * What the cloud music player took to start one music: the music, whether its snippet or the whole
 * file played, the address (and where it came from: "local" file or "native_cache" network), the
 * duration and the time from the request to the first sound, logged once when the sound starts.
 */
class MusicLoadingStatusLogger {
    private var mStartTime = 0L
    private var mMusicId: String? = null
    private var mMusicType = 0
    private var mIsSnippet = false
    private var mUrl: String? = null
    private var mUrlSource: String? = null
    private var mDuration = 0L
    private var mLoggedHashCode = 0

    fun resetMusicLoadingStatistics() {
        mStartTime = SystemClock.elapsedRealtime()
        mMusicId = null
        mMusicType = 0
        mIsSnippet = false
        mUrl = null
        mUrlSource = null
        mDuration = 0
        mLoggedHashCode = 0
    }

    fun fillInBasicInfo(music: Music?) {
        mMusicId = music?.mId
        mMusicType = music?.mType?.mValue ?: 0
    }

    fun fillInFileInfo(isSnippet: Boolean) {
        mIsSnippet = isSnippet
    }

    fun fillInLoadUrlInfo(url: String?, source: String) {
        mUrl = url
        mUrlSource = source
    }

    fun fillInDuration(duration: Long) {
        mDuration = duration
    }

    /** Logs the loading of the item once (the player may report its first sound again after a seek). */
    fun logMusicLoadingStatistics(itemHashCode: Int) {
        if (itemHashCode == 0 || itemHashCode == mLoggedHashCode) {
            return
        }
        mLoggedHashCode = itemHashCode
        val stat = JsonObject()
        stat.addProperty("music_id", mMusicId)
        stat.addProperty("music_type", mMusicType)
        stat.addProperty("is_snippet", mIsSnippet)
        stat.addProperty("url", mUrl)
        stat.addProperty("url_source", mUrlSource)
        stat.addProperty("duration", mDuration)
        stat.addProperty("loading_cost", SystemClock.elapsedRealtime() - mStartTime)
        Logger.logCustomEvent("music_loading_status", stat.toString())
    }
}
