/*
 * Plays one PlayItem through a KsMediaPlayer with caching enabled and reports when the track is
 * fully cached. open only records the item and its cache key and sets state 1; loading waits for
 * start, which first retries after state -1, then resolves the play URL on a computation thread
 * and opens the Uri on the main thread. Each media player is built with the current cache key and
 * a cache callback for that item. When the download ends, the callback checks the cache file,
 * exports it if it is missing, and then notifies the PlayerDownloadListener. release cancels any
 * URL resolution still pending.
 */
package com.velbeno.gifshow.music.player

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log

import com.kwai.video.cache.AcCallBackInfo
import com.kwai.video.cache.AwesomeCache
import com.kwai.video.cache.AwesomeCacheCallback
import com.kwai.video.cache.CacheTask
import com.kwai.video.player.IMediaPlayer
import com.kwai.video.player.KsMediaPlayer
import com.velbeno.gifshow.music.data.PlayItem
import com.velbeno.gifshow.music.player.base.UriLoadFailException
import com.velbeno.gifshow.music.util.MusicModuleUtils
import com.velbeno.gifshow.music.utils.MusicURLUtils
import com.velbeno.plugin.tag.music.v2.player.StatePlayer
import com.velbeno.utility.GlobalConfig

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import app.thread.ThreadSchedulers

import io.reactivex.android.schedulers.AndroidSchedulers

class SMusicPlayer(appContext: Context) : StatePlayer(appContext) {
    /**
     * Passed unchanged to the builder setters in createSuitableMediaPlayer: the two sizes go to
     * setters taking KB and the two timeouts to setters taking milliseconds.
     */
    private val DEFAULT_BUFFERED_SIZE_KB: Int = 64
    private val DEFAULT_SEEK_REOPEN_THRESHOLD_KB: Int = 1024
    private val DEFAULT_CACHE_DOWNLOAD_CONNECT_TIMEOUT: Int = 3000
    private val DEFAULT_CACHE_DOWNLOAD_READ_TIMEOUT: Int = 15000
    /**
     * A null playUrl makes openMusic report an error instead of opening.
     */
    private fun getCurrentUrl(item: PlayItem): String? {
        return item.playUrl
    }

    /**
     * Disposed in release, so a URL resolved for a previous item is not opened after switching.
     */
    private var mLoadMusicDisposable: Disposable? = null
    fun setDownloadListener(listener: PlayerDownloadListener) {
        mOnDownloadListener = listener
    }

    private var mOnDownloadListener: PlayerDownloadListener? = null
    /**
     * release(true) clears the old item and key before the new ones are stored, so the order
     * matters; nothing loads until start.
     */
    fun open(music: PlayItem) {
        release(true)
        clearPreparingState()
        mCurrentMusic = music
        mCurrentCacheKey = music.cacheKey
        currentState = 1
    }

    /**
     * Retry runs first: with state -1 and no Uri, it calls open again, which sets state 1, and
     * openWhenDelay then starts loading in this same call.
     */
    override fun start() {
        retryWhenError()
        openWhenDelay()
        super.start()
    }

    /**
     * With clearMusic true, the dropped item and key leave openWhenDelay and retryWhenError
     * nothing to reopen.
     */
    override fun release(clearMusic: Boolean) {
        if (mLoadMusicDisposable != null &&!mLoadMusicDisposable!!.isDisposed) {
            mLoadMusicDisposable!!.dispose()
        }
        if (clearMusic) {
            mCurrentMusic = null
            mCurrentCacheKey = null
        }
        super.release(clearMusic)
    }

    /**
     * A null Uri, a Uri with no scheme, or a file Uri all count as local.
     */
    private fun isLocalUri(uri: Uri?): Boolean {
        return uri?.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE
    }

    private var mCurrentCacheKey: String? = null
    private var mCurrentMusic: PlayItem? = null
    private val TAG = SMusicPlayer::class.java.simpleName

