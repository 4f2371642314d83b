/*
 * Plays one piece of music at a time on behalf of list items, sending every control action through
 * an RxJava PublishSubject whose single internal subscriber turns events into calls on
 * SMusicPlayer and into state notifications for registered listeners. A play request resets the
 * previous item, records the new item's hash code and music, and announces PREPARING. It then
 * opens a local file, a cached file or the first remote URL. The player's state callbacks then
 * seek to the start offset and start, loop on completion, or report errors. A fragment passed to
 * bindFragment drives the same subject from its lifecycle. Once RELEASE disposes the subscription,
 * further play requests are refused.
 */
package com.velbeno.gifshow.music.player

import android.net.Uri
import android.view.Surface

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.kuaishou.android.model.music.Music
import com.kuaishou.android.model.music.MusicType
import com.kwai.framework.activitycontext.ActivityContext
import com.velbeno.gifshow.AppEnv
import g.u.s.a.j.toast.ToastHelper
import com.kwai.video.player.IMediaPlayer
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.model.HistoryMusic
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.util.MusicModuleUtils
import com.velbeno.gifshow.music.utils.CloudMusicHelper
import com.velbeno.gifshow.music.utils.CloudMusicHelper.MusicState
import com.velbeno.gifshow.music.utils.CloudMusicHelper.PlayerEvent
import com.velbeno.gifshow.music.utils.MusicHelper
import com.velbeno.gifshow.music.utils.MusicURLUtils
import com.velbeno.gifshow.util.CDNUtil
import com.velbeno.plugin.tag.music.v2.player.IStatePlayer
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.NetworkUtils

