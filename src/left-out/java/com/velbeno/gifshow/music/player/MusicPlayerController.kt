/*
 * Keeps one shared music player for PlayItem playback and lets other code wait, per cache key,
 * until a track's audio file is fully cached. openMusic registers a CountDownLatch for the item's
 * key when its cache file is not yet valid, then hands the item to SMusicPlayer. The download
 * listener installed in init removes that latch and counts it down when the player reports the
 * file complete. getCountDownLatch returns the latch to await, or null once the file is valid.
 */
package com.velbeno.gifshow.music.player

import android.app.Application

import com.velbeno.gifshow.music.data.PlayItem
import com.velbeno.gifshow.music.player.base.BasePlayerController
import com.velbeno.gifshow.music.player.plugin.MusicPageWhitelistPlugin
import com.velbeno.gifshow.music.player.plugin.PlayAudioFocusManager
import com.velbeno.gifshow.music.player.plugin.PlayerInfoLogger
import com.velbeno.gifshow.music.util.MusicModuleUtils
import com.velbeno.gifshow.music.utils.MusicURLUtils
import com.velbeno.plugin.tag.music.v2.player.IStatePlayer

import common.utility.app.context.AppContextHolder

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

object MusicPlayerController : BasePlayerController<PlayItem>() {
    val musicPageWhitelistPlugin = MusicPageWhitelistPlugin()
    private val mPlayAudioFocusManager = PlayAudioFocusManager()
    private val mPlayInfoLogger = PlayerInfoLogger()
    /**
     * Changing the value reopens the current item, so openMusic applies or drops the seek to the
     * chorus; setting the same value again does nothing.
     */
    var isChorusStart: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                current?.let {
                    openMusic(it)
                }
            }
        }
    /**
     * Casts the base class's player, which createPlayer builds as an SMusicPlayer.
     */
    private val sMusicPlayer: SMusicPlayer
        get() = mPlayer as SMusicPlayer
    init {
        mPlayAudioFocusManager.init()
        mPlayInfoLogger.init(this)
        musicPageWhitelistPlugin.init(this)
        // A completion for a finished item releases and removes its key's latch, waking any caller
        // waiting on it.
        sMusicPlayer.setDownloadListener(object :PlayerDownloadListener{
            override fun onCompleted(music: PlayItem) {
                countDown(music.cacheKey)

            }
        })
    }

    /**
     * Keyed by cache key; an entry exists only between openMusic on an uncached track and that
     * track's completion or a later valid-file check.
     */
    var mCountDownMap: MutableMap<String, CountDownLatch> = ConcurrentHashMap()

    override fun createPlayer(): IStatePlayer {
        return SMusicPlayer(appContext)
    }

    override fun getAppContext(): Application {
        return AppContextHolder.getApplication()
    }

    override fun openMusic(model: PlayItem) {
        val cacheKey = model.cacheKey
        addCountDownLatch(cacheKey)
        sMusicPlayer.open(model)
        if (isChorusStart) {
            val chorus = model.music.mChorus
            seekTo(chorus)
        }

    }

    /**
     * 在播放缓存之前调用，防止播放完成回调调用后(也有可能在切换播放的时候)，倒数锁还未准备好
     */
    private fun addCountDownLatch(cacheKey: String) {
        // A valid cache file means no latch is needed; getOrPut keeps an existing latch when the
        // same key is opened again, so earlier waiters stay on the latch that will be released.
        val cacheFile = MusicURLUtils.getCacheFileOrNull(cacheKey)
        if (!MusicModuleUtils.checkMusicFile(cacheFile)) {
            mCountDownMap.getOrPut(cacheKey) { CountDownLatch(1) }
        }
    }


    fun getCountDownLatch(cacheKey: String): CountDownLatch? {
        val cacheFile = MusicURLUtils.getCacheFileOrNull(cacheKey)
        return if (MusicModuleUtils.checkMusicFile(cacheFile)) {
            // A valid file releases any leftover latch so its waiters go on; returning null tells
            // the caller there is nothing to wait for.
            mCountDownMap.remove(cacheKey)?.countDown()
            null
        } else {
            // Null when no latch was registered for this key.
            mCountDownMap[cacheKey]
        }
    }

    /**
     * A second completion for the same key finds no entry, so repeated notifications do nothing.
     */
    private fun countDown(cacheKey: String) {
        mCountDownMap.remove(cacheKey)?.countDown()
    }

    override fun getCurrentStatus(playModel: PlayItem): Int {
        // Matched by id; any item other than the current one reports 0 instead of the player's
        // state.
        return if (current?.id == playModel.id) {
            mPlayer.playerState
        } else 0
    }
}