    /**
     * Captures the item when the player is built, so callbacks report that item even after a later
     * open changes mCurrentMusic; returns null when no item is set.
     */
    private fun createAwesomeCacheListener(): AwesomeCacheCallback? {
        val playItem = mCurrentMusic
        return if (playItem != null) {
            object : AwesomeCacheCallback() {
                override fun onDownloadFinish(info: AcCallBackInfo?) {
                    checkCacheFileExist(playItem)
                }

                override fun onSessionProgress(info: AcCallBackInfo?) {
                    info?.let {
                        val progress = it.progressPosition
                        val total = it.totalBytes
                        Log.d(TAG, "progress:$progress / $total")
                        // A total of 0 is excluded so an unknown or empty size never counts as
                        // complete; for example, 5000000 of 5000000 bytes triggers the check. This
                        // path and onDownloadFinish can both fire for one download.
                        if (progress == total && total != 0L) {
                            checkCacheFileExist(playItem)
                        }
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * When there is no cache file path, nothing happens and the listener is not called.
     */
    fun checkCacheFileExist(musicPlayItem: PlayItem) {
        Log.d(TAG, "completed")
        val cacheFile = MusicURLUtils.getMusicCacheFile(musicPlayItem.music)
        cacheFile?.let {
            if (MusicModuleUtils.checkMusicFile(cacheFile)) {
                //缓存文件已存在
                Log.d(TAG, "cache file exited")
                mOnDownloadListener?.onCompleted(musicPlayItem)
            } else {
                //下载完成但是文件还不存在，需要进行export操作
                Log.d(TAG, "start export")
                // The listener hears only of a successful export; a failure or cancel is just
                // logged, so a waiting latch in the controller is not released by this call.
                AwesomeCache.newExportCachedFileTask(musicPlayItem.netUrl, musicPlayItem.cacheKey, "", cacheFile.absolutePath)
                        .run(object :CacheTask.CacheTaskListener{
                            override fun onCancelled() {
                                Log.d(TAG, "export cancel")
                            }

                            override fun onFailed(errorCode: Int) {
                                Log.d(TAG, "export fail")

                            }

                            override fun onSuccessful() {
                                Log.d(TAG, "export success")
                                mOnDownloadListener?.onCompleted(musicPlayItem)
                            }
                        })
            }
        }
    }

    /**
     * Sets the cache key only when an item is open, tying the cache entry to the same key the
     * controller's latches use.
     */
    override fun createSuitableMediaPlayer(): IMediaPlayer {
        return KsMediaPlayer.Builder(GlobalConfig.CONTEXT)
                .enableCache(true)
                .setAwesomeCacheCallback(createAwesomeCacheListener())
                .build().apply {
                    setOption(4, "start-on-prepared", 0L)
                    if (mCurrentCacheKey != null) {
                        setCacheKey(mCurrentCacheKey)
                    }
                    setCacheMode(5)
                    setCacheUpstreamType(0);
                    setBufferedDataSourceSizeKB(DEFAULT_BUFFERED_SIZE_KB)
                    setDataSourceSeekReopenThresholdKB(DEFAULT_SEEK_REOPEN_THRESHOLD_KB)
                    setCacheDownloadConnectTimeoutMs(DEFAULT_CACHE_DOWNLOAD_CONNECT_TIMEOUT)
                    setCacheDownloadReadTimeoutMs(DEFAULT_CACHE_DOWNLOAD_READ_TIMEOUT)
                }
    }

    /**
     * Local sources report a full buffer; only remote ones ask the base player.
     */
    override fun getBufferPercentage(): Float {
        return if (isLocalUri(mUri)) {
            1f
        } else super.getBufferPercentage()
    }

    fun createKsPlayer(): IMediaPlayer? {
        return if (mUri == null) null else KsMediaPlayer.Builder(GlobalConfig.CONTEXT)
                .enableCache(true)
                .setAwesomeCacheCallback(createAwesomeCacheListener())
                .build().apply {
                    setOption(4, "start-on-prepared", 0L)
                    if (mCurrentCacheKey != null) {
                        setCacheKey(mCurrentCacheKey)
                    }
                    setCacheMode(5)
                    setCacheUpstreamType(0);
                    setBufferedDataSourceSizeKB(DEFAULT_BUFFERED_SIZE_KB)
                    setDataSourceSeekReopenThresholdKB(DEFAULT_SEEK_REOPEN_THRESHOLD_KB)
                    setCacheDownloadConnectTimeoutMs(DEFAULT_CACHE_DOWNLOAD_CONNECT_TIMEOUT)
                    setCacheDownloadReadTimeoutMs(DEFAULT_CACHE_DOWNLOAD_READ_TIMEOUT)
                }
    }

    /**
     * State 2 marks loading as begun, so a later start does not call openMusic again through
     * openWhenDelay.
     */
    private fun openMusic(music: PlayItem) {
        currentState = 2
        mLoadMusicDisposable = Observable.create(ObservableOnSubscribe<String> { emitter ->
            try {
                val url = getCurrentUrl(music)
                        ?: throw NullPointerException()
                emitter.onNext(url)
                emitter.onComplete()
            } catch (throwable: Throwable) {
                // Skips reporting once release has disposed the subscription.
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }
        })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<String>{
                   override fun accept(url: String) {
                       open(Uri.parse(url), false)
                   }
                }, object :Consumer<Throwable> {
                   override fun accept(e: Throwable?) {
                       val error = UriLoadFailException(e)
                       onError(null, 0, 0, error)

                   }
                 })
    }

    /**
     * Runs only in state 1, that is after open and before openMusic, so repeated start calls do
     * not reload the URL.
     */
    private fun openWhenDelay() {
        if (currentState == 1 && mCurrentMusic != null) {
            openMusic(mCurrentMusic!!)
        }
    }

    /**
     * After an error, a Uri that was already opened is retried as is; without one, the item is
     * opened again from its PlayItem.
     */
    private fun retryWhenError() {
        if (currentState == -1) {
            if (mUri != null) {
                retry(mUri!!)
            } else if (mCurrentMusic != null) {
                open(mCurrentMusic!!)
            }
        }
    }

}