import com.facebook.common.util.UriUtil

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class VSVCloudMusicHelper : CloudMusicHelper {
    /**
     * Hands out the same subject the helper uses internally, so events pushed from outside pass
     * through the same subscriber as start, pause, stop, reset and release.
     */
    override fun getPlayerObservable(): PublishSubject<CloudMusicHelper.PlayerEvent> {
        return mPlayerPublishSubject
    }

    private var mCurrentMusic: Music? = null
    /**
     * Zero means no current item: getMusicState never matches it and notifySubscribers skips
     * listeners while it is zero.
     */
    private var mCurrentItemHashCode = 0
    private var mDisposable: Disposable? = null
    /**
     * Written only by notifySubscribers, so it changes even when no item is current.
     */
    private var mCurrentMusicState = CloudMusicHelper.MusicState.NONE
    private var mMusicStatusListeners: MutableList<CloudMusicHelper.MusicStatusListener> = ArrayList()
    /**
     * Offset passed to adjustStartPosition on prepare and on every completion; it is clamped
     * against getDuration, so it must use the same unit.
     */
    private var mCurrentMusicStartTime: Long = 0

    /**
     * Although lazy, it is created during construction because initMusicPlayer touches it from the
     * init block.
     */
    private val mMusicPlayer: SMusicPlayer by lazy { SMusicPlayer(AppEnv.getAppContext()) }
    /**
     * Kotlin runs property initializers and init blocks in textual order, so this subject exists
     * before the init block further down subscribes to it.
     */
    private val mPlayerPublishSubject: PublishSubject<CloudMusicHelper.PlayerEvent> = PublishSubject.create()
    private val mMusicLoadingStatusLogger: MusicLoadingStatusLogger by lazy { MusicLoadingStatusLogger() }

    //////////////////////////////////////////////////////////////////////
    /////////////////////////    public method    ////////////////////////
    /////////////////////////////////////////////////////////////////////
    override fun bindFragment(fragment: Fragment) {
        // With recursive set to false, callbacks come only for fragments of this manager, not
        // their children; if fragmentManager is null nothing is registered.
        fragment.fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // The callbacks fire for every fragment in the manager, so the identity check
                // limits them to the bound fragment.
                if (f !== fragment) {
                    return
                }

                // Resume restarts only music that was paused, for example by onFragmentPaused; a
                // STOP state is sent through STOP again.
                if (mCurrentMusicState == MusicState.PAUSE) {
                    mPlayerPublishSubject.onNext(PlayerEvent.PLAY)
                } else if (mCurrentMusicState == MusicState.STOP) {
                    mPlayerPublishSubject.onNext(PlayerEvent.STOP)
                }
            }

            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                if (f !== fragment) {
                    return
                }

                // Only active playback is paused, so a load in progress is left alone; the PAUSE
                // state is what lets onFragmentResumed restart it.
                if (mCurrentMusicState == MusicState.PLAYING) {
                    mPlayerPublishSubject.onNext(PlayerEvent.PAUSE)
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f !== fragment) {
                    return
                }

                fragment.activity?.let {
                    // When the fragment's activity is still the current one, only a load still in
                    // progress is abandoned. It is reported as IDLE and the player is released
                    // without an event, so the item hash code is kept. Otherwise STOP is emitted.
                    if (it == ActivityContext.getInstance().currentActivity) {
                        // is going to background
                        if (mCurrentMusicState == MusicState.PREPARING) {
                            notifySubscribers(MusicState.IDLE)
                            releasePlayer()
                        }
                        return
                    }
                }

                mPlayerPublishSubject.onNext(PlayerEvent.STOP)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== fragment) {
                    return
                }

                // Unregistering first keeps later callbacks from this manager from reaching the
                // subject after it has completed.
                fm.unregisterFragmentLifecycleCallbacks(this)
                mPlayerPublishSubject.onNext(PlayerEvent.RELEASE)
                // The subscriber has already disposed itself while handling RELEASE; after
                // onComplete, later onNext calls from start or pause are ignored by the subject.
                mPlayerPublishSubject.onComplete()
            }
        }, false)
    }

    override fun getMusicState(itemHashCode: Int): CloudMusicHelper.MusicState {
        // A zero hash code always yields NONE, even though mCurrentItemHashCode is zero when
        // nothing is playing.
        return if (itemHashCode != 0 && itemHashCode == mCurrentItemHashCode) mCurrentMusicState else MusicState.NONE
    }

    override fun setSurface(surface: Surface?) {
        // do nothing
    }

    /**
     * Returns false for null music, while the player is preparing (a second request does not
     * replace a load in progress) or after release.
     */
    override fun playMusicAsync(music: Music?, isSnippet: Boolean): Boolean {
        music ?: return false
        if (isPreparing() || isReleased()) {
            return false
        }

        // The reset must come before the new hash code is stored, so that the NONE notification
        // reaches listeners for the previous item before the hash is cleared.
        reset()
        mMusicLoadingStatusLogger.resetMusicLoadingStatistics()
        mMusicLoadingStatusLogger.fillInBasicInfo(music)

        mCurrentItemHashCode = music.hashCode()
        mCurrentMusic = music
        // PREPARING is the state the prepared callback requires before it seeks and starts.
        notifySubscribers(MusicState.PREPARING)

        // A snippet is used only when requested and snippet URLs exist; otherwise the full track
        // is fetched.
        if (isSnippet && (music.mSnippetUrls?.isNotEmpty() == true)) {
            mMusicLoadingStatusLogger.fillInFileInfo(true)
            fetchSnippet(music)
        } else {
            mMusicLoadingStatusLogger.fillInFileInfo(false)
            fetchPlayUrl(music)
        }

        return true
    }

    override fun playMusicAsync(music: HistoryMusic?, isSnippet: Boolean): Boolean {
        music ?: return false
        if (isPreparing() || isReleased()) {
            return false
        }

        reset()
        mMusicLoadingStatusLogger.resetMusicLoadingStatistics()
        mMusicLoadingStatusLogger.fillInBasicInfo(music.mMusic)

        // The stored hash code is that of the HistoryMusic wrapper, not its inner Music, so
        // callers must query getMusicState with the wrapper's hash.
        mCurrentItemHashCode = music.hashCode()
        mCurrentMusic = music.mMusic
        notifySubscribers(MusicState.PREPARING)

        // The full local path wins and starts at the music's start time; the snippet path is used
        // only when there is no full path and starts at zero.
        if (!music.mMusicPath.isNullOrEmpty()) {
            mMusicLoadingStatusLogger.fillInFileInfo(false)
            mMusicLoadingStatusLogger.fillInLoadUrlInfo(music.mMusicPath, "local")
            mCurrentMusicStartTime = MusicHelper.getMusicStartTime(music.mMusic)
            prepareMusicPlayerAsync(UriUtil.parseUriOrNull(music.mMusicPath))
        } else if (!music.mSnippetMusicPath.isNullOrEmpty()) {
            mMusicLoadingStatusLogger.fillInFileInfo(true)
            mMusicLoadingStatusLogger.fillInLoadUrlInfo(music.mSnippetMusicPath, "local")
            mCurrentMusicStartTime = 0
            prepareMusicPlayerAsync(UriUtil.parseUriOrNull(music.mSnippetMusicPath))
        }

        return true
    }

    private fun fetchSnippet(music: Music) {
        val snippetFile = MusicURLUtils.getSnippetMusicCacheFile(music)
        // Snippets always play from the beginning.
        mCurrentMusicStartTime = 0

        // A cached snippet file that passes checkMusicFile is preferred over the network.
        if (MusicModuleUtils.checkMusicFile(snippetFile)) {
            mMusicLoadingStatusLogger.fillInLoadUrlInfo(snippetFile?.absolutePath, "local")
            prepareMusicPlayerAsync(UriUtil.getUriForFile(snippetFile))
        } else {
            // The conversion here only supplies the first URL for logging; the CDNUrl array itself
            // is converted again by prepareMusicPlayerAsync.
            val urls = CDNUtil.convertToUrls(music.mSnippetUrls, "")
            urls.getOrNull(0)?.let {
                mMusicLoadingStatusLogger.fillInLoadUrlInfo(it, "native_cache")
            }
            prepareMusicPlayerAsync(music.mSnippetUrls)
        }
    }

    private fun fetchPlayUrl(music: Music) {
        mCurrentMusicStartTime = MusicHelper.getMusicStartTime(music)

        // Local music and music still uploading or not transcoded are opened from mPath directly,
        // without a cache lookup.
        if (music.mType == MusicType.LOCAL || music.isUploadingOrNotTranscoding) {
            mMusicLoadingStatusLogger.fillInLoadUrlInfo(music.mPath, "local")
            prepareMusicPlayerAsync(UriUtil.parseUriOrNull(music.mPath))
        } else {
            val cacheFile = MusicURLUtils.getMusicCacheFile(music)
            if (MusicModuleUtils.checkMusicFile(cacheFile)) {
                mMusicLoadingStatusLogger.fillInLoadUrlInfo(cacheFile?.absolutePath, "local")
                prepareMusicPlayerAsync(UriUtil.getUriForFile(cacheFile))
            } else {
                val urls = CDNUtil.convertToUrls(music.mUrls, music.mUrl)
                // Only the first URL is opened; the others are not tried if it fails.
                val url = urls?.getOrNull(0)
                mMusicLoadingStatusLogger.fillInLoadUrlInfo(url, "native_cache")
                prepareMusicPlayerAsync(UriUtil.parseUriOrNull(url))
            }
        }
    }

    /**
     * These control methods only emit events. The subscriber does the work synchronously on the
     * calling thread, because the subject is used without a scheduler.
     */
    override fun start() {
        mPlayerPublishSubject.onNext(PlayerEvent.PLAY)
    }

    override fun isPlaying(): Boolean {
        return mMusicPlayer.isPlaying
    }

    override fun pause() {
        mPlayerPublishSubject.onNext(PlayerEvent.PAUSE)
    }

    override fun stop() {
        mPlayerPublishSubject.onNext(PlayerEvent.STOP)
    }

    override fun reset() {
        mPlayerPublishSubject.onNext(PlayerEvent.RESET)
    }

    override fun release() {
        mPlayerPublishSubject.onNext(PlayerEvent.RELEASE)
    }

    override fun getCurrentPosition(itemHashCode: Int): Long {
        // Other items get zero rather than the shared player's position.
        return if (mCurrentItemHashCode == itemHashCode) mMusicPlayer.currentPosition else 0
    }

    override fun getDuration(): Long {
        return mMusicPlayer.duration
    }

    override fun getPlayingMusic(): Music? {
        return mCurrentMusic
    }

    override fun addMusicStatusListener(listener: CloudMusicHelper.MusicStatusListener) {
        // Duplicates are not filtered, so a listener added twice is notified twice.
        mMusicStatusListeners.add(listener)
    }

    override fun removeMusicStatusListener(listener: CloudMusicHelper.MusicStatusListener) {
        mMusicStatusListeners.remove(listener)
    }

    //////////////////////////////////////////////////////////////////////
    /////////////////////////    private method    ///////////////////////
    /////////////////////////////////////////////////////////////////////

    init {
        registerPlayerController()
        initMusicPlayer()
    }

    private fun initMusicPlayer() {
        mMusicPlayer.setOnInfoListener(object : IMediaPlayer.OnInfoListener {
            override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                // info code reported once rendering has started
                if (what == 10002) {
                    // Statistics gathered since playMusicAsync reset them are logged under the
                    // current item's hash code.
                    mMusicLoadingStatusLogger.logMusicLoadingStatistics(mCurrentItemHashCode)
                }
                return false
            }
        })

        mMusicPlayer.setStateChangeListener(object : IStatePlayer.OnStateChangeListener {
            override fun onStateChanged(state: Int) {
                when (state) {
                    // prepared
                    12 -> {
                        // Ignores a prepare that finishes after release or after the state has
                        // moved away from PREPARING, for example to PAUSE, STOP or NONE.
                        if (isReleased() || mCurrentMusicState != MusicState.PREPARING) {
                            return
                        }

                        mMusicLoadingStatusLogger.fillInDuration(getDuration())
                        // Seeking before start makes playback begin at the start offset rather
                        // than at zero.
                        adjustStartPosition(mCurrentMusicStartTime)
                        start()
                    }

                    // completed, play again from the start position
                    31 -> {
                        // Each completion seeks back to the start offset and emits PLAY, so the
                        // track repeats until paused, stopped or reset.
                        adjustStartPosition(mCurrentMusicStartTime)
                        start()
                    }

                    // error
                    -1 -> {
                        if (isReleased()) {
                            return
                        }
                        // The toast text depends on connectivity; ERROR is reported in both cases.
                        if (!NetworkUtils.isNetworkConnected(AppEnv.getAppContext())) {
                            ToastHelper.show(R.string.network_failed_tip)
                        } else {
                            ToastHelper.show(R.string.im_network_error)
                        }
                        notifySubscribers(MusicState.ERROR)
                    }
                }
            }
        })
    }

    /**
     * Unlike RELEASE, this neither stops the player nor disposes the subscription, so the helper
     * stays usable for the next play request.
     */
    private fun resetPlayerAndClearRecord() {
        releasePlayer()
        mCurrentItemHashCode = 0
        mCurrentMusic = null

    }

    private fun registerPlayerController() {
        // Handles each emitted event; the error consumer calls reset().
        mDisposable = mPlayerPublishSubject.subscribe(Consumer { playerEvent ->
            when (playerEvent) {
                PlayerEvent.PLAY -> {
                    startPlayer()
                    // PLAYING is reported right after start is called, without checking the
                    // player's own state.
                    notifySubscribers(MusicState.PLAYING)
                }
                PlayerEvent.PAUSE -> {
                    pausePlayer()
                    notifySubscribers(MusicState.PAUSE)
                }
                PlayerEvent.STOP -> {
                    stopPlayer()
                    notifySubscribers(MusicState.STOP)
                }
                PlayerEvent.RELEASE -> {
                    stopPlayer()
                    releasePlayer()
                    mCurrentItemHashCode = 0
                    mCurrentMusic = null
                    // After disposal isReleased returns true, so playMusicAsync and
                    // prepareMusicPlayerAsync refuse further work. RELEASE itself sends no state
                    // notification.
                    mDisposable?.dispose()
                }
                PlayerEvent.RESET -> {
                    // NONE must be notified before the hash code is cleared, because
                    // notifySubscribers skips listeners once it is zero.
                    notifySubscribers(MusicState.NONE)
                    resetPlayerAndClearRecord()
                }
                else -> {
                    // do nothing
                }
            }
        }, Consumer { reset() })
    }

    private fun startPlayer() {
        mMusicPlayer.start()
    }

    private fun pausePlayer() {
        mMusicPlayer.pause()
    }

    private fun stopPlayer() {
        mMusicPlayer.stop()
    }

    private fun releasePlayer() {
        mMusicPlayer.release()
    }

    private fun isReleased(): Boolean {
        // A missing disposable also counts as released; otherwise this becomes true only after
        // RELEASE disposes the subscription.
        return mDisposable?.isDisposed ?: true
    }

    private fun isPreparing(): Boolean {
        // preparing state
        return mMusicPlayer.playerState == 11
    }

    private fun prepareMusicPlayerAsync(urls: Array<CDNUrl>?) {
        urls?.let {
            val curUrls = CDNUtil.convertToUrls(it, "")
            // Only the first converted URL is opened.
            curUrls.getOrNull(0)?.let { url -> prepareMusicPlayerAsync(UriUtil.parseUriOrNull(url)) }
        }
    }

    private fun prepareMusicPlayerAsync(uri: Uri?) {
        uri ?: return

        // After release nothing is opened, so the state stays PREPARING.
        if (isReleased()) {
            return
        }
        if (isPreparing()) {
            reset()
        }
        mMusicPlayer.open(uri)
    }

    private fun adjustStartPosition(startPosition: Long) {
        val duration = getDuration()
        // With a duration of 30000, a start of 0 becomes 1. A start of 29500 leaves 500 and
        // becomes 29000. A start of 40000 is capped at 30000 and then becomes 29000.
        var position = startPosition.coerceAtLeast(1L).coerceAtMost(duration)
        if (duration - position < 1000) {
            position = duration - 1000
        }
        mMusicPlayer.seekTo(position)
    }
    /**
     * The state is stored even when no item is current. Listeners receive only the hash code and
     * must call getMusicState to read the new state.
     */
    private fun notifySubscribers(musicState: CloudMusicHelper.MusicState) {
        mCurrentMusicState = musicState
        if (mCurrentItemHashCode == 0) {
            return
        }
        if (CollectionUtils.isEmpty(mMusicStatusListeners)) {
            return
        }
        for (musicStatusListener in mMusicStatusListeners) {
            musicStatusListener?.onMusicStatusChanged(mCurrentItemHashCode)
        }
    }
}
