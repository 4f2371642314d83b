/*
 * Measures how long each track plays and reports one duration per listening session. init copies
 * the controller's current item and playing state, then observes playing changes and current-item
 * changes on the main thread. Starting playback or switching tracks calls onPlayStart, which
 * records the page URL and, only while playing, the start time. Stopping, or switching away from a
 * non-null track, calls onPlayEnd, which logs the elapsed milliseconds for the track that was
 * current. A null mPlayStartTime means no session is open to report.
 */
package com.velbeno.gifshow.music.player.plugin

import android.util.Log
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kwai.framework.activitycontext.ActivityContext
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.music.data.PlayItem
import com.velbeno.gifshow.music.player.MusicPlayerController
import com.velbeno.gifshow.music.player.base.BasePlayerController
import com.velbeno.gifshow.music.util.MusicLogger
import com.velbeno.gifshow.util.rx.subscribeSafely
import io.reactivex.android.schedulers.AndroidSchedulers

class PlayerInfoLogger {

    private val TAG = "PlayerInfoLogger"

    /**
     * 当前播放 MusicItem
     */
    private var mCurrentMusic: PlayItem? = null

    /**
     * 当前播放状态
     */
    private var mIsPlaying: Boolean = false

    /**
     * 当前播放开始时间
     * 开始播放之后就开始计时
     */
    private var mPlayStartTime: Long? = null

    /**
     * Session 开始时的页面 UrlPackage
     */
    private var mStartPlayUrlPackage: ClientEvent.UrlPackage? = null

    private fun onPlayEnd() {
        mCurrentMusic?.let { musicItem ->
            mPlayStartTime?.let {
                // Example: start at 10,000 ms and stop at 25,000 ms logs a duration of 15,000.
                val playDuration: Long = System.currentTimeMillis() - it
                Log.d(TAG, "session end:$playDuration")
                logInfo(musicItem, playDuration, mStartPlayUrlPackage)
            }
            // Cleared so that a second end event, such as a track change right after a pause,
            // reports nothing.
            mPlayStartTime = null
        }
    }

    private fun onPlayStart() {
        Logger.updateCurrentParams("tab_screen", getForegroundState())
        Logger.updateCurrentParams("tab_name", "music")
        mStartPlayUrlPackage = Logger.getCurrentUrl()
        mCurrentMusic?.let {
            // A track switched in while paused gets no start time until a later playing event
            // calls this again.
            mPlayStartTime = if (mIsPlaying) {
                System.currentTimeMillis()
            } else {
                null
            }
            Log.d(TAG, "session start")
        }
    }

    private fun getForegroundState(): String {
        return if (ActivityContext.getInstance().isForeground) {
            "1"
        } else {
            "2"
        }
    }

    private fun logInfo(playItem: PlayItem, playDuration: Long, urlPackage: ClientEvent.UrlPackage?) {
        MusicLogger.logMusicStatus(MusicPlayerController.isChorusStart(), playItem.music, playDuration, urlPackage)
    }

    fun init(controller: BasePlayerController<PlayItem>) {
        mCurrentMusic = controller.current
        mIsPlaying = controller.isPlaying
        controller.registerPlayingChanged().observeOn(AndroidSchedulers.mainThread()).subscribeSafely {
            if (mIsPlaying != it.isPlaying) {
                mIsPlaying = it.isPlaying
                if (mIsPlaying) {
                    onPlayStart()
                } else {
                    onPlayEnd()
                }
            }
        }
        controller.registerCurrentChanged().observeOn(AndroidSchedulers.mainThread()).subscribeSafely {
            // A different id, or the same id with shouldRestart set, closes the old session and
            // opens a new one. The same id without a restart is ignored.
            if (mCurrentMusic?.id != it.current?.id || it.shouldRestart) {
                if (mCurrentMusic != null) {
                    onPlayEnd()
                }
                mCurrentMusic = it.current
                onPlayStart()
            }
        }
    }
}
